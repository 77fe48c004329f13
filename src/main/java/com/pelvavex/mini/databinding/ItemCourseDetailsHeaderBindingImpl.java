/*
 * Binds the course details header. Its only binding work is one click listener on clickableText,
 * which passes the clicked view and the current DummyItem header to an AddressClickHandler.
 * Setting the header (bit 0x2) or the handler (bit 0x1) marks the binding dirty. executeBindings
 * acts only on the full-refresh bit 0x4, because both values are read at click time. No
 * observables are watched.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.BindingClickListener;
import unnamed.DummyItem;

public class ItemCourseDetailsHeaderBindingImpl extends ItemCourseDetailsHeaderBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 2);
        // descriptionTv comes from the R class of the institution package, not the app's R; both
        // ids map views without binding expressions to slots 2 and 3.
        sViewsWithIds.put(com.pelvavex.mini.institution.R.id.descriptionTv, 3);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback;

    public ItemCourseDetailsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCourseDetailsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is ever registered and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Only clickableText and the root carry binding tags to clear; titleText and
        // descriptionText were found by id.
        this.clickableText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings checks.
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
        // Id 2 is tested before 1, but each id maps to exactly one setter, so the order has no
        // effect.
        if (2 == variableId) {
            setClickHandler((AddressClickHandler) variable);
        }
        else if (1 == variableId) {
            setHeader((DummyItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHeader(@Nullable DummyItem Header) {
        this.mHeader = Header;
        synchronized(this) {
            // Marks the binding dirty yet changes no view; the next click simply reads the new
            // header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable AddressClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set once per full refresh; header or handler changes leave the listener alone.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clickableText.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        AddressClickHandler clickHandler = mClickHandler;
        // header
        DummyItem header = mHeader;

        // With no handler set, clicking clickableText does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onItemClick(callbackArg_0, header);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
