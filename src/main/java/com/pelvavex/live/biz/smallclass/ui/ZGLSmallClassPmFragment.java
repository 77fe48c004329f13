/*
 * Hosts a private-message chat fragment declared in its own layout and passes through small-class
 * mode and empty-view taps. setSc may be called before or after init: the flag is kept in mIsSc
 * and applied when init looks up the child, or applied at once if the child is already found.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.os.Bundle;
import android.view.View;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;

public class ZGLSmallClassPmFragment extends BaseFragment {

    public static final String TAG = ZGLSmallClassPmFragment.class.getSimpleName();

    public ZGLChatPmFragment mPmImplFragment;
    public boolean mIsSc;
    public OnEmptyViewClickListener mOnEmptyViewClickListener;

    public static ZGLSmallClassPmFragment newInstance() {
        return ZGLSmallClassPmFragment.newInstance(null);
    }

    public static ZGLSmallClassPmFragment newInstance(Bundle args) {
        ZGLSmallClassPmFragment fragment = new ZGLSmallClassPmFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_smallclass_pm;
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    @Override
    public void init(View rootView) {
        // The child is declared in the layout, so it is found through the child fragment manager
        // by its container id and cast to ZGLChatPmFragment.
        mPmImplFragment = (ZGLChatPmFragment) getChildFragmentManager().findFragmentById(R.id.chat_impl);
        // Applies a setSc call that came before the view existed.
        if (mIsSc) {
            mPmImplFragment.setSc();
        }
        View emptyView = rootView.findViewById(R.id.view_empty);
        // Taps on the empty view reach the listener only if one was set.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmptyViewClickListener != null) {
                    mOnEmptyViewClickListener.onEmptyClick();
                }
            }
        });
    }

    public void setOnEmptyViewClickListener(OnEmptyViewClickListener onEmptyViewClickListener) {
        mOnEmptyViewClickListener = onEmptyViewClickListener;
    }

    public void setSc() {
        mIsSc = true;
        // mPmImplFragment is non-null only after init, so an earlier call relies on init to apply
        // the stored flag.
        if (mPmImplFragment != null) {
            mPmImplFragment.setSc();
        }
    }

    public interface OnEmptyViewClickListener {
        void onEmptyClick();
    }

}
