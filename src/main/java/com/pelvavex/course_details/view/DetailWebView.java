/*
 * Renders course detail HTML in the layout's WebView and, after each page load, scales its images
 * to the view width. The constructor only stores the view and the markup; setupWebView must be
 * called to configure the settings and start loading. Its client keeps link taps inside the same
 * WebView.
 */
package com.pelvavex.course_details.view;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvavex.course_details.R;

/**
 * 课程详情页 - 详情Web视图
 */
public class DetailWebView {

    // ==================== 成员变量 ====================

    public WebView webView;
    public String htmlContent;

    // ==================== 构造方法 ====================

    public DetailWebView(View rootView, String htmlContent) {
        this.webView = rootView.findViewById(R.id.web_view);
        this.htmlContent = htmlContent;
    }

    // ==================== 公共方法 ====================

    /**
     * 设置 WebView
     * 配置 WebView 客户端、WebSettings，加载 HTML 内容
     */
    public void setupWebView() {
        webView.setWebViewClient(new DetailWebViewClient());
        WebSettings settings = webView.getSettings();
        // KitKat and later get TEXT_AUTOSIZING, wrapped in a try in case the setting is rejected;
        // earlier versions use NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setTextSize(WebSettings.TextSize.NORMAL);
            try {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        //打开webView中的js代码功能
        settings.setJavaScriptEnabled(true);
        //开启支持框内的缩放
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        // With a null base URL, relative links and images in htmlContent have nothing to resolve
        // against; the JavaScript enabled above is what lets the image script run after loading.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
    }

    // ==================== 内部类 ====================

    public class DetailWebViewClient extends WebViewClient {
        private DetailWebViewClient() {}

        // 页面完成后注入图片自适应 JS
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            injectImageScaling();
        }

        // 在用户点击页面中的链接时调用
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every tapped link loads in this WebView rather than an external browser, and
            // returning true marks it as handled here. That load ends in onPageFinished again, so
            // the image script reruns on each new page.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * 注入图片缩放 JavaScript
     * 让 WebView 中的图片宽度自适应屏幕宽度
     */
    private void injectImageScaling() {
        // The script caps every img at 100% of the page width and sets its height to auto, which
        // keeps the aspect ratio.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i]; " +
                "      img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                " }" +
                "})()");
    }
}
