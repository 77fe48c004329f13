/*
 * Connects the views of search_activity to this binding and tracks in a flag word whether a rebind
 * is pending. The public constructor has mapBindings fill a three-slot array from the inflated
 * tree. The private constructor passes slots 2 and 1 to the base class, clears the binding tags
 * and calls invalidateAll. No expression reads the view model, so executeBindings only clears the
 * flags.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

/**
 * Binds search_activity. Slots: 0 the root, 1 the search box (tag binding_1), 2 the container.
 * The view model variable has no expressions in the layout.
 */
public class SearchActivityBindingImpl extends SearchActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view with this id in slot 2. The search box needs no entry here
        // because its layout tag already names slot 1.
        sViewsWithIds.put(R.id.container, 2);
    }

    public SearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.pelvavex.mini.view.widget.SearchBoxView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Tags are cleared only after mapBindings has read them, so no view keeps a leftover
        // binding tag.
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending. requestRebind then schedules executeBindings,
            // which sets the value back to 0.
            mDirtyFlags = 0x2L;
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
        if (8 == variableId) {
            // A value of any other type fails this cast with a ClassCastException.
            setViewModel((com.pelvavex.mini.view.search.viewmodel.SearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.search.viewmodel.SearchViewModel ViewModel) {
        // This only stores the reference. It sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Java runs this initializer after super(...) returns and before the rest of the constructor
     * body, so the constructor's invalidateAll replaces this all-ones start value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
