/*
 * Abstract binding for the item_card layout that exposes its title view and holds two bindable
 * variables, a SubjectItem and an AddressClickHandler, whose setters a subclass supplies. The
 * static inflate and bind methods obtain instances through ViewDataBinding, using the default
 * binding component unless one is passed in.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.pelvavex.mini.R;

public abstract class ItemCardBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    @Bindable
    public unnamed.SubjectItem mCardItem;
    @Bindable
    public unnamed.AddressClickHandler mPresenter;

    /**
     * _localFieldCount goes to the base class unchanged; ItemCardBindingImpl passes 0 because it
     * observes nothing.
     */
    public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public abstract void setCardItem(@Nullable unnamed.SubjectItem CardItem);
    @Nullable
    public unnamed.SubjectItem getCardItem() {
        return mCardItem;
    }
    public abstract void setPresenter(@Nullable unnamed.AddressClickHandler Presenter);
    @Nullable
    public unnamed.AddressClickHandler getPresenter() {
        return mPresenter;
    }
    /**
     * Inflates into the given parent, attaching only if attachToRoot is true, with the default
     * component.
     */
    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.item_card, root, attachToRoot, component);
    }
    /**
     * With no parent given, the layout is inflated with a null root and attachToRoot false, so it
     * is never attached.
     */
    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.item_card, null, false, component);
    }
    /**
     * Binds a view that is already inflated instead of creating one, and casts the result to this
     * type.
     */
    public static ItemCardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCardBinding)bind(component, view, R.layout.item_card);
    }
}
