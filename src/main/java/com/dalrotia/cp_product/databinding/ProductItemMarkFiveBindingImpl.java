/*
 * Binds one type-five product tag row: the root TextView shows the content, text colour and
 * background of the MarkEntity given through setItem or setVariable. Each setter marks the binding
 * dirty through invalidateAll and asks for a rebind. executeBindings later clears the flag and
 * copies the entity's values onto the view.
 */
package com.dalrotia.cp_product.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.BindingIds3;
import unnamed.MarkEntity;

public class ProductItemMarkFiveBindingImpl extends ProductItemMarkFiveBinding {
    @NonNull
    public final TextView textView;
    /**
     * Starts non-zero so the binding counts as pending before its first pass. invalidateAll sets
     * it to 1 and executeBindings resets it to 0, both under the instance lock.
     */
    public long mDirtyFlags = -1L;

    public ProductItemMarkFiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public ProductItemMarkFiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // bindings[0] is the root itself, the only view mapBindings collected.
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
            // A value of any other type fails this cast.
            setItem((MarkEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable MarkEntity item) {
        this.item = item;
        notifyPropertyChanged(BindingIds3.item);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        MarkEntity mark = item;
        TextViewBindingAdapter.setText(textView, mark != null ? mark.getContent() : null);
        // With no entity the text is emptied, but the colour and background keep whatever the view
        // held before.
        if (mark != null) {
            textView.setTextColor(mark.getTextColor());
            textView.setBackgroundResource(mark.getBackgroundRes());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
