/*
 * Private-chat detail panel built in code: a title bar with a back button and the peer's nickname
 * sits above a container that hosts a ZGLLiveChatPmFragment. The fragment is created the first
 * time the view attaches to a window and is added in a posted runnable. setData may arrive before
 * or after that, so the peer id is kept in mToId. It reaches the fragment either through setData,
 * once the fragment has a view, or through the runnable right after the fragment is added.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatPmFragment;
import com.pelvavex.live.util.ZGLUtils;

/**
 * 私聊详情：标题栏（返回、对方昵称）+ 私聊消息列表
 */
public class ZGLChatPmDetailView extends LinearLayout {

    public interface OnDetailViewClickListener {
        void onBack();
    }

    public OnDetailViewClickListener mListener;
    public TextView mTvTitle;
    public FrameLayout mContainer;
    public ZGLLiveChatPmFragment mPmFragment;
    /**
     * Peer uuid, kept until the fragment exists to receive it.
     */
    public String mToId;

    public ZGLChatPmDetailView(Context context) {
        this(context, null);
    }

    public ZGLChatPmDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView ivBack = new ImageView(context);
        ivBack.setImageResource(android.R.drawable.ic_menu_revert);
        ivBack.setPadding((int) (12 * dp), (int) (10 * dp), (int) (12 * dp), (int) (10 * dp));
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBack();
                }
            }
        });
        bar.addView(ivBack);
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.BLACK);
        bar.addView(mTvTitle);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mContainer = new FrameLayout(context);
        // A generated id gives the fragment transaction a container to target, since this view is
        // not inflated from a layout.
        mContainer.setId(View.generateViewId());
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps a re-attach from creating a second fragment; mPmFragment is
        // assigned at once, although it is only added when the runnable runs.
        if (mPmFragment == null) {
            mPmFragment = ZGLLiveChatPmFragment.newInstance();
            post(new Runnable() { // attached while the host fragment's own transaction runs: add after it
                @Override
                public void run() {
                    // The host context must unwrap to a FragmentActivity; getActivity returning
                    // null or another Activity type fails here.
                    FragmentActivity activity = (FragmentActivity) ZGLUtils.getActivity(getContext());
                    // commitNow adds the fragment synchronously, so setPm and setToId below run on
                    // a fragment that is already added; the AllowingStateLoss variant lets it run
                    // even after state has been saved.
                    activity.getSupportFragmentManager().beginTransaction()
                            .add(mContainer.getId(), mPmFragment).commitNowAllowingStateLoss();
                    mPmFragment.setPm();
                    if (mToId != null) {
                        mPmFragment.setToId(mToId);
                    }
                }
            });
        }
    }

    public void setData(ZGLTeacherListBean data) {
        mTvTitle.setText(data.nickname);
        mToId = data.uuid;
        // Before the fragment has a view, only mToId is stored, and the posted runnable delivers
        // it later.
        if (mPmFragment != null && mPmFragment.getView() != null) {
            mPmFragment.setToId(mToId);
        }
    }

    public void setOnDetailViewClickListener(OnDetailViewClickListener listener) {
        this.mListener = listener;
    }
}
