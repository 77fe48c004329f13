/*
 * Extends the live private-chat fragment: init switches it to private mode with setPm and points
 * it at the chosen person's uuid with setToId. setPmBean can be called before or after the view
 * exists; before, the bean waits in mPmBean until init applies it. Back goes first to the parent's
 * handling and then to the detail listener's onBack.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.view.View;

import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatPmFragment;
import com.pelvavex.live.view.ZGLChatPmDetailView;

/**
 * 小班课私聊详情：与 setPmBean 给定的人的私聊消息与输入框；返回键（输入面板未展开时）回到会话列表
 */
public class ZGLScChatPmImplFragment extends ZGLLiveChatPmFragment {

    public ZGLTeacherListBean mPmBean;
    public ZGLChatPmDetailView.OnDetailViewClickListener mOnDetailViewClickListener;

    @Override
    public void init(View rootView) {
        super.init(rootView);
        setPm();
        if (mPmBean != null) {
            setToId(mPmBean.uuid);
        }
    }

    public void setPmBean(ZGLTeacherListBean bean) {
        mPmBean = bean;
        // The id is applied right away only once mRoot is set; otherwise init applies it later
        // from mPmBean.
        if (bean != null && mRoot != null) {
            setToId(bean.uuid);
        }
    }

    public void setOnDetailViewClickListener(ZGLChatPmDetailView.OnDetailViewClickListener listener) {
        mOnDetailViewClickListener = listener;
    }

    /**
     * 输入框仍在本页（没有被移到别处）
     */
    public boolean isInputViewHere() {
        // Walks up from the input view's parent until it reaches this fragment's root view or runs
        // out of View parents. It returns true only when the root view was reached.
        View parent = mInputView == null ? null : (View) mInputView.getParent();
        while (parent != null && parent != getView()) {
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        return parent != null;
    }

    @Override
    public boolean onBackPressed() {
        // The parent gets the first chance; only when it does not consume back is onBack called,
        // so the listener can return to the list.
        if (super.onBackPressed()) {
            return true;
        }
        if (mOnDetailViewClickListener != null) {
            mOnDetailViewClickListener.onBack();
            return true;
        }
        return false;
    }
}
