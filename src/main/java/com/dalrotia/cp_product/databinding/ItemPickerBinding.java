/*
 * Declares the item_picker binding: a RelativeLayout container view plus two bindable variables, a
 * PickItemData item and an ItemClickListener2 click handler. It also has static factories that
 * inflate or bind R.layout.item_picker. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones. The setters are abstract, and the
 * getters return the fields those setters store.
 */
package com.dalrotia.cp_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_product.R;

import unnamed.ItemClickListener2;
import unnamed.PickItemData;

public abstract class ItemPickerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @Bindable
    public PickItemData item;
    @Bindable
    public ItemClickListener2 clickHandler;

    /**
     * _localFieldCount is how many observable fields the subclass may register; the container
     * comes in already resolved from the root.
     */
    public ItemPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setItem(@Nullable PickItemData item);

    @Nullable
    public PickItemData getItem() {
        return item;
    }

    public abstract void setClickHandler(@Nullable ItemClickListener2 clickHandler);

    @Nullable
    public ItemClickListener2 getClickHandler() {
        return clickHandler;
    }

    @NonNull
    public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPickerBinding>inflateInternal(inflater, R.layout.item_picker, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view is not attached to any
        // view group.
        return ViewDataBinding.<ItemPickerBinding>inflateInternal(inflater, R.layout.item_picker, null, false, component);
    }

    public static ItemPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup goes by layout id, so view must be the root of an item_picker layout for the
        // cast to hold.
        return (ItemPickerBinding)bind(component, view, R.layout.item_picker);
    }
}
