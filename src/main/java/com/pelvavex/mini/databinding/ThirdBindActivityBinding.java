/*
 * Declares the typed binding for R.layout.third_bind_activity. It holds the three bind-status
 * TextViews and the bindable AccountUtils and ThirdBindViewModel variables, whose setters a
 * subclass supplies so it can track dirty state. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent().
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
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.view.setting.viewmodel.ThirdBindViewModel;

public abstract class ThirdBindActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView qqBindText;

    @NonNull
    public final TextView wechatBindText;

    @NonNull
    public final TextView weiboBindText;

    @Bindable
    public AccountUtils mAccountUtils;

    @Bindable
    public ThirdBindViewModel mViewModel;

    public ThirdBindActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView qqBindText, TextView wechatBindText, TextView weiboBindText) {
        // _localFieldCount tells the base class how many observable slots to allocate for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.qqBindText = qqBindText;
        this.wechatBindText = wechatBindText;
        this.weiboBindText = weiboBindText;
    }

    public abstract void setAccountUtils(@Nullable AccountUtils accountUtils);

    @Nullable
    public AccountUtils getAccountUtils() {
        return mAccountUtils;
    }

    public abstract void setViewModel(@Nullable ThirdBindViewModel viewModel);

    @Nullable
    public ThirdBindViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ThirdBindActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only uses root for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThirdBindActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ThirdBindActivityBinding>inflateInternal(inflater, R.layout.third_bind_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ThirdBindActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThirdBindActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so no container layout params are applied to the root view.
        return ViewDataBinding.<ThirdBindActivityBinding>inflateInternal(inflater, R.layout.third_bind_activity, null, false, component);
    }

    public static ThirdBindActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThirdBindActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view rather than inflating; the cast expects the view to come
        // from third_bind_activity.
        return (ThirdBindActivityBinding)bind(component, view, R.layout.third_bind_activity);
    }
}
