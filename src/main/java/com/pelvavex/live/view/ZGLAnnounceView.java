/*
 * A dismissible banner for Q&A replies. addQaChatBean stores the newest reply and bumps a counter
 * that sets the text. Tapping the text passes that latest reply to the click listener, and tapping
 * the close icon notifies the close listener. Either tap then resets the counter and detaches the
 * view from its parent, so the next reply counts from one again.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.live.bean.ZGLEnumAnnounceType;
import com.pelvavex.live.bean.ZGLMqttQAChatBean;

/**
 * 提问区顶部提示条：老师回复了我的提问（NEWA），点击定位到该提问
 */
public class ZGLAnnounceView extends LinearLayout {

    public interface OnNewQaClickListener {
        void onClick(ZGLMqttQAChatBean qaChatBean);
    }

    public interface OnCloseListener {
        void onClose();
    }

    public OnNewQaClickListener mOnNewQaClickListener;
    public OnCloseListener mOnCloseListener;
    public ZGLEnumAnnounceType mType;
    public ZGLMqttQAChatBean mQaChatBean;
    /**
     * Number of replies received since the banner was last dismissed.
     */
    public int mCount;
    public TextView mTvContent;

    public ZGLAnnounceView(Context context) {
        this(context, null);
    }

    public ZGLAnnounceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#FFF5E6"));
        // 10 dp converted to pixels with the screen density, used as padding on all sides.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        mTvContent = new TextView(context);
        mTvContent.setTextColor(Color.parseColor("#FF6A00"));
        mTvContent.setPadding(pad, pad, pad, pad);
        mTvContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNewQaClickListener != null) {
                    mOnNewQaClickListener.onClick(mQaChatBean);
                }
                dismiss();
            }
        });
        // Zero width with weight 1 lets the text fill whatever space the close icon leaves.
        addView(mTvContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ImageView ivClose = new ImageView(context);
        ivClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCloseListener != null) {
                    mOnCloseListener.onClose();
                }
                dismiss();
            }
        });
        addView(ivClose);
    }

    public void setType(ZGLEnumAnnounceType type) {
        this.mType = type;
    }

    /**
     * 记下最新一条回复，提示条显示累计条数
     */
    public void addQaChatBean(ZGLMqttQAChatBean bean) {
        mQaChatBean = bean;
        mCount++;
        // A single reply shows the sender's nickname, and from the second reply on only the count
        // is shown. Only the latest bean is kept, so a click always leads to the newest reply.
        mTvContent.setText(mCount > 1 ? "老师回复了你的" + mCount + "条提问" : bean.nickname + "回复了你的提问");
    }

    private void dismiss() {
        // Resetting the count means a banner that is added again later starts counting from one.
        mCount = 0;
        if (getParent() != null) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    public void setOnNewQaClickListener(OnNewQaClickListener listener) {
        this.mOnNewQaClickListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.mOnCloseListener = listener;
    }
}
