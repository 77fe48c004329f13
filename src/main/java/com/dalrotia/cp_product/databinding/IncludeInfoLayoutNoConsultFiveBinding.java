package com.dalrotia.cp_product.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for include_info_layout_no_consult_five (the type-five info block without consult): no variables, the root view only.
 */
public abstract class IncludeInfoLayoutNoConsultFiveBinding extends ViewDataBinding {
    public IncludeInfoLayoutNoConsultFiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
