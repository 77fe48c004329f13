/*
 * Declares the typed binding for R.layout.transition_activity. It holds the BlurLayout and the
 * operator TextView plus a bindable TransitionViewModel, whose setter a subclass supplies. All
 * inflate and bind overloads resolve to that layout id. The shorter forms supply
 * DataBindingUtil.getDefaultComponent(), and the two-argument inflate also passes no parent view.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.transition.viewmodel.TransitionViewModel;
import com.pelvavex.mini.view.widget.blurkit.BlurLayout;

public abstract class TransitionActivityBinding extends ViewDataBinding {

    @NonNull
    public final BlurLayout blurLayout;

    @NonNull
    public final TextView operatorText;

    @Bindable
    public TransitionViewModel mViewModel;

    public TransitionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BlurLayout blurLayout, TextView operatorText) {
        // _localFieldCount tells the base class how many observable slots to allocate.
        super(_bindingComponent, _root, _localFieldCount);
        this.blurLayout = blurLayout;
        this.operatorText = operatorText;
    }

    public abstract void setViewModel(@Nullable TransitionViewModel viewModel);

    @Nullable
    public TransitionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TransitionActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only borrows root's layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransitionActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TransitionActivityBinding>inflateInternal(inflater, R.layout.transition_activity, root, attachToRoot, component);
    }

    @NonNull
    public static TransitionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransitionActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent with attachToRoot false returns the view unattached.
        return ViewDataBinding.<TransitionActivityBinding>inflateInternal(inflater, R.layout.transition_activity, null, false, component);
    }

    public static TransitionActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransitionActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a view that must come from transition_activity instead of inflating a new one.
        return (TransitionActivityBinding)bind(component, view, R.layout.transition_activity);
    }
}
