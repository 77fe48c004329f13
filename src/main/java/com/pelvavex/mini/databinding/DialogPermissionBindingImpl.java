/*
 * Maps the permission dialog layout onto eight binding slots: the root ConstraintLayout at 0 and
 * the seven views with ids at 1 to 7. It passes those seven to the parent constructor in the
 * parent's declared order. The layout has no variables or observed fields, so a rebind only clears
 * the dirty flags.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.mini.R;

public class DialogPermissionBindingImpl extends DialogPermissionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomLL, 1);
        // Each id maps to a bindings-array index. The refuse button is slot 2 and the ok button is
        // slot 3, and the constructor relies on that.
        sViewsWithIds.put(com.pelvavex.mini.institution.R.id.refuseBTN, 2);
        sViewsWithIds.put(com.pelvavex.mini.institution.R.id.okBTN, 3);
        sViewsWithIds.put(R.id.topRL, 4);
        sViewsWithIds.put(R.id.logoIV, 5);
        sViewsWithIds.put(R.id.welcomeTV, 6);
        sViewsWithIds.put(com.dalrotia.commoncomponent.R.id.contentTV, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes are reordered to match the parent's parameter order. For example, slot 7
        // (content text) goes second, and slot 3 (ok) comes before slot 2 (refuse).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the mapping tag from the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0x1 alone marks the pending full rebind.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }




    @Override
    public void executeBindings() {
        // Clearing the flags completes the rebind and makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
