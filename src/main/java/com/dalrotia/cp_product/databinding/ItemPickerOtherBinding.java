/*
 * Declares the item_picker_other binding with the same members as ItemPickerBinding: a
 * RelativeLayout container and the bindable PickItemData item and ItemClickListener2 click
 * handler. Its inflate and bind factories use R.layout.item_picker_other. The component-less
 * overloads pass DataBindingUtil's default component to the deprecated ones. The setters are
 * abstract, and the getters return the stored fields.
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

public abstract class ItemPickerOtherBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @Bindable
    public PickItemData item;
    @Bindable
    public ItemClickListener2 clickHandler;

    /**
     * _localFieldCount is the number of observable fields an implementing subclass may register
     * for change callbacks.
     */
    public ItemPickerOtherBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container) {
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
    public static ItemPickerOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPickerOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return ViewDataBinding.<ItemPickerOtherBinding>inflateInternal(inflater, R.layout.item_picker_other, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPickerOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPickerOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view is not attached to any
        // view group.
        return ViewDataBinding.<ItemPickerOtherBinding>inflateInternal(inflater, R.layout.item_picker_other, null, false, component);
    }

    public static ItemPickerOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPickerOtherBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup goes by layout id, so view must be the root of an item_picker_other layout
        // for the cast to hold.
        return (ItemPickerOtherBinding)bind(component, view, R.layout.item_picker_other);
    }
}
