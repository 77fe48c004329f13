/*
 * Base activity for the exercise screens. onCreate sets the layout, registers the activity with
 * ActivityStack2, binds views with ButterKnife, styles the status bar, and then calls initView,
 * initData and initListener in that order. onDestroy cancels inherited calls, closes any open
 * dialogs and unregisters the activity. One loading dialog and one confirm dialog are created on
 * first use and reused for the activity's life. It also has helpers for starting activities and
 * for getting the two ExamApiService instances.
 */
package com.dalrotia.exercise.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dalrotia.common.widget.dialog.LoadingDialogS;
import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

import unnamed.ActivityStack2;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import unnamed.ExamApiService;
import unnamed.LoadingView4;
import unnamed.PageLauncher;
import unnamed.ServiceLocator2;

public abstract class EBaseActivity extends EStatisticsActivity implements LoadingView4 {
    public Activity mActivity;

    public CustomDialog customDialog = null;

    public LoadingDialogS mProgressDialog;
    public ImmersionBar mImmersionBar;
    /**
     * 初始化布局
     */
    public abstract int getLayout();

    /**
     * 初始化view和数据
     */
    public abstract void initView();

    public abstract void initData();

    /**
     * 初始化监听器
     */
    public abstract void initListener();

    @NonNull
    public final ExamApiService getPelvavexApi() {
        return ServiceLocator2.getPrimaryService();
    }

    @NonNull
    public final ExamApiService getIIPPelvavexApi() {
        return ServiceLocator2.getSecondaryService();
    }

    public void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this);
        // Dark status-bar text on the white exercise colour, with fitsSystemWindows so content
        // starts below the bar.
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarDarkFont(true,0.2f)
                .statusBarColor(R.color.exercise_white)
                .init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        //绑定布局文件
        if (getLayout() != 0) {
            // If getLayout returns 0, this call is skipped, so the activity has no content view
            // unless a subclass sets one.
            setContentView(getLayout());
        }
        ActivityStack2.addActivity(mActivity);
        //绑定布局文件控件
        ButterKnife.bind(this);
        // This runs after binding and before the hooks, so initView already sees bound fields and
        // the styled status bar.
        initImmersionBar();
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
        // Cleanup order: inherited calls are cancelled, then dialogs are closed, then the activity
        // leaves ActivityStack2, matching addActivity in onCreate.
        cancelAllCall();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismissDialog();
        }
        customDialogClose();
        ActivityStack2.removeActivity(mActivity);
    }

    public void customDialogClose(){
        if (customDialog != null && customDialog.isShowing()){
            customDialog.dismiss();
        }
    }

    /**
     * The dialog is created on first use and shown only if the activity is not finishing and the
     * dialog is not already showing, so repeated calls do not stack. Exceptions are printed and
     * swallowed.
     */
    @Override
    public void showLoadingDialog(@Nullable String msg) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new LoadingDialogS(this);
            }
            if (!isFinishing() && (!mProgressDialog.isShowing())) {
                mProgressDialog.showDialog();
                mProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        try {
            if (mProgressDialog != null) {
                // hide keeps the instance for the next show; the full dismissDialog happens only
                // in onDestroy.
                mProgressDialog.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startRecord() {
        PageLauncher.openRecordedActivity((Context) mActivity);
    }

    public void toNextActivity(Context context, Class<?> clz) {
        if (context == null || clz == null) {
            return;
        }
        toNextActivity(context, clz, null);
    }

    /**
     * The activity is started from this activity, so context only supplies the package for the
     * component. setFlags replaces any flags with FLAG_ACTIVITY_NEW_TASK, and a null context or
     * class returns early.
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
        startActivity(intent);
    }
    /**
     * 弹窗提示框
     */
    public CustomDialog showCustomDialog(String title, String msg, String okText, String cancelText, final CustomDialogInterface listener) {
        // One dialog is reused, so each call overwrites the title, message and both buttons. A
        // null or empty okText falls back to the delete string on the cancel-side button, which
        // calls leftClick. cancelText falls back to the cancel string on the ok-side button, which
        // calls rightClick. Each click dismisses the dialog first and then calls listener, which
        // must be non-null.
        try {
            if (customDialog == null) {
                customDialog = new CustomDialog(mActivity);
            }
            customDialog.okView.setTextColor(getResources().getColor(R.color.skin_main_color));
            customDialog.cancelView.setTextColor(getResources().getColor(R.color.skin_main_color));
            customDialog.setTitleText(title);
            customDialog.setMessage(msg);
            customDialog.showAllButtons();
            customDialog.setCancelable(true);
            customDialog.setCancelButtonAndDismiss(TextUtils.isEmpty(okText) ? mActivity.getString(R.string.exercise_str_delete) : okText , new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    listener.leftClick();
                }
            });
            customDialog.setOkButtonAndDismiss(TextUtils.isEmpty(cancelText) ? mActivity.getString(R.string.exercise_str_cancel) : cancelText, true, new View.OnClickListener() {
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
            e.printStackTrace();
            // On any failure the field is replaced by a fresh dialog, which is shown without the
            // title, message or buttons set above.
            customDialog = new CustomDialog(mActivity);
            customDialog.show();
        }
        return customDialog;
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }
}
