/*
 * Web view client that cancels every SSL error, so pages with certificate problems do not load. It
 * lets the web view itself load only URLs starting with "http". Empty URLs and every other scheme
 * are reported as handled and go nowhere.
 */
package com.dalrotia.onlinesdk.course.ui.fragment;

import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatisticsWebViewClient extends WebViewClient {
    

    @Override
    public void onReceivedSslError(@Nullable WebView view, @Nullable SslErrorHandler handler, @Nullable SslError error) {
        if (handler != null) {
            // cancel stops the load.
            handler.cancel();
        }
    }

    // Only http and https links load in the web view; anything else is swallowed.
    @Override
    public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        } else {
            // Any URL starting with "http" passes, "https" included; something like "tel:123"
            // falls through and is swallowed.
            if (url.startsWith("http") || url.startsWith("https")) {
                // The default implementation returns false, letting the web view load the URL
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            return true;

        }
    }


}
