/*
 * Concrete binding for the video details activity that maps the root RelativeLayout and the view
 * pager but binds no data to them. Both setters only store their argument, onFieldChange always
 * returns false because no fields are observed, and executeBindings just clears the dirty bit set
 * by invalidateAll.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.mini.R;

import unnamed.ClickHandler2;

public class VideoDetailsActivityBindingImpl extends VideoDetailsActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager takes slot 1 of the 2-slot bindings array; slot 0 is the root layout.
        sViewsWithIds.put(R.id.viewPager, 1);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    public VideoDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public VideoDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and no field change can trigger a rebind.
        super(bindingComponent, root, 0
            , (com.pelvavex.mini.view.widget.CustomViewPager) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only flag this class sets; executeBindings clears it without
                // touching any view.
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
        // Id 8 routes to setViewModel and id 2 to setDetailInfo; every other id returns false.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.video.viewmodel.VideoDetailsViewModel) variable);
        }
        else if (2 == variableId) {
            setDetailInfo((ClickHandler2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.video.viewmodel.VideoDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setDetailInfo(@Nullable ClickHandler2 DetailInfo) {
        // Stores only: no dirty bit, no rebind and no view update follow.
        this.mDetailInfo = DetailInfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole bind, which leaves hasPendingBindings returning false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
