/*
 * Hosts a lesson web page in a WebView beneath a toolbar. It reads the title, the address, a
 * serialized Lesson and a live-type string from the intent extras. attachContentView runs init,
 * initViews and initWebView in that order, so the extras and views exist before the settings are
 * applied and loadUrl is called. When the first page finishes loading, the view client records one
 * study action for the lesson, guarded by the loaded flag. onDestroy detaches and tears down the
 * WebView before the base class finishes.
 */
package com.dalrotia.onlinesdk.course.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleToolBarActivity;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.old.bean.Lesson;

import common.utils.NetUtils;

import unnamed.StudyRecordHelper;
import unnamed.ToastUtils5;

/**
 *
 * 加载网页的课程
 */
public class LiveClassWebActivity extends BaseSimpleToolBarActivity {
    public String pageTitle;
    public String pageUrl;
    public Lesson lesson;
    public String liveType;
    /**
     * Becomes true after the first recorded study action, so later page finishes and redirects
     * record nothing.
     */
    public boolean loaded = false;
    public WebView webView;
    public ProgressBar progressBar;
    public TextView loadingView;

    private void init() {
        // Without extras all four fields stay null. Only the title is then replaced by an empty
        // string, so the toolbar never gets null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageTitle = bundle.getString("title");
            pageUrl = bundle.getString("url");
            lesson = (Lesson)bundle.getSerializable("lesson");
            liveType = bundle.getString("19_live_type");
        }

        if (TextUtils.isEmpty(pageTitle)) {
            pageTitle = "";
        }
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.pb_bar);
        loadingView = (TextView) findViewById(R.id.tv_loading);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        setToolBarTitle(pageTitle);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, HTTP resources inside an HTTPS page are blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new LessonWebViewClient());
        webView.setWebChromeClient(new WebChromeClient(){});
        webView.loadUrl(pageUrl);
    }

    @Override
    public void initParams() {
        super.initParams();
        // Keeps the screen on while this window is visible, and sets the window's pixel format to
        // translucent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_custom_service;
    }

    @Override
    public void attachContentView(View contentView, Bundle savedInstanceState, int contentLayoutId) {
        init();
        initViews();
        initWebView();

        // initWebView has already called loadUrl by this point. Without a network, this only hides
        // the progress bar, the loading text and the WebView and shows a toast.
        if (!NetUtils.isNetworkAvailable(context)) {
            ToastUtils5.show(getString(R.string.no_net));
            progressBar.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (webView != null) {
                // The view is removed from its parent and stopped before destroy, which is the
                // last call made on it.
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.stopLoading();
                if (webView.getSettings() != null) {
                    webView.getSettings().setJavaScriptEnabled(false);
                }
                webView.clearHistory();
                webView.removeAllViews();
                webView.setVisibility(View.GONE);
                webView.destroy();
            }
        } catch (Exception e) {

        } finally {
            // Placed in finally so the base teardown runs even when the WebView cleanup throws;
            // that exception is dropped.
            super.onDestroy();
        }
    }

    public class LessonWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                ToastUtils5.show(getString(R.string.web_url_fail));
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hidden after every finished page, not only the first.
            progressBar.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);

            if (!loaded && lesson != null) {
                LessonOrderInfo lessonOrderInfo = lesson.getLessonOrderInfo();
                // A face course stores the live type on its other object as hw_module_type, and
                // any other lesson stores it as module_type. Concatenating with "" turns a null
                // liveType into the text "null".
                if (lessonOrderInfo.isFaceCourse()) {
                    lessonOrderInfo.getOther().setHw_module_type(liveType + "");
                } else {
                    lessonOrderInfo.setModule_type(liveType + "");
                }
                StudyRecordHelper.recordAction(lessonOrderInfo, "1", "1", "1");
                loaded = true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load of that page.
            handler.cancel();
        }
    }

}
