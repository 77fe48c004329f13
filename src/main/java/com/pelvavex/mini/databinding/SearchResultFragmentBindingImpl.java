/*
 * Concrete binding for search_result_fragment. mapBindings fills three slots, the root and two
 * views found by id. The private constructor passes slots 1 and 2 to the base class in that order,
 * clears the root's binding tag, registers the binding on the root and marks a rebind as pending.
 * The view model is only stored, and executeBindings only clears the dirty flags.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

/**
 * Binds search_result_fragment. Slot 0 is the root, 1 magicIndicator, 2 viewPager. The variables have no expressions in the layout.
 */
public class SearchResultFragmentBindingImpl extends SearchResultFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id map decides the slot numbers that the constructor casts. Changing a number here
        // means changing the index used there.
        sViewsWithIds.put(R.id.magicIndicator, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public SearchResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]);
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
        // Id 8 is the view model. Any other id returns false, which tells the caller the layout
        // has no such variable.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.search.viewmodel.SearchResultViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.search.viewmodel.SearchResultViewModel ViewModel) {
        // This only stores the reference. It sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class is given 0 observed fields, so no field change reaches this method with
        // anything to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears under the lock, which makes hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Java runs this initializer before the constructor body calls invalidateAll, and
     * invalidateAll then lowers the value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
