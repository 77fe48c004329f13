/*
 * Implements the search layout binding: it maps the root and one child view into the base fields
 * and accepts a click handler and a view model through setVariable. No view properties are bound,
 * so executeBindings only clears the dirty flag. The flag still cycles through invalidateAll,
 * requestRebind and executeBindings, which keeps hasPendingBindings accurate.
 */
package com.dalrotia.commoncomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.commoncomponent.R;

import unnamed.BR;
import unnamed.ClickHandler;

public class AppearanceActivitySearchBindingImpl extends AppearanceActivitySearchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only searchParent needs an id lookup, into slot 1.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchParent, 1);
    }

    public AppearanceActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 for the root and slot 1 for the searchParent id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AppearanceActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing here is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.searchParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit 0x4 and schedules a rebind, which executeBindings then clears.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    /**
     * The clickHandler id is routed to setHandler; unknown ids return false, and a value of the
     * wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setHandler((ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalrotia.commoncomponent.viewmodel.SearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the handler; no flag is set and no rebind follows.
     */
    @Override
    public void setHandler(@Nullable ClickHandler Handler) {
        this.mHandler = Handler;
    }
    @Override
    public void setViewModel(@Nullable com.dalrotia.commoncomponent.viewmodel.SearchVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock and applies nothing, so hasPendingBindings turns false after
     * each pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
