/*
 * Maps the ad dialog layout onto three binding slots: the root LinearLayout at 0, the ad image at
 * 1 and the close image at 2. setItem stores the handler without scheduling a rebind, and no
 * fields are observed. executeBindings only clears the dirty flags, so binding passes touch no
 * views.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.mini.R;

public class DialogAdHomeBindingImpl extends DialogAdHomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These numbers are the bindings-array indexes the three-argument constructor casts from.
        sViewsWithIds.put(R.id.adIV, 1);
        sViewsWithIds.put(R.id.closeIV, 2);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DialogAdHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogAdHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields, so the local field count is 0.
        super(bindingComponent, root, 0
            , (com.pelvavex.mini.view.widget.RoundCornerImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the mapping tag from the root once the views are found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and is the only bit set here.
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
        // Id 2 is the item. Any other id returns false to signal that the variable is not part of
        // this layout.
        if (2 == variableId) {
            setItem((unnamed.ClickHandler2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable unnamed.ClickHandler2 Item) {
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    public void executeBindings() {
        // Zeroing the flags is the entire rebind and ends the pending state reported by
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
