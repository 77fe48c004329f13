/*
 * Declares the typed binding for the modify_info_activity layout, exposing the input field, the
 * title bar and one bindable ModifyInfoViewModel, with the setter left to the subclass. Its
 * inflate and bind helpers fall back to the default binding component and pass the
 * modify_info_activity layout id to the library.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.view.user.viewmodel.ModifyInfoViewModel;
import com.pelvavex.mini.view.widget.ClearEditText;
import com.pelvavex.mini.view.widget.CommonTitleBar;

public abstract class ModifyInfoActivityBinding extends ViewDataBinding {

    @NonNull
    public final ClearEditText inputEdit;
    @NonNull
    public final CommonTitleBar titleBar;
    /**
     * getViewModel returns this field as stored; the subclass setter writes it and also marks the
     * binding dirty so the views follow the new model.
     */
    @Bindable
    public ModifyInfoViewModel viewModel;

    /**
     * Only these two views are typed here; the subclass keeps the root layout and the hint text
     * view in its own fields.
     */
    public ModifyInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearEditText inputEdit
        , CommonTitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.titleBar = titleBar;
    }
    public abstract void setViewModel(@Nullable ModifyInfoViewModel viewModel);
    @Nullable
    public ModifyInfoViewModel getViewModel() {
        return viewModel;
    }
    @NonNull
    public static ModifyInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModifyInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ModifyInfoActivityBinding>inflateInternal(inflater, com.pelvavex.mini.R.layout.modify_info_activity, root, attachToRoot, component);
    }
    @NonNull
    public static ModifyInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModifyInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ModifyInfoActivityBinding>inflateInternal(inflater, com.pelvavex.mini.R.layout.modify_info_activity, null, false, component);
    }
    public static ModifyInfoActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModifyInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModifyInfoActivityBinding)bind(component, view, com.pelvavex.mini.R.layout.modify_info_activity);
    }
}
