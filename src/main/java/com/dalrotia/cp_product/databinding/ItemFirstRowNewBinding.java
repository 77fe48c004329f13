/*
 * Holds typed references to the views of the item_first_row_new layout and two bindable variables,
 * a click handler and a display config. It also supplies static factories that inflate or bind
 * that layout. Each inflate or bind overload without a component argument passes DataBindingUtil's
 * default component to its deprecated counterpart, which calls into ViewDataBinding with
 * R.layout.item_first_row_new. The setters are abstract: an implementing subclass stores the
 * value, marks it dirty and asks for a rebind, while the getters here only return the stored
 * field.
 */
package com.dalrotia.cp_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dalrotia.cp_product.R;
import com.dalrotia.cp_search.EditText_Clear;

import unnamed.ClickHandler;
import unnamed.ProductsViewConfig;

public abstract class ItemFirstRowNewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIV;
    @NonNull
    public final EditText_Clear etSearch;
    @NonNull
    public final LinearLayout startBlock;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout searchBlock;
    @NonNull
    public final TextView actionText;
    /**
     * Wraps a ViewStub, so the views it inflates, and any binding of them, exist only after the
     * stub has been inflated.
     */
    @NonNull
    public final ViewStubProxy titleStub;
    @NonNull
    public final TextView titleTV;
    /**
     * The subclass reads this on each click of a wired view, so a new value applies to later
     * clicks without rewiring the views.
     */
    @Bindable
    public ClickHandler clickListener;
    /**
     * Null is allowed; the subclass then passes false for both visibility flags.
     */
    @Bindable
    public ProductsViewConfig config;

    /**
     * The view arguments arrive already resolved from the root; _localFieldCount is the number of
     * observable fields the subclass may register for change callbacks.
     */
    public ItemFirstRowNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowIV, EditText_Clear etSearch, LinearLayout startBlock, ImageView iconImage, LinearLayout searchBlock, TextView actionText, ViewStubProxy titleStub, TextView titleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIV = arrowIV;
        this.etSearch = etSearch;
        this.startBlock = startBlock;
        this.iconImage = iconImage;
        this.searchBlock = searchBlock;
        this.actionText = actionText;
        this.titleStub = titleStub;
        this.titleTV = titleTV;
    }

    public abstract void setClickListener(@Nullable ClickHandler clickListener);

    @Nullable
    public ClickHandler getClickListener() {
        return clickListener;
    }

    public abstract void setConfig(@Nullable ProductsViewConfig config);

    @Nullable
    public ProductsViewConfig getConfig() {
        return config;
    }

    @NonNull
    public static ItemFirstRowNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFirstRowNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return ViewDataBinding.<ItemFirstRowNewBinding>inflateInternal(inflater, R.layout.item_first_row_new, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFirstRowNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFirstRowNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view is not attached to any
        // view group.
        return ViewDataBinding.<ItemFirstRowNewBinding>inflateInternal(inflater, R.layout.item_first_row_new, null, false, component);
    }

    public static ItemFirstRowNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFirstRowNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup goes by layout id, so view must be the root of an item_first_row_new layout
        // for the cast to hold.
        return (ItemFirstRowNewBinding)bind(component, view, R.layout.item_first_row_new);
    }
}
