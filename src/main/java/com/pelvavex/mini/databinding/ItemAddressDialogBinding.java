/*
 * Declares the binding for one address row in item_address_dialog: it keeps the root linear layout
 * and the bindable address item and click handler, whose setters a concrete subclass provides. The
 * static inflate and bind methods create a binding from the layout or attach one to an existing
 * view, using the default binding component when none is given.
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

public abstract class ItemAddressDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;


    public ItemAddressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * The subclass setter also marks the row dirty and schedules a rebind.
     */
    public abstract void setAddressItem(@Nullable unnamed.AddressItem2 addressItem);
    @Nullable
    public unnamed.AddressItem2 getAddressItem() { return mAddressItem; }
    public abstract void setClickHandler(@Nullable unnamed.AddressClickHandler clickHandler);
    /**
     * Returns mAddressClickHandler, the field the concrete setter writes.
     */
    @Nullable
    public unnamed.AddressClickHandler getClickHandler() { return mAddressClickHandler; }

    @Bindable
    public unnamed.AddressItem2 mAddressItem;
    @Bindable
    public unnamed.AddressClickHandler mAddressClickHandler;

    @NonNull
    public static ItemAddressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the list's parent with attachToRoot false gives the row correct layout
        // parameters without adding it, leaving that to the caller.
        return (ItemAddressDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_address_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemAddressDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_address_dialog, null, false, component);
    }
    public static ItemAddressDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddressDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAddressDialogBinding)bind(component, view, R.layout.item_address_dialog);
    }
}
