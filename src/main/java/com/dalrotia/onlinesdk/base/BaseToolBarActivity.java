/*
 * Activity base with a fixed toolbar (back, ask, center title, right text), an empty-state view
 * and a content container, using its own field loadingDialog2 for the loading indicator. It
 * overrides showLoadingDialog, dismissLoadingDialog and showLoadingDialogIfAlive to act on
 * loadingDialog2, so the inherited onApiError and onDestroy paths dismiss that dialog instead of
 * loadingDialog. The content, empty, error and loading states each go through these overrides.
 */
package com.dalrotia.onlinesdk.base;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.ui.activity.CustomServiceActivity;

import lib_smart_http.exception.ApiException;

import ui.easydialog.LoadingDialog;
import ui.wegit.OnlineClassEmptyLayout;

import unnamed.OnlineClassSDK;

public abstract class BaseToolBarActivity extends BaseOnlineActivity {

    public Dialog loadingDialog2;

    public ImageView backButton;
    public OnlineClassEmptyLayout emptyLayout;
    public ImageView askButton;
    public TextView centerTitle;
    public TextView rightText;


    @Override
    public void showLoadingDialog(String hint) {

        // Only a showing dialog is dismissed first; the field is overwritten either way.
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        LoadingDialog.Builder builder = new LoadingDialog.Builder(context);
        builder.setCanceledOnTouchOutside(false);
        builder.setMessage(hint);
        // Built here rather than through createLoadingDialog, so the inherited loadingDialog field
        // is untouched.
        loadingDialog2 = builder.setProgressVisible(false).getDialog();


        showLoadingDialogIfAlive();
    }

    public void openCustomService(String orderId) {
        String url = "https://downt.ntalker.com/t2d/chat.php?siteid=YOUR_SITE_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fxn6%2F&mobile=1&lan=&ref=wxshouhou3&header=0";

        // Opens CustomServiceActivity with a fixed chat URL, the same page on every call.
        CustomServiceActivity.start2(context, url);

    }


    public abstract void attachContentView(View contentView, Bundle savedInstanceState, int containerId);

    public abstract int getContentLayoutId();

    public FrameLayout container;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_tool_bar_layout;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        emptyLayout = findViewById(R.id.iv_empty);
        backButton = findViewById(R.id.iv_back);
        askButton = findViewById(R.id.iv_ask);
        centerTitle = findViewById(R.id.center_title);
        rightText = findViewById(R.id.tv_right);
        container = findViewById(R.id.fl_base_container);


        // contentView is the container returned by inflate, or null when the layout id is 0.
        if (getContentLayoutId() != 0)
            attachContentView(LayoutInflater.from(context).inflate(getContentLayoutId(), container), savedInstanceState, R.id.fl_base_container);
        else
            attachContentView(null, savedInstanceState, R.id.fl_base_container);

    }


    @Override
    public void onRefreshData() {

    }


    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
        if (e == null) return;
        Log.d(tag, e.getCode() + e.getMessage());
        // Here 404 and 1009 show the network-error view and 5001 the empty view; super already
        // dismissed the dialog.
        switch (e.getCode()) {
            case 1:
            case 2:
                OnlineClassSDK.instance.onForceOffline();
                break;
            case 404:
            case 1009:
                emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);


                break;
            case 5001:
                //异常处理
                emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
                break;

        }


        //失败统一处理
        dismissLoadingDialog();


    }

    @Override
    public void initParams() {
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, so the overridden dismissLoadingDialog it calls finds
        // nothing left.
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        loadingDialog2 = null;
        super.onDestroy();
    }

    @Override
    public void dismissLoadingDialog() {

        // Nothing is dismissed while finishing; onDestroy handles loadingDialog2 itself in that
        // case.
        if (!isFinishing()) {
            if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                loadingDialog2.dismiss();
                loadingDialog2 = null;
            }
        }
    }

    @Override
    public void showLoadingDialogIfAlive() {
        if (!isFinishing()) {
            if (loadingDialog2 != null && !loadingDialog2.isShowing()) {
                loadingDialog2.show();
            }
        }
    }

    @Override
    public void showContent() {
        // Skips super.showContent, so only the dialog is dismissed.
        dismissLoadingDialog();

    }

    @Override
    public void showEmpty() {
        dismissLoadingDialog();
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
    }

    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {

        showLoadingDialog(getString(R.string.is_loading));

    }
}
