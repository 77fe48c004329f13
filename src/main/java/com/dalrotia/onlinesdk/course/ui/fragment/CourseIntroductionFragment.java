/*
 * Hosts a WebView for a course's introduction page. initView signs the user id joined with salt
 * and then calls initWebView, which configures the WebView. initWebView also registers a
 * JavaScript bridge under the name androidJS and installs the chrome and view clients. A page is
 * loaded when onCourseOrderEvent receives a UrlHolder with a non-empty URL. Shop links reported by
 * the bridge go through onShopUrl to the SDK's click listener.
 */
package com.dalrotia.onlinesdk.course.ui.fragment;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dalrotia.onlinesdk.R;

import java.util.HashMap;

import unnamed.CourseIntroductionJavaScriptInterface;
import unnamed.OnlineClassSDK;
import unnamed.SignUtils;
import unnamed.UserSession;

/**
 * Description: 介绍详情
 *
 */
public final class CourseIntroductionFragment extends com.dalrotia.onlinesdk.base.BaseNewFragment implements unnamed.CourseIntroductionJavaScriptInterface.OnShopUrlListener {
    /**
     * Bridge exposed to page scripts; this fragment is its shop-URL listener, so calls from the
     * page reach onShopUrl.
     */
    public unnamed.CourseIntroductionJavaScriptInterface courseIntroductionJavaScriptInterface;
    /**
     * Result of signing the user id joined with salt, set in initView.
     */
    public java.lang.String sign;
    /**
     * Name under which page JavaScript sees the bridge, as window.androidJS.
     */
    public final java.lang.String ANDROID_JS = "androidJS";
    /**
     * Appended to the user id before signing.
     */
    public final java.lang.String salt = "YOUR_SIGN_SALT";
    public java.util.HashMap<java.lang.Integer, android.view.View> _$_findViewCache;
    
    /**
     * 初始化WebSettings
     */
    @android.annotation.SuppressLint(value = {"JavascriptInterface"})
    private final void initWebView() {
        // Found through the view cache, so this has to run while the fragment's view exists.
        WebView webView = (WebView) _$_findCachedViewById(R.id.web_course_index);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setBlockNetworkImage(false);
        // Mixed-content mode exists only from Lollipop on; older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Appends a fixed marker to the existing user agent string instead of replacing it.
        settings.setUserAgentString(settings.getUserAgentString() + "app=zaixianketang");
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        // Each load fetches from the network; the app cache is also off above.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptEnabled(true);
        // The bridge gets this fragment as its listener before it is added to the WebView.
        this.courseIntroductionJavaScriptInterface = new CourseIntroductionJavaScriptInterface();
        CourseIntroductionJavaScriptInterface jsInterface = this.courseIntroductionJavaScriptInterface;
        if (jsInterface != null) {
            jsInterface.setOnShopUrlListener(this);
        }
        webView.addJavascriptInterface(this.courseIntroductionJavaScriptInterface, ANDROID_JS);
        webView.setWebChromeClient(new WebChromeHandler());
        webView.setWebViewClient(new WebViewHandler());
    }
    
    @java.lang.Override()
    public void doReLoginRefresh() {
    }
    
    @java.lang.Override()
    public int getLayoutId() {
        return R.layout.fragment_course_introduction_layout;
    }
    
    @java.lang.Override()
    public void initView() {
        // SignUtils signs the current user id followed by salt before the WebView is set up.
        sign = SignUtils.sign(UserSession.getUserId() + salt);
        initWebView();
    }
    
    /**
     * 加载事件中的链接
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onCourseOrderEvent(@org.jetbrains.annotations.NotNull()
    unnamed.UrlHolder event) {
        // Empty URLs are ignored; anything else loads in the same WebView that initWebView
        // configured.
        if (event.getUrl().length() > 0) {
            ((WebView) _$_findCachedViewById(R.id.web_course_index)).loadUrl(event.getUrl());
        }
    }
    
    @java.lang.Override()
    public void onShopUrl(@org.jetbrains.annotations.NotNull()
    java.lang.String shopUrl) {
        // Opening the link needs a Context, so a detached fragment drops the shop URL; it is also
        // dropped when the SDK has no click listener.
        Context context = getContext();
        if (context != null) {
            OnlineClassSDK.OnlineClassClickListener callback = OnlineClassSDK.instance.getOnlineClassClickListener();
            if (callback != null) {
                callback.openWebUrl(context, shopUrl);
            }
        }
    }
    
    /**
     * 网络错误
     */
    @java.lang.Override()
    public void showNetError() {
    }
    
    public CourseIntroductionFragment() {
        super();
    }
    
    @java.lang.Override()
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view so a recreated layout gets fresh lookups.
        _$_clearFindViewByIdCache();
    }
    
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
