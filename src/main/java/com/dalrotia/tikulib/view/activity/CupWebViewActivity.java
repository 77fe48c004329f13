/*
 * Shows a remote page in a WebView. The URL comes from the "cup_url" intent extra or an
 * environment-dependent default, with the app id and login token appended as query parameters.
 * initData applies settings, the progress client and the URL-routing client before loading, so the
 * first load already goes through them. The loaded URL is kept in cupUrl. The back key and the
 * title-bar icon both step back through page history until the current entry equals it, then leave
 * the screen. Page scripts reach native code through the "androidJS" bridge, which can open a hint
 * dialog.
 */
package com.dalrotia.tikulib.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseWebActivity;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import com.dalrotia.tikulib.utils.ExerciseInitUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ShowMockInterface;
import com.dalrotia.tikulib.utils.WebViewJs;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.view.widget.CustomDialog;

import unnamed.EnvHelper;
import unnamed.AppConfig;

public class CupWebViewActivity extends BaseWebActivity {

    @BindView(R2.id.wv_webview_loading)
    public WebView webview;
    @BindView(R2.id.webview_progressbar)
    public ProgressBar webProgress;
    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;

    /**
     * Exact URL given to loadUrl, query included; both back handlers compare history entries to it
     * by string equality.
     */
    public String cupUrl = "";

    @Override
    public int getLayout() {
        return R.layout.activity_layout_normal_webview;
    }


    @Override
    public void initData() {
        initWebSetting();
        initWebViewChromeClient();
        setWebViewClient();
        initWebViewData();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // The back icon goes through backToLast, which steps back in page history before closing.
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK, "", CommonTitleBar.RightType.NONE);
        commonTitleBar.setLeftClick(v->{
            backToLast();
        });
    }

    public void initWebSetting() {
        WebSettings setting = webview.getSettings();
        setting.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setting.setAllowFileAccess(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setUseWideViewPort(true);
        setting.setSupportMultipleWindows(false);
        setting.setAppCacheEnabled(false);
        setting.setDomStorageEnabled(true);


        setting.setJavaScriptEnabled(true);
        setting.setGeolocationEnabled(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        setting.setTextZoom(100);
        // With app cache off and no-cache mode, every load is fetched from the network.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setPluginState(WebSettings.PluginState.ON);

        // WebViewJs is exposed to page scripts as "androidJS"; its ShowMockInterface callback is
        // the only shown route into showHintDialog.
        webview.addJavascriptInterface(new WebViewJs(mActivity, new ShowMockInterface() {
            @Override
            public void showMockHintDialog() {
                showHintDialog();

            }
        }), "androidJS");
    }

    public void initWebViewData() {
        Bundle bundle = getIntent().getExtras();
        String url;
        if (bundle != null) {
            // The default applies only when the key is missing or mapped to null; an empty string
            // passed in is used as is.
            url = bundle.getString("cup_url", getHtmlPage());
        } else {
            url = getHtmlPage();
        }
        // Parameters are joined with a leading '?', so the base URL is expected to carry no query
        // string of its own.
        cupUrl = url +"?appid="+ AppConfig.getAppId()+"&authorization="+ LoginUtils.getToken();
        webview.loadUrl(cupUrl);
    }

    @Override
    public void onBackPressedSupport() {
        // Steps back inside the page unless the current entry is the start page. Example: history
        // [cupUrl, detail] at index 1 has current URL detail, so goBack runs; at index 0 canGoBack
        // is false and the default back handling closes the screen.
        if (webview.canGoBack()) {
            WebBackForwardList list = webview.copyBackForwardList();
            if (list.getCurrentIndex() > 0) {
                WebHistoryItem item = list.getItemAtIndex(list.getCurrentIndex());
                String url = item.getUrl();

                // Exact match: the start page reached under a different URL, e.g. after a
                // redirect, counts as an inner page.
                if (!url.equals(cupUrl)) {
                    webview.goBack();
                }else{
                    super.onBackPressedSupport();
                }
            } else {
                super.onBackPressedSupport();
            }
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ExerciseInitUtil.initModuleExercise(1);
    }

    /**
     * Same history walk as onBackPressedSupport, but it leaves with finish() rather than the
     * default back handling.
     */
    private void backToLast() {
        if (webview.canGoBack()) {
            WebBackForwardList list = webview.copyBackForwardList();
            if (list.getCurrentIndex() > 0) {
                WebHistoryItem item = list.getItemAtIndex(list.getCurrentIndex());
                String url = item.getUrl();

                if (!url.equals(cupUrl)) {
                    webview.goBack();
                }else{
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 用于处理WebView中的Title和进度条
     */
    private void initWebViewChromeClient() {
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (null != webProgress) {
                    // 100 means loaded, so the bar hides; a lower value such as 40 shows the bar
                    // at 40.
                    if (newProgress == 100) {
                        webProgress.setVisibility(View.GONE);
                    } else {
                        webProgress.setVisibility(View.VISIBLE);
                        webProgress.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

        };
        webview.setWebChromeClient(wvcc);
    }

    /**
     * 用于处理支付宝的逻辑
     */
    public void setWebViewClient() {
        WebViewClient wvc = new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load, so such a page is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never follows a URL by itself: each
                // URL is dropped, handed to another app or loaded explicitly below.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                // These scheme prefixes go to the system as a view intent; if no app can take it,
                // the exception is swallowed and the URL is dropped.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        return true;
                    }
                    return true;
                }
                // startsWith("http") already covers https. Such URLs load in this same view, so
                // they enter its history; any other scheme is ignored.
                if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }

        };
        webview.setWebViewClient(wvc);
    }

    // 测试环境与正式环境使用不同的页面地址
    private String getHtmlPage() {
        if (EnvHelper.isTestEnv()) {
            return "http://cup-web.test.example/webview/rundown-t.html";
        } else {
            return "https://cup-web.example/webview/rundown.html";
        }
    }

    /**
     * 显示提示弹窗
     */
    private void showHintDialog() {
        // Both buttons only dismiss; showOkButtonOnly leaves a single button, and the null check
        // skips that when no dialog is returned.
        CustomDialog dialog = showCustomDialog("请前往国家公务员-模考板块参加", "",  "", "知道了", new CustomDialogInterface() {
            @Override
            public void leftClick() {
                dismissCustomDialog();
            }

            @Override
            public void rightClick() {
                dismissCustomDialog();
            }
        });
        if (null != dialog) {
            dialog.showOkButtonOnly();
        }
    }
}
