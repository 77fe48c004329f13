/*
 * Binds a type-seven product tag row whose only view is the root TextView. setText or setVariable
 * stores the string, marks the binding dirty and requests a rebind. executeBindings then clears
 * the flag and writes the string, so a null string leaves the view empty.
 */
package com.dalrotia.cp_product.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.BindingIds3;

public class ProductItemMarkSevenBindingImpl extends ProductItemMarkSevenBinding {
    @NonNull
    public final TextView textView;
    /**
     * Non-zero from the start, so the first rebind counts as pending; it is 1 after invalidateAll
     * and 0 once executeBindings has run.
     */
    public long mDirtyFlags = -1L;

    public ProductItemMarkSevenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public ProductItemMarkSevenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The list adapter fills the item slot.
        if (BindingIds3.item == variableId) {
            // The string arrives under the item id; a value that is not a String fails the cast.
            setText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        // Notifies under the same item id that setVariable accepts, not under a separate text id.
        notifyPropertyChanged(BindingIds3.item);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        String mark = text;
        TextViewBindingAdapter.setText(textView, mark);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
