/*
 * Shows a web page under a title bar, built entirely in code. BaseActivity calls
 * initViewsAndEvents to read the title and url extras and set up the WebView. It then calls
 * isNeedEmpty, which returns that WebView, and finally loadData, which loads the url. The page
 * title replaces the bar text only when no title extra was given. Back navigates the page history
 * before closing.
 */
package com.quanoto.base.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.quanoto.titleview.TitleView;

/**
 * Web page screen: a TitleView over a WebView that loads the url extra. The title follows the
 * page title when no title extra is given; back goes back in the page history first.
 */
public class H5Activity extends BaseActivity {

    public static final String KEY_TITLE = "h5_title";
    public static final String KEY_URL = "h5_url";

    public TitleView mTitleView;
    public WebView mWebView;
    public String mTitle;
    public String mUrl;

    /**
     * cls lets a subclass be opened through the same extras.
     */
    public static void open(Context context, Class<? extends H5Activity> cls, String title, String url) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutId() {
        // Returning 0 makes BaseActivity skip setContentView, because the layout is created in
        // initViewsAndEvents.
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        mUrl = getIntent().getStringExtra(KEY_URL);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleView = new TitleView(this);
        // The bar height is 48 density-independent pixels converted to pixels. For example, a
        // density of 3.0 gives 144 px.
        root.addView(mTitleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
        mWebView = new WebView(this);
        // A height of 0 with a weight of 1 makes the WebView fill the space below the bar.
        root.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        mTitleView.setTitleText(mTitle);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // isNeedLoadCache returning false switches the WebView to always fetch from the network.
        settings.setCacheMode(isNeedLoadCache() ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title is ignored whenever a title extra was given.
                if (TextUtils.isEmpty(mTitle)) {
                    mTitleView.setTitleText(title);
                }
            }
        });
    }

    @Override
    public View isNeedEmpty() {
        // The WebView already exists and sits inside root here, so BaseActivity wraps it with the
        // state panel.
        return mWebView;
    }

    @Override
    public void loadData() {
        // A missing or empty url leaves the WebView blank.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    public boolean isNeedLoadCache() {
        return true;
    }

    /** Called before the page is closed. */
    public void beforeFinish() {
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first. beforeFinish runs only when there is no page
        // left to go back to.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        beforeFinish();
        super.onBackPressed();
    }
}
