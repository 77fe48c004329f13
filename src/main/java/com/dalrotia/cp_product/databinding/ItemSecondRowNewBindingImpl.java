/*
 * Binds the second-row layout without variables. It only locates the tab layout and the "more"
 * view and hands them to the base class, after which every binding hook does nothing.
 */
package com.dalrotia.cp_product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalrotia.cp_product.R;
import com.google.android.material.tabs.TabLayout;

public class ItemSecondRowNewBindingImpl extends ItemSecondRowNewBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The tab layout takes slot 1 and the "more" view slot 2; slot 0 is the root, so
        // mapBindings gets three slots.
        sViewsWithIds.put(R.id.tabLayoutExam, 1);
        sViewsWithIds.put(R.id.moreView, 2);
    }

    public ItemSecondRowNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemSecondRowNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes moreView before tabLayoutExam, hence bindings[2] comes ahead
        // of bindings[1].
        super(bindingComponent, root, 0, (View) bindings[2], (TabLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so any id is refused.
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
