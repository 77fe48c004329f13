/*
 * Binds the loading footer row, which has one mapped TextView and no variables or observed fields.
 * A rebind therefore only clears the dirty flag and writes nothing to the view.
 */
package com.pelvavex.mini.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFooterLoadingBindingImpl extends ItemFooterLoadingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // bit 0x1: rebind everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.TextView loadingText;

    public ItemFooterLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root view into a 1-slot array; with no included layouts and no id
        // map, the TextView is taken from slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemFooterLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields tells the base class there are no observables to register listeners
        // for.
        super(bindingComponent, root, 0
            );
        this.loadingText = (android.widget.TextView) bindings[0];
        // Clearing the tag used to locate the view during mapping leaves the tag free for other
        // code.
        this.loadingText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs before the row is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has, and requestRebind schedules
                // executeBindings to consume it.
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
        // With nothing to write, the pass only resets the bits, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
