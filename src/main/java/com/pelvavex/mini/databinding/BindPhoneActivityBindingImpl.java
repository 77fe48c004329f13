/*
 * Keeps the phone and code edits in step with the view model's two ObservableFields, in both
 * directions. From model to view, executeBindings registers each field in its own slot and writes
 * its value into the matching edit. From view to model, text watchers installed on the first full
 * bind call the inverse listeners, which store the edit's text in the model. A field change comes
 * back through onFieldChange as a dirty bit.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.mini.institution.R;
import com.pelvavex.mini.view.login.viewmodel.BindPhoneViewModel;

/**
 * Binds the phone and code inputs to the BindPhoneViewModel in both directions.
 */
public class BindPhoneActivityBindingImpl extends BindPhoneActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneET, 1);
        sViewsWithIds.put(R.id.codeET, 2);
        sViewsWithIds.put(R.id.btnCode, 3);
        sViewsWithIds.put(R.id.codeBtn, 4);
        sViewsWithIds.put(R.id.btnOk, 5);
    }

    /**
     * Reads mViewModel on each text change, so it follows a view model set later; with no view
     * model the typed text is not stored.
     */
    public InverseBindingListener phoneETAttrChanged = () -> {
        BindPhoneViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Setting the field notifies slot 0 and schedules a rebind; the adapter's setText
            // leaves the edit alone when its text already matches, which ends the round trip.
            viewModel.getPhone().set(TextViewBindingAdapter.getTextString(phoneET));
        }
    };

    public InverseBindingListener codeETAttrChanged = () -> {
        BindPhoneViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.getCode().set(TextViewBindingAdapter.getTextString(codeET));
        }
    };

    public long mDirtyFlags = 0xffffffffffffffffL;

    public BindPhoneActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root plus five mapped views gives 6 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BindPhoneActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.pelvavex.mini.view.widget.VerifyCodeView) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0xf sets the phone, code, view model and watcher bits, so the first pass fills both
            // edits and installs the watchers.
            mDirtyFlags = 0xfL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (8 == variableId) {
            setViewModel((BindPhoneViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BindPhoneViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both text masks but not in 0x8, so the watchers are not reinstalled; they
            // already read the current view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole field changed; slot 0 (phone) sets 0x1 and slot 1 (code) sets
        // 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindPhoneViewModel viewModel = mViewModel;
        // 0x5 covers a phone change or a new view model; a missing model or field writes null into
        // the edit.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.ObservableField<String> phone = viewModel != null ? viewModel.getPhone() : null;
            updateRegistration(0, phone);
            TextViewBindingAdapter.setText(this.phoneET, phone != null ? phone.get() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.ObservableField<String> code = viewModel != null ? viewModel.getCode() : null;
            updateRegistration(1, code);
            TextViewBindingAdapter.setText(this.codeET, code != null ? code.get() : null);
        }
        // Only the full-invalidation bit installs the watchers, so they are not added again on
        // each field change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneET, null, null, null, phoneETAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeET, null, null, null, codeETAttrChanged);
        }
    }
}
