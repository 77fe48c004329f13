/*
 * Image view whose background shows a tab's download state: a default icon, eleven progress
 * frames, or a finished icon. setProgress maps a percentage to a frame, and setFinishStatus
 * switches to the finished icon.
 */
package com.dalrotia.tikulib.learningpackage.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalrotia.tikulib.R;

public class ExaminationTabProgressBarView extends AppCompatImageView {
    public ExaminationTabProgressBarView(Context context) {
        this(context, null);
    }

    public ExaminationTabProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors reach here, so a new view always starts with the default download
        // icon.
        setBackgroundResource(R.mipmap.tab_examination_download);
    }

    public void setFinishStatus(){
        // setProgress never selects this image, so the caller must switch to it explicitly when
        // the download completes.
        setBackgroundResource(R.mipmap.examination_download_finish);
    }

    public void setProgress(int progress) {
        // Bands are 9 wide: for example, 40 falls in 37 to 45 and shows frame 5, and 91 to 100 all
        // show frame 11. Only -1 restores the default icon, and any other value below 10 shows
        // frame 1. Values above 100 match no branch and leave the current background unchanged.
        if(progress==-1){
            setBackgroundResource(R.mipmap.tab_examination_download);
        }
        else if (progress <= 9) {
            setBackgroundResource(R.mipmap.examination_downloading_1);
        } else if (progress <= 18) {
            setBackgroundResource(R.mipmap.examination_downloading_2);
        } else if (progress <= 27) {
            setBackgroundResource(R.mipmap.examination_downloading_3);
        } else if (progress <= 36) {
            setBackgroundResource(R.mipmap.examination_downloading_4);
        } else if (progress <= 45) {
            setBackgroundResource(R.mipmap.examination_downloading_5);
        } else if (progress <= 54) {
            setBackgroundResource(R.mipmap.examination_downloading_6);
        } else if (progress <= 63) {
            setBackgroundResource(R.mipmap.examination_downloading_7);
        } else if (progress <= 72) {
            setBackgroundResource(R.mipmap.examination_downloading_8);
        } else if (progress <= 81) {
            setBackgroundResource(R.mipmap.examination_downloading_9);
        } else if (progress <= 90) {
            setBackgroundResource(R.mipmap.examination_downloading_10);
        } else if (progress <= 100) {
            setBackgroundResource(R.mipmap.examination_downloading_11);
        }
    }



}
