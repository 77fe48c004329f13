/*
 * Shows a customer-service chat page in a WebView, with the page address taken from the
 * "customer_service" extra that start2 sets. attachContentView runs setup in a fixed order: init
 * reads the extra, bindViews finds the views, setupWebView applies settings, loads the page or a
 * static message and installs the clients, and keyboardHelper.register starts tracking the soft
 * keyboard. File uploads go through the chrome client, which keeps the WebView's callback in
 * uploadMessageArray and starts a chooser. onActivityResult hands the picked result back and
 * clears the field.
 */
package com.dalrotia.onlinesdk.course.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleToolBarActivity;

import unnamed.DensityUtils;

/***
 *
 * 定制客服中心
 * */

public class CustomServiceActivity extends BaseSimpleToolBarActivity {
    /**
     * Request codes that let onActivityResult tell which pending upload callback a returned result
     * belongs to; setupWebView's chooser uses the Lollipop one.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 5173;
    public static final int FILE_CHOOSER_LOLLIPOP_REQUEST_CODE = 5174;

    public WebView webView;
    public TextView loadingText;
    public ProgressBar progressBar;
    public String customerService;
    public static final String DEFAULT_CHAT_URL = "https://downt.ntalker.com/t2d/chat.php?siteid=YOUR_SITE_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fxn6%2F&mobile=1&lan=&ref=wxshouhou3&header=0";
    public static final String CHAT_URL_FALLBACK = DEFAULT_CHAT_URL;
    public static final String CHAT_URL_ONLINESDK = "https://downt.ntalker.com/t2d/chat.php?siteid=YOUR_SITE_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fxn6%2F&onlinesdk=1&lan=&ref=wxshouhou4&header=0";
    public ValueCallback<Uri> uploadMessage;
    /**
     * Callback the WebView is waiting on while a file chooser is open; at most one is held, and it
     * is set to null once answered so a later chooser starts fresh.
     */
    public ValueCallback<Uri[]> uploadMessageArray;
    public KeyboardHelper keyboardHelper = new KeyboardHelper(this);



    /**
     * Puts the chat address under the "customer_service" key that init reads back;
     * FLAG_ACTIVITY_NEW_TASK lets the start come from a Context that is not an Activity.
     */
    public static void start2(Context mContext, String customerService) {
        Intent intent = new Intent(mContext, CustomServiceActivity.class);
        intent.putExtra("customer_service", customerService);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void init() {
        customerService = getIntent().getStringExtra("customer_service");
    }

    public void bindViews(){
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.pb_bar);
        loadingText = findViewById(R.id.tv_loading);
    }

