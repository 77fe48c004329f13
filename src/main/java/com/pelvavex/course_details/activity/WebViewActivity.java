package com.pelvavex.course_details.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.R2;
import com.pelvavex.course_details.utils.ToastHelper;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import unnamed.ActivityComponent;

/**
 * Shows a web page inside AgentWeb with an optional title. initData reads the URL_KEY and
 * TITLE_KEY extras and builds the AgentWeb. Each navigation goes through handleUrl. http links
 * load in the page. tel: links start a call, or ask for CALL_PHONE first, with pendingTelUrl
 * carrying the number to onRequestPermissionsResult. Other schemes go to a browsable VIEW intent.
 * The resume, pause, destroy and key callbacks all pass through agentWeb, so initData must have
 * run before any of them.
 */
public class WebViewActivity extends BaseActivity {
    public static final String URL_KEY = "URL";
    public static final String TITLE_KEY = "Title";
    @BindView(R2.id.container)
    public LinearLayout container;
    public AgentWeb agentWeb;
    /**
     * Overwritten in initData by the intent extra, which is null when the extra was not supplied.
     */
    public String url = "";
    public String title;

    @BindView(R2.id.tv_head_title)
    public TextView tvHeadTitle;

    /**
     * The title is hidden when it is null or empty. The AgentWeb fills the container, uses a
     * progress indicator of height 1 in the theme colour, routes navigation through webViewClient
     * and shows the given error layout. go(url) starts loading.
     */
    private void initAgentWeb() {
        findViewById(R.id.iv_head_back).setOnClickListener(v -> onBackClicked(v));

        if (!TextUtils.isEmpty(title)) {
            tvHeadTitle.setText(title);
        } else {
            tvHeadTitle.setVisibility(View.GONE);
        }

        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.course_details_color_00B0F1), 1)
                .setWebViewClient(webViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.course_details_agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
        //自适应屏幕
        WebSettings webSettings = agentWeb.getAgentWebSettings().getWebSettings();
        // These settings are changed after go(url) has been called on the built AgentWeb.
        webSettings.setDefaultFontSize(10);
        webSettings.setMinimumFontSize(5);
        // Used together, the wide viewport and overview mode make the page start zoomed out to the
        // screen width.
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

    }

    private void onBackClicked(View view) {
        finish();
    }

    //自定义的WebViewClient，与WebView进行交互
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url){
            // Requests are not intercepted; the default result is returned.
            return super.shouldInterceptRequest(view, url);
        }

        // Used on API 24 and newer. Both overloads return handleUrl's answer, and true stops the
        // WebView from loading the URL itself.
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                WebResourceRequest request) {
            if (handleUrlForClient(WebViewActivity.this, view, request.getUrl().toString())) {// 根据相应的Url处理
                return true;
            } else {
                return false;
            }
        }

        // 为了低版本兼容的方法
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (handleUrlForClient(WebViewActivity.this, view, url)) {
                return true;
            } else {
                return false;
            }
        }

    };

    //根据相应的url处理
    public static boolean handleUrlForClient(WebViewActivity view, WebView webview, String url) {
        // The anonymous client reaches the private instance method through this static method.
        return view.handleUrl(webview, url);

    }

    /**
     * Remembers the last tel: URL so the call can still be placed after the permission dialog
     * returns.
     */
    public String pendingTelUrl;

    private boolean handleUrl(WebView view, String telUrl) {

        // startsWith("http") already matches https, so both web schemes fall through to normal
        // loading in the page.
        if (telUrl.startsWith("http") || telUrl.startsWith("https")) {
            return false;
        }

        // 调用系统拨号
        if (telUrl.startsWith("tel:")) {
            // Saved before the device and permission checks so onRequestPermissionsResult can
            // reuse it.
            pendingTelUrl = telUrl;

            // On tablets only a toast shows and the method returns true.
            if (!NetworkUtils.isPad(this)) { // 非平板设备才拨号
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(telUrl));
                // Without CALL_PHONE granted, a toast shows, the permission is requested and
                // true is returned.
                if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastHelper.getInstance().showToast("请先允许拨打电话权限");
                    // Request code 1 is the one onRequestPermissionsResult checks for.
                    ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return true;
                } else {
                    startActivity(intent);//调用系统的拨号服务实现电话拨打功能
                }

            } else {
                ToastHelper.getInstance().showToast("设备不支持通话功能!");
            }
            // A tel: link is always consumed, whether the call was started, deferred or refused.
            return true;
        } else if (!telUrl.startsWith("http") && !telUrl.startsWith("https")) {
            // Reached for every URL that is neither http nor tel:.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telUrl));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector leaves only the data and the browsable category
            // to pick the app that handles the link.
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                // With no app for the scheme, false hands the URL back to the WebView.
                return false;
            }
        }

        return false;
    }

    @Override
    public void onResume() {
        // The page is resumed before the activity's own onResume.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    // 点击返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb consumes the key, returning true stops the default handling, such as the
        // activity closing on back.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Matches the code used when handleUrl asked for CALL_PHONE.
        if (requestCode == 1) {
            // An empty result array, as from an interrupted request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Dials the tel: URL saved by handleUrl before the request was made.
                Uri uri = Uri.parse(pendingTelUrl);
                Intent intent = new Intent(Intent.ACTION_CALL).setData(uri);
                startActivity(intent);
            } else {
                ToastHelper.getInstance().showToast("请先允许拨打电话权限");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent activityComponent) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The status bar is coloured before the extras are read and the page is built.
        BarUtils.setStatusBarColor(this, Color.WHITE);

        url = getIntent().getStringExtra(URL_KEY);
        title = getIntent().getStringExtra(TITLE_KEY);
        initAgentWeb();// 初始化agentWeb
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.course_details_activity_web_view;
    }

}
