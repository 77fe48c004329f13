/*
 * Keeps one TextView in step with a DateFeedbackItem. setFeedback stores the item and sets a dirty
 * bit, and requestRebind schedules the work. executeBindings later reads the item's date once and
 * uses it for both the text and the visibility. The setters and executeBindings share the dirty
 * bits in mDirtyFlags, and every read or write of them happens under the instance lock.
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

import unnamed.DateFeedbackItem;

public class ItemDateFeedbackBindingImpl extends ItemDateFeedbackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemDateFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the binding array for the layout's single view, which is the root
        // TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemDateFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so nothing reaches onFieldChange; bindings[0] becomes
        // dateText.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the tag the layout used to locate this view, so the view no longer carries a
        // binding marker.
        this.dateText.setTag(null);
        setRootTag(root);
        // Sets the rebind-all bit so the first executeBindings writes the view even if setFeedback
        // is never called.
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
        // variable id 1: the feedback item
        if (1 == variableId) {
            // Any other object type under id 1 fails the cast with ClassCastException; unknown ids
            // change nothing and return false.
            setFeedback((DateFeedbackItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedback(@Nullable DateFeedbackItem Feedback) {
        this.mFeedback = Feedback;
        synchronized(this) {
            // Uses OR instead of assignment, so a pending rebind-all bit is kept.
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
            // Copies and clears the bits together under the lock; a setter that runs during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean feedbackDateEmpty = false;
        String feedbackDate = null;
        int feedbackDateEmptyViewGONEViewVISIBLE = 0;
        DateFeedbackItem feedback = mFeedback;

        if ((dirtyFlags & 0x3L) != 0) {
                    if (feedback != null) {
                        // read feedback.date
                        feedbackDate = feedback.getDate();
                    }


                    // read android.text.TextUtils.isEmpty(feedback.date)
                    feedbackDateEmpty = (feedbackDate != null ? feedbackDate.length() : 0) <= 0;
                if((dirtyFlags & 0x3L) != 0) {
                    if(feedbackDateEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(feedback.date) ? View.GONE : View.VISIBLE
                    feedbackDateEmptyViewGONEViewVISIBLE = ((feedbackDateEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the text is set to null and the view is hidden, because the date
            // counts as empty.
            TextViewBindingAdapter.setText(this.dateText, feedbackDate);
            this.dateText.setVisibility(feedbackDateEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flags: 0x1 feedback, 0x2 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
