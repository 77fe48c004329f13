package com.pelvavex.mini.helper.adapter.recyclerview;

import androidx.databinding.ViewDataBinding;

/**
 * Finishes a row after its item is bound (what the layout can't bind itself).
 */
public interface ItemDecorator {
    void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType);
}
