/*
 * Builds the player's top bar in code as one horizontal row: back icon, room name filling the
 * remaining width, evaluate text, whiteboard-only checkbox, speed text, and a more icon with a
 * hidden badge. Each tap goes to one OnWbTitleRightViewClickListener and is dropped while none is
 * set. The host shows or hides parts through setVideoType (speed appears only for playback types),
 * setRoomMode (checkbox appears only in whiteboard mode) and hideMoreButton. The host calls
 * onDestroy to close an open evaluate dialog and drop the listener.
 */
package com.pelvavex.live.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.util.ZGLUtils;

/**
 * 播放器顶部标题栏：返回、房间名、评价、只看白板、倍速、更多（中奖红点）
 */
public class ZGLWbTitleView extends LinearLayout {

    /**
     * Callbacks for the bar's buttons. onEvaluateDone fires only after the evaluate dialog reports
     * a successful post, not on the tap itself.
     */
    public interface OnWbTitleRightViewClickListener {
        void onEvaluateDone();

        void onWbOnly(boolean isWbOnly);

        void onActionMore();

        void onActionBack();

        void onShowSpeedRateView();
    }

    /**
     * 评价按钮，记录直播开始时间
     */
    public static class EvaluateView extends TextView {
        public String mLiveStartTime;

        public EvaluateView(Context context) {
            super(context);
        }

        public void setLiveStartTime(String time) {
            this.mLiveStartTime = time;
        }
    }

    public OnWbTitleRightViewClickListener mListener;
    public TextView mTvRoomName;
    public EvaluateView mTvEvaluate;
    public CheckBox mCbWbOnly;
    public TextView mTvSpeedRate;
    public FrameLayout mContainerMore;
    public ImageView mIvMoreNewLottery;
    /**
     * The dialog opened by the last evaluate tap. It is kept so repeat taps and onDestroy can
     * check whether it is still showing.
     */
    public ZGLEvaluateDialog mEvaluateDialog;

    public ZGLWbTitleView(Context context) {
        this(context, null);
    }

    public ZGLWbTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (8 * dp);

        ImageView ivBack = new ImageView(context);
        ivBack.setImageResource(android.R.drawable.ic_menu_revert);
        ivBack.setPadding(pad, pad, pad, pad);
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onActionBack();
                }
            }
        });
        addView(ivBack);

        mTvRoomName = text(context, null);
        mTvRoomName.setSingleLine(true);
        // Zero width with weight 1 lets the name take the space the fixed-size buttons leave.
        // Single-line mode keeps the bar one row high.
        addView(mTvRoomName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mTvEvaluate = new EvaluateView(context);
        mTvEvaluate.setTextColor(Color.WHITE);
        mTvEvaluate.setPadding(pad, pad, pad, pad);
        mTvEvaluate.setText("评价");
        mTvEvaluate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the dialog is open is ignored, so at most one evaluate dialog is
                // shown at a time.
                if (mEvaluateDialog != null && mEvaluateDialog.isShowing()) {
                    return;
                }
                // The dialog is shown on the Activity found from this view's context. A failed
                // post is ignored and notifies no one.
                mEvaluateDialog = ZGLEvaluateDialog.showDialog(ZGLUtils.getActivity(getContext()), new ZGLEvaluateDialog.OnEvaluatePostListener() {
                    @Override
                    public void onPostS() {
                        if (mListener != null) {
                            mListener.onEvaluateDone();
                        }
                    }

                    @Override
                    public void onPostF() {
                    }
                });
            }
        });
        addView(mTvEvaluate);

        mCbWbOnly = new CheckBox(context);
        mCbWbOnly.setText("只看白板");
        mCbWbOnly.setTextColor(Color.WHITE);
        // The checkbox stays hidden until setRoomMode(true).
        mCbWbOnly.setVisibility(GONE);
        mCbWbOnly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed holds only during a user touch, so setWbOnlyChecked can change the box
                // from code without calling onWbOnly.
                if (mListener != null && buttonView.isPressed()) {
                    mListener.onWbOnly(isChecked);
                }
            }
        });
        addView(mCbWbOnly);

        mTvSpeedRate = text(context, "1.0X");
        mTvSpeedRate.setPadding(pad, pad, pad, pad);
        // The speed text stays hidden until setVideoType reports a playback type; "1.0X" is only
        // its starting label.
        mTvSpeedRate.setVisibility(GONE);
        mTvSpeedRate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onShowSpeedRateView();
                }
            }
        });
        addView(mTvSpeedRate);

        mContainerMore = new FrameLayout(context);
        ImageView ivMore = new ImageView(context);
        ivMore.setImageResource(android.R.drawable.ic_menu_more);
        ivMore.setPadding(pad, pad, pad, pad);
        mContainerMore.addView(ivMore);
        mIvMoreNewLottery = new ImageView(context);
        mIvMoreNewLottery.setImageResource(android.R.drawable.presence_busy);
        // The badge sits at the top-end corner of the more icon and is hidden by default.
        mIvMoreNewLottery.setVisibility(GONE);
        mContainerMore.addView(mIvMoreNewLottery, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The listener is on the frame, so taps anywhere in the more area, badge included, reach
        // onActionMore.
        mContainerMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onActionMore();
                }
            }
        });
        addView(mContainerMore);
    }

    /**
     * Makes a white TextView with the given text; null leaves it empty.
     */
    private TextView text(Context context, String s) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setText(s);
        return tv;
    }

    public void setListener(OnWbTitleRightViewClickListener listener) {
        this.mListener = listener;
    }

    public void setRoomName(String name) {
        mTvRoomName.setText(name);
    }

    public EvaluateView getTvEvaluate() {
        return mTvEvaluate;
    }

    /**
     * A disabled text also stops its click listener from firing, so the dialog cannot be opened
     * while this is false.
     */
    public void setEvaluateState(boolean enabled, String text) {
        mTvEvaluate.setEnabled(enabled);
        mTvEvaluate.setText(text);
    }

    public void setSpeedRateDesc(String desc) {
        mTvSpeedRate.setText(desc);
    }

    /**
     * 回放才有倍速
     */
    public void setVideoType(ZGLEnumVideoType type) {
        // Any type other than the two playback kinds, null included, hides the speed text.
        boolean playback = type == ZGLEnumVideoType.PLAYBACK || type == ZGLEnumVideoType.SC_PLAYBACK;
        mTvSpeedRate.setVisibility(playback ? VISIBLE : GONE);
    }

    /**
     * 白板模式才能选择只看白板
     */
    public void setRoomMode(boolean isWb) {
        mCbWbOnly.setVisibility(isWb ? VISIBLE : GONE);
    }

    public void setWbOnlyChecked(boolean checked) {
        mCbWbOnly.setChecked(checked);
    }

    public void hideMoreButton() {
        mContainerMore.setVisibility(GONE);
    }

    /**
     * With the listener cleared, taps after destroy and a late onPostS reach no one.
     */
    public void onDestroy() {
        if (mEvaluateDialog != null && mEvaluateDialog.isShowing()) {
            mEvaluateDialog.dismiss();
        }
        mListener = null;
    }
}
