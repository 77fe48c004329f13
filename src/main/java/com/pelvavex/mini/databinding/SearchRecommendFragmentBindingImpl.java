/*
 * Concrete binding for search_recommend_fragment. mapBindings fills two slots, the root and the
 * RecyclerView found by its id, and the RecyclerView goes to the base constructor. setVariable
 * routes id 8 to the view model and id 2 to the presenter. Neither setter marks anything dirty, so
 * the only rebind is the one that invalidateAll requests, and executeBindings only clears the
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
 * Binds search_recommend_fragment. Slot 0 is the root, 1 searchRV. The variables have no expressions in the layout.
 */
public class SearchRecommendFragmentBindingImpl extends SearchRecommendFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView's id maps it into slot 1, which the private constructor casts and
        // passes to the base class.
        sViewsWithIds.put(R.id.searchRV, 1);
    }

    public SearchRecommendFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the slot count: the root plus searchRV.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SearchRecommendFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Flags the binding as pending so the framework runs one executeBindings pass.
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
        // Checks the ids one by one, and the first match wins. An id that matches neither returns
        // false.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.search.viewmodel.SearchRecommendViewModel) variable);
            return true;
        }
        if (2 == variableId) {
            // A value of any other type fails this cast with a ClassCastException.
            setPresenter((unnamed.LayoutStateModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.search.viewmodel.SearchRecommendViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setPresenter(@Nullable unnamed.LayoutStateModel Presenter) {
        // This only stores the reference. It sets no flag and requests no rebind, so the screen
        // does not change.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears under the lock, which makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Java runs this initializer before the constructor body calls invalidateAll, and
     * invalidateAll then lowers the value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
