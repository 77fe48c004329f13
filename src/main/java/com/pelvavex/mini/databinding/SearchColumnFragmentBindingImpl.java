/*
 * Concrete binding for search_column_fragment, whose only mapped view is the root. mapBindings
 * fills a one-slot array, the root's binding tag is cleared and the binding is registered on the
 * root, and then invalidateAll marks a rebind as pending. setVariable accepts only the view model,
 * and executeBindings only clears the dirty flags.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

/**
 * Binds search_column_fragment. Slot 0 is the root. The variables have no expressions in the layout.
 */
public class SearchColumnFragmentBindingImpl extends SearchColumnFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The map is left empty because no view is looked up by id.
        sViewsWithIds = new SparseIntArray();
    }

    public SearchColumnFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SearchColumnFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 8 is the view model. Any other id returns false, which tells the caller the layout
        // has no such variable.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.search.viewmodel.SearchColumnViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.search.viewmodel.SearchColumnViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This clears under the same lock that hasPendingBindings uses, so hasPendingBindings
            // reports false once this pass has run.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
