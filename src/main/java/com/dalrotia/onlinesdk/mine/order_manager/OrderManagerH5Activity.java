/*
 * Hosts the order-management web pages in a WebView and connects them to native screens. After the
 * views are set up, initData starts an order-auth request through the presenter and computes the
 * sign value. The presenter then calls onOrderAuthLoaded, which builds targetUrl from the auth
 * data and the launch source and loads it. From then on, the page calls back through the
 * JavaScript bridge to open courses, load further pages, go back, share or close the screen.
 * targetUrl, sign and webView are the shared state that those callbacks read.
 */
package com.dalrotia.onlinesdk.mine.order_manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderH5AuthBean;
import com.dalrotia.onlinesdk.mine.order_manager.ui.MailBookActivity;
import com.dalrotia.onlinesdk.share.M_SHARE_PLATFORM;
import com.dalrotia.tikulib.view.activity.MyCorrectionActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BasePresenter3;
import unnamed.CommonUtils;
import unnamed.JsBridge2;
import unnamed.OnlineClassSDK;
import unnamed.OnlineClassSdkManager;
import unnamed.OrderManagerH5View;
import unnamed.OrderManagerPresenter;
import unnamed.OrderChangedEvent;
import unnamed.ShareActionNewBuilder;
import unnamed.ShareInfo;
import unnamed.SignUtils;
import unnamed.ToastUtils5;
import unnamed.UserSession;

/**
 * Acts both as the presenter's view and as the bridge's callback. openH5Detail and goBack2 post
 * their WebView work through runOnUiThread, so they can be invoked from a thread other than the
 * main one.
 */
public class OrderManagerH5Activity extends BaseOnlineActivity implements OrderManagerH5View, JsBridge2.JsCallback {

