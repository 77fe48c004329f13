/*
 * Binds one choice row: the title as rich text, the value text with a color taken from the view
 * model, and a click on the whole row passed to the presenter with the ChoiceViewModel. Nothing
 * here is observable, so views change only after setViewModel or invalidateAll marks them dirty.
 * setPresenter sets its own bit but redraws nothing. Each executeBindings takes and clears
 * mDirtyFlags under the lock before it reads the view model.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.AddressClickHandler;
import unnamed.BindingAdaptersKt;
import unnamed.BindingClickListener;
import unnamed.ChoiceViewModel;

public class ItemChoiceBindingImpl extends ItemChoiceBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback;

    public ItemChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the value at 1 and the title at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is in the 0x6 mask and alone attaches the row
                // click listener.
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
        // Id 2 is the presenter and id 1 the view model; any other id returns false.
        if (2 == variableId) {
            setPresenter((AddressClickHandler) variable);
        }
        else if (1 == variableId) {
            setViewModel((ChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable AddressClickHandler presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 0x1 is in no mask in executeBindings, so nothing redraws; the click reads
            // mPresenter when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChoiceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        ChoiceViewModel viewModel = mViewModel;
        int viewModelColor = 0;
        String viewModelTitle = null;
        // 0x6 joins the view model bit and the full-refresh bit, and this single value drives all
        // three view updates.
        long viewModelFlags = dirtyFlags & 0x6L;
        String viewModelValue;

        // With no view model, color 0 and null texts are pushed, which blanks the row.
        if (viewModelFlags != 0 && viewModel != null) {
                    viewModelColor = viewModel.getColor();
                    viewModelTitle = viewModel.getTitle();
                    viewModelValue = viewModel.getValue();
        } else {
            viewModelValue = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
        if (viewModelFlags != 0) {
            BindingAdaptersKt.setRichText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.valueText, viewModelValue);
            // The view model is passed along with the color and may be null.
            BindingAdaptersKt.setChoiceColor(this.valueText, viewModelColor, viewModel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        AddressClickHandler presenter = mPresenter;
        ChoiceViewModel viewModel = mViewModel;
        // A click with no presenter does nothing.
        if (presenter != null) {
            presenter.onItemClick(view, viewModel);
        }
    }

    // Bit set of bindings to re-evaluate; everything is pending until the first pass.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
