/*
 * Shows a web page from the intent's "url" extra under a title bar, with a loading dialog until
 * the page finishes loading. It fills in the layout, view and web view hooks of
 * BaseWebviewActivity. It clears the web view's stored data when destroyed.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.WindowManager;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseWebviewActivity;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class LiveWebViewNewActivity extends BaseWebviewActivity {

    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;
    /**
     * Starts true and is never changed in this class, so loadComplete dismisses the dialog unless
     * other code sets it to false.
     */
    public boolean isComplete = true;

    @Override
    public int getLayout() {
        // Set while the layout is chosen, so the screen stays on for the whole life of this
        // window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.layout_live_webview;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // The left title text comes from the "from_string" extra and is null when the caller does
        // not supply it.
        String title = getIntent().getStringExtra("from_string");
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT,CommonTitleBar.MiddleType.NONE,CommonTitleBar.RightType.NONE);
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setLeftText(title);
        commonTitleBar.setLeftClick(v -> finish());
    }

    @Override
    public void initWebViewData() {
        webUrl = getIntent().getStringExtra("url");
        showLoadingDialog();
        webview.loadUrl(webUrl);
    }
    @Override
    public void loadComplete() {
        super.loadComplete();
        // The dialog is only dismissed here, after the base class has handled the finished load.
        if (isComplete) {
            //加载完成
            dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        // The null check keeps destroy from failing when no web view was set, and the clearing
        // runs before super.onDestroy.
        if(webview != null){
            webview.clearCache(true);
            webview.clearHistory();
            webview.clearFormData();
        }
        super.onDestroy();
    }
}
