/*
 * Control overlay for a small or picture-in-picture player, built in code. It places the title at
 * the top, close at the top right, rewind, play/pause and forward in the centre, the time at the
 * bottom and full screen at the bottom right. One click listener routes each button to
 * OnPlayerCoverMiniViewClickListener. The play button's action depends on mIsFinished and
 * mIsPlaying, which callers keep current through setIsFinished and setPlayEnabled. setTypeLive
 * hides seeking and time for live streams, and setPipModeVisible hides the controls while the
 * system draws its own.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 悬浮窗/画中画播放器上的控制层：关闭、全屏、快退、播放暂停（结束后重播）、快进、标题与进度
 */
public class ZGLPlayerCoverMiniView extends RelativeLayout {

    public interface OnPlayerCoverMiniViewClickListener {
        void onClose();

        void onFull();

        void onRewind();

        void onForward();

        void onPause();

        void onPlay();

        void onRePlay();
    }

    /**
     * Null until setClickListener is called; clicks are ignored while it is null.
     */
    public OnPlayerCoverMiniViewClickListener mListener;
    public TextView mTvTitle;
    public TextView mTvTime;
    public ImageView mIvClose;
    public ImageView mIvFull;
    public ImageView mIvRewind;
    public ImageView mIvPipPlay;
    public ImageView mIvForward;
    public LinearLayout mContainerControl;
    /**
     * Starts true to match the pause icon set in the constructor, so a first tap asks to pause.
     */
    public boolean mIsPlaying = true;
    /**
     * Checked before mIsPlaying, so once playback has finished the centre button always asks for a
     * replay.
     */
    public boolean mIsFinished;
    public boolean mIsTypeLive;

    public ZGLPlayerCoverMiniView(Context context) {
        this(context, null);
    }

    public ZGLPlayerCoverMiniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setSingleLine(true);
        LayoutParams lpTitle = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(ALIGN_PARENT_TOP);
        addView(mTvTitle, lpTitle);

        mIvClose = icon(context, android.R.drawable.ic_menu_close_clear_cancel);
        LayoutParams lpClose = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpClose.addRule(ALIGN_PARENT_RIGHT);
        addView(mIvClose, lpClose);

        mContainerControl = new LinearLayout(context);
        mContainerControl.setGravity(Gravity.CENTER);
        mIvRewind = icon(context, android.R.drawable.ic_media_rew);
        mIvPipPlay = icon(context, android.R.drawable.ic_media_pause);
        mIvForward = icon(context, android.R.drawable.ic_media_ff);
        mContainerControl.addView(mIvRewind);
        mContainerControl.addView(mIvPipPlay);
        mContainerControl.addView(mIvForward);
        LayoutParams lpControl = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpControl.addRule(CENTER_IN_PARENT);
        addView(mContainerControl, lpControl);

        mTvTime = new TextView(context);
        mTvTime.setTextColor(Color.WHITE);
        LayoutParams lpTime = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTime.addRule(ALIGN_PARENT_BOTTOM);
        addView(mTvTime, lpTime);

        mIvFull = icon(context, android.R.drawable.ic_menu_crop);
        LayoutParams lpFull = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpFull.addRule(ALIGN_PARENT_BOTTOM);
        lpFull.addRule(ALIGN_PARENT_RIGHT);
        addView(mIvFull, lpFull);

        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) {
                    return;
                }
                if (v == mIvClose) {
                    mListener.onClose();
                } else if (v == mIvFull) {
                    mListener.onFull();
                } else if (v == mIvRewind) {
                    mListener.onRewind();
                } else if (v == mIvForward) {
                    mListener.onForward();
                } else if (v == mIvPipPlay) {
                    // Example: after setIsFinished(true), a tap calls onRePlay even if
                    // setPlayEnabled(true) was called since. This lasts until setIsFinished(false)
                    // is called.
                    if (mIsFinished) {
                        mListener.onRePlay();
                    } else if (mIsPlaying) {
                        mListener.onPause();
                    } else {
                        mListener.onPlay();
                    }
                }
            }
        };
        mIvClose.setOnClickListener(click);
        mIvFull.setOnClickListener(click);
        mIvRewind.setOnClickListener(click);
        mIvForward.setOnClickListener(click);
        mIvPipPlay.setOnClickListener(click);
    }

    /**
     * Adds 8dp of padding on each side, which enlarges the touch target around the small system
     * icon.
     */
    private ImageView icon(Context context, int res) {
        ImageView iv = new ImageView(context);
        iv.setImageResource(res);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        iv.setPadding(pad, pad, pad, pad);
        return iv;
    }

    public void setClickListener(OnPlayerCoverMiniViewClickListener listener) {
        this.mListener = listener;
    }

    public ImageView getIvPipPlay() {
        return mIvPipPlay;
    }

    /**
     * 直播没有快退快进和进度
     */
    public void setTypeLive(boolean isLive) {
        mIsTypeLive = isLive;
        mIvRewind.setVisibility(isLive ? GONE : VISIBLE);
        mIvForward.setVisibility(isLive ? GONE : VISIBLE);
        mTvTime.setVisibility(isLive ? GONE : VISIBLE);
    }

    /**
     * Keeps the flag and icon together: true shows the pause icon and makes the next tap call
     * onPause.
     */
    public void setPlayEnabled(boolean playing) {
        mIsPlaying = playing;
        mIvPipPlay.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    /**
     * Finishing forces the not-playing state and a replay icon. Passing false changes only the
     * flag; the icon stays until setPlayEnabled is called.
     */
    public void setIsFinished(boolean finished) {
        mIsFinished = finished;
        if (finished) {
            mIsPlaying = false;
            mIvPipPlay.setImageResource(android.R.drawable.ic_popup_sync);
        }
    }

    public void setRoomTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * 系统画中画模式下由系统绘制控制按钮，隐藏自身控制层
     */
    public void setPipModeVisible(boolean inPipMode) {
        // The time label is left alone here; its visibility follows setTypeLive alone.
        int v = inPipMode ? GONE : VISIBLE;
        mContainerControl.setVisibility(v);
        mIvClose.setVisibility(v);
        mIvFull.setVisibility(v);
        mTvTitle.setVisibility(v);
    }

    public void setProgressTime(long cur, long total) {
        mTvTime.setText(format(cur) + "/" + format(total));
    }

    /**
     * Converts milliseconds to hours, minutes and seconds, truncating leftover milliseconds; hours
     * have no upper cap. Example: 3725500 ms gives 3725 s, which prints as 01:02:05.
     */
    private static String format(long ms) {
        long s = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
