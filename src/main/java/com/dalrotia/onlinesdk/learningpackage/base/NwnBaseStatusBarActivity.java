/*
 * Abstract base for screens that need no status bar setup. onCreate sets the layout when getLayout
 * returns non-zero, pushes the activity onto ActivityStack2 and calls initView, initData and
 * initListener in that order. The loading dialog is created on first use and dismissed on destroy.
 * Network changes reach netConnected and netNoConnected through an observer registered in onStart
 * and removed in onStop, and again in onDestroy.
 */
package com.dalrotia.onlinesdk.learningpackage.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalrotia.common.widget.dialog.LoadingDialog;
import com.dalrotia.exercise.base.EHttpCompatActivity;

import common.receiver.NetStateReceiver;
import common.utils.NetUtils;

import unnamed.ActivityStack2;
import unnamed.NetChangeObserver;

public abstract class NwnBaseStatusBarActivity extends EHttpCompatActivity {

    public LoadingDialog mProgressDialog;
    /**
     * Set first in onCreate so subclasses and the stack can use it from every hook.
     */
    public Activity mActvity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActvity = this;
        // A subclass returning 0 skips setContentView and attaches views itself.
        if (getLayout() != 0) {
            setContentView(getLayout());
        }
        ActivityStack2.push(mActvity);

        // The hooks run after the layout is set, so initView can look up its views.
        initView();
        initData();
        initListener();
    }

    /**
     * 获取页面布局
     *
     * @return 布局id
     */
    public abstract int getLayout();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化数据，比如网络请求，数据填充View，IO操作等
     */
    public abstract void initData();

    /**
     * 初始化事件监听
     */
    public abstract void initListener();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the tracked requests of the parent class before the dialog and the stack entry
        // are released.
        cancelAllCall();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        ActivityStack2.pop(mActvity);
        // Removes the observer here as well as in onStop.
        NetStateReceiver.unregisterObserver(observer);
    }

    /**
     * 没有传入content时，页面加载默认动画
     */
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(@Nullable String content) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new LoadingDialog(this);
            }
            // Not shown while finishing or already showing; any exception from creating or showing
            // it is swallowed.
            if (!isFinishing() && !mProgressDialog.isShowing()) {
                mProgressDialog.startAnimation();
                mProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 关闭加载对话框
     */
    public void dismissLoadingDialog() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.stopAndDismiss();
            }
        } catch (Exception e) {
        }
    }

    public boolean isHasDestroy() {
        // True once finish has been called; the observer uses it to ignore network events.
        return isFinishing();
    }

    public void toNextActivity(Context context, Class<?> cls) {
        if (context == null || cls == null) {
            return;
        }
        toNextActivity(context, cls, null);
    }

    public void toNextActivity(Context context, Class<?> cls, Bundle bundle) {
        if (context == null || cls == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // addFlags keeps any flags already on the intent and adds NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void netConnected(NetUtils.NetType netType) {

    }

    public void netNoConnected() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The observer is live only between onStart and onStop.
        NetStateReceiver.registerObserver(observer);
    }

    @Override
    public void onStop() {
        super.onStop();
        NetStateReceiver.unregisterObserver(observer);
    }

    /**
     * Each callback is dropped while the activity is finishing, so the hooks never touch a closing
     * screen.
     */
    public NetChangeObserver observer = new NetChangeObserver() {


        @Override
        public void onNetConnected(NetUtils.NetType type) {
            if (isHasDestroy()) {
                return;
            }
            netConnected(type);

        }

        @Override
        public void onNetDisConnect() {
            if (isHasDestroy()) {
                return;
            }
            netNoConnected();
        }
    };

}
