/*
 * Implements ItemAddressTopBinding. mapBindings gathers the root, imageView and container into a
 * three-slot array, the constructor hands slots 1 and 2 to the base class, and invalidateAll
 * schedules a first pass. Setting the item flags bit 0, notifies observers and requests a rebind,
 * while the handler is only stored. Each pass just clears the flags, so neither variable reaches a
 * view; they matter only to code that reads them back from the binding.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.RegionLevelViewModel;

public class ItemAddressTopBindingImpl extends ItemAddressTopBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.container, 2);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ItemAddressTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; the other two indexes come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemAddressTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag only served to find it in mapBindings. setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing drops the all-ones start value and leaves only the
                // initial-bind bit.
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
        // Variable id 1 is the item; the handler has no id in the app's BR table.
        if (1 == variableId) {
            setItem((RegionLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RegionLevelViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable AddressClickHandler Handler) {
        // Sets no flag and requests no rebind, since no binding pass reads the handler.
        this.mHandler = Handler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The layout binds no expression to its two views.
    }
    // Pending rebind flags: bit 0 item, bit 1 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
