/*
 * Shows a modal sign-in prompt: the sign-in button posts a request through ZGLRetrofitManager, and
 * the close icon dismisses the prompt. The request runs on an IO thread and its callbacks come
 * back on the main thread. While it runs a loading dialog is shown. An error reveals a failure
 * label, and a response shows a success toast and dismisses the prompt. Both show and dismiss act
 * only when the context is an Activity that is not finishing.
 */
package com.pelvavex.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.AppUtils3;
import unnamed.LoadingDialog;

public class ZGLSignInDialog extends Dialog implements View.OnClickListener {

    public Context mContext;
    public TextView mTvFailure;

    public ZGLSignInDialog(@NonNull Context context) {
        super(context, R.style.ZGLDialog);
        init(context);
    }

    public ZGLSignInDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public ZGLSignInDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Every constructor calls this, so each instance inflates the same layout and wires the same
     * two click targets. Because the dialog can't be cancelled or closed by an outside touch, its
     * own ways to close are the close icon and a successful sign-in.
     */
    private void init(Context context) {
        this.mContext = context;
        View contentView = LayoutInflater.from(this.mContext).inflate(R.layout.zgl_view_signin, null);

        contentView.findViewById(R.id.tv_signin).setOnClickListener(this);
        contentView.findViewById(R.id.iv_signin_close).setOnClickListener(this);
        mTvFailure = contentView.findViewById(R.id.tv_failure);

        setContentView(contentView);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /***
     * 点击签到
     */
    private void postSignIn() {
        // Without a connection only a toast appears, so no request is sent and no loading dialog
        // is left open.
        if(!AppUtils3.isNetworkConnected(mContext)){
            AppUtils3.showToast(this.mContext, R.string.net_off);
            return;
        }
        final LoadingDialog progressDialog = LoadingDialog.create(mContext);
        progressDialog.show();
        // Hides the label from an earlier failure so that a retry starts clean.
        mTvFailure.setVisibility(View.GONE);
        // The network call runs on the IO scheduler and results are observed on the main thread,
        // which the view updates in the callbacks require.
        ZGLRetrofitManager.getInstance(mContext).postSignIn().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber(this.mContext) {
                    // Reveals the failure label and keeps the dialog open, so the user can press
                    // sign in again.
                    @Override
                    public boolean onError(int errCode, String errMessage) {
                        mTvFailure.setVisibility(View.VISIBLE);
                        return true;
                    }

                    @Override
                    public void onResponse(Object data) {
                        AppUtils3.showToastText(ZGLSignInDialog.this.mContext, ZGLSignInDialog.this.getContext().getString(R.string.zgl_sign_suc));
                        // This goes through the overridden dismiss, so it does nothing once the
                        // Activity is finishing.
                        ZGLSignInDialog.this.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closes the loading dialog created for this request, after the superclass
                        // completion handling has run.
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_signin) {
            postSignIn();
        } else if (id == R.id.iv_signin_close) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // With a non-Activity context the dialog is never shown. A finishing Activity also blocks
        // it, so no window opens over a closing screen.
        if (mContext instanceof Activity) {
            if (mContext == null || ((Activity) mContext).isFinishing()) {
                return;
            }
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (mContext instanceof Activity) {
            if (mContext == null || ((Activity) mContext).isFinishing()) {
                return;
            }
            super.dismiss();
        }
    }
}
