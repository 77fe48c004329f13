/*
 * Base for screens. onCreate sets the layout, binds views with ButterKnife, registers the activity
 * with ActivityStack2 and styles the status bar, then runs initView, initData and initListener in
 * that order. It holds one reusable loading dialog and one reusable two-button dialog, and
 * onDestroy tears both down along with pending calls. It also offers helpers that start activities
 * and return Retrofit services from RetrofitServiceFactory.
 */
package com.dalrotia.tikulib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dalrotia.common.widget.dialog.LoadingDialogS;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.http.apis.PelvavexServices;
import com.dalrotia.tikulib.http.apis.PelvavexYoukeNewService;
import com.dalrotia.tikulib.http.apis.PelvavexYoukeService;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import com.dalrotia.tikulib.interfaces.ProgressDialogInterface;
import com.dalrotia.view.widget.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

import unnamed.ActivityStack2;

/**
 * @title 所有Activity的基类
 */

public abstract class BaseActivity extends StatisticsActivity implements ProgressDialogInterface {
    /**
     * Set to this in onCreate, and used as the context for the custom dialog and for removal from
     * ActivityStack2.
     */
    public Activity mActivity;

    public CustomDialog customDialog = null;//自定义dialog

    public ImmersionBar mImmersionBar;

    /**
     * Created lazily on the first show and kept for the life of the activity, because
     * dismissLoadingDialog only hides it.
     */
    public LoadingDialogS mProgressDialog;

    /**
     * 获取布局文件
     */
    @LayoutRes
    public abstract int getLayout();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化监听器
     */
    public abstract void initListener();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 显示loadingDialog
     *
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
                mProgressDialog = new LoadingDialogS(this);
            }
            // Nothing is shown while the activity is finishing or while the dialog is already
            // showing.
            if (!isFinishing() && !mProgressDialog.isShowing()) {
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
                // Hiding keeps the dialog object for reuse; dismissDialog is called only in
                // onDestroy.
                mProgressDialog.hide();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // A subclass returning 0 gets no content view and no ButterKnife binding, and must set up
        // its views itself.
        if (getLayout() != 0) {
            setContentView(getLayout());
            ButterKnife.bind(this);
        }

        ActivityStack2.add(mActivity);
        // The hooks run after the layout is bound, so initView can use bound views, and
        // initListener can rely on whatever initView and initData have set.
        initImmersionBar();
        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending calls are cancelled through the inherited cancelAllCall before the dialogs close
        // and the activity leaves ActivityStack2.
        cancelAllCall();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismissDialog();
        }
        dismissCustomDialog();
        ActivityStack2.remove(mActivity);
    }

    /**
     * Fits content to the system windows and gives a white status bar with dark text.
     */
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white).init();
    }

    /**
     * Reuses one CustomDialog, resetting the title, message and both buttons on each call. Empty
     * left text falls back to str_delete and empty right text to str_cancel. Each button dismisses
     * the dialog before calling leftClick or rightClick, so customDialogInterface must not be
     * null.
     */
    public CustomDialog showCustomDialog(String title, String message
            , String leftText, String rightText, final CustomDialogInterface customDialogInterface) {
        try {
            if (customDialog == null) {
                customDialog = new CustomDialog(mActivity);
            }
            customDialog.setTitleText(title);
            customDialog.setMessage(message);
            customDialog.setCancelable(true);
            customDialog.showAllButtons();
            customDialog.setCancelButtonAndDismiss(TextUtils.isEmpty(leftText) ? mActivity.getString(R.string.str_delete) : leftText, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    customDialogInterface.leftClick();
                }
            });
            customDialog.setOkButtonAndDismiss(TextUtils.isEmpty(rightText) ? mActivity.getString(R.string.str_cancel) : rightText, true, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    customDialogInterface.rightClick();
                }
            });
            if (!customDialog.isShowing()) {
                customDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure, a fresh dialog that has not been shown replaces the old one and is
            // what gets returned.
            customDialog = new CustomDialog(mActivity);
        }
        return customDialog;
    }

    public void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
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
            // Every start uses FLAG_ACTIVITY_NEW_TASK. mContext only names the source class for
            // the Intent, while startActivity is called on this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Each getter returns the service for its API group from RetrofitServiceFactory.
     */
    @NonNull
    public final PelvavexServices getPelvavexApi() {
        return RetrofitServiceFactory.getNormalApi();
    }

    public final PelvavexYoukeService getYouKeApi() {
        return RetrofitServiceFactory.getYoukeApi();
    }
    public final PelvavexYoukeNewService getYouKeNewApi() {
        return RetrofitServiceFactory.getYouKeNewApi();
    }

}
