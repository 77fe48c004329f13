/*
 * Binds a layout whose single root view is a RecyclerView, exposed as hotCityList. No variables or
 * observable fields are tracked, so the dirty flags only record the initial bind: the constructor
 * sets bit 0 through invalidateAll, and executeBindings clears it without touching any view.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemAddressHotcityBindingImpl extends ItemAddressHotcityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAddressHotcityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view from the root into a one-element array, whose index 0 is the root
        // RecyclerView used by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemAddressHotcityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.hotCityList.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by bit 0 alone before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, which makes hasPendingBindings return false afterwards; no
            // view reads a bound value.
            mDirtyFlags = 0;
        }
    }
    // Pending rebind flags; bit 0 marks the initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
