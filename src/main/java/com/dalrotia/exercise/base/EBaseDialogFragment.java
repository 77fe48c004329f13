/*
 * Base dialog fragment. onAttach keeps the host as an Activity, and onCreateView inflates
 * getLayout and binds ButterKnife to it. onViewCreated then calls initView, initData and
 * initListener in that order, so the hooks see bound views. onDestroy unbinds and closes the
 * loading dialog. Like the activity base, it holds one lazily created loading dialog and one
 * reused confirm dialog, and offers helpers for starting activities and getting the APIs.
 */
package com.dalrotia.exercise.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrotia.common.widget.dialog.LoadingDialogS;
import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.CustomDialog;

import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import unnamed.ExamApiService;
import unnamed.DialogHost;
import unnamed.LoadingView4;
import unnamed.ServiceLocator2;

public abstract class EBaseDialogFragment extends EHttpDialogFragment implements LoadingView4,DialogHost {

    /**
     * 资源文件绑定Unbinder对象
     */
    public Unbinder unbinder;
    /**
     * Activity对象
     */
    public Activity activity;
    public LoadingDialogS loadingDialog;

    public CustomDialog customDialog = null;

    /**
     * 初始化布局
     */
    public abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @NonNull
    public final ExamApiService getPelvavexApi() {
        return ServiceLocator2.getPrimaryService();
    }

    @NonNull
    public final ExamApiService getIIPPelvavexApi() {
        return ServiceLocator2.getSecondaryService();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View containView = inflater.inflate(getLayout(), container, false);
        //绑定资源文件
        unbinder = ButterKnife.bind(this, containView);
        return containView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //调用子类初始化View的方法
        initView();
        //调用子类初始化数据的方法
        initData();
        //调用子类初始化监听器的方法
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is set in onCreateView, so this expects the view to have been created at least
        // once.
        unbinder.unbind();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissDialog();
        }
    }


    /**
     * The dialog is built with the activity captured in onAttach, but the finishing check uses
     * getActivity(). When the fragment is detached that returns null, and the resulting exception
     * is caught and dropped without logging, so nothing shows.
     */
    @Override
    public void showLoadingDialog(@Nullable String msg) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogS(activity);
            }
            if (!getActivity().isFinishing() && (!loadingDialog.isShowing())) {
                loadingDialog.showDialog();
                loadingDialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void dismissLoadingDialog() {
        try {
            // hide keeps the instance for reuse; any error is ignored without logging.
            if (loadingDialog != null) {
                loadingDialog.hide();
            }
        } catch (Exception e) {
        }

    }

    public void toNextActivity(Context context, Class<?> clz) {
        if (context == null || clz == null) {
            return;
        }
        toNextActivity(context, clz, null);
    }

    /**
     * Unlike the activity base, this starts the activity through context itself. Flags are
     * replaced by FLAG_ACTIVITY_NEW_TASK, and a null context or class does nothing.
     */
    public void toNextActivity(Context context,Class<?> clz, Bundle bundle){
        if (context == null || clz == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * 弹窗提示框
     */
    public CustomDialog showCustomDialog(String title, String msg, String okText, String cancelText, final CustomDialogInterface listener) {
        // One dialog bound to getActivity() is reused, and each call overwrites its title, message
        // and buttons. It uses the same text fallbacks and button-to-callback wiring as the
        // activity base but keeps the default button text colours. A click dismisses the dialog
        // and then calls listener, which must be non-null.
        try {
            if (customDialog == null) {
                customDialog = new CustomDialog(getActivity());
            }
            customDialog.setTitleText(title);
            customDialog.setMessage(msg);
            customDialog.showAllButtons();
            customDialog.setCancelable(true);
            customDialog.setCancelButtonAndDismiss(TextUtils.isEmpty(okText) ? getActivity().getString(R.string.exercise_str_delete) : okText , new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    listener.leftClick();
                }
            });
            customDialog.setOkButtonAndDismiss(TextUtils.isEmpty(cancelText) ? getActivity().getString(R.string.exercise_str_cancel) : cancelText, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    listener.rightClick();
                }
            });

            if (!customDialog.isShowing()) {
                customDialog.show();
            }

        } catch (Exception e) {
            // On failure a fresh dialog is stored and returned unshown, so the caller decides
            // whether to show it.
            e.printStackTrace();
            customDialog = new CustomDialog(getActivity());
        }
        return customDialog;
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }
}