    /**
     * Must run after bindViews because webView is read here. JavaScript and DOM storage are on for
     * the chat page, file access is off, mixed HTTP content on HTTPS pages is refused from
     * Lollipop on, and caching is off so each load goes to the network.
     */
    public void initWebSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(100);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setPluginState(WebSettings.PluginState.ON);
    }


    @Override
    public void initParams() {
        super.initParams();
        // ADJUST_RESIZE shrinks the window when the keyboard opens, which changes the visible
        // frame that KeyboardHelper measures; STATE_HIDDEN keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (null == uploadMessage) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        } else if (requestCode == FILE_CHOOSER_LOLLIPOP_REQUEST_CODE) {
            if (null == uploadMessageArray) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // parseResult turns the chooser's result code and Intent into a Uri array, or null
                // when nothing was picked; the field is cleared afterwards so the next chooser can
                // set it.
                uploadMessageArray.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            }
            uploadMessageArray = null;
        }
    }

    @Override
    public void finish() {
        // Removing every child of the decor view detaches the WebView from the window before the
        // activity finishes and onDestroy destroys it.
        ViewGroup mViewGroup = ((ViewGroup) getWindow().getDecorView());
        mViewGroup.removeAllViews();
        super.finish();
    }

    public class WebClient extends WebViewClient {

        @SuppressLint("NewApi")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Schemes other than http and https, such as tel: or mailto:, go to another app
            // through ACTION_VIEW. If no app takes them, true keeps the WebView on its page.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return true;
                }
            } else {
                // http and https links load in this same WebView instead of leaving the app, and
                // true tells the WebView the load is handled here.
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();// 证书无效时不加载页面
        }
    }

    @Override
    public void onDestroy() {
        // Stops loading, detaches children and the client, then destroys the WebView and drops the
        // reference; any Throwable is only logged, and finally makes sure super.onDestroy still
        // runs.
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                webView.setWebViewClient(null);
                webView.destroy();
                webView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_custom_service;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {
        setToolBarTitle("联系客服");
        initWebSetting();

        // Only an address with an http or https scheme is loaded; a null or other extra shows a
        // fixed HTML message through loadDataWithBaseURL with no base URL.
        if (customerService != null && isWebUrl(customerService)) {
            webView.loadUrl(customerService);
        } else {
            webView.loadDataWithBaseURL(null, "学员，联系客服失败，请与相关老师联系...", "text/html", "utf-8", null);
        }

        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new WebChromeClient() {
            //For Android 5.0
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // A chooser still open from before gets null first, so the earlier request ends
                // before the new callback takes the field.
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(null);
                    uploadMessageArray = null;
                }
                uploadMessageArray = filePathCallback;

                Intent intent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    intent = fileChooserParams.createIntent();
                }

                // If no app can handle the chooser Intent, the field is cleared and false tells
                // the WebView no chooser was shown.
                try {
                    startActivityForResult(intent, FILE_CHOOSER_LOLLIPOP_REQUEST_CODE);
                } catch (ActivityNotFoundException ex) {
                    uploadMessageArray = null;
                    return false;
                }
                return true;
            }
        });
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void attachContentView(View contentView, Bundle bundle, int layout) {
        // setupWebView needs customerService from init and webView from bindViews, and register
        // needs the content view already placed under android.R.id.content.
        init();
        bindViews();
        setupWebView();
        keyboardHelper.register();
    }

    // 软键盘弹出时调整内容区高度
    public class KeyboardHelper {
        public Activity activity;
        public View contentView;
        public FrameLayout.LayoutParams contentParams;
        public KeyboardHelper attachedHelper;
        /**
         * Visible height at the last adjustment; because it starts at 0, the first layout pass
         * always adjusts, and later passes do nothing until the visible frame changes.
         */
        public int lastVisibleHeight;

        public KeyboardHelper(Activity activity) {
            this.activity = activity;
        }

        private int getVisibleHeight() {
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            return rect.bottom - rect.top;
        }

        private void adjustLayoutForKeyboard() {
            int visibleHeight = getVisibleHeight();
            if (visibleHeight != lastVisibleHeight) {
                // The root height minus 48dp is taken as the full content height. Example: a
                // 2000px root with 48dp as 144px gives 1856. A visible height of 1100 hides 756,
                // more than 1856/4 = 464, so the keyboard counts as open and the content gets
                // 1100. A visible height of 1800 hides 56, under the quarter, so the content gets
                // the full 1856.
                int rootViewHeight = contentView.getRootView().getHeight() -
                        DensityUtils.dp2px(activity, 48.0F);
                int hiddenHeight = rootViewHeight - visibleHeight;
                if (hiddenHeight > rootViewHeight / 4) {
                    contentParams.height = rootViewHeight - hiddenHeight;
                } else {
                    contentParams.height = rootViewHeight;
                }
                // requestLayout applies the new height and triggers another layout pass, which
                // stops at the lastVisibleHeight check when the frame has not changed.
                contentView.requestLayout();
                lastVisibleHeight = visibleHeight;
            }
        }

        public KeyboardHelper attach(Activity activity) {
            attachedHelper = new KeyboardHelper(activity);
            return attachedHelper;
        }

        public void register() {
            // Reads the first child of android.R.id.content, so the content view must already be
            // set; the cast of its layout params assumes that parent is a FrameLayout.
            contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                                ViewTreeObserver.OnGlobalLayoutListener() {
                                                                                    @Override
                                                                                    public void onGlobalLayout() {
                                                                                        adjustLayoutForKeyboard();
                                                                                    }
                                                                                });
            contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        }
    }
}
