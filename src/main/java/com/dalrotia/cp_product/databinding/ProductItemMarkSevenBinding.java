package com.dalrotia.cp_product.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;


/**
 * Abstract binding for product_item_mark_seven: a type-seven product tag (its text). The root TextView is the only view.
 */
public abstract class ProductItemMarkSevenBinding extends ViewDataBinding {
    @Bindable
    public String text;

    public ProductItemMarkSevenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String text);
}
