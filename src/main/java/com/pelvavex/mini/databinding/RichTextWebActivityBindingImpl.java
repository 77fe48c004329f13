/*
 * Builds the concrete binding for rich_text_web_activity by mapping the root and three id'd views
 * out of the inflated tree into a four-slot array. A single mDirtyFlags word records pending work.
 * The constructor ends with invalidateAll, which sets the full-rebind bit and requests a rebind.
 * executeBindings then only clears the flags. setViewModel stores the model without setting a
 * flag, and with no observable fields registered, onFieldChange always reports no change.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.onlinesdk.R;

public class RichTextWebActivityBindingImpl extends RichTextWebActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array mapBindings fills; slot 0 is the
        // root, so four entries cover ids 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(com.pelvavex.mini.R.id.scrollView, 2);
        sViewsWithIds.put(com.dalrotia.commoncomponent.R.id.contentTV, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public RichTextWebActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and places each id'd view at its slot in an array of length
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RichTextWebActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable objects are registered, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.pelvavex.mini.view.widget.CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later bind on that view finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing: 0x2 is the full-rebind bit and replaces any narrower
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as invalidateAll and executeBindings, so the check never
            // sees a half-written value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8, the view model, belongs to this layout; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.web.viewmodel.RichTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.web.viewmodel.RichTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Once cleared, hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
