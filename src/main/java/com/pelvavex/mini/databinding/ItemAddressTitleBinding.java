/*
 * Declares the binding for the item_address_title layout, which has no named child views and a
 * single bindable TitleItem variable. The inflate and bind factories resolve the layout through
 * R.layout.item_address_title, and the overloads without a component argument use
 * DataBindingUtil's default one. ItemAddressTitleBindingImpl implements setItem so that the root
 * TextView shows the item's title.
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

import unnamed.TitleItem;

public abstract class ItemAddressTitleBinding extends ViewDataBinding {
    @Bindable
    public TitleItem mItem;
    /**
     * No view fields are passed because the layout's only bound view is its root, which the
     * concrete class keeps.
     */
    public ItemAddressTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable TitleItem item);
    /**
     * Returns the stored item as last set, whether or not a rebind has run since.
     */
    @Nullable
    public TitleItem getItem() {
        return mItem;
    }
    @NonNull
    public static ItemAddressTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddressTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemAddressTitleBinding)ViewDataBinding.<ItemAddressTitleBinding>inflateInternal(inflater, R.layout.item_address_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAddressTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddressTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached and without a parent, leaving the caller to add the root view to a
        // container.
        return (ItemAddressTitleBinding)ViewDataBinding.<ItemAddressTitleBinding>inflateInternal(inflater, R.layout.item_address_title, null, false, bindingComponent);
    }
    public static ItemAddressTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddressTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemAddressTitleBinding)bind(bindingComponent, view, R.layout.item_address_title);
    }
}
