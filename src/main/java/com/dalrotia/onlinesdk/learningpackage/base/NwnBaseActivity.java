/*
 * Abstract base for screens in this package. onCreate sets the layout when getLayout returns
 * non-zero, pushes the activity onto ActivityStack2, configures the status bar, then calls
 * initView, initData and initListener in that order, so each hook can rely on the one before it. A
 * LoadingDialog is created lazily on first use, a CustomDialog on each showCustomDialog call, and
 * onDestroy dismisses both along with calling cancelAllCall and popping the stack. Network changes
 * reach the netConnected and netNoConnected hooks through an observer registered in onStart and
 * removed in onStop.
 */
package com.dalrotia.onlinesdk.learningpackage.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.common.widget.dialog.LoadingDialog;
import com.dalrotia.exercise.base.EHttpCompatActivity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.learningpackage.net.NwnServiceFactory;
import com.dalrotia.onlinesdk.learningpackage.net.TikuServices;
import com.dalrotia.view.widget.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

import common.receiver.NetStateReceiver;
import common.utils.NetUtils;

import unnamed.ActivityStack2;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import unnamed.NetChangeObserver;

public abstract class NwnBaseActivity extends EHttpCompatActivity {

    /**
     * Created on the first showLoadingDialog call and reused afterwards; stays null if no loading
     * dialog was ever shown, which onDestroy and dismissLoadingDialog check for.
     */
    public LoadingDialog mProgressDialog;
    public Activity mActivity;
    public ImmersionBar mImmersionBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any subclass hook runs, so the anonymous listeners and dialogs below can
        // reach the activity through this field.
        mActivity = this;
        // A subclass returning 0 skips setContentView and must attach its own views.
        if (getLayout() != 0) {
            setContentView(getLayout());
        }
        ActivityStack2.push(mActivity);

        initImmersionBar();
        // The hooks run after the layout is set, so findViewById in initView finds the inflated
        // views, and initData and initListener can assume initView has finished.
        initView();
        initData();
        initListener();
    }

    public void initImmersionBar() {
        // 状态栏字体设置为深色
        mImmersionBar = ImmersionBar.with(this);
        // fitsSystemWindows keeps content below the status bar, and a dark font is requested so
        // the status icons stay visible on the white bar colour.
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarDarkFont(true,0.2f)
                .statusBarColor(R.color.nwn_white)
                .init();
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
        // Cancels the requests tracked by the parent class before the dialogs are dismissed and
        // the activity leaves the stack.
        cancelAllCall();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        dismissCustomDialog();
        ActivityStack2.pop(mActivity);
    }

    /**
     * 没有传入content时，页面加载默认动画
     */
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(@Nullable String content) {
        // Any exception from creating or showing the dialog is swallowed, so callers never see a
        // failure here.
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new LoadingDialog(this);
            }
            // Skipped while finishing so nothing is shown on a closing window, and while already
            // showing so repeated calls do not restart the animation.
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
                // stopAndDismiss is called whenever the dialog exists, showing or not; any
                // exception is swallowed.
                mProgressDialog.stopAndDismiss();
            }
        } catch (Exception e) {
        }
    }

    public boolean isHasDestroy() {
        // Reports finishing rather than destroyed; the observer uses it to drop network events
        // once the activity is closing.
        return isFinishing();
    }

    public void toNextActivity(Context context, Class<?> cls) {
        if (context == null || cls == null) {
            return;
        }
        // A null bundle means the started screen receives no extras.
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
        // setFlags replaces any flags with NEW_TASK; startActivity runs on this activity, so
        // context only supplies the package for the component.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Empty hooks that subclasses override to react to connectivity changes while the activity is
     * started.
     */
    public void netConnected(NetUtils.NetType netType) {

    }

    public void netNoConnected() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so stopped activities receive no network callbacks.
        NetStateReceiver.registerObserver(observer);
    }

    @Override
    public void onStop() {
        super.onStop();
        NetStateReceiver.unregisterObserver(observer);
    }

    /**
     * Both callbacks return early when the activity is finishing, so subclass hooks never run on a
     * closing screen.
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

    /**
     * Holds the most recently built dialog; each showCustomDialog call replaces it, so
     * dismissCustomDialog only closes the latest one.
     */
    public CustomDialog customDialog = null;


    /**
     * 自定义的提示框
     *
     * @param title                标题
     * @param context             内容
     * @param leftStr             左侧按钮文字
     * @param rightStr            右侧按钮文字
     * @param customDialogInterface 按钮点击回调
     * @return 提示框
     */
    public CustomDialog showCustomDialog(String title, String context, String leftStr, String rightStr, final CustomDialogInterface customDialogInterface) {
        try {
            customDialog = new CustomDialog(mActivity);
            customDialog.setTitleText(title);
            customDialog.setMessage(context);
            // An empty or null label falls back to a string resource; each button dismisses the
            // dialog before invoking its callback, so customDialogInterface must not be null.
            customDialog.setCancelButtonAndDismiss(TextUtils.isEmpty(leftStr) ? mActivity.getString(R.string.nwn_str_delete) : leftStr, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    customDialogInterface.leftClick();
                }
            });
            // The right button follows the same rule: an empty or null rightStr takes a string
            // resource, and the click dismisses before calling rightClick.
            customDialog.setOkButtonAndDismiss(TextUtils.isEmpty(rightStr) ? mActivity.getString(R.string.nwn_str_cancel) : rightStr, true, new View.OnClickListener() {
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
            // On failure a fresh, unconfigured dialog is stored and returned, so callers still
            // receive a non-null object.
            customDialog = new CustomDialog(mActivity);
        }
        return customDialog;
    }

    /**
     * 关闭自定义警告提示
     */
    public void dismissCustomDialog() {
        if (customDialog != null) {
            if (customDialog.isShowing()) {
                customDialog.dismiss();
            }
        }
    }

    @NonNull
    public final TikuServices getTiKuApiV2() {
        return NwnServiceFactory.getTiKuApiV2();
    }

}
