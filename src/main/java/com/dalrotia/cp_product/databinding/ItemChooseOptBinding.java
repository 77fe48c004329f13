package com.dalrotia.cp_product.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_choose_opt (a chosen-option row): no variables, the root view only.
 */
public abstract class ItemChooseOptBinding extends ViewDataBinding {
    public ItemChooseOptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
