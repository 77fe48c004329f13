/*
 * Declares the binding for the item_address_location layout, exposing a Button, a TextView and a
 * title TextView. It holds a ViewStateModel item and an AddressClickHandler as bindable variables.
 * The static inflate and bind methods all end in inflateInternal or bind with this layout, and the
 * shorter forms fill in DataBindingUtil's default component. ItemAddressLocationBindingImpl
 * supplies the setters, which mark dirty bits so the button text follows the item's title and both
 * clickable views report to the handler.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.ViewStateModel;

public abstract class ItemAddressLocationBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView;
    /**
     * Found through the view-id map rather than a layout tag, so the concrete class takes it from
     * index 3 of the bindings array.
     */
    @NonNull
    public final TextView titleTextView;
    @Bindable
    public ViewStateModel mItem;
    @Bindable
    public AddressClickHandler mHandler;
    public ItemAddressLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , TextView textView
        , TextView titleTextView
    ) {
        // The local field count tells the base class how many observable fields may be registered;
        // the concrete class passes 1, for item.title.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.textView = textView;
        this.titleTextView = titleTextView;
    }
    public abstract void setItem(@Nullable ViewStateModel item);
    @Nullable
    public ViewStateModel getItem() {
        return mItem;
    }
    public abstract void setHandler(@Nullable AddressClickHandler handler);
    @Nullable
    public AddressClickHandler getHandler() {
        return mHandler;
    }
    @NonNull
    public static ItemAddressLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddressLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemAddressLocationBinding)ViewDataBinding.<ItemAddressLocationBinding>inflateInternal(inflater, R.layout.item_address_location, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAddressLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddressLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemAddressLocationBinding)ViewDataBinding.<ItemAddressLocationBinding>inflateInternal(inflater, R.layout.item_address_location, null, false, bindingComponent);
    }
    public static ItemAddressLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddressLocationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the result of binding an existing view, which must come from
        // item_address_location.
        return (ItemAddressLocationBinding)bind(bindingComponent, view, R.layout.item_address_location);
    }
}
