/*
 * Extends the web view screen shown after a course code scan with a JavaScript bridge. When the
 * page reports a shop name and order through the bridge, it posts a RefreshEvent, opens the course
 * info screen with those values and closes itself.
 */
package com.dalrotia.onlinesdk.course.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import unnamed.JsBridge3;
import unnamed.RefreshEvent;

/**
 * 课程扫码后WebView的Activity
 */
public class QRCodeScanWebViewActivity extends WebsActivity implements JsBridge3.JsClickListener {

    public final String jsInterfaceName = "androidJS";

    @Override
    public void attachContentView(View contentView, Bundle savedInstanceState, int flag) {
        super.attachContentView(contentView, savedInstanceState, flag);
        JsBridge3 jsBridge = new JsBridge3();
        jsBridge.setOnJSClickListener(this);
        // Page scripts must call the bridge through this name.
        webView.addJavascriptInterface(jsBridge, jsInterfaceName);
    }

    @Override
    public void onJsClick(String shopName, String shopOrder) {
        // Posted before navigating so subscribers can refresh their course lists.
        EventBus.getDefault().post(new RefreshEvent());
        //当点击扫码绑定的课程，跳转先关绑定课程信息页
        Bundle bundle = new Bundle();
        bundle.putString("shop_order", shopOrder);
        bundle.putString("shop_name", shopName);
        Intent intent = new Intent(this, CourseInfoActivity.class);
        intent.putExtras(bundle);
        startActivity(intent, bundle);
        // Finishing removes this page from the back stack, so Back from the course info screen
        // skips it.
        finish();
    }
}
