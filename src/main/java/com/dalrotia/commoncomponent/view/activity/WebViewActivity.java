/*
 * Hosts a single web page whose address, title and share mode come from the launching intent's
 * extras, with a header holding back and share buttons. onCreate binds the views, attaches a
 * progress-bar client, reads the extras and then calls loadUrl, which configures the WebView,
 * installs UrlWebViewClient and the JsBridge under the name "androidJS". The bridge stays exposed
 * only while the shown page has the same host as the first loaded address, which both link clicks
 * and the back key re-check. Share fields are filled from the extras, from setters the bridge can
 * call, and from page metadata read after the first page load.
 */
package com.dalrotia.commoncomponent.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalrotia.commoncomponent.R;
import com.dalrotia.commoncomponent.util.SdkUtil;

import unnamed.SdkGlobals;
import unnamed.JsBridge;
import unnamed.JsInterfaceCallBack;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Values for the "share_from" extra; a missing extra leaves shareFrom at 0, which matches none
     * of them.
     */
    public static final int SHARE_FROM_EXAM_PICKS = 1;
    public static final int SHARE_FROM_EDU_NEWS = 2;
    public static final int SHARE_FROM_ONLINE_MESSAGES = 3;
    public static final int SHARE_FROM_OTHER = 4;
    public ImageView backButton;
    public ImageView shareButton;
    public TextView titleView;
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Stays null when the intent has no extras, because only loadUrl creates it.
     */
    public JsBridge jsBridge;

    public String shareTitle;
    public String shareDesc;
    public String shareUrl;
    public String title;
    public String pageUrl;
    /**
     * Set after the first onPageFinished so the share and message scripts run once, not on every
     * later page.
     */
    public boolean pageLoadHandled;
    public int shareFrom;
    public int unreadCount = 0;

    @Override
    public void onBackPressed() {
        // Once the bridge reports orderTriggered, back closes the screen instead of stepping
        // through page history.
        if (jsBridge != null && jsBridge.orderTriggered) {
            finish();
        } else {
            if (webView != null && webView.canGoBack()) {
                // The bridge is matched to the previous entry's host before going back, so the
                // returning page sees it only if it is on the starting host.
                WebBackForwardList history = webView.copyBackForwardList();
                exposeBridgeTo(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
                webView.goBack();
            } else {
                finish();
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appentrance_activity_web_view);
        initView();
        initWebViewChromeClient();
        initData();
        initListener();
    }

    private void initView() {
        backButton = findViewById(R.id.iv_left_arrow);
        titleView = findViewById(R.id.tv_title);
        shareButton = findViewById(R.id.share_btn);
        isShowShareView();
        progressBar = findViewById(R.id.webview_progressbar);
        webView = findViewById(R.id.webview);
    }

    private void initWebViewChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ProgressBar bar = progressBar;
                if (bar != null) {
                    // At 100 the bar is hidden rather than filled; any other value, for example
                    // 40, is shown as progress.
                    if (newProgress == 100) {

                        bar.setVisibility(View.GONE);
                    } else {

                        bar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(webView, newProgress);
            }

        });
    }

    /**
     * Empty or null input is ignored, so the share setters never clear an earlier value.
     */
    public void setShareTitle(String shareTitle) {
        if (!TextUtils.isEmpty(shareTitle)) {
            this.shareTitle = shareTitle;
        }
    }

    public void setShareDesc(String shareDesc) {
        if (!TextUtils.isEmpty(shareDesc)) {
            this.shareDesc = shareDesc;
        }
    }

    public void setShareUrl(String shareUrl) {
        if (!TextUtils.isEmpty(shareUrl)) {
            this.shareUrl = shareUrl;
        }
        // Visibility is recomputed here because it depends on shareUrl being non-empty.
        isShowShareView();
    }

    public void setShareDescAndTitle(String shareDesc, String shareTitle) {
        if (!TextUtils.isEmpty(shareDesc)) {
            this.shareDesc = shareDesc;
        }
        if (!TextUtils.isEmpty(shareTitle)) {
            this.shareTitle = shareTitle;
        }
    }

    public void loadUrl(String url) {
        // All settings and the client must be applied before the webView.loadUrl call at the end
        // of this method.
        WebSettings settings = webView.getSettings();
        // 设置不允许访问文件数据
        settings.setAllowFileAccess(false);
        // setSupportZoom()辅助WebView的setBuiltInZoomControls()方法来实现视图的缩放
        settings.setSupportZoom(true);
        // 设置是否使用其内置的变焦机制，该机制结合屏幕缩放控件使用，默认是false，不使用内置变焦
        settings.setBuiltInZoomControls(true);
        // 是否使用宽视点模式
        settings.setUseWideViewPort(true);
        // 设置支持多窗口
        settings.setSupportMultipleWindows(false);
        // 设置载入的页面自适应手机屏幕，可以缩放
        settings.setLoadWithOverviewMode(true);
        // 开启Application Caches功能
        settings.setAppCacheEnabled(true);
        // 启动DOM存储API功能
        settings.setDomStorageEnabled(true);// //使用localStorage则必须打开
        // 打开JavaScript支持，默认是关闭的
        settings.setJavaScriptEnabled(true);
        // 启用地理定位
        settings.setGeolocationEnabled(true);
        // 设置应用缓存的最大尺寸
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 在UserAgent后追加应用标识
        settings.setUserAgentString(settings.getUserAgentString() + " app=" + getAppIdentifier());
        // 在一个HTML页面中能够载入多个插件,设置插件状态,ON_DEMAND 是在需要时才激活本地插件
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 设置单列排布
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The cookie manager instance has to exist before getInstance is called on the next line.
        CookieSyncManager.createInstance(WebViewActivity.this);
        CookieSyncManager.getInstance().sync();

        webView.setWebViewClient(new UrlWebViewClient());

        // The bridge is built and registered before loading so the first page can call into it.
        jsBridge = new JsBridge(this, webView);
        webView.addJavascriptInterface(jsBridge, "androidJS");
        // pageUrl is the host reference used by exposeBridgeTo for every later navigation.
        pageUrl = url;
        webView.loadUrl(url);
    }

    // 原生JS桥只开放给本页打开时所在站点的页面，其他站点的页面不注入
    private void exposeBridgeTo(String url) {
        // Compares only hosts, so pages of the same host with other paths or schemes keep the
        // bridge; if both hosts are null, TextUtils.equals treats them as equal.
        if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(pageUrl).getHost())) {
            webView.addJavascriptInterface(jsBridge, "androidJS");
        } else {
            webView.removeJavascriptInterface("androidJS");
        }
    }

    private String getAppIdentifier() {
        // Two appid values are replaced with fixed identifiers for the user agent; any other
        // non-empty appid is used unchanged.
        String appid = SdkGlobals.getUiParams().appid;
        if (!TextUtils.isEmpty(appid)) {
            if ("tiku".equals(appid)) {
                return "tiku_prod";
            } else if ("zgjiaoyu".equals(appid)) {
                return "pelvavex";
            } else {
                return appid;
            }
        }
        // An empty appid leaves the user agent ending in " app=".
        return "";
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra key is read exactly as spelled here, so the caller must use the same key.
            String url = bundle.getString("to_web_rul");
            title = bundle.getString("title");
            titleView.setText(title);

            // Exam-picks mode only sets a description and reads the rest from the page; news mode
            // shares the loaded address itself; messages mode keeps an unread count for the page
            // script.
            shareFrom = bundle.getInt("share_from", 0);
            if (shareFrom == SHARE_FROM_EXAM_PICKS) {
                shareDesc = "示例优选，备考好物";
            } else if (shareFrom == SHARE_FROM_EDU_NEWS) {
                shareUrl = url;
                shareDesc = "示例学堂考试资讯，新鲜送达";
            } else if (shareFrom == SHARE_FROM_ONLINE_MESSAGES) {
                unreadCount = bundle.getInt("online_unreadnumber", 0);
            }

            // Without extras this is never reached and the WebView stays blank.
            loadUrl(url);
        }
    }

    private void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Sharing does nothing without a URL or when no callback is registered.
                if (!TextUtils.isEmpty(shareUrl)) {
                    JsInterfaceCallBack callBack = SdkUtil.getJsInterfaceCallBack();
                    if (callBack != null) {
                        callBack.share(WebViewActivity.this, shareUrl, shareDesc, shareTitle);
                    }
                }
            }
        });
    }

    /**
     * Handles the first page finish and decides, for each link the page navigates to, whether it
     * opens outside, is dropped or loads here.
     */
    public class UrlWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // In exam-picks mode three scripts call back into the bridge with the page's share
            // values, which can reach the setters above.
            if (!pageLoadHandled) {
                if (shareFrom == SHARE_FROM_EXAM_PICKS) {
                    // type为1时需要主动获取页面辅助分享内容
                    view.loadUrl("javascript:window.androidJS.getShareDesc(document.getElementsByTagName('meta')[name='share_desc']['content']);");
                    view.loadUrl("javascript:window.androidJS.getShareTitle(document.getElementsByTagName('meta')[name='share_title']['content']);");
                    view.loadUrl("javascript:window.androidJS.getShareUrl(document.getElementsByTagName('meta')[name='share_url']['content']);");
                }

                if (shareFrom == SHARE_FROM_ONLINE_MESSAGES) {
                    // The count is inlined into the script text, so an unread count of 5 runs
                    // getMessageNum(5) in the page.
                    webView.loadUrl("javascript:getMessageNum(" + unreadCount + ")");
                }
                pageLoadHandled = true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // These prefixes are handed to the system as a view intent and never load in the
                // WebView.
                if (url.startsWith("alipays:") || url.startsWith("alipay") || url.startsWith("baiduyun") || url.startsWith("tel:") || url.startsWith("weixin") || url.startsWith("wechat")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Returning true stops the WebView from loading any other non-HTTP scheme.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    return true;
                }
                // The bridge is added or removed for the target host before the WebView loads it.
                exposeBridgeTo(url);
                return super.shouldOverrideUrlLoading(view, url);
            } catch (Exception e) {
                // Any failure, such as startActivity finding no app for the intent, blocks the
                // load instead of letting it through.
                return true;
            }
        }
    }

    // 分享按钮显隐；其调用由 HomeWebViewJsAspect 切入
    private void isShowShareView() {
        // Shown only when the SDK allows a share button and shareUrl is non-empty; at the initView
        // call shareUrl is still unset, so the button starts hidden.
        shareButton.setVisibility(SdkUtil.getShareBtnVisible() && !TextUtils.isEmpty(shareUrl) ? View.VISIBLE : View.GONE);
    }
}
