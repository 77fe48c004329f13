/*
 * Declares the item_mark binding, which holds no view fields and one bindable String. It provides
 * static factories that inflate or bind R.layout.item_mark. The overloads without a component
 * argument pass DataBindingUtil's default component on to the deprecated ones. setText is
 * abstract; the subclass stores the value and schedules a rebind.
 */
package com.dalrotia.cp_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_product.R;

public abstract class ItemMarkBinding extends ViewDataBinding {
    @Bindable
    public String text;

    public ItemMarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }

    @NonNull
    public static ItemMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMarkBinding>inflateInternal(inflater, R.layout.item_mark, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view is not attached to any
        // view group.
        return ViewDataBinding.<ItemMarkBinding>inflateInternal(inflater, R.layout.item_mark, null, false, component);
    }

    public static ItemMarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMarkBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup goes by layout id, so view must be the root of an item_mark layout for the
        // cast to hold.
        return (ItemMarkBinding)bind(component, view, R.layout.item_mark);
    }
}
