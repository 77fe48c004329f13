/*
 * Connects the province layout to its views without any binding expressions. The view model is
 * stored but never read, no observables are registered, and executeBindings only clears the dirty
 * flags. Its main work is the constructor: it maps the layout into a 4-slot array, keeps the root,
 * and hands the three id-only views to the base class.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_flag.R;

public class ProvinceActivityBindingImpl extends ProvinceActivityBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the root is tagged, at slot 0. The three id-only views take slots 1 to 3. The
        // recyclerView id comes from a different R class than the other two.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(com.pelvavex.mini.R.id.indexBar, 2);
        sViewsWithIds.put(com.pelvavex.mini.R.id.tvSideBarHint, 3);
    }

    /**
     * -1 leaves a pass pending until invalidateAll sets 0x2 and executeBindings clears it.
     */
    public long mDirtyFlags = -1;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ProvinceActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ProvinceActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.pelvavex.mini.view.widget.indexBar.widget.IndexBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // bind and inflate included views
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // set top view
        setRootTag(root);
        // initialize and invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single bit only makes hasPendingBindings true until the next
                // executeBindings.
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
        // Id 8 is stored through setViewModel. Other ids return false.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.user.viewmodel.ProvinceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.user.viewmodel.ProvinceViewModel ViewModel) {
        // Only assigns the field. No dirty bit is set, no rebind is requested and no property
        // change is signalled, so the views do not react.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so the pass only marks the flags clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