    /**
     * Name under which the bridge object is exposed to page scripts as a global.
     */
    public static final String JS_INTERFACE = "androidJS";
    public ProgressBar progressBar;
    public String fromWhere;
    public WebView webView;
    /**
     * Stays null until onOrderAuthLoaded assigns it, so isOrderPageUrl rejects every URL before
     * the auth data arrives.
     */
    public String targetUrl;
    public Activity activity;
    public String systemOrderNum;
    /**
     * Built with this activity as its view; getPresenters hands it to the base class.
     */
    public OrderManagerPresenter presenter = new OrderManagerPresenter(this);
    /**
     * Derived in initData from the phone plus signSecret and sent as the sign query parameter.
     */
    public String sign;
    public String signSecret = "YOUR_SIGN_SECRET";

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manager_h5;
    }

    @Override
    public void initView3() {
        super.initView3();
        webView = (WebView) findViewById(R.id.wv_order_manager);
        progressBar = (ProgressBar) findViewById(R.id.web_view_progressbar);
        initWebViewSettings();
    }

    @Override
    public void initParams() {
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        presenterList.add(presenter);
        return presenterList;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        activity = this;
        Intent intent = getIntent();
        fromWhere = intent.getStringExtra("FROM_WHERE");
        systemOrderNum = intent.getStringExtra("system_order_num");
        // The result arrives in onOrderAuthLoaded, which reads sign and therefore relies on the
        // next line having already run.
        presenter.loadOrderAuth(UserSession.getToken());
        sign = SignUtils.sign(UserSession.getPhone() + signSecret);
    }

    /**
     * Sends no order number, so systemOrderNum stays null. NEW_TASK allows a non-Activity context
     * to start this screen.
     */
    public static void start5(Context from,String fw) {
        Intent intent = new Intent(from, OrderManagerH5Activity.class);
        intent.putExtra("FROM_WHERE", fw);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    /**
     * Used for the "matching_detail" source, whose page URL carries the order number as
     * system_order.
     */
    public static void startWithOrderNum(Context from, String fw, String order) {
        Intent intent = new Intent(from, OrderManagerH5Activity.class);
        intent.putExtra("FROM_WHERE", fw);
        intent.putExtra("system_order_num", order);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        try {
            if (webView != null) {
                // Detaching the WebView from its parent before destroy keeps the view tree from
                // holding a destroyed view.
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.stopLoading();

                if (webView.getSettings() != null) {
                    webView.getSettings().setJavaScriptEnabled(false);
                }

                // WebStorage is a process-wide singleton, so this clears web storage for all
                // origins, not only this page.
                WebStorage.getInstance().deleteAllData();
                webView.clearHistory();
                // 清空所有View
                webView.removeAllViews();
                webView.setVisibility(View.GONE);
                webView.destroy();
            }
        } catch (Exception e) {
        } finally {
            // Any exception above is swallowed so that the base teardown still runs.
            super.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps through the page history and only leaves the screen once the
        // history is empty.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initWebViewSettings() {
        WebSettings webSetting = webView.getSettings();
        //5.0以上混合内容只加载图片等被动内容，不加载脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setBlockNetworkImage(false);//解决图片不显示
        //添加User-Agent标识
        String mUserAgent = webSetting.getUserAgentString();
        // The marker is appended with no separator, so it joins the last token of the default
        // user-agent string.
        mUserAgent += "app=zaixianketang";
        webSetting.setUserAgentString(mUserAgent);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        //启用地理定位
        webSetting.setGeolocationEnabled(true);
        //开启DomStorage缓存
        webSetting.setDomStorageEnabled(true);
        webSetting.setAppCacheEnabled(false);
        webSetting.setJavaScriptEnabled(true);

        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSetting.setDisplayZoomControls(false);
        webSetting.setTextZoom(100);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        // Page calls made on this object are forwarded to this activity's JsCallback methods.
        JsBridge2 hander = new JsBridge2(webView);
        hander.setCallback(this);
        webView.addJavascriptInterface(hander, JS_INTERFACE);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // At 100 the bar hides; for example, 40 shows the bar and sets it to 40.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            // Cancelling means a page with a certificate error never loads.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //ssl证书错误时取消加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true consumes the request, so an empty URL loads nothing.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                if (url.startsWith("http") || url.startsWith("https")) {
                    // Web URLs fall through to the default handling, which lets the WebView load
                    // them itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        // Hands the payment scheme to an external app. If no app handles it, the
                        // exception path shows a dialog that offers the download page instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(context)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                    return true;
                }
                // Any other scheme is consumed silently and not loaded.
                return true;
            }

        });
    }

    /**
     * 报名成功，开始上课
     */
    private void handleOrderJson(String order) {
        // Reads "sn" and "goodsName", defaulting each to an empty string, and opens the course
        // with them. Malformed JSON is only logged, and the screen finishes in either case.
        try {
            JSONObject orderObject = new JSONObject(order);
            String orderNum = orderObject.optString("sn", "");
            String orderCourseId = orderObject.optString("goodsName", "");
            OnlineClassSdkManager.INSTANCE.startCourseInfo(this, orderNum, orderCourseId, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void openCourseDetail(String orderJson) {
        handleOrderJson(orderJson);
        // finish() does not stop execution, so the toast still shows after the screen has closed.
        ToastUtils5.show("报名成功");
    }

    @Override
    public void openStudy(String orderJson) {
        // Drops repeated taps so that the course screen is not opened twice.
        if(CommonUtils.isDoubleClick()){
            return;
        }
        handleOrderJson(orderJson);
    }

    @Override
    public void openH5Detail(String url) {
        // Only URLs whose scheme and authority match targetUrl, ignoring case, are loaded. A page
        // with the same host but using http where targetUrl uses https is ignored.
        if (!isOrderPageUrl(url)) {
            return;
        }
        // Parameters are joined with "&", so the incoming URL is expected to already carry a query
        // string.
        url = url + "&studyPlatform=" + OnlineClassSDK.instance.getConfig().getPlatformId() +
                "&appId=" + OnlineClassSDK.instance.getConfig().getPlatformId() +
                "&phone=" + UserSession.getPhone() +
                "&sign=" + sign + "&platform=Android" +
                "&version=6.1.1" +
                "&bundleId=com.dalrotia.classonline" +
                "&ssoAppId=" + OnlineClassSDK.instance.getConfig().getSsoAppId();
        // Copied into an effectively final local so the anonymous Runnable can capture it.
        String finalUrl = url;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(finalUrl);
            }
        });
    }

    private boolean isOrderPageUrl(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(targetUrl)) {
            return false;
        }
        // Both URLs are parsed so that only scheme and authority are compared; path and query may
        // differ.
        Uri target = Uri.parse(targetUrl);
        Uri uri = Uri.parse(url);
        return uri.getScheme() != null && uri.getScheme().equalsIgnoreCase(target.getScheme())
                && uri.getAuthority() != null && uri.getAuthority().equalsIgnoreCase(target.getAuthority());
    }

    @Override
    public void goBack2() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The result of this call is discarded; the check in the next line decides.
                webView.canGoBack();
                // Walks back through the page history first and closes the screen when none is
                // left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onSubmitted() {
        // Tells the order list to refresh before this screen closes.
        EventBus.getDefault().post(new OrderChangedEvent());//给订单列表发送刷新请求
        finish();
    }

    @Override
    public void onCorrect() {
        Intent intent = new Intent(this, MyCorrectionActivity.class);
        startActivity(intent);
    }

    @Override
    public void openOldOrder() {
        // Opens the mailing-book screen with apply set to 0.
        Intent intent = new Intent(context, MailBookActivity.class);
        intent.putExtra("apply", 0);
        startActivity(intent);
    }

    @Override
    public void onOrderAuthLoaded(OrderH5AuthBean orderH5AuthBean) {
        String url = orderH5AuthBean.getUrl();
        // Auth code is placed in the auth-code query parameter of every page variant below.
        String auth_coed = orderH5AuthBean.getAuth_coed();
        String sso_user_id = UserSession.getSsoUserId();
        String token = UserSession.getToken();
        // Picks the page from the launch source. The support page sends phone and sign instead of
        // the token, and the detail page adds the order number. Any other source leaves targetUrl
        // unchanged.
        if (fromWhere.equals("com.dalrotia.onlinesdk.course.study.ui.fragment.StudyMainFragment")) {
            targetUrl = url + "/h5/web/h5_order_mail.html?" +
                    "userId=" + sso_user_id +
                    "&studyPlatform=" + OnlineClassSDK.instance.getConfig().getPlatformId() +
                    "&auth-code=" + auth_coed +
                    "&token=" + token;
        } else if (fromWhere.equals("com.dalrotia.onlinesdk.course.ui.fragment.CourseSupportFragment")) {
            targetUrl = url + "/h5/web/h5_order.html?" +
                    "userId=" + sso_user_id +
                    "&studyPlatform=" + OnlineClassSDK.instance.getConfig().getPlatformId() +
                    "&auth-code=" + auth_coed +
                    "&phone=" + UserSession.getPhone() +
                    "&sign=" + sign + "&platform=Android" +
                    "&version=6.1.1";
        } else if (fromWhere.equals("matching_detail")) {
            targetUrl = url + "/h5/web/h5_order_detail.html?" +
                    "userId=" + sso_user_id +
                    "&studyPlatform=" + OnlineClassSDK.instance.getConfig().getPlatformId() +
                    "&auth-code=" + auth_coed +
                    "&token=" + token + "&system_order=" + systemOrderNum;
        }
        // Loads whatever targetUrl holds, which is still null if no branch matched.
        webView.loadUrl(targetUrl);
    }

    /**
     * 跳转分享页
     */
    @Override
    public void onShare(ShareInfo shareInfo) {
        // A share with no URL is ignored and no sheet is shown.
        if (TextUtils.isEmpty(shareInfo.getUrl())) {
            return;
        }
        new ShareActionNewBuilder().setSharePlatformListener(share_platform -> {
            ShareInfo shareActionInfo;
            // The copy option gets type 1 and every other platform type 0. Only the URL and title
            // are carried over from the page's data.
            if (share_platform == M_SHARE_PLATFORM.SHARE_COPY) {
                shareActionInfo = new ShareInfo(1, share_platform);
            } else {
                shareActionInfo = new ShareInfo(0, share_platform);
            }
            shareActionInfo.setUrl(shareInfo.getUrl());
            shareActionInfo.setTitle(shareInfo.getTitle());
            OnlineClassSDK.OnlineClassClickListener onlineClassClickListener = OnlineClassSDK.instance.getOnlineClassClickListener();
            if (onlineClassClickListener != null) {
                // The share is forwarded to the host app's click listener; if none is registered,
                // picking a platform does nothing.
                onlineClassClickListener.openClassDetail(activity, shareActionInfo);
            }
        }).show(activity, "分享至", M_SHARE_PLATFORM.SHARE_WEI_XIN,
                M_SHARE_PLATFORM.SHARE_WEI_XIN_CIRCLE,
                M_SHARE_PLATFORM.SHARE_QQ,
                M_SHARE_PLATFORM.SHARE_SINA,
                M_SHARE_PLATFORM.SHARE_COPY);
    }


}
