package com.dalrotia.cp_product.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import unnamed.MarkEntity;

/**
 * Abstract binding for product_item_mark_five: a type-five product tag: its text, colour and background come from the MarkEntity. The root TextView is the only view.
 */
public abstract class ProductItemMarkFiveBinding extends ViewDataBinding {
    @Bindable
    public MarkEntity item;

    public ProductItemMarkFiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable MarkEntity item);
}
