/*
 * Builds the concrete price-layout binding. mapBindings walks the inflated view tree into a
 * three-slot array: the root LinearLayout at slot 0 and the two price fields at the slots listed
 * in sViewsWithIds. The listener is the only variable it accepts, and it is stored without marking
 * anything dirty. executeBindings therefore has no expressions to evaluate and only clears the
 * flags that invalidateAll set.
 */
package com.dalrotia.cp_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutPriceBindingImpl extends LayoutPriceBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to array slot: start price to 1 and end price to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalrotia.cp_filter.R.id.mStartPriceEt, 1);
        sViewsWithIds.put(com.dalrotia.cp_filter.R.id.mEndPriceEt, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LayoutPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two id-mapped fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. The parent takes (end, start), so slot 2 goes first, then
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view; setRootTag then ties the root
        // view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's only flag bit, so any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x2L;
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
        // Any other id leaves the binding unchanged and returns false, so the caller knows the
        // variable is unknown here.
        if (unnamed.FilterBindingIds.listener == variableId) {
            setListener((unnamed.ItemClickListener2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable unnamed.ItemClickListener2 Listener) {
        // No dirty bit or rebind, because no binding expression reads the listener.
        this.mListener = Listener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings report false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;

}
