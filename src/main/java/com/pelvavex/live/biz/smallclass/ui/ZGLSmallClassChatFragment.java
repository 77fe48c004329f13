/*
 * Hosts the public chat screen as a thin wrapper around a child ZGLScChatImplFragment found in its
 * layout under the chat_impl id. init looks up that child and bridges two events outward: the
 * child's detail-view back event and clicks on the view_empty area, each forwarded to a listener
 * the host may set at any time. Input view access, back-press handling and the invisible
 * notification all delegate to the child, so they depend on init having run first.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.os.Bundle;
import android.view.View;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.view.ZGLChatPmDetailView;
import com.pelvavex.live.view.ZGLInputView;

/**
 * 公聊
 */

public class ZGLSmallClassChatFragment extends BaseFragment {

    public static final String TAG = ZGLSmallClassChatFragment.class.getSimpleName();

    public static final int TYPE_PUBLIC = 1;
    public static final int TYPE_PRIVATE = 2;

    public static final String INTENT_TYPE = "type";

    public OnChatImplClickListener mOnDetailViewClickListener;
    public OnEmptyViewClickListener mOnEmptyViewClickListener;

    public ZGLScChatImplFragment mChatImplFragment;

    public ZGLSmallClassChatFragment() {
    }

    public static ZGLSmallClassChatFragment newInstance() {
        return newInstance(null);
    }

    public static ZGLSmallClassChatFragment newInstance(Bundle args) {
        ZGLSmallClassChatFragment fragment = new ZGLSmallClassChatFragment();
        // Arguments are only set when non-null, so a fragment built without them reports null from
        // getArguments() rather than an empty Bundle.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public ZGLScChatImplFragment getChatImplFragment() {
        return mChatImplFragment;
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_smallclass_chat;
    }

    public ZGLInputView getInputView() {
        // mChatImplFragment is read without a null check, so this must not be called before init
        // has looked up the child.
        return mChatImplFragment.getInputView();
    }

    @Override
    public void onInvisible() {
        mChatImplFragment.onInvisible();
    }

    @Override
    public void init(View root) {
        // The cast expects the fragment under chat_impl to be a ZGLScChatImplFragment; if none is
        // attached the lookup yields null and the next call fails.
        mChatImplFragment = (ZGLScChatImplFragment) getChildFragmentManager().findFragmentById(R.id.chat_impl);
        mChatImplFragment.setOnDetailViewClickListener(new ZGLChatPmDetailView.OnDetailViewClickListener() {
            @Override
            public void onBack() {
                // The listener field is read when the event fires, not when init runs, so a
                // listener set before or after init both receive it; while it is null the event is
                // dropped.
                if (mOnDetailViewClickListener != null) {
                    mOnDetailViewClickListener.onBack();
                }
            }
        });

        root.findViewById(R.id.view_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmptyViewClickListener != null) {
                    mOnEmptyViewClickListener.onEmptyClick();
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // The result comes straight from the child's input view; this fragment adds no back
        // handling of its own.
        return mChatImplFragment.getInputView().onBackPressed();
    }

    public void setOnChatImplClickListener(OnChatImplClickListener onDetailViewClickListener) {
        mOnDetailViewClickListener = onDetailViewClickListener;
    }

    public void setOnEmptyViewClickListener(OnEmptyViewClickListener onEmptyViewClickListener) {
        mOnEmptyViewClickListener = onEmptyViewClickListener;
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
