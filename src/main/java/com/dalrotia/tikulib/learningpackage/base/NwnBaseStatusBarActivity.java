/*
 * Provides an abstract activity base without pull-to-refresh. onCreate sets the subclass layout,
 * pushes the activity onto ActivityStack2, then calls initView, initData and initListener in that
 * order, and onDestroy pops it again. It also supplies the same loading-dialog and activity-launch
 * helpers as the refresh bases.
 */
package com.dalrotia.tikulib.learningpackage.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalrotia.common.widget.dialog.LoadingDialogS;
import com.dalrotia.exercise.base.EHttpCompatActivity;

import unnamed.ActivityStack2;

/**
 * 不带刷新
 */

public abstract class NwnBaseStatusBarActivity extends EHttpCompatActivity {

    public Activity mActvity;
    public LoadingDialogS mProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActvity = this;
        // A layout id of 0 skips setContentView in onCreate.
        if (getLayout()!=0){
            setContentView(getLayout());
        }
        ActivityStack2.push(mActvity);
        initView();
        initData();
        initListener();
    }

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /*显示加载框*/
    public void showLoadingDialog(@Nullable String content) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new LoadingDialogS(this);
            }
            // The dialog is reused and shown only if it is not already visible and the activity is
            // not finishing; failures are swallowed.
            if (!isFinishing() && !mProgressDialog.isShowing()) {
                mProgressDialog.showDialog();
                mProgressDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    public void dismissLoadingDialog() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.hide();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelAllCall();
        // Dismissed only if still showing; the activity is then popped from ActivityStack2 to
        // match the push in onCreate.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismissDialog();
        }
        ActivityStack2.pop(mActvity);
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * 跳转方法
     */
    public void toNextActivity(Context context, Class<?> targetActivity) {
        if (context != null && targetActivity != null) {
            toNextActivity(context, targetActivity, null);
        }
    }

    /**
     * 跳转方法
     */
    public void toNextActivity(Context context, Class<?> targetActivity, Bundle bundleObj) {
        if (context != null && targetActivity != null) {
            Intent intent = new Intent();
            intent.setClass(context, targetActivity);
            if (bundleObj != null) {
                intent.putExtras(bundleObj);
            }
            // Every launch from this base adds FLAG_ACTIVITY_NEW_TASK, unlike the launch helpers
            // in the refresh bases.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
