/*
 * Fills one TextView with a numbered course line built from a CourseItem, such as "3、Math" for
 * index 3 and name Math. setItem stores the item and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings clears both bits under the lock and rebuilds the text if either was set. No
 * observable fields are registered, so later changes inside the same CourseItem appear only after
 * setItem or invalidateAll is called again.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.CourseItem;

public class ItemDeleteAccountCourseBindingImpl extends ItemDeleteAccountCourseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView courseText;

    public ItemDeleteAccountCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemDeleteAccountCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields; the TextView is taken from bindings[0] after super
        // returns.
        super(bindingComponent, root, 0
            );
        this.courseText = (TextView) bindings[0];
        this.courseText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // variable id 1: the course item
        if (1 == variableId) {
            // A wrong object type fails the cast; any id other than 1 returns false with no
            // change.
            setItem((CourseItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CourseItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the bits together, so a setItem that runs concurrently marks the
            // binding again instead of being dropped.
            mDirtyFlags = 0;
        }
        int itemIndex = 0;
        String itemIndexPrefix = null;
        CourseItem item = mItem;
        String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                        // read item.index
                        itemIndex = item.getIndex();
                    }


                    // read (item.index) + ("、")
                    itemIndexPrefix = (itemIndex) + ("、");


                    // read ((item.index) + ("、")) + (item.name)
                    itemName = (itemIndexPrefix) + (itemName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for the item bit and for the rebind-all bit, so the first pass after
            // construction always sets the text.
            TextViewBindingAdapter.setText(this.courseText, itemName);
        }
    }
    // dirty flags: 0x1 item, 0x2 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
