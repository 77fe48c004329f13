/*
 * Base fragment that keeps one loading dialog, routes API errors by code, receives refresh events
 * through EventBus and wraps runtime permission requests. It registers on the default EventBus in
 * onCreate and unregisters in onDestroy, so doRefreshData reaches onRefreshData only in between.
 * Error handling, showContent and showEmpty all end by dismissing the loading dialog, which
 * subclasses keep by calling super. A permission grant and any fragment result both go to
 * onPermissionGrantedWithCode with the request code.
 */
package com.dalrotia.onlinesdk.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dalrotia.onlinesdk.R;

import common.base.BaseFragment;

import java.util.List;

import lib_smart_http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.easydialog.LoadingDialog;

import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.RefreshDataEvent;
import unnamed.OnlineClassSDK;
import unnamed.PermissionNames;
import unnamed.AppConfig;
import unnamed.PermissionRationaleDialog2;

public abstract class BaseAppFragment extends BaseFragment {


    /**
     * Simple name of the runtime subclass, not of BaseAppFragment, because getClass is resolved on
     * the instance.
     */
    public final String className = this.getClass().getSimpleName();

    /**
     * Holds the dialog from the latest showLoadingDialog; dismissLoadingDialog hides it but keeps
     * the reference.
     */
    public Dialog loadingDialog;


    public static Context getFragmentContext(BaseAppFragment fragment) {
        return fragment.context;
    }

    public void showDefaultLoading() {

        showLoadingDialog(this.getString(R.string.is_loading));
    }

    public void showDialog(Dialog dialog) {
        // Does nothing when the host activity is gone or finishing, the dialog is null, or it is
        // already showing.
        if (!isActivityFinishing() && dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isActivityFinishing() {
        // A null host activity counts as finishing, so a detached fragment is treated like a
        // closing one.
        return getSupportActivity() == null || getSupportActivity().isFinishing();
    }

    /**
     * Each call dismisses any previous dialog, then builds a new dialog and replaces the field.
     */
    public void showLoadingDialog(String text) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
            loadingDialog = null;
        }
        // The new dialog is stored even when showDialog declines to show it, so the field can hold
        // an unshown dialog.
        loadingDialog = createLoadingDialog(text);
        showDialog(loadingDialog);
    }

    public void dismissLoadingDialog() {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onApiError(ApiException fe) {
        if (fe == null) {
            return;
        }

        // Codes -3001 and 5001 show the empty state, 1, 2 and 4 force the SDK offline, 404 and
        // 1009 go to the subclass's onApiError(int), and any other code only gets the dismissal
        // below.
        switch (fe.getCode()) {

            case -3001:
                showEmpty();
                break;
            case 4:
                OnlineClassSDK.instance.onForceOffline();
                break;
            case 1:
            case 2:
                OnlineClassSDK.instance.onForceOffline();
                break;
            case 404:
            case 1009:
                onApiError(fe.getCode());
                break;
            case 5001:
                //异常处理
                showEmpty();
                break;
            default:
                break;
        }

        //失败统一处理
        dismissLoadingDialog();


    }


    public Dialog createLoadingDialog(String content) {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(context);
        builder.setMessage(content);
        builder.setCanceledOnTouchOutside(false);

        return builder.getDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus throws when a subscriber registers twice, hence the isRegistered guard.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so onRefreshData overrides may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doRefreshData(final RefreshDataEvent messageEvent) {


        onRefreshData();
    }


    /**
     * 刷新
     */
    public void onRefreshData() {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // The request code is forwarded whatever resultCode is, so a return from the settings
        // screen opened by startPermissionSettings also reaches onPermissionGrantedWithCode.
        onPermissionGrantedWithCode(requestCode);
    }


    public void onPermissionGrantedWithCode(int requestCode) {


    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Reapplies these global values each time the fragment becomes visible.
        AppConfig.setOrigin(3);
        AppConfig.setChannel(2);
        AppConfig.setProduct(3);
    }


    public abstract void onApiError(int errorCode);

    @Override
    public void showContent() {
        super.showContent();
        dismissLoadingDialog();

    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        dismissLoadingDialog();
    }


    /**
     * Opens the app settings screen for a result with requestCode, which returns through
     * onFragmentResult; if no activity handles it, nothing happens.
     */
    public void startPermissionSettings(int requestCode) {
        try {
            PermissionHelper.from(this)
                    .builder()
                    .settings()
                    .startSettingsForResult(requestCode);
        } catch (ActivityNotFoundException e) {
        }
    }


    public void showPermissionDeniedDialog(Context context, int requestCode, List<String> deniedPermission) {
        List<String> reasons = PermissionNames.getPermissionNames(context, deniedPermission);

        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", reasons));
        AlertDialog.Builder builderDlg = new AlertDialog.Builder(context);
        builderDlg.setTitle(context.getString(R.string.permission_title));
        builderDlg.setMessage(message);
        // Confirm opens settings with the same request code, so coming back lands in
        // onPermissionGrantedWithCode.
        builderDlg.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            startPermissionSettings(requestCode);
            dialog.dismiss();
        });
        builderDlg.setNegativeButton(getString(R.string.dialog_cancel), (dialog, which) -> {
            dialog.dismiss();

        });
        builderDlg.show();
    }

    @SuppressLint("WrongConstant")
    public void requestPermissionsWithCode(final int requestCode, String... permission) {
        // A grant reports the request code; a denial shows the settings dialog only while the
        // activity is not finishing and PermissionHelper.hasAlwaysDenied holds for the result.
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

                        if (!getSupportActivity().isFinishing() && PermissionHelper.hasAlwaysDenied(getSupportActivity(), result)) {
                            showPermissionDeniedDialog(getFragmentContext(BaseAppFragment.this), requestCode, result);

                        }

                    }
                })
                .start();

    }


}
