/*
 * Feedback panel that lets the user pick a suggestion type from a list or type free text, then
 * submits it through the feedback presenter. The panel has two modes, told apart only by the
 * EditText's visibility: list mode shows the recycler view and input mode shows the text box.
 * Types load 400 ms after lazyLoad. After a successful submit, a confirmation dialog shows and the
 * host is asked to close. The weak handler carries both the delayed load and the dialog dismissal,
 * so onDestroyView can cancel them together.
 */
package com.pelvavex.live.biz.feedback.ui;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLSuggestTypeAdapter;
import com.pelvavex.live.bean.ZGLSuggestTypeBean;
import com.pelvavex.live.biz.feedback.ZGLFeedbackContract;
import com.pelvavex.live.biz.feedback.ZGLFeedbackPresenterImpl;
import com.pelvavex.live.util.ZGLLinearLayoutManagerWrapper;
import com.pelvavex.live.view.ZGLFeedbackSucDialog;

import java.util.List;

import unnamed.AppUtils3;
import unnamed.HandlerUtils;
import unnamed.StringValidator;

/**
 *
 * 反馈fragment界面
 */

public class ZGLFeedbackFragment extends BaseFragment implements ZGLFeedbackContract.View, View.OnClickListener {

    /**
     * Message code that the handler listener maps to dismissing the success dialog.
     */
    public static final int MSG_WHAT_SUC_DISMISS = 0;

    public ZGLFeedbackPresenterImpl mFeedbackPresenter;
    public RecyclerView mRecyclerView;
    public TextView mTvSubmit;
    public RelativeLayout mRlOutside;
    public ZGLSuggestTypeAdapter mTypeAdapter;
    public EditText mEtContent;
    public ZGLFeedbackSucDialog mFeedbackSucDialog;
    public OnCloseClickListener mOnCloseClickListener;

    /**
     * Runs for messages from mHandlerHolder; the null check covers a message that arrives before
     * any success dialog was created.
     */
    public HandlerUtils.HandlerMessageListener mOnReceiveMessageListener = new HandlerUtils.HandlerMessageListener() {

        @Override
        public void handlerMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_SUC_DISMISS:
                    if (mFeedbackSucDialog != null)
                        mFeedbackSucDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * All delayed work in this fragment is posted here, so clearing it in onDestroyView drops both
     * a pending load and a pending dismissal.
     */
    public HandlerUtils.WeakHandler mHandlerHolder = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_suggest;
    }

