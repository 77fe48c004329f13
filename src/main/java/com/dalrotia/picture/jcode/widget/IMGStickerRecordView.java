/*
 * A voice-recording sticker whose content is an inflated layout with a duration label. Clicking it
 * posts a play event for the recording's file path. setRecordConfig builds the duration text from
 * the config's millisecond time string, or from probing the file with MediaPlayer when that string
 * is empty, and writes it into the label. For that reason durationView must already exist from
 * onCreateContentView. Measuring fixes the width at 100 dp plus 48 px, and draw paints a rounded
 * frame inset 24 px that is dashed while the sticker is showing.
 */
package com.dalrotia.picture.jcode.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.picture.constant.DoodleTypes;
import com.dalrotia.picture.constant.StickerHelpType;
import com.dalrotia.picture.entity.EditRecordConfig;
import com.dalrotia.picture_editor.R;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import unnamed.DensityUtil;
import unnamed.EditPlayVideoEvent;
import unnamed.LogHelper;

public class IMGStickerRecordView extends IMGStickerView {

    public String fileObject;
    public String durationText = "";

    public EditRecordConfig recordConfig;
    // 录音的时长
    public TextView durationView;

    public IMGStickerRecordView(Context context) {
        super(context);
    }

    public IMGStickerRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMGStickerRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateContentView(Context context) {
        View view = inflate(context, R.layout.layout_editor_record, null);
        durationView = view.findViewById(R.id.tv_record_time);
        // The duration label is capped at 40 dp wide.
        int maxWidth = DensityUtil.dp2px(viewContext, 40.0f);
        durationView.setMaxWidth(maxWidth);
        return view;
    }

    @Override
    public boolean drawsBorder() {
        return true;
    }

    @Override
    public void onContentClick() {
        // recordConfig must be set before a click. The event carries 1 as its first argument,
        // while the video sticker posts 0.
        EventBus.getDefault().post(new EditPlayVideoEvent(1, recordConfig.getFilePath()));

    }

    @Override
    public String getContent() {
        // Returns whatever setFileObject stored, or null before that.
        return fileObject;
    }

    @Override
    public void refreshLayout() {

    }

    @Override
    public StickerHelpType getStickerHelpType() {
        return StickerHelpType.TYPE_LEFT;
    }

    @Override
    public DoodleTypes getDoodleType() {
        return DoodleTypes.TYPE_VOICE;
    }

    @Override
    public String getFileContent() {
        return recordConfig.getFilePath();
    }

    @Override
    public String getMediaDuration() {
        return durationText;
    }

    // 控制贴片的素材显示比例
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogHelper.INSTANCE.log("IMGStickerView--onMeasure1111");

        int count = getChildCount();
        int maxHeight = 0;
        int maxWidth = 0;
        int childState = 0;
        // Width cap for non-image children.
        int min = DensityUtil.dp2px(viewContext, 100.0f);
        // Find rightmost and bottom-most child
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                if (child instanceof ImageView) {
                    // Image children get the parent's own specs; every other child is limited to
                    // at most 100 dp wide.
                    child.measure(widthMeasureSpec, heightMeasureSpec);

                } else {
                    child.measure(View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.AT_MOST), heightMeasureSpec);

                }
                // Sizes are tracked after each child's scale is applied, so a child scaled by 1.5
                // counts at 1.5 times its measured size.
                maxWidth = Math.round(Math.max(maxWidth, child.getMeasuredWidth() * child.getScaleX()));
                maxHeight = Math.round(Math.max(maxHeight, child.getMeasuredHeight() * child.getScaleY()));
                childState = ViewGroup.combineMeasuredStates(childState,
                        child.getMeasuredState());
            }
        }

        // Check against our minimum height
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight()) + 48;
        // The final width ignores the children and is always 100 dp plus 48 px, the 48 matching
        // the 24 px inset on each side used by draw. Height works the same way: a 80 px tallest
        // child with no suggested minimum gives 128.
        maxWidth = DensityUtil.dp2px(viewContext, 100.0f) + 48;

        setMeasuredDimension(maxWidth, maxHeight);
    }

    @Override
    public void draw(Canvas canvas) {
        // 更新矩形区域
        RectF rectF = new RectF(24, 24, getWidth() - 24, getHeight() - 24);
        if (isShowing()) {
            // framePaint is shared with the base class, so the path effect is set on each draw to
            // replace what an earlier state left.
            framePaint.setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));
        } else {
            framePaint.setPathEffect(null);
        }
        // 绘制矩形区域
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, framePaint);

        // The frame is drawn before the children so the content paints over it.
        super.draw(canvas);
    }

    // 获取音频时长
    public static int getAudioDuration(String mFile) {

        // Returns the length in milliseconds. An IOException yields 0, and the player is released
        // on every path. Other exceptions propagate after the release. Callers treat any value of
        // 0 or below as unknown.
        int duration;
        MediaPlayer mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mFile); // 指定音频文件路径
            mPlayer.prepare();
            duration = mPlayer.getDuration();
        } catch (IOException e) {
            duration = 0;
            e.printStackTrace();
        } finally {
            mPlayer.release();
        }

        return duration;
    }

    public void setFileObject(String fileObject) {
        this.fileObject = fileObject;
    }

    public void setRecordConfig(EditRecordConfig recordConfig) {
        this.recordConfig = recordConfig;
        String time = recordConfig.getTime();
        if(!TextUtils.isEmpty(time)){
            try {
                // The time is parsed as milliseconds, e.g. "125000" gives 2 minutes and 5 seconds,
                // which becomes "2’5’’", while "45000" becomes "00’45’’". Seconds are not
                // zero-padded. A non-numeric string throws, the exception is swallowed, and
                // durationText keeps its previous value.
                int dialogTime = (int) (Long.valueOf(time) / 1000 / 60);
                int dialogLeftTime = (int) ((Long.valueOf(time) - (dialogTime * 1000 * 60)) / 1000);

                if (dialogTime == 0) {
                    durationText = "00’" + dialogLeftTime + "’’";

                } else {
                    durationText = dialogTime + "’" + dialogLeftTime + "’’";

                }
            } catch (Exception e) {
            }

        } else {
            int audioDuration = getAudioDuration(recordConfig.getFilePath());
            // When the probe gives 0 or less, durationText stays as it was, which is empty by
            // default.
            if (audioDuration > 0) {

                int dialogTime = audioDuration / 1000 / 60;
                int dialogLeftTime = (audioDuration - (dialogTime * 1000 * 60)) / 1000;

                if (dialogTime == 0) {
                    durationText = "00’" + dialogLeftTime + "’’";

                } else {
                    durationText = dialogTime + "’" + dialogLeftTime + "’’";

                }
            }

        }

        // The label is refreshed in every branch, including when no duration could be found.
        durationView.setText(durationText);
    }
}
