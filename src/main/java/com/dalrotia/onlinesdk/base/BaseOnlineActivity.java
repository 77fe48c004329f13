/*
 * Base activity that keeps one loading dialog, forces the SDK offline on some API error codes,
 * handles refresh events and wraps permission requests with a settings fallback. onCreate sets
 * AppConfig values and registers on EventBus; onStart registers a network observer, and onDestroy
 * dismisses the dialog and undoes both registrations. createLoadingDialog builds the dialog and
 * writes the field, then showLoadingDialogIfAlive shows it only while the activity is not
 * finishing. A grant from requestPermissions and a return from settings with permissionRequestCode
 * both end in onPermissionGranted.
 */
package com.dalrotia.onlinesdk.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dalrotia.onlinesdk.R;
import com.gyf.immersionbar.ImmersionBar;

import common.base.BaseActivity;
import common.receiver.NetStateReceiver;

import java.util.List;

import lib_smart_http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.easydialog.LoadingDialog;

import unnamed.LearnPackageNavigator;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.RefreshDataEvent;
import unnamed.OnlineClassSDK;
import unnamed.PermissionNames;
import unnamed.AppConfig;
import unnamed.PermissionRationaleDialog2;

public abstract class BaseOnlineActivity extends BaseActivity {
    public Dialog loadingDialog;
    /**
     * Request code for the settings screen; onActivityResult treats any result with it as a grant.
     */
    public static final int permissionRequestCode = 302;
    public ImmersionBar immersionBar;

    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
        if (e == null) return;
        Log.d(tag, e.getCode() + e.getMessage());
        // Codes 1, 2 and 4 force the SDK offline; every non-null error then dismisses the dialog.
        switch (e.getCode()) {
            case 1:
            case 2:
                OnlineClassSDK.instance.onForceOffline();
                break;
            case 4:

                OnlineClassSDK.instance.onForceOffline();
                break;
            default:
                break;
        }
        //失败统一处理
        dismissLoadingDialog();

    }


    public Dialog createLoadingDialog(String hint) {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(context);
        builder.setCanceledOnTouchOutside(false);
        builder.setMessage(hint);
        // Writes the field as well as returning it, so calling this alone replaces loadingDialog
        // without dismissing the old one.
        loadingDialog = builder.setProgressVisible(false).getDialog();
        return loadingDialog;
    }

    public void showLoadingDialog(String message) {
        // The old dialog is dismissed first so it does not stay on screen with no reference left.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = createLoadingDialog(message);
        showLoadingDialogIfAlive();
    }


    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
    }


    @Override
    public void showEmpty() {
        dismissLoadingDialog();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doRefreshData(final RefreshDataEvent messageEvent) {


        onRefreshData();
    }

    public void onRefreshData() {

        //已经登录
        if (OnlineClassSDK.instance.getOnlineClassParams().isLoggedIn()) {
            LearnPackageNavigator.getInstance().fetchToken(null);
        }


    }

    @Override
    public void initView3() {

        initImmersionBar();

    }


    public void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }


    public boolean isActivityFinishing() {
        return isFinishing();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code counts, so returning from settings calls onPermissionGranted even if
        // nothing was granted.
        if (requestCode == BaseOnlineActivity.permissionRequestCode) {
            onPermissionGranted();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // The field is cleared only when the dialog was showing; a built but unshown dialog
            // stays referenced.
            loadingDialog = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set on each activity creation; BaseAppFragment sets the same values whenever a fragment
        // becomes visible.
        AppConfig.setOrigin(3);
        AppConfig.setChannel(2);
        AppConfig.setProduct(3);

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Hook for grants from requestPermissions and for returns from settings; empty by default.
     */
    public void onPermissionGranted() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        // Unregisters the observer that onStart registered; netStateListener is inherited from
        // BaseActivity.
        NetStateReceiver.unregisterObserver(netStateListener);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        NetStateReceiver.registerObserver(netStateListener);
    }

    public void showLoadingDialogIfAlive() {
        // A null or already visible dialog is left alone.
        if (!isActivityFinishing()) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    public void showDefaultLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Same steps as showLoadingDialog with a fixed literal message.
        loadingDialog = createLoadingDialog("正在加载");
        showLoadingDialogIfAlive();
    }


    public void setPermission() {
        //打开app设置界面
        try {
            // The settings result comes back to onActivityResult with permissionRequestCode; a
            // missing settings activity is ignored.
            PermissionHelper.from(this)
                    .builder()
                    .settings()
                    .startSettingsForResult(BaseOnlineActivity.permissionRequestCode);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Lists the permanently denied permissions by display name, one per line; confirming opens app
     * settings through setPermission.
     */
    public void showSettingDialog(Context context, List<String> deniedPermission) {
        List<String> reasons = PermissionNames.getPermissionNames(context, deniedPermission);


        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", reasons));
        AlertDialog.Builder builderDlg = new AlertDialog.Builder(context);
        builderDlg.setTitle(context.getString(R.string.permission_title));
        builderDlg.setMessage(message);
        builderDlg.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            setPermission();
            dialog.dismiss();
        });
        builderDlg.setNegativeButton(getString(R.string.dialog_cancel), (dialog, which) -> {
            dialog.dismiss();

        });
        builderDlg.show();
    }


    public void showDialog(Dialog dialog) {
        if (!isActivityFinishing() && dialog != null && !dialog.isShowing()) {

            dialog.show();

        }
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Hook for grants from requestPermissionsWithCode; empty by default.
     */
    public void onPermissionGrantedWithCode(int code) {
    }

    /**
     * isActivityDestroyed and isActivityGone both read isHasDestroy; the anonymous permission
     * callbacks use these static forms.
     */
    public static boolean isActivityDestroyed(BaseOnlineActivity fragment) {
        return fragment.isHasDestroy();
    }


    public static Context getActivityContext(BaseOnlineActivity activity) {
        return activity.context;
    }

    @SuppressLint("WrongConstant")
    public void requestPermissions(String... permission) {


        // A grant calls onPermissionGranted without a code; a denial returns once the activity is
        // destroyed, else shows the settings dialog only if hasAlwaysDenied holds for the result.
        PermissionHelper.from(this)
                .builder()
                .permissions(permission)
                .rationale(new PermissionRationaleDialog2())
                .onGranted(new PermissionCallback<List<String>>() {


                    @Override
                    public void onAction(List<String> result) {

                        onPermissionGranted();
                    }
                })
                .onDenied(new PermissionCallback<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> result) {

                        if (isActivityDestroyed(BaseOnlineActivity.this)) {
                            return;
                        }
                        if (PermissionHelper.hasAlwaysDenied(BaseOnlineActivity.this.getSupportActivity(), result)) {
                            showSettingDialog(getActivityContext(BaseOnlineActivity.this), result);

                        }

                    }
                })
                .start();


    }


    public static Context getActivityContextSafe(BaseOnlineActivity activity) {
        return activity.context;
    }

    public static boolean isActivityGone(BaseOnlineActivity fragment) {
        return fragment.isHasDestroy();
    }


    /**
     * Passes requestCode to onPermissionGrantedWithCode on a grant, but the settings fallback
     * still uses permissionRequestCode, so a return from settings lands in onPermissionGranted,
     * not the code variant.
     */
    @SuppressLint("WrongConstant")
    public void requestPermissionsWithCode(final int requestCode, String... permission) {
        PermissionHelper.from(this)
                .builder()
                .permissions(permission)
                .rationale(new PermissionRationaleDialog2())
                .onGranted(new PermissionCallback<List<String>>() {


                    @Override
                    public void onAction(List<String> result) {

                        onPermissionGrantedWithCode(requestCode);

                    }
                })
                .onDenied(new PermissionCallback<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> result) {

                        if (isActivityGone(BaseOnlineActivity.this)) {
                            return;
                        }
                        if (PermissionHelper.hasAlwaysDenied(BaseOnlineActivity.this.getSupportActivity(), result)) {
                            showSettingDialog(getActivityContextSafe(BaseOnlineActivity.this), result);
                        }

                    }
                })
                .start();

    }


}
