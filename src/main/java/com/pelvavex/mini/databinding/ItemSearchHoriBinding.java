/*
 * Wraps the item_search_hori layout as a data-binding object that exposes the layout's
 * RecyclerView and a bindable itemType value. The static inflate and bind factories that take no
 * component fetch DataBindingUtil's default component and forward to the overloads that take one.
 * Those pass R.layout.item_search_hori to ViewDataBinding, which builds the concrete subclass for
 * that layout. Setting itemType is left abstract for that subclass, while the getter reads the
 * stored field directly.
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

public abstract class ItemSearchHoriBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public Integer mItemType;

    public ItemSearchHoriBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static ItemSearchHoriBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchHoriBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchHoriBinding>inflateInternal(inflater, R.layout.item_search_hori, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchHoriBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchHoriBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned root view is detached and
        // gets no layout params from a parent.
        return ViewDataBinding.<ItemSearchHoriBinding>inflateInternal(inflater, R.layout.item_search_hori, null, false, component);
    }

    public static ItemSearchHoriBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchHoriBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, so the view must belong to the
        // item_search_hori layout.
        return (ItemSearchHoriBinding)bind(component, view, R.layout.item_search_hori);
    }
}
