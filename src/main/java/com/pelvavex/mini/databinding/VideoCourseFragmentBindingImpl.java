/*
 * Concrete binding for the video course fragment that maps the root, indicator and pager views but
 * pushes no data into them. It observes no fields, so onFieldChange always returns false.
 * setViewModel only stores the reference, and executeBindings just clears the dirty bit that
 * invalidateAll sets.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.mini.R;

public class VideoCourseFragmentBindingImpl extends VideoCourseFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The indicator and pager take slots 1 and 2 of the 3-slot bindings array; slot 0 is the
        // root LinearLayout cast below.
        sViewsWithIds.put(R.id.magic_indicator, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public VideoCourseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public VideoCourseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for observation, which is why
        // onFieldChange below never sees a change.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (com.pelvavex.mini.view.widget.CustomViewPager) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind. The resulting executeBindings only resets the flags,
        // leaving hasPendingBindings false afterwards.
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
        // Only id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.column.viewmodel.VideoCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.column.viewmodel.VideoCourseViewModel ViewModel) {
        // No dirty bit is set and no rebind follows, so a new view model changes no view through
        // this binding.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