    @Override
    public void init(View rootView) {
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        mEtContent = (EditText) rootView.findViewById(R.id.et_content);
        mTvSubmit = (TextView) rootView.findViewById(R.id.tv_submit);
        mRlOutside = (RelativeLayout) rootView.findViewById(R.id.view_outside);
        // Submit starts disabled and is enabled later by the text watcher or by picking a type.
        mTvSubmit.setEnabled(false);
        mTvSubmit.setOnClickListener(this);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text enables submit, even whitespace alone: "  " enables the
                // button, but postSuggest trims it to empty and shows a toast instead of posting.
                mTvSubmit.setEnabled(editable != null && !TextUtils.isEmpty(editable.toString()) && editable.toString().length() > 0);
            }
        });
        mRlOutside.setOnClickListener(this);
        rootView.findViewById(R.id.iv_close).setOnClickListener(this);
        // The presenter is created and attached here, before lazyLoad schedules the first getData
        // call that reports back to this view.
        mFeedbackPresenter = new ZGLFeedbackPresenterImpl(getActivity());
        mFeedbackPresenter.attachView(this);
        initRecyclerView();
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing all callbacks and messages cancels a pending type load or dialog dismissal once
        // the view is gone.
        if (mHandlerHolder != null)
            mHandlerHolder.removeCallbacksAndMessages(null);
    }

    public void setOnCloseClickListener(OnCloseClickListener mOnCloseClickListener) {
        this.mOnCloseClickListener = mOnCloseClickListener;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new ZGLLinearLayoutManagerWrapper(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter((mTypeAdapter = new ZGLSuggestTypeAdapter(getActivity())));
        mTypeAdapter.setOnSuggestItemClickListener(new ZGLSuggestTypeAdapter.OnSuggestItemClickListener() {
            @Override
            public void onItemClick(boolean isAddType) {
                // An item reported as isAddType switches to input mode, where submit depends on
                // the trimmed text; any other item is a complete choice and enables submit at
                // once.
                if (isAddType) {
                    toInputMode();
                    mTvSubmit.setEnabled(!TextUtils.isEmpty(mEtContent.getText().toString().trim()));
                } else
                    mTvSubmit.setEnabled(true);
            }
        });
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestComplete() {
        dismissLoading();
    }

    @Override
    public void onRequestNetOff() {
        showNoNetView();
    }

    @Override
    public View isNeedEmpty() {
        return mRecyclerView;
    }

    @Override
    public void onRequestError(int status, String errorMsg) {
        // The error text is fixed, so status and errorMsg are not shown.
        setErrorRes("请求异常", 0);
        showErrorView();
    }

    @Override
    public void initEmptyResource() {
        setEmptyRes("后台未配置数据", 0);
        // Both the empty view and the error view retry by requesting the types again.
        setEmtyClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFeedbackPresenter.getData(1);
            }
        });
        setErrorClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFeedbackPresenter.getData(1);
            }
        });
    }

    @Override
    public void lazyLoad() {
        // Loads types 400 ms after lazyLoad, through the weak handler that onDestroyView clears.
        mHandlerHolder.postDelayed(new Runnable() {
            @Override
            public void run() {
                mFeedbackPresenter.getData(1);
            }
        }, 400);
    }

    @Override
    public void showData(List<ZGLSuggestTypeBean> list) {
        // An empty result shows the empty view, whose click handler retries the load.
        if (StringValidator.isEmpty(list)) {
            showEmptyView();
            return;
        }
        showNormalContent();
        mTypeAdapter.addAll(list);
    }

    @Override
    public void postFeedbackSuc() {
        // The dialog is dismissed 2000 ms later through the handler, while the host is asked to
        // close right away without waiting for the dismissal.
        mFeedbackSucDialog = ZGLFeedbackSucDialog.getInstance(getContext());
        mFeedbackSucDialog.show();
        mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_SUC_DISMISS, 2000);
        if (mOnCloseClickListener != null)
            mOnCloseClickListener.onClose();
    }

    @Override
    public void postFeedbackError(String msg) {

    }

    public void dismissViewOutside() {
        if (mRlOutside != null) {
            // INVISIBLE hides the outside area but keeps its layout space.
            mRlOutside.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the post from the current mode: input mode sends the trimmed text and list mode sends
     * the selected type's name; in both modes, type is the selected item's name.
     */
    private void postSuggest() {
        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            AppUtils3.showToast(getActivity(), R.string.net_off);
            return;
        }
        String content;
        if (mEtContent.getVisibility() == View.VISIBLE) {
            content = mEtContent.getText().toString().trim();
            if (StringValidator.isEmpty((Object) content)) {
                AppUtils3.showToast(getActivity(), "请输入吐槽内容");
                return;
            }
        } else {
            // -1 means no type has been picked yet.
            if (mTypeAdapter.getSelectedPos() == -1) {
                AppUtils3.showToast(getActivity(), "请选择反馈类型");
                return;
            }
            // Pressing submit with an input-mode type selected only opens the text box, so the
            // user must submit again from input mode.
            if (mTypeAdapter.getItem(mTypeAdapter.getSelectedPos()).isInputMode()) {
                toInputMode();
                return;
            }
            content = mTypeAdapter.getItem(mTypeAdapter.getSelectedPos()).name;
        }
        mFeedbackPresenter.postFeedback(content, String.valueOf(mTypeAdapter.getItem(mTypeAdapter.getSelectedPos()).name));
    }

    private void toInputMode() {
        mRecyclerView.setVisibility(View.GONE);
        mEtContent.setVisibility(View.VISIBLE);
    }

    public void toListMode() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mEtContent.setVisibility(View.GONE);
    }

    /**
     * Mode is not stored separately; it is read from the EditText's visibility, which toInputMode
     * and toListMode set.
     */
    public boolean isInputMode() {
        return mEtContent.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap outside the panel and a tap on the close icon both only notify the host, and
        // nothing is posted.
        if (id == R.id.view_outside || id == R.id.iv_close) {
            if (mOnCloseClickListener != null)
                mOnCloseClickListener.onClose();
        } else if (id == R.id.tv_submit) {
            postSuggest();
        }
    }

    /**
     * Callback the host sets to close the panel; it is called on an outside tap, on the close icon
     * and after a successful post.
     */
    public interface OnCloseClickListener {
        void onClose();
    }
}
