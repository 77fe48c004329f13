/*
 * Shows a statistics web page in a nested-scroll web view, loading the address passed in the "url"
 * argument. initView sets up the view with JavaScript, DOM storage, zoom and no caching. The page
 * calls back through a bridge object exposed to scripts as "androidJS". Its callbacks either open
 * one of several record screens, each with the same five extras, navigate to a service, or switch
 * the web view's nested scrolling off while posting an InitHeightEvent, with dismissCal switching
 * it back on. A progress bar follows the page load and hides at 100. StatisticsWebViewClient
 * governs navigation and SSL errors. Views are found through a lazy id cache that onDestroyView
 * clears.
 */
package com.dalrotia.onlinesdk.course.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseNewFragment;
import com.dalrotia.onlinesdk.course.live.ui.LiveAttendanceInfoActivity;
import com.dalrotia.onlinesdk.course.ui.widget.NestedScrollWebView;
import com.dalrotia.onlinesdk.studyrecord.ui.activity.LiveBroadcastAttendanceActivity;
import com.dalrotia.onlinesdk.studyrecord.ui.activity.MockCompleteActivity;
import com.dalrotia.onlinesdk.studyrecord.ui.activity.OperationCompletionActivity;
import com.dalrotia.onlinesdk.studyrecord.ui.activity.VideoViewingActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.InitHeightEvent;
import unnamed.ServiceNavigator;
import unnamed.JsBridge5;

/**
 * 数据统计
 */
public final class DataStatisticsFragment extends BaseNewFragment implements JsBridge5.JsCallback {

    @Override
    public void doReLoginRefresh() {

    }

    @Override
    public void showNetError() {

    }

