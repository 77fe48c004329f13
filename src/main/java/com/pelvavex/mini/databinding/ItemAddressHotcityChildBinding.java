/*
 * Declares the binding for the item_address_hotcity_child layout: a single TextView plus two
 * bindable variables, an AddressItem and an AddressClickHandler. Callers obtain an instance
 * through inflate or bind and then assign the variables with the abstract setters.
 * ItemAddressHotcityChildBindingImpl implements those setters by marking dirty bits and requesting
 * a rebind. The getters only return the stored fields, so they reflect the last setter call even
 * before bindings run.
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

import unnamed.AddressClickHandler;
import unnamed.AddressItem;

public abstract class ItemAddressHotcityChildBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @Bindable
    public AddressItem mItem;
    @Bindable
    public AddressClickHandler mHandler;
    public ItemAddressHotcityChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setItem(@Nullable AddressItem item);
    @Nullable
    public AddressItem getItem() {
        return mItem;
    }
    public abstract void setHandler(@Nullable AddressClickHandler handler);
    @Nullable
    public AddressClickHandler getHandler() {
        return mHandler;
    }
    @NonNull
    public static ItemAddressHotcityChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component; root
        // supplies the parent, and attachToRoot decides whether the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddressHotcityChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemAddressHotcityChildBinding)ViewDataBinding.<ItemAddressHotcityChildBinding>inflateInternal(inflater, R.layout.item_address_hotcity_child, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAddressHotcityChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddressHotcityChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return (ItemAddressHotcityChildBinding)ViewDataBinding.<ItemAddressHotcityChildBinding>inflateInternal(inflater, R.layout.item_address_hotcity_child, null, false, bindingComponent);
    }
    public static ItemAddressHotcityChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddressHotcityChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view; the cast assumes the view came from
        // item_address_hotcity_child.
        return (ItemAddressHotcityChildBinding)bind(bindingComponent, view, R.layout.item_address_hotcity_child);
    }
}
