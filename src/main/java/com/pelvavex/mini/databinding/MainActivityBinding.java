/*
 * Gives the main screen's layout a typed binding with its content frame. Static helpers create the
 * binding either by inflating the layout or by binding a view already inflated from it.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelvavex.mini.R;

/**
 * Base binding for main_activity: the frame the tab page is placed in.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFL;

    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout contentFL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFL = contentFL;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.main_activity and returns the binding created for it.
        // With attachToRoot false, the parent only supplies layout params.
        return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
    }

    public static MainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainActivityBinding)bind(component, view, R.layout.main_activity);
    }
}
