package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_interest, which holds the same views and variables as item_column (both list
 * InteresetItemViewModelWrapper rows), so it binds them the same way.
 */
public class ItemInterestBindingImpl extends ItemColumnBindingImpl {

    public ItemInterestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
