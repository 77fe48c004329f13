/*
 * Routes clicks on leftText and rightText of the scroll-view layout to one ClickHandler. The
 * constructor maps four views, creates BindingClickListeners with source ids 1 and 2, and calls
 * invalidateAll. The first executeBindings then attaches id 2 to leftText and id 1 to rightText.
 * Each click reaches _internalCallbackOnClick, which passes the clicked view to mListener as read
 * at that moment, so a new listener takes effect without touching the views.
 */
package com.dalrotia.cp_filter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_filter.R;

import unnamed.BindingClickListener;
import unnamed.ClickHandler;
import unnamed.FilterBindingIds;

public class LayoutMultipleScrollviewBindingImpl extends LayoutMultipleScrollviewBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // contentLL has no expression, so it is found by id and put in slot 3, exposed by the base
        // class as rootLayout.
        sViewsWithIds.put(R.id.contentLL, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;

    public LayoutMultipleScrollviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutMultipleScrollviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is rightText and slot 2 is leftText, the reverse of the base parameter order, so
        // the indexes must stay as written.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.leftText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new BindingClickListener(this, 1);
        // Source id 1 goes to rightText and 2 to leftText in executeBindings.
        mCallback6 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is tested in executeBindings, so listeners are attached on full rebinds
                // alone.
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
        // The listener is set through the listener id or the clickHandler id.
        if (FilterBindingIds.listener == variableId || FilterBindingIds.clickHandler == variableId) {
            setListener((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 causes no view work; it only keeps hasPendingBindings true until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // The change is reported under the clickHandler id, whichever id was used in setVariable.
        notifyPropertyChanged(FilterBindingIds.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so a setter that runs mid-pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The callback objects are final, so attaching them on a full rebind keeps them valid
            // across listener changes.
            this.leftText.setOnClickListener(mCallback6);
            this.rightText.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Cases 1 (rightText) and 2 (leftText) act the same; the handler tells them apart by the
        // view it receives.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ClickHandler clickHandler = mListener;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                // A click with no listener set does nothing.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ClickHandler clickHandler = mListener;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
