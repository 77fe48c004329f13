/*
 * Base activity for learning-package screens. onCreate stores this activity in mActivity, sets the
 * layout when getLayout is non-zero and registers with ActivityStack2. It then sets up the status
 * bar and calls initView, initData and initListener in that order, so views exist before data and
 * listeners use them. onDestroy reverses this: it cancels calls, closes any loading or custom
 * dialog and unregisters from ActivityStack2. The class also offers API service getters, activity
 * navigation and helpers for one reusable loading dialog and one custom dialog.
 */
package com.dalrotia.tikulib.learningpackage.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.common.widget.dialog.LoadingDialogS;
import com.dalrotia.exercise.base.EHttpCompatActivity;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.net.NwnServiceFactory;
import com.dalrotia.tikulib.http.apis.PelvavexLearnPackageServices;
import com.dalrotia.onlinesdk.learningpackage.net.TikuServices;
import com.dalrotia.tikulib.learningpackage.nwninterface.NwnCustomDialogInterface;
import com.dalrotia.view.widget.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

import unnamed.ActivityStack2;

public abstract class NwnBaseActivity extends EHttpCompatActivity {
    public ImmersionBar mImmersionBar;
    /**
     * Set in onCreate, so showCustomDialog must not be called before that.
     */
    public Activity mActivity;
    /************************** 加载框  **************************/
    public LoadingDialogS mProgressDialog;


    /**
     * Holds the most recently created custom dialog, which dismissCustomDialog and onDestroy
     * close.
     */
    public CustomDialog customDialog = null;


    /**
     * 初始化沉浸式状态栏
     */
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.nwn_white)
                .init();
    }

    public void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    /**
     * 自定义Dialog
     */
    public CustomDialog showCustomDialog(String title, String message, String title_left, final String title_right, final NwnCustomDialogInterface customDialogInterface) {
        try {
            customDialog = new CustomDialog(mActivity);
            customDialog.setTitleText(title);
            customDialog.setMessage(message);
            customDialog.showAllButtons();
            customDialog.setCancelable(true);
            customDialog.setCancelButtonAndDismiss(TextUtils.isEmpty(title_left) ? mActivity.getString(R.string.nwn_str_delete) : title_left, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    customDialogInterface.leftClick();
                }
            });
            customDialog.setOkButtonAndDismiss(TextUtils.isEmpty(title_right) ? mActivity.getString(R.string.nwn_str_cancel) : title_right, true, new View.OnClickListener() {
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
            // On any failure the caller still gets a non-null dialog, but that dialog has no
            // content and is not shown.
            customDialog = new CustomDialog(mActivity);
        }
        return customDialog;
    }

    @NonNull
    public final PelvavexLearnPackageServices getLearnPackageInfoApi() {
        // The factory is asked again on every call, and the result is not cached here.
        return NwnServiceFactory.getLearnPackageApi();
    }

    @NonNull
    public final TikuServices getTiKuApiV2() {
        return NwnServiceFactory.getTiKuApiV2();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // A getLayout of 0 skips setContentView, leaving the subclass to set its own content.
        if (getLayout() != 0) setContentView(getLayout());
        ActivityStack2.addActivity(mActivity);
        initImmersionBar();//初始化沉浸式状态栏
        //初始化view
        initView();
        //初始化数据
        initData();
        //初始化控件的监听事件
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first. Then the inherited cancelAllCall runs, both dialogs are
        // closed, and the activity leaves ActivityStack2.
        cancelAllCall();

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismissDialog();
        }
        dismissCustomDialog();

        ActivityStack2.removeActivity(mActivity);
    }

    /**
     * 初始化view的方法
     */
    public abstract void initView();

    /**
     * 初始化数据方法
     */
    public abstract void initData();

    /**
     * 初始化控件事件的方法
     */
    public abstract void initListener();
    /**
     * 获取当前layout的方法
     *
     * @return R.layout.id
     */
    public abstract int getLayout();


    /**
     * A null context or class returns silently without starting anything.
     */
    public void toNextActivity(Context package_, Class<?> activity) {
        if (package_ == null || activity == null) {
            return;
        }
        toNextActivity(package_, activity, null);
    }

    public void toNextActivity(Context package_, Class<?> activity, Bundle bundle) {
        if (package_ == null || activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(package_, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Every launch adds FLAG_ACTIVITY_NEW_TASK, whatever context is passed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * One LoadingDialogS is created lazily and reused. It is skipped while the activity is
     * finishing or the dialog is already showing, and any exception is swallowed.
     */
    public void showLoadingDialog(@Nullable String message) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new LoadingDialogS(this);
            }
            if (!isFinishing() && !mProgressDialog.isShowing()) {
                mProgressDialog.showDialog();
                mProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏加载框
     */
    public void dismissLoadingDialog() {
        // hide keeps the dialog instance for later reuse. onDestroy is where dismissDialog is
        // called on it.
        try {
            if (mProgressDialog != null) {
                mProgressDialog.hide();
            }
        } catch (Exception e) {

        }
    }


}
