/*
 * Binds the retry button of a dark load-state layout to a LayoutStateModel, so that a click calls
 * its onRefresh. Setting the listener only stores it and raises dirty flag 0x1. executeBindings
 * attaches the shared click listener to the button only when flag 0x2 (full rebind) is pending.
 * The click handler reads the current listener when the click happens, so a later replacement
 * takes effect without reattaching anything.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import unnamed.BindingClickListener;
import unnamed.LayoutStateModel;

public class LayoutLoadStateDarkBindingImpl extends LayoutLoadStateDarkBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loadIV, 2);
        sViewsWithIds.put(R.id.loadTV, 3);
    }
    @Nullable
    public final View.OnClickListener mCallback27;

    public LayoutLoadStateDarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutLoadStateDarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // Built once with this binding as the callback and source id 1; each full rebind sets this
        // same instance on the button.
        mCallback27 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so the all-ones value from the field initializer
                // becomes just the full-rebind flag.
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
        // Id 14 is the listener; any other id returns false to show the variable was not handled
        // here.
        if (14 == variableId) {
            setListener((LayoutStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable LayoutStateModel Listener) {
        this.listener = Listener;
        synchronized(this) {
            // executeBindings never tests flag 0x1, because the click handler reads the listener
            // at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made while bindings run
            // raises a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.retryButton.setOnClickListener(mCallback27);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        LayoutStateModel listener = this.listener;
        // With no listener set, a click does nothing.
        if (listener != null) {
            listener.onRefresh();
        }
    }
    // flag 0x1: listener, flag 0x2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
