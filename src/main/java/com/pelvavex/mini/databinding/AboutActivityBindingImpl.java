package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public class AboutActivityBindingImpl extends AboutActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here;
        // the constructor reads them as the root and statusText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTB, 2);
        sViewsWithIds.put(R.id.appIconIV, 3);
        sViewsWithIds.put(R.id.nameTV, 4);
        sViewsWithIds.put(R.id.setPassWdLayout, 5);
        sViewsWithIds.put(R.id.appVersionTV, 6);
        sViewsWithIds.put(R.id.appUpdateLayout, 7);
        sViewsWithIds.put(R.id.appUpdateTipsTv, 8);
        sViewsWithIds.put(R.id.rightIV, 9);
        sViewsWithIds.put(R.id.agreeRL, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public AboutActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 11-slot array, matching the indices 0 through 10
        // read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public AboutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.pelvavex.mini.view.widget.CommonTitleBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root so that later bind calls on the same view find this
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills statusText even before any
        // view model is set; with no model it gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests mask 0x3, so this bit alone
                // refreshes statusText.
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
        // Variable id 8 is the only one this layout accepts. Any other id leaves the binding
        // unchanged and returns false, so the caller can tell the variable was not used.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.setting.viewmodel.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.setting.viewmodel.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. For example, after setViewModel, mDirtyFlags &
            // 0x3 is nonzero, so the next executeBindings calls getCopyRight again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never needs
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then reset under the lock, so bits set by another thread
            // during binding carry over to the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.mini.view.setting.viewmodel.AboutViewModel viewModel = mViewModel;
        java.lang.String viewModelCopyRight = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, viewModelCopyRight stays null and statusText is set to null
                // text.
                if (viewModel != null) {
                        // read viewModel.copyRight
                        viewModelCopyRight = viewModel.getCopyRight();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelCopyRight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
