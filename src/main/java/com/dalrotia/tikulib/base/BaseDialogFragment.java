/*
 * Base for dialog fragments. onCreateView inflates the subclass layout and binds it with
 * ButterKnife, then onViewCreated runs initView, initData and initListener in that order.
 * onDestroy unbinds and closes the loading dialog. The host activity captured in onAttach serves
 * as the context for the lazily built loading dialog, and helper methods start activities and
 * return Retrofit services.
 */
package com.dalrotia.tikulib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrotia.common.widget.dialog.LoadingDialogS;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.http.apis.PelvavexServices;
import com.dalrotia.tikulib.http.apis.PelvavexYoukeService;
import com.dalrotia.tikulib.interfaces.ProgressDialogInterface;

import unnamed.DialogHost;

public abstract class BaseDialogFragment extends HttpDialogFragment implements ProgressDialogInterface, DialogHost {

    /**
     * Set in onCreateView and released in onDestroy.
     */
    public Unbinder unbinder;
    public LoadingDialogS mProgressDialog;

    public Activity mActivity;

    /**
     * 显示loadingDialog
     */
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * 显示loadingDialog
     */
    @Override
    public void showLoadingDialog(@Nullable String msg) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new LoadingDialogS(mActivity);
            }
            // When the fragment is detached, getActivity returns null, so the exception is caught
            // and no dialog is shown.
            if (!getActivity().isFinishing() && !mProgressDialog.isShowing()) {
                mProgressDialog.showDialog();
                mProgressDialog.show();
            }
        } catch (Exception e) {

        }
    }

    /* 去掉加载框 */
    @Override
    public void dismissLoadingDialog() {
        try {
            if (mProgressDialog != null) {
                // Only hides the dialog, keeping it for reuse until onDestroy.
                mProgressDialog.hide();
            }
        } catch (Exception e) {

        }
    }

    public abstract void initListener();

    public abstract void initData();

    public abstract void initView();

    public abstract int getLayout();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        View inflate = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws.
        mActivity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here, in onDestroy rather than onDestroyView, keeps the bound views referenced
        // until the fragment itself is destroyed.
        unbinder.unbind();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismissDialog();
        }
    }

    /**
     * 全局跳转
     */
    public void toNextActivity(Context mContext, Class<?> mClass) {
        if (mContext != null && mClass != null) {
            toNextActivity(mContext, mClass, null);
        }
    }

    /**
     * 全局跳转 带参数
     */
    public void toNextActivity(Context mContext, Class<?> mClass, Bundle mBundle) {
        if (mContext != null && mClass != null) {
            Intent intent = new Intent();
            intent.setClass(mContext, mClass);
            if (mBundle != null) {
                intent.putExtras(mBundle);
            }
            // Unlike BaseActivity, this starts the activity through mContext itself; NEW_TASK lets
            // a context that is not an Activity start it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /*remote api*/

    @NonNull
    public final PelvavexServices getPelvavexApi() {
        // Only the normal and Youke services are offered here.
        return RetrofitServiceFactory.getNormalApi();
    }

    @NonNull
    public final PelvavexYoukeService getYoukeApi() {
        return RetrofitServiceFactory.getYoukeApi();
    }


}
