/*
 * Shows or hides recyclerView1 to recyclerView4 according to the four ObservableInt levels of a
 * PickEaxmViewData. setViewData stores the data, marks it dirty and requests a rebind.
 * executeBindings registers level i in observer slot i and passes its value to setVisibility on
 * column i. A later change to any level calls onFieldChange, which marks the binding dirty and
 * requests a rebind, so all four columns are re-read.
 */
package com.dalrotia.cp_product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_product.R;
import com.dalrotia.cp_product.data.viewdata.PickEaxmViewData;

import unnamed.BR;

public class PickSelectLayoutBindingImpl extends PickSelectLayoutBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: the root at 0 and recyclerView1 to recyclerView4 at 1 to 4, which the
        // constructor casts in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView1, 1);
        sViewsWithIds.put(R.id.recyclerView2, 2);
        sViewsWithIds.put(R.id.recyclerView3, 3);
        sViewsWithIds.put(R.id.recyclerView4, 4);
    }

    public PickSelectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PickSelectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields 0-3 observe the four level visibilities of the view data.
        super(bindingComponent, root, 4, (RecyclerView) bindings[1], (RecyclerView) bindings[2],
                (RecyclerView) bindings[3], (RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Whether the view data or a level changed since the last bind (a rebind skips a binding with none pending). */
    private boolean mDirty = true;

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both variable ids lead to the same setter, so a caller using either name reaches this
        // view data.
        if (BR.viewModel == variableId || BR.data == variableId) {
            setViewData((PickEaxmViewData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewData(@Nullable PickEaxmViewData viewData) {
        mViewData = viewData;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Cleared before the data is read, so a level change during this pass marks the binding
        // dirty again.
        mDirty = false;
        PickEaxmViewData data = mViewData;
        // With null data nothing is registered or set, and the columns keep their last visibility.
        if (data == null) return;
        ObservableInt[] levels = {data.getLevel1(), data.getLevel2(), data.getLevel3(), data.getLevel4()};
        RecyclerView[] columns = {recyclerView1, recyclerView2, recyclerView3, recyclerView4};
        for (int i = 0; i < 4; i++) {
            // Putting the observable in slot i makes a change to it call onFieldChange; a new view
            // data's level replaces the previous one in that slot.
            updateRegistration(i, levels[i]);
            // The stored int must be a View visibility constant; for example, a level3 value of
            // View.INVISIBLE hides recyclerView3 but keeps its space.
            columns[i].setVisibility(levels[i].get());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        // Requests the rebind directly as well as returning true; the next executeBindings then
        // re-reads all four levels.
        requestRebind();
        return true;
    }
}
