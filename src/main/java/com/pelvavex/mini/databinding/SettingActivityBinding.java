/*
 * Declares the binding for setting_activity. It holds the views with ids as final fields and keeps
 * a bindable SettingViewModel, whose setter the concrete subclass implements. The static inflate
 * and bind overloads supply the default DataBindingComponent when none is given, then delegate to
 * ViewDataBinding with the setting_activity layout id.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.pelvavex.mini.R;
import com.pelvavex.mini.view.setting.viewmodel.SettingViewModel;

public abstract class SettingActivityBinding extends ViewDataBinding {
    /**
     * The views are assigned once in the constructor from the subclass's mapped slots.
     */
    @NonNull
    public final TextView cacheText;
    @NonNull
    public final TextView recommendText;
    @NonNull
    public final SwitchButton defaultSwitch;
    @NonNull
    public final Switch switchView;
    @NonNull
    public final RelativeLayout teacherLayout;
    @NonNull
    public final TextView teacherText;
    /**
     * The value is read through getViewModel. It is written by the subclass setter, which also
     * marks the binding dirty.
     */
    @Bindable
    public SettingViewModel mViewModel;

    public SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cacheText, TextView recommendText, SwitchButton defaultSwitch, Switch switchView,
        RelativeLayout teacherLayout, TextView teacherText) {
        // _localFieldCount tells the base class how many observable slots to keep; the subclass
        // passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.cacheText = cacheText;
        this.recommendText = recommendText;
        this.defaultSwitch = defaultSwitch;
        this.switchView = switchView;
        this.teacherLayout = teacherLayout;
        this.teacherText = teacherText;
    }

    public abstract void setViewModel(@Nullable SettingViewModel viewModel);

    @Nullable
    public SettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to root. With a null root, no layout
        // params from a parent are applied.
        return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, root, attachToRoot, component);
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, null, false, component);
    }

    public static SettingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from setting_activity.
        return (SettingActivityBinding)bind(component, view, R.layout.setting_activity);
    }
}
