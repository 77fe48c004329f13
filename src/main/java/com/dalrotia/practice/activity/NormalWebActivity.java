/*
 * Shows a web page in the base class's webview under a title bar whose only control is a back icon
 * that closes the screen; the URL comes from the to_web_rul extra.
 */
package com.dalrotia.practice.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseWebviewActivity;
import com.dalrotia.practice.widget.ECommonTitleBar;

import unnamed.ToastUtils3;

/**
 * 通用本地化webview  自带顶部标题栏
 */
public class NormalWebActivity extends EBaseWebviewActivity {

    @BindView(R.id.common_title)
    public ECommonTitleBar commonTitleBar;
    @Override
    public int getLayout() {
        return R.layout.exercise_activity_layout_normal_webview;
    }

    @Override
    public void initView() {
        // Left side shows the back icon, the title is empty, and the right side shows nothing.
        commonTitleBar.setTitleText(ECommonTitleBar.LeftType.ICON_BACK,"", ECommonTitleBar.RightType.NONE);
        //对返回按钮的操作
        commonTitleBar.setLeftClick(v -> finish());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initWebViewData() {
        Bundle bundle = getIntent().getExtras();
        // finish does not return from this method, so the second null check is what stops loadUrl
        // from running when there are no extras.
        if (bundle == null) {
            ToastUtils3.showToast(getString(R.string.exercise_under_maintenance));
            finish();
        }
        Bundle bundle1 = getIntent().getExtras();

        if (bundle1 != null) {
            String url = bundle1.getString("to_web_rul");
            webview.loadUrl(url);
        }
    }
}
