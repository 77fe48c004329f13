/*
 * Declares the binding for the item_address_top layout, exposing an ImageView and a LinearLayout
 * container. It holds a RegionLevelViewModel item and an AddressClickHandler as bindable
 * variables. Callers create it with inflate or bind, each reaching the layout through
 * R.layout.item_address_top, and then call setItem and setHandler, which subclasses must
 * implement. The getters return the fields as last stored.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.RegionLevelViewModel;

public abstract class ItemAddressTopBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout container;
    @Bindable
    public RegionLevelViewModel mItem;
    @Bindable
    public AddressClickHandler mHandler;
    public ItemAddressTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , LinearLayout container
    ) {
        // The views are assigned only here and are final, so they keep pointing at the views found
        // when the binding was created.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
    }
    public abstract void setItem(@Nullable RegionLevelViewModel item);
    @Nullable
    public RegionLevelViewModel getItem() {
        return mItem;
    }
    public abstract void setHandler(@Nullable AddressClickHandler handler);
    @Nullable
    public AddressClickHandler getHandler() {
        return mHandler;
    }
    @NonNull
    public static ItemAddressTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root supplies the parent, and attachToRoot
        // decides whether the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddressTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemAddressTopBinding)ViewDataBinding.<ItemAddressTopBinding>inflateInternal(inflater, R.layout.item_address_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAddressTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddressTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root view is not attached
        // anywhere.
        return (ItemAddressTopBinding)ViewDataBinding.<ItemAddressTopBinding>inflateInternal(inflater, R.layout.item_address_top, null, false, bindingComponent);
    }
    public static ItemAddressTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddressTopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Assumes the view was inflated from item_address_top; the cast narrows the library's
        // generic result to this type.
        return (ItemAddressTopBinding)bind(bindingComponent, view, R.layout.item_address_top);
    }
}
