/*
 * Keeps the title text and the two arrow images of the multiple-filter layout in step with a
 * MoreFilterEntity and an ItemClickListener2. setFilterEntity and setListener store their value,
 * set bit 0x1 or 0x2, and schedule a rebind. executeBindings takes and clears the flags, rewrites
 * the title when the entity or a full rebind is pending, and attaches the two click listeners only
 * on a full rebind. Arrow clicks return through _internalCallbackOnClick with source id 1 or 2,
 * and both forward the view and the entity held at that moment.
 */
package com.dalrotia.cp_filter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalrotia.cp_filter.R;
import com.dalrotia.cp_filter.entity.MoreFilterEntity;
import com.dalrotia.cp_filter.view.MultipleRecycleView;

import unnamed.BindingClickListener;
import unnamed.FilterBindingIds;
import unnamed.ItemClickListener2;

/**
 * Puts the entity's name into mboundView1 and sends mChildFilterArrowIV and mFilterArrowIV clicks, with the
 * current entity, to the listener.
 */
public class LayoutMultipleFilterBindingImpl extends LayoutMultipleFilterBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by these ids; each number is the view's slot
        // in the bindings array.
        sViewsWithIds.put(R.id.mFilterRecyclerView, 4);
        sViewsWithIds.put(R.id.mChildFilterRVLayout, 5);
        sViewsWithIds.put(R.id.mChildTitleTV, 6);
        sViewsWithIds.put(R.id.mChildFilterRecyclerView, 7);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public LayoutMultipleFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: 0 root, 1 bound title, 2 mFilterArrowIV, 3 mChildFilterArrowIV, 4 filterRecyclerView,
        // 5 mChildFilterRVLayout, 6 mChildTitleTV and 7 mChildFilterRecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutMultipleFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mChildTitleTV (slot 6) is not the text that shows the entity name; that one
        // is mboundView1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[5]
            , (MultipleRecycleView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (MultipleRecycleView) bindings[4]
            );
        // Tags are cleared only on the four views that have expressions (slots 0 to 3); the views
        // found by id keep theirs.
        this.mChildFilterArrowIV.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mFilterArrowIV.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        // Source id 2 goes to mChildFilterArrowIV and 1 to mFilterArrowIV, as set in executeBindings.
        mCallback1 = new BindingClickListener(this, 1);
        // Sets the flags to 0x4 so the first pass writes the title and attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4 alone; since 0x4 is inside every mask in
                // executeBindings, nothing is skipped.
                mDirtyFlags = 0x4L;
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
        // Returns true only for the filterEntity and listener ids; a value of the wrong type
        // throws at the cast.
        if (FilterBindingIds.filterEntity == variableId) {
            setFilterEntity((MoreFilterEntity) variable);
        }
        else if (FilterBindingIds.listener == variableId) {
            setListener((ItemClickListener2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterEntity(@Nullable MoreFilterEntity FilterEntity) {
        this.mFilterEntity = FilterEntity;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x5, so the next pass rewrites the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(FilterBindingIds.filterEntity);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ItemClickListener2 Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings, because the listener is read at click
            // time; the bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(FilterBindingIds.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so a setter running during this pass
        // leaves its bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mFilterEntityName = null;
        MoreFilterEntity filterEntity = mFilterEntity;

        // Mask 0x5 is entity (0x1) plus full rebind (0x4); after setListener alone the flags are
        // 0x2, 0x2 & 0x5 is 0, and the title is untouched, while after setFilterEntity they are
        // 0x1 and the name is read.
        if ((dirtyFlags & 0x5L) != 0) {
                if (filterEntity != null) {
                    // read filterEntity.name
                    mFilterEntityName = filterEntity.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The callbacks are final, so attaching them once per full rebind is enough.
            this.mChildFilterArrowIV.setOnClickListener(mCallback2);
            this.mFilterArrowIV.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null entity leaves the name null, and that null is what setText receives.
            TextViewBindingAdapter.setText(this.mboundView1, mFilterEntityName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both cases do the same thing; the listener tells the two arrows apart by the view it is
        // given.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                ItemClickListener2 listener = mListener;
                MoreFilterEntity filterEntity = mFilterEntity;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                // With no listener the click is ignored; the entity is passed even when it is
                // null.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onItemClick(callbackArg_0, filterEntity);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ItemClickListener2 listener = mListener;
                MoreFilterEntity filterEntity = mFilterEntity;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onItemClick(callbackArg_0, filterEntity);
                }
                break;
            }
        }
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterEntity
        flag 1 (0x2L): listener
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
