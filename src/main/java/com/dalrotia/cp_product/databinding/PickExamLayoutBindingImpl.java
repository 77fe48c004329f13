/*
 * Shows or hides four RecyclerView columns according to four ObservableInt visibilities of a
 * PickExamViewData. setViewModel stores the model and calls invalidateAll. executeBindings reads
 * the four values, registers each in observer slot 0 to 3 and applies it with setVisibility. When
 * any of those values changes, onFieldChange marks the binding dirty and returns true, and that
 * return is what gets the next executeBindings scheduled. A single boolean stands in for the usual
 * bit mask of dirty flags.
 */
package com.dalrotia.cp_product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_product.R;

import unnamed.BR;
import unnamed.PickExamViewData;

public class PickExamLayoutBindingImpl extends PickExamLayoutBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order first, fourth, second, third. executeBindings pairs the columns
        // with the levels by field name, not by slot.
        sViewsWithIds.put(R.id.firstList, 1);
        sViewsWithIds.put(R.id.fourthList, 2);
        sViewsWithIds.put(R.id.secondList, 3);
        sViewsWithIds.put(R.id.thirdList, 4);
        sViewsWithIds.put(R.id.statusText, 5);
    }

    private boolean mDirty = true;

    public PickExamLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PickExamLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields 0-3 observe the four level visibilities of the view model.
        super(bindingComponent, root, 4, (RecyclerView) bindings[1], (RecyclerView) bindings[2],
                (RecyclerView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any bind request, whether from the constructor or from setViewModel, rebinds all four
        // columns.
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The runtime runs executeBindings only while this is true.
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // setViewModel calls invalidateAll rather than notifying a property change.
            setViewModel((PickExamViewData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PickExamViewData viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        mDirty = false;
        PickExamViewData data = mViewModel;
        // With no view model nothing is bound or registered, and the columns keep whatever
        // visibility they had.
        if (data == null) return;
        ObservableInt[] levels = {data.getLevel1Visibility(), data.getLevel2Visibility(), data.getLevel3Visibility(), data.getLevel4Visibility()};
        RecyclerView[] columns = {firstList, secondList, thirdList, fourthList};
        for (int i = 0; i < 4; i++) {
            // Slot i now tracks level i of this model, so a change to that ObservableInt reaches
            // onFieldChange.
            updateRegistration(i, levels[i]);
            // The int goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
            // GONE; for example, a level2 value of View.GONE hides secondList.
            columns[i].setVisibility(levels[i].get());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in any of the four slots rebinds all four columns; returning true is what asks
        // the runtime for that rebind.
        mDirty = true;
        return true;
    }
}
