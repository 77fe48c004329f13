/*
 * Activity base with a toolbar that shows a title and a back button, an empty-state view and a
 * container for the subclass content. initData finds these views, then passes the content view, or
 * null when no layout id is given, to attachContentView with the container id. API errors 404 and
 * 1009 switch the empty view to network error and then call the onApiError(int) hook.
 */
package com.dalrotia.onlinesdk.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.weiget.ClassToolBar;

import java.util.List;

import lib_smart_http.exception.ApiException;

import ui.wegit.OnlineClassEmptyLayout;

import unnamed.BasePresenter3;

public abstract class BaseSimpleToolBarActivity extends BaseOnlineActivity {


    public OnlineClassEmptyLayout emptyLayout;

    public ClassToolBar toolBar;
    public FrameLayout container;


    public abstract void attachContentView(View contentView, Bundle savedInstanceState, int containerId);

    public abstract int getContentLayoutId();

    public void setToolBarTitle(String title) {


        // The back click finishes the activity.
        toolBar.showCenterTitleWithBack(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        emptyLayout = findViewById(R.id.iv_empty);
        toolBar = (ClassToolBar) findViewById(R.id.toolbar_in);
        container = findViewById(R.id.fl_base_container);

        // inflate with a non-null root attaches the layout and returns that root, so contentView
        // is the container itself, not the inflated child; a layout id of 0 gives null.
        if (getContentLayoutId() != 0)
            attachContentView(LayoutInflater.from(context).inflate(getContentLayoutId(), container), savedInstanceState, R.id.fl_base_container);
        else
            attachContentView(null, savedInstanceState, R.id.fl_base_container);
    }

    @Override
    public void initParams() {


    }


    @Override
    public void showContent() {
        super.showContent();
        dismissLoadingDialog();
    }

    @Override
    public void onRefreshData() {

    }

    public void onApiError(int errorCode) {
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // The empty state also clears the toolbar's right title.
        toolBar.setRightTitle("", null);
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // After the base hook, shows the loading dialog with the is_loading string.
        showLoadingDialog(this.getString(R.string.is_loading));
    }

    @Override
    public void onApiError(ApiException e) {
        // super has already forced offline for 1, 2 and 4 and dismissed the dialog.
        super.onApiError(e);
        if (e == null) return;
        Log.d(tag, e.getCode() + e.getMessage());
        switch (e.getCode()) {
            case 404:
            case 1009:

                emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);

                onApiError(e.getCode());
                break;

        }


    }


}
