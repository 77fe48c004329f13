package com.dalrotia.cp_product.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_province (a province row): no variables, the root view only.
 */
public abstract class ItemProvinceBinding extends ViewDataBinding {
    public ItemProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
