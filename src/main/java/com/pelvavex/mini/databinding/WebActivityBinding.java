/*
 * Abstract binding for the web screen layout. It holds the file reader view, progress view, title
 * bar and web view, plus a bindable view model reference. The static inflate and bind methods
 * create a binding for the web_activity layout or attach one to it. The overloads without a
 * component argument delegate to the component-taking forms, passing DataBindingUtil's default
 * component.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public abstract class WebActivityBinding extends ViewDataBinding {

    @NonNull
    public final com.ycbjie.webviewlib.FileReaderView fileReaderView;
    @NonNull
    public final com.ycbjie.webviewlib.WebProgress progressView;
    @NonNull
    public final com.pelvavex.mini.view.widget.CommonTitleBar titleBar;
    @NonNull
    public final com.ycbjie.webviewlib.X5WebView webView;
    /**
     * Written only through the subclass's setViewModel; getViewModel returns it unchanged.
     */
    @Bindable
    public com.pelvavex.mini.view.web.viewmodel.WebViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass may register. The views
     * arrive already located by the subclass constructor.
     */
    public WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ycbjie.webviewlib.FileReaderView fileReaderView
        , com.ycbjie.webviewlib.WebProgress progressView
        , com.pelvavex.mini.view.widget.CommonTitleBar titleBar
        , com.ycbjie.webviewlib.X5WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileReaderView = fileReaderView;
        this.progressView = progressView;
        this.titleBar = titleBar;
        this.webView = webView;
    }
    public abstract void setViewModel(@Nullable com.pelvavex.mini.view.web.viewmodel.WebViewModel viewModel);
    @Nullable
    public com.pelvavex.mini.view.web.viewmodel.WebViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.<WebActivityBinding>inflateInternal(inflater, R.layout.web_activity, root, attachToRoot, component);
    }
    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates standalone, with no parent and no attachment.
        return ViewDataBinding.<WebActivityBinding>inflateInternal(inflater, R.layout.web_activity, null, false, component);
    }
    public static WebActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WebActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for a view already inflated from web_activity instead of inflating a
        // new one.
        return (WebActivityBinding)bind(component, view, R.layout.web_activity);
    }
}
