/*
 * Abstract binding for the item_category_column layout that exposes a card view, a ButtonStyle and
 * an icon view, and holds two bindable variables, an AddressClickHandler and a CategoryItem2. A
 * subclass must supply the setters, while the getters return the stored fields directly. The
 * static inflate and bind overloads create instances through ViewDataBinding and take the binding
 * component from DataBindingUtil by default. The overloads that accept an explicit component are
 * marked deprecated.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.pelvavex.mini.R;

public abstract class ItemCategoryColumnBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.pelvavex.mini.view.widget.ButtonStyle buttonStyle;
    @NonNull
    public final android.widget.ImageView iconView;
    // variables
    @Bindable
    public unnamed.AddressClickHandler mPresenter;
    @Bindable
    public unnamed.CategoryItem2 mCategoryItem;

    /**
     * The three views are stored as given, in the order cardView, buttonStyle, iconView. A
     * subclass must therefore pass them from its bindings array in exactly that order.
     */
    public ItemCategoryColumnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , com.pelvavex.mini.view.widget.ButtonStyle buttonStyle
        , android.widget.ImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.buttonStyle = buttonStyle;
        this.iconView = iconView;
    }
    public abstract void setCategoryItem(@Nullable unnamed.CategoryItem2 CategoryItem);
    @Nullable
    public unnamed.CategoryItem2 getCategoryItem() {
        return mCategoryItem;
    }
    public abstract void setPresenter(@Nullable unnamed.AddressClickHandler Presenter);
    @Nullable
    public unnamed.AddressClickHandler getPresenter() {
        return mPresenter;
    }
    /**
     * Inflates into the given parent and attaches only when attachToRoot is true.
     */
    @NonNull
    public static ItemCategoryColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCategoryColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemCategoryColumnBinding>inflateInternal(inflater, R.layout.item_category_column, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCategoryColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload and the one before it inflate with a null parent and never attach.
     */
    @NonNull
    @Deprecated
    public static ItemCategoryColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemCategoryColumnBinding>inflateInternal(inflater, R.layout.item_category_column, null, false, component);
    }
    /**
     * Wraps an existing view instead of inflating one. The cast assumes the view was inflated from
     * item_category_column.
     */
    public static ItemCategoryColumnBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCategoryColumnBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCategoryColumnBinding)bind(component, view, R.layout.item_category_column);
    }
}
