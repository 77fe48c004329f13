/*
 * Binding wrapper for the item_search_title layout that holds one bindable SearchTitleItem and no
 * named child views. For that reason, the base constructor only forwards to ViewDataBinding.
 * Static inflate and bind factories resolve the default component when none is given and pass
 * R.layout.item_search_title to ViewDataBinding, which builds the concrete subclass. That subclass
 * implements setTitleItem, while getTitleItem just reads the field it writes.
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

import unnamed.SearchTitleItem;

public abstract class ItemSearchTitleBinding extends ViewDataBinding {
    /**
     * Last item handed to setTitleItem; it may be null, and the subclass then shows null title
     * text.
     */
    @Bindable
    public SearchTitleItem mTitleItem;

    public ItemSearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setTitleItem(@Nullable SearchTitleItem titleItem);

    @Nullable
    public SearchTitleItem getTitleItem() {
        return mTitleItem;
    }

    @NonNull
    public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Use this form when the parent is known, so the inflated root receives that parent's
        // layout params; attachToRoot decides whether it is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchTitleBinding>inflateInternal(inflater, R.layout.item_search_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemSearchTitleBinding>inflateInternal(inflater, R.layout.item_search_title, null, false, component);
    }

    public static ItemSearchTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSearchTitleBinding)bind(component, view, R.layout.item_search_title);
    }
}
