/*
 * Declares the binding for item_address_hotcity, whose only referenced view is the hot-city
 * RecyclerView; it has no bindable variables. The static inflate and bind methods create the
 * binding from the layout or attach it to an existing view, using the default binding component
 * when none is given.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public abstract class ItemAddressHotcityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView hotCityList;


    /**
     * The list arrives already found by the subclass's mapping; the base class keeps the root view
     * and the local field count.
     */
    public ItemAddressHotcityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView hotCityList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotCityList = hotCityList;
    }

    @NonNull
    public static ItemAddressHotcityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddressHotcityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters, and the caller must
        // add the root view itself.
        return (ItemAddressHotcityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_address_hotcity, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAddressHotcityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddressHotcityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root has no parent layout parameters until it is added.
        return (ItemAddressHotcityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_address_hotcity, null, false, component);
    }
    public static ItemAddressHotcityBinding bind(@NonNull View view) {
        // Binds a view already inflated from item_address_hotcity instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddressHotcityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAddressHotcityBinding)bind(component, view, R.layout.item_address_hotcity);
    }
}
