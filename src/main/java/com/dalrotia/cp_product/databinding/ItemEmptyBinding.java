package com.dalrotia.cp_product.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_empty (the empty row): no variables, the root view only.
 */
public abstract class ItemEmptyBinding extends ViewDataBinding {
    public ItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
