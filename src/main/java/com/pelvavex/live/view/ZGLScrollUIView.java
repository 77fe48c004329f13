/*
 * Shows a scroll-adjustment hint made of a seek bar plus either an icon or a text label. setType
 * chooses the mode and which of the two is visible. setProgress then moves the bar and refreshes
 * the label or the volume icon according to the stored type, so setType must come first.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumScrollType;

/**
 * 滑动调节提示View
 */
public class ZGLScrollUIView extends RelativeLayout {

    public ImageView mIvType;
    public SeekBar mSeekBar;
    public TextView mTvType;
    /**
     * Set only by setType; while it is null, setProgress moves the bar and nothing else.
     */
    public ZGLEnumScrollType mScrollType;

    public ZGLScrollUIView(Context context) {
        super(context);
        init();
    }

    public ZGLScrollUIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZGLScrollUIView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLScrollUIView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.zgl_view_scroll_ui, null);
        // The inflated root has no parent at inflate time, so these WRAP_CONTENT params decide its
        // size.
        addView(rootView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        mIvType = (ImageView) rootView.findViewById(R.id.iv_scroll_type);
        mTvType = (TextView) rootView.findViewById(R.id.tv_scroll_type);
        mSeekBar = (SeekBar) rootView.findViewById(R.id.seek_bar_scrollui);
    }

    public int getProgress() {
        return mSeekBar.getProgress();
    }

    /**
     * type is shown only for SEEKBAR. For VOLUME, the icon switches to the muted one at progress 0
     * or below and back to the normal one at 1 or more. Any other type only moves the bar.
     */
    public void setProgress(int progress, String type) {
        mSeekBar.setProgress(progress);

        if (ZGLEnumScrollType.SEEKBAR == mScrollType) {
            mTvType.setText(type);
        } else if (ZGLEnumScrollType.VOLUME == mScrollType) {
            if (progress <= 0) {
                mIvType.setImageResource(R.mipmap.zgl_ic_scrolltype_volume_no);
            } else {
                mIvType.setImageResource(R.mipmap.zgl_ic_scrolltype_volume);
            }
        }
    }

    public void setType(ZGLEnumScrollType type) {
        mScrollType = type;

        int drawableRes = ZGLEnumScrollType.getDrawableRes(type);
        // -1 marks a type with no icon, which leaves the label visible for setProgress to fill.
        if (drawableRes == -1) {//无图标时文字显示
            mTvType.setVisibility(View.VISIBLE);
            mIvType.setVisibility(View.GONE);
        } else {
            mIvType.setVisibility(View.VISIBLE);
            mTvType.setVisibility(View.GONE);
            // For VOLUME, this first icon is replaced on the next setProgress call.
            mIvType.setImageResource(drawableRes);
        }
    }
}
