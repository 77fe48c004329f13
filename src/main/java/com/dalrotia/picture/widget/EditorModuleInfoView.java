/*
 * Builds one tappable text row per media part given to setDataList and hands a tapped part to the
 * listener. Each row shows a label for the part's kind, followed by its duration when one is set.
 * Every call to setDataList rebuilds all rows from scratch. The listener is read at tap time, so
 * it can be set before or after the list.
 */
package com.dalrotia.picture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.picture.constant.DoodleTypes;
import com.dalrotia.picture.entity.DoodleStickerData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the media parts of an answer (voice, video, file, picture), one row each with its kind and
 * duration; a tap on a row reports that part.
 */
public class EditorModuleInfoView extends LinearLayout {

    /**
     * Replaced, not copied, by setDataList; getDataList returns the very list the rows were built
     * from.
     */
    public List<DoodleStickerData> dataList = new ArrayList<>();
    public ClickListen clickListen;

    public EditorModuleInfoView(Context context) {
        this(context, null);
    }

    public EditorModuleInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setClickListen(ClickListen clickListen) {
        this.clickListen = clickListen;
    }

    public List<DoodleStickerData> getDataList() {
        return dataList;
    }

    public void setDataList(List<DoodleStickerData> list) {
        // A null list becomes an empty one, so the view shows no rows and getDataList does not
        // return null after this call.
        dataList = list == null ? new ArrayList<DoodleStickerData>() : list;
        // Drops the rows of any earlier call, so repeated calls replace rows instead of stacking
        // them.
        removeAllViews();
        for (final DoodleStickerData data : dataList) {
            TextView row = new TextView(getContext());
            // TextView padding is in pixels, so this gap does not scale with screen density.
            row.setPadding(0, 12, 0, 12);
            // A missing duration adds nothing; otherwise a space separates it from the label, e.g.
            // label plus " 00:15".
            String duration = data.getMediaDuration() == null ? "" : " " + data.getMediaDuration();
            row.setText(label(data.getType()) + duration);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps before any listener is set are ignored.
                    if (clickListen != null) {
                        clickListen.onStickerClick(data);
                    }
                }
            });
            addView(row);
        }
    }

    /**
     * Compares the code with the DoodleTypes codes in turn (voice, video, file, picture); any
     * other code gets the generic attachment label.
     */
    private static String label(int type) {
        if (type == DoodleTypes.TYPE_VOICE.getType()) {
            return "语音";
        } else if (type == DoodleTypes.TYPE_VIDEO.getType()) {
            return "视频";
        } else if (type == DoodleTypes.TYPE_FILE.getType()) {
            return "文件";
        } else if (type == DoodleTypes.TYPE_PHOTO.getType()) {
            return "图片";
        }
        return "附件";
    }

    public interface ClickListen {
        void onStickerClick(DoodleStickerData stickerData);
    }
}
