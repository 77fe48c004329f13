/*
 * Maps the delete-account layout onto nine binding slots and passes the eight views that have ids
 * to the abstract parent, keeping the root LinearLayout itself. Nothing is bound from data:
 * setViewModel only stores the model, onFieldChange always reports no change, and executeBindings
 * just clears the dirty flags. A rebind here changes no views.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.setting.viewmodel.DeleteAccountViewModel;

public class DeleteAccountActivityBindingImpl extends DeleteAccountActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number assigned to an id here is the index the three-argument constructor
        // reads from the bindings array.
        sViewsWithIds.put(R.id.tipTV, 1);
        sViewsWithIds.put(R.id.imgIV, 2);
        sViewsWithIds.put(R.id.tip2TV, 3);
        sViewsWithIds.put(com.dalrotia.cp_flag.R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.img2IV, 5);
        sViewsWithIds.put(R.id.tip3TV, 6);
        sViewsWithIds.put(R.id.moneyTV, 7);
        sViewsWithIds.put(com.dalrotia.commoncomponent.R.id.contentTV, 8);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DeleteAccountActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DeleteAccountActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData or observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding uses, and it marks a pending full rebind.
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
        // Id 8 is accepted as the view model. Other ids return false, so an outer caller can tell
        // the variable was not handled.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.setting.viewmodel.DeleteAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeleteAccountViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind, and afterward hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
