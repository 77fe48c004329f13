/*
 * Concrete binding for item_search_vertical in which the RecyclerView is the layout's root view.
 * The constructor maps that root into a single-slot array, hands it to the base class, clears its
 * tag and invalidates everything. itemType feeds no view expression, so executeBindings has
 * nothing to apply beyond resetting mDirtyFlags.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemSearchVerticalBindingImpl extends ItemSearchVerticalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemSearchVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is requested from mapBindings, so bindings[0] holds the root view that the next
        // constructor casts to RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemSearchVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with just 0x2, so hasPendingBindings stays true until
                // executeBindings clears them.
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
        // Variable id 1 maps to itemType; anything not an Integer fails the cast, and other ids
        // return false.
        if (1 == variableId) {
            setItemType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemType(@Nullable Integer ItemType) {
        // Stores the value without setting a dirty bit or requesting a rebind, as executeBindings
        // never reads it.
        this.mItemType = ItemType;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags start with every bit set, the constructor narrows them to 0x2, and this
            // pass resets them to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