    /**
     * Read from the "url" argument in initView; it stays null when the fragment has no arguments
     * or no such key.
     */
    public String dataStatisticsUrl;
    /**
     * Name under which the bridge object is visible to the page's JavaScript, as window.androidJS.
     */
    public final String ANDROID_JS = "androidJS";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_statistics;
    }

    @Override
    public void initView() {
        dataStatisticsUrl = getArguments() != null ? getArguments().getString("url") : null;
        // getCachedView needs the fragment's root view, so initView must run after the layout is
        // inflated; otherwise the lookup is null and this cast-and-call fails.
        WebSettings settings = ((NestedScrollWebView) this.getCachedView(R.id.wv_data_statistics)).getSettings();
        settings.setBlockNetworkImage(false);

        // Mixed-content modes exist only from API 21; compatibility mode lets some plain-http
        // resources load inside an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        String userAgentString = settings.getUserAgentString();
        // The marker is appended directly to the default user agent, with no separator in between.
        settings.setUserAgentString(userAgentString + "zaixianketang");

        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);

        // With the app cache off and LOAD_NO_CACHE set below, each load fetches the statistics
        // page fresh from the network.
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);

        // JavaScript must be on for the page's scripts and for the androidJS bridge to be
        // callable.
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setPluginState(WebSettings.PluginState.ON);

        // The page calls back into this fragment through the JS interface
        JsBridge5 jsBridge = new JsBridge5();
        // The interface is added before loadUrl because an interface added later only becomes
        // visible to the page on its next load.
        jsBridge.setOnJSClickListener(this);

        ((NestedScrollWebView) this.getCachedView(R.id.wv_data_statistics)).addJavascriptInterface(jsBridge, ANDROID_JS);
        ((NestedScrollWebView) this.getCachedView(R.id.wv_data_statistics)).loadUrl(dataStatisticsUrl);

        WebView webView = (NestedScrollWebView) getCachedView(R.id.wv_data_statistics);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(@NotNull WebView view, int newProgress) {
                // The progress bar lookup can be null once the fragment's view is gone, so the bar
                // is only touched when it exists.
                if (DataStatisticsFragment.this.getCachedView(R.id.web_view_progressbar) != null) {
                    // For example, progress 40 just moves the bar to 40, while 100 hides it.
                    if (newProgress == 100) {
                        ((ProgressBar) DataStatisticsFragment.this.getCachedView(R.id.web_view_progressbar)).setVisibility(View.GONE);
                    } else {
                        ((ProgressBar) DataStatisticsFragment.this.getCachedView(R.id.web_view_progressbar)).setProgress(newProgress);
                    }

                }

                super.onProgressChanged(view, newProgress);
            }
        });

        webView = (NestedScrollWebView) this.getCachedView(R.id.wv_data_statistics);
        // This client lets only http(s) links load and cancels SSL errors.
        webView.setWebViewClient(new StatisticsWebViewClient());
    }

    @Override
    public void goHomework() {
        // getContext is null once the fragment is detached, and then the callback does nothing.
        Context context = this.getContext();
        if (context != null) {
            ServiceNavigator.navigate(context);
        }
    }

    @Override
    public void adjustHeight() {
        // Called from the page; it freezes nested scrolling and posts InitHeightEvent on the
        // default EventBus, and dismissCal undoes only the scrolling part.
        NestedScrollWebView wv = (NestedScrollWebView) this.getCachedView(R.id.wv_data_statistics);
        wv.setNestedScrollingEnabled(false);
        EventBus.getDefault().post(new InitHeightEvent());
    }

    @Override
    public void dismissCal() {
        NestedScrollWebView wv = (NestedScrollWebView) this.getCachedView(R.id.wv_data_statistics);
        wv.setNestedScrollingEnabled(true);
    }

    @Override
    public void openLiveClass(@Nullable String system_order, @Nullable String bc_id, @Nullable String course_name, @Nullable String start_time, @Nullable String end_time) {

        // Each open* callback passes the same five extras, with keys system_order_num,
        // business_id, start_time, end_time and courseName; null arguments are put in as null
        // extras.
        Intent intent = new Intent(getContext(), LiveBroadcastAttendanceActivity.class);
        intent.putExtra("system_order_num", system_order);
        intent.putExtra("business_id", bc_id);
        intent.putExtra("start_time", start_time);
        intent.putExtra("end_time", end_time);
        intent.putExtra("courseName", course_name);
        startActivity(intent);
    }

    @Override
    public void openVideo(@Nullable String system_order, @Nullable String bc_id, @Nullable String course_name, @Nullable String start_time, @Nullable String end_time) {

        Intent intent = new Intent(getContext(), VideoViewingActivity.class);
        intent.putExtra("system_order_num", system_order);
        intent.putExtra("business_id", bc_id);
        intent.putExtra("start_time", start_time);
        intent.putExtra("end_time", end_time);
        intent.putExtra("courseName", course_name);
        startActivity(intent);
    }

    @Override
    public void openHomework(@Nullable String system_order, @Nullable String bc_id, @Nullable String course_name, @Nullable String start_time, @Nullable String end_time) {
        Intent intent = new Intent(getContext(), OperationCompletionActivity.class);
        intent.putExtra("system_order_num", system_order);
        intent.putExtra("business_id", bc_id);
        intent.putExtra("start_time", start_time);
        intent.putExtra("end_time", end_time);
        intent.putExtra("courseName", course_name);
        startActivity(intent);
    }

    @Override
    public void openLiveRoom(@Nullable String system_order_num, @Nullable String business_id, @Nullable String course_name, @Nullable String start_time, @Nullable String end_time) {
        // Here the parameters already carry the extra names, but the keys match the other four
        // screens.
        Intent intent = new Intent(getContext(), LiveAttendanceInfoActivity.class);
        intent.putExtra("system_order_num", system_order_num);
        intent.putExtra("business_id", business_id);
        intent.putExtra("start_time", start_time);
        intent.putExtra("end_time", end_time);
        intent.putExtra("courseName", course_name);
        startActivity(intent);
    }

    @Override
    public void openMock(@Nullable String system_order, @Nullable String bc_id, @Nullable String course_name, @Nullable String start_time, @Nullable String end_time) {

        Intent intent = new Intent(getContext(), MockCompleteActivity.class);
        intent.putExtra("system_order_num", system_order);
        intent.putExtra("business_id", bc_id);
        intent.putExtra("start_time", start_time);
        intent.putExtra("end_time", end_time);
        intent.putExtra("courseName", course_name);
        startActivity(intent);
    }

    /**
     * Sharing from the page has no effect here.
     */
    @Override
    public void share(@Nullable String str) {

    }


    /**
     * Separate id-to-view cache for this fragment, created on first lookup and cleared in
     * onDestroyView.
     */
    public HashMap viewCache;

    // Looks up a view by id once and keeps it for later calls.
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                // Returns null without caching while the fragment has no view, so the lookup is
                // retried later.
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops a recreated layout from getting the old web
        // view or progress bar.
        clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void goBack() {

    }
}
