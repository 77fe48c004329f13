/*
 * Binds one popular-word row. Each setter stores its value and requests a rebind, and
 * executeBindings shows the word in the root TextView and wires the tap to the handler. No dirty
 * state is kept, so each pass redoes the row.
 */
package com.dalrotia.cp_search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.BR;
import unnamed.ItemClickListener2;

public class ItemHotBindingImpl extends ItemHotBinding {

    public ItemHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The single mapped view, at index 0, is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public ItemHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        // The layout tag is cleared after mapping.
        hotTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // A value that is not a String fails the cast; unknown ids return false.
            setItem((String) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((ItemClickListener2) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable String item) {
        mItem = item;
        requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable ItemClickListener2 clickHandler) {
        mClickHandler = clickHandler;
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        // The word is shown and, when tapped, handed to the click handler.
        final String item = mItem;
        final ItemClickListener2 handler = mClickHandler;
        TextViewBindingAdapter.setText(hotTv, item);
        // If the word or the handler is null, the listener is removed; otherwise the lambda hands
        // over the word held from this pass.
        hotTv.setOnClickListener(handler == null || item == null ? null : v -> handler.onItemClick(v, item));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
