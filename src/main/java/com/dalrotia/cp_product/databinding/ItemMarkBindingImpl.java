/*
 * Shows its String variable in the layout's single TextView, which is also the root view.
 * mDirtyFlags uses bit 1 for the text and bit 2 for a full rebind. setText and invalidateAll set
 * bits and request a rebind. executeBindings takes and clears those bits under a lock, then pushes
 * the text through TextViewBindingAdapter.setText.
 */
package com.dalrotia.cp_product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.BindingIds3;

public class ItemMarkBindingImpl extends ItemMarkBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    @NonNull
    public final TextView textView;
    public long mDirtyFlags = -1L;

    public ItemMarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, holding the root TextView at index 0, so no id map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, viewIdMap));
    }

    public ItemMarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (TextView) bindings[0];
        this.textView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still passes the mask 3 in executeBindings, so a full rebind reapplies
            // the current text.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The text is set under the item variable id, not a text id, so setVariable callers must
        // pass BindingIds3.item.
        if (BindingIds3.item == variableId) {
            this.setText((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingIds3.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String textData = this.text;

        // Example: setText("x") sets bit 1, 1 & 3 is 1, so "x" reaches the TextView; a null text
        // is handed to the adapter as is.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, textData);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
