/*
 * Concrete binding for the search bar. The static id table tells mapBindings which slot each view
 * lands in, and the constructors cast those slots into the parent's fields. The only variable it
 * accepts is the search entity. It tracks no observable fields, and its binding step writes
 * nothing to the views.
 */
package com.dalrotia.cp_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.cp_search.R;
import com.dalrotia.cp_search.SearchEntity;

import unnamed.BR;

public class LayoutSearchBarBindingImpl extends LayoutSearchBarBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 must match the casts of bindings[1] and bindings[2] in the private
        // constructor; slot 0 is the root, so mapBindings is asked for three slots.
        sViewsWithIds.put(R.id.search_logo, 1);
        sViewsWithIds.put(R.id.search_tv, 2);
    }

    public LayoutSearchBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutSearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets later binding lookups on this view find this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, so the caller knows it was not handled.
        if (BR.searchEntity == variableId) {
            setSearchEntity((SearchEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSearchEntity(@Nullable SearchEntity searchEntity) {
        this.mSearchEntity = searchEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
