/*
 * Checks the server for a newer app version for a logged-in user and prompts the user to update.
 * appUpdate sends the platform, user id, version and channel through the activity's API call with
 * a loading dialog, parses a successful result into NwnUpdateBean, and passes it to checkByWeb.
 * checkByWeb picks between a forced dialog and a cancellable one by status. Both dialogs lead to
 * downloadForWebView, which opens the URL in an outside app. The dialogs are kept in fields so
 * dismissDialog can close whichever one exists.
 */
package com.dalrotia.tikulib.learningpackage.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dalrotia.tikulib.learningpackage.base.NwnBaseActivity;
import com.dalrotia.tikulib.learningpackage.beans.NwnUpdateBean;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.SystemUtils;
import com.dalrotia.view.widget.CustomDialog;

import retrofit2.Call;

import unnamed.AppUtils2;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.ToastUtils3;

/**
 * 该工具类是用来执行升级的,属于工具类
 */

public class NwnUpdateAppUtils {

    /**
     * Set by casting the constructor's Context, so the caller must pass a NwnBaseActivity or the
     * constructor throws ClassCastException; every request and dialog below depends on it.
     */
    public NwnBaseActivity activity;

    public NwnUpdateAppUtils(Context context) {
        this.activity = (NwnBaseActivity) context;
    }

    public void appUpdate() {
        // With no logged-in user id the method returns before any loading dialog or request is
        // made.
        String uid = LoginUtils.getLoginUserId();

        //未登录用户直接放行
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        //获取软件版本号
        String softVersion = SystemUtils.getSdkVersion();

        String channel = AppUtils2.getChannel(activity);
        // The loading dialog is dismissed in both onFailed and onSuccess, so it closes whatever
        // the outcome of the call.
        activity.showLoadingDialog();
        activity.callEnqueue(activity.getTiKuApiV2().appUpdate("Android", uid, softVersion, channel),
            new JsonResponseHandler() {
                @Override
                public void onFailed(int errCode, String msg) {
                    super.onFailed(errCode, msg);
                    activity.dismissLoadingDialog();
                }

                @Override
                public void onSuccess(Call<String> call, int resultCode, String msg, String result) {
                    activity.dismissLoadingDialog();

                    // Only resultCode 0 is acted on; any other code just closes the loading dialog
                    // and shows nothing more.
                    if (resultCode == 0) {
                        if (TextUtils.isEmpty(result)) {
                            //如果result为null,相当于更新到最大版本
                            ToastUtils3.showToast("升级到最新版本体验哦");
                        } else {
                            NwnUpdateBean nwnUpdateBean = JsonUtils.fromJson(result, NwnUpdateBean.class);
                            // A result that parses to null or has no info gets the same toast as
                            // an empty result, and no dialog is shown.
                            if (nwnUpdateBean == null || nwnUpdateBean.getInfo() == null) {
                                ToastUtils3.showToast("升级到最新版本体验哦");
                            } else {
                                //去web页面下载
                                checkByWeb(nwnUpdateBean);
                            }
                        }
                    }

                }
            });
    }

    private void checkByWeb(NwnUpdateBean nwnUpdateBean) {

        //需要判断status 状态,决定是(弹窗取消和去更新), 还是(只有去更新)
        String url = nwnUpdateBean.getInfo().getUrl();

        // Only status 2 leads to the dialog without a cancel option; every other status value,
        // including 0, gets the cancellable dialog.
        if (nwnUpdateBean.getInfo().getStatus() == 2) {
            //强制更新,有去更新,没有取消
            realUpdate(url);

        } else {
            //非强制更新,有去更新,有取消
            allowUnUpdate(url);
        }

    }


    /**
     * Kept so dismissDialog can close it; each realUpdate call replaces it with a new dialog.
     */
    public CustomDialog updateDialog;

    private void realUpdate(final String downLoadUrl) {

        try {
            updateDialog = new CustomDialog(activity);
            updateDialog.setTitleText("当前版本不支持此功能，请更新到最新版本");
            updateDialog.showOkButtonOnly();
            updateDialog.setOkButtonAndDismiss("去更新", true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadForWebView(activity, downLoadUrl);

                }
            });
            // Together with setCancelable(false), neither an outside touch nor the back key closes
            // the dialog, so the update button is the only way out.
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.setCancelable(false);
            if (!updateDialog.isShowing()) {
                updateDialog.show();
            }
        } catch (Exception e) {
            // Any exception while building or showing the dialog is only printed, and the user
            // then sees no update prompt.
            e.printStackTrace();
        }
    }

    /**
     * Kept for dismissDialog like updateDialog; each allowUnUpdate call replaces it.
     */
    public CustomDialog allowUnUpdateDialog;

    private void allowUnUpdate(final String downLoadUrl) {
        try {
            allowUnUpdateDialog = new CustomDialog(activity);
            allowUnUpdateDialog.setTitleText("当前版本不支持此功能，请更新到最新版本");
            allowUnUpdateDialog.setCanceledOnTouchOutside(true);
            allowUnUpdateDialog.setCancelButtonAndDismiss("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    allowUnUpdateDialog.dismiss();
                }
            });

            allowUnUpdateDialog.setOkButtonAndDismiss("去更新", true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed first so it is not left on screen behind the outside
                    // app that downloadForWebView opens.
                    allowUnUpdateDialog.dismiss();
                    downloadForWebView(activity, downLoadUrl);
                }
            });
            allowUnUpdateDialog.setCancelable(true);
            if (!allowUnUpdateDialog.isShowing()) {
                allowUnUpdateDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null checks cover the case where a dialog was never built; downloadForWebView calls this
     * when the URL cannot be opened.
     */
    public void dismissDialog() {
        if (updateDialog != null) {
            if (updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
        }

        if (allowUnUpdateDialog != null) {
            if (allowUnUpdateDialog.isShowing()) {
                allowUnUpdateDialog.dismiss();
            }

        }
    }


    /**
     * 用外部页面打开下载地址
     */

    public void downloadForWebView(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK lets the launch work even when the given context is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures such as a null URL or no app able to handle the intent land here, and both
            // update dialogs are closed.
            ToastUtils3.showToast("url解析失败");
            dismissDialog();
        }
    }
}
