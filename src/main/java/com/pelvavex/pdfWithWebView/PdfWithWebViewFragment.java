/*
 * Displays a PDF by loading a bundled asset viewer page in a WebView. newInstance stores the URL
 * in the arguments under "pdf_url", onCreate reads it back, onCreateView inflates the layout and
 * finds the three views, and onViewCreated configures the WebView and then starts the load. A
 * missing or empty URL shows the empty-view text and loads nothing.
 */
package com.pelvavex.pdfWithWebView;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PdfWithWebViewFragment extends androidx.fragment.app.Fragment {
    public android.webkit.WebView webView;
    public android.widget.ProgressBar webProgress;
    public android.widget.TextView tvEmptyView;
    public java.lang.String pdfUrl;
    @org.jetbrains.annotations.NotNull()
    public static final com.pelvavex.pdfWithWebView.PdfWithWebViewFragment.Companion Companion = new Companion();
    
    @org.jetbrains.annotations.NotNull()
    public static final com.pelvavex.pdfWithWebView.PdfWithWebViewFragment newInstance(@org.jetbrains.annotations.NotNull()
    java.lang.String pdfUrl) {
        return Companion.newInstance(pdfUrl);
    }
    
    /**
     * The progress bar is hidden once progress reaches 100 and otherwise shows the current value;
     * nothing here makes it visible again, so later loads in the same view show no progress.
     */
    private final void initWebViewChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(@NotNull WebView view, int newProgress) {
                if (newProgress == 100) {
                    webProgress.setVisibility(View.GONE);
                } else {
                    webProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(@NotNull WebView view, @NotNull String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }
    
    private final void setWebViewClient() {
        webView.setWebViewClient(new PdfWithWebViewClient());
    }
    
    private final void initWebViewData() {
        // A null or empty URL leaves the WebView unloaded and shows only the empty-view text.
        if (pdfUrl == null || pdfUrl.length() == 0) {
            tvEmptyView.setVisibility(View.VISIBLE);
        } else {
            // The bundled viewer page renders the PDF passed in its "file" parameter
            webView.loadUrl("file:///android_asset/viewer.html?file=" + Uri.encode(pdfUrl));
        }
    }
    
    private final void initWebSetting() {
        WebSettings settings = webView.getSettings();
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so HTTP content is allowed inside HTTPS
            // pages.
            settings.setMixedContentMode(0);
        }
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // 2 is WebSettings.LOAD_NO_CACHE, so each load bypasses the cache; it is set again further
        // down with the same value.
        settings.setCacheMode(2);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        settings.setTextZoom(100);
        settings.setCacheMode(2);
        settings.setPluginState(WebSettings.PluginState.ON);
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance; pdfUrl then stays
        // null and initWebViewData shows the empty view.
        Bundle arguments = getArguments();
        if (arguments != null) {
            pdfUrl = arguments.getString("pdf_url");
        }
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // These fields must be assigned here because onViewCreated and the WebView callbacks
        // dereference them.
        View view = inflater.inflate(R.layout.fragment_pdf_with_web_view, container, false);
        webView = (WebView) view.findViewById(R.id.pdf_with_webView);
        webProgress = (ProgressBar) view.findViewById(R.id.pdf_webView_progressbar);
        tvEmptyView = (TextView) view.findViewById(R.id.tv_pdf_empty);
        return view;
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Settings and both clients are installed before initWebViewData starts the load, so the
        // first page load already uses them.
        initWebSetting();
        initWebViewChromeClient();
        setWebViewClient();
        initWebViewData();
    }
    
    public PdfWithWebViewFragment() {
        super();
    }
    
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public final com.pelvavex.pdfWithWebView.PdfWithWebViewFragment newInstance(@org.jetbrains.annotations.NotNull()
        java.lang.String pdfUrl) {
            // Putting the URL in the fragment arguments means the framework restores it when it
            // recreates the fragment, where onCreate reads it again under the same key.
            PdfWithWebViewFragment fragment = new PdfWithWebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("pdf_url", pdfUrl);
            fragment.setArguments(bundle);
            return fragment;
        }
        
        public Companion() {
            super();
        }
    }
}
