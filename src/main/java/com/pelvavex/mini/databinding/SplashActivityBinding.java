/*
 * Declares the binding for splash_activity. It exposes the view with id topView and keeps a
 * bindable SplashViewModel, whose setter the subclass supplies. The static inflate and bind
 * overloads fill in the default DataBindingComponent and delegate to ViewDataBinding with the
 * splash_activity layout id.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.splash.viewmodel.SplashViewModel;

public abstract class SplashActivityBinding extends ViewDataBinding {
    @NonNull
    public final View topView;
    /**
     * The value is returned by getViewModel. The subclass setter only stores it.
     */
    @Bindable
    public SplashViewModel mViewModel;

    public SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View topView) {
        // The subclass passes a local field count of 0, because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
    }

    public abstract void setViewModel(@Nullable SplashViewModel viewModel);

    @Nullable
    public SplashViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the DataBindingUtil default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, root, attachToRoot, component);
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, null, false, component);
    }

    public static SplashActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from splash_activity.
        return (SplashActivityBinding)bind(component, view, R.layout.splash_activity);
    }
}
