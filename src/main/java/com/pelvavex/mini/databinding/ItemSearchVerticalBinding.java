/*
 * Wraps the item_search_vertical layout as a data-binding object that gives direct access to its
 * RecyclerView and carries a bindable itemType value. Factories that take no component look up
 * DataBindingUtil's default component and delegate to the component overloads. Those pass
 * R.layout.item_search_vertical to ViewDataBinding, which creates the concrete subclass for this
 * layout. That subclass implements the abstract itemType setter, and getItemType returns the field
 * it fills.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;

public abstract class ItemSearchVerticalBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public Integer mItemType;

    public ItemSearchVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setItemType(@Nullable Integer itemType);

    @Nullable
    public Integer getItemType() {
        return mItemType;
    }

    @NonNull
    public static ItemSearchVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // lends its layout params.
        return ViewDataBinding.<ItemSearchVerticalBinding>inflateInternal(inflater, R.layout.item_search_vertical, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the binding's root view is returned
        // detached and without parent layout params.
        return ViewDataBinding.<ItemSearchVerticalBinding>inflateInternal(inflater, R.layout.item_search_vertical, null, false, component);
    }

    public static ItemSearchVerticalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchVerticalBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind's result is cast to this type, so the view passed in must come from
        // item_search_vertical.
        return (ItemSearchVerticalBinding)bind(component, view, R.layout.item_search_vertical);
    }
}
