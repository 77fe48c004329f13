/*
 * Hosts the private chat screen, wrapping a child ZGLScChatPmImplFragment from its layout and
 * handing it the ZGLTeacherListBean this host holds. setPmBean may be called before or after init:
 * before, the bean is only stored and init passes it on once the child is found; after, it is
 * forwarded at once. Like the public chat host, it forwards the child's back event and view_empty
 * clicks to optional listeners and delegates input view access, back presses and the invisible
 * notification to the child, which therefore need init first.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.os.Bundle;
import android.view.View;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.pelvavex.live.view.ZGLChatPmDetailView;
import com.pelvavex.live.view.ZGLInputView;

/**
 * 私聊
 */

public class ZGLSmallClassChatPmFragment extends BaseFragment {

    public static final String TAG = ZGLSmallClassChatPmFragment.class.getSimpleName();

    public OnChatImplClickListener mOnDetailViewClickListener;
    public OnEmptyViewClickListener mOnEmptyViewClickListener;

    /**
     * Last bean given to setPmBean, kept so init can deliver it if it arrived before the child
     * existed; null until set.
     */
    public ZGLTeacherListBean mPmListBean;

    public ZGLScChatPmImplFragment mChatImplFragment;

    public ZGLSmallClassChatPmFragment() {
    }

    public static ZGLSmallClassChatPmFragment newInstance() {
        return newInstance(null);
    }

    public static ZGLSmallClassChatPmFragment newInstance(Bundle args) {
        ZGLSmallClassChatPmFragment fragment = new ZGLSmallClassChatPmFragment();
        // Null arguments leave the fragment without any, so getArguments() returns null instead of
        // an empty Bundle.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public ZGLScChatPmImplFragment getChatImplFragment() {
        return mChatImplFragment;
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_smallclass_chat_pm;
    }

    public ZGLInputView getInputView() {
        // No null check on mChatImplFragment, so calling this, onInvisible or onBackPressed before
        // init fails.
        return mChatImplFragment.getInputView();
    }

    @Override
    public void onInvisible() {
        mChatImplFragment.onInvisible();
    }

    @Override
    public void init(View root) {
        mChatImplFragment = (ZGLScChatPmImplFragment) getChildFragmentManager().findFragmentById(R.id.chat_impl);
        // Delivers any bean stored before init; if setPmBean was never called the child receives
        // null.
        mChatImplFragment.setPmBean(mPmListBean);

        mChatImplFragment.setOnDetailViewClickListener(new ZGLChatPmDetailView.OnDetailViewClickListener() {
            @Override
            public void onBack() {
                // Read at event time, so the listener may be set after init; a null listener drops
                // the back event.
                if (mOnDetailViewClickListener != null) {
                    mOnDetailViewClickListener.onBack();
                }
            }
        });

        root.findViewById(R.id.view_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on view_empty reach the host only while a listener is set; otherwise they
                // are ignored.
                if (mOnEmptyViewClickListener != null) {
                    mOnEmptyViewClickListener.onEmptyClick();
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return mChatImplFragment.getInputView().onBackPressed();
    }

    public void setOnChatImplClickListener(OnChatImplClickListener onDetailViewClickListener) {
        mOnDetailViewClickListener = onDetailViewClickListener;
    }

    public void setOnEmptyViewClickListener(OnEmptyViewClickListener onEmptyViewClickListener) {
        mOnEmptyViewClickListener = onEmptyViewClickListener;
    }

    public void setPmBean(ZGLTeacherListBean pmList) {
        mPmListBean = pmList;
        // Before init the child is still null, so the bean is only stored here and handed over
        // later by init.
        if (mChatImplFragment != null) {
            mChatImplFragment.setPmBean(mPmListBean);
        }
    }

    public interface OnChatImplClickListener {
        void onBack();
    }

    /**
     * 输入框以外点击回调
     */
    public interface OnEmptyViewClickListener {
        void onEmptyClick();
    }
}
