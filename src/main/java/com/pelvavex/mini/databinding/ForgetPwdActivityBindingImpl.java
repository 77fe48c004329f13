/*
 * Keeps the phone and code edits in step with the view model in both directions; the phone is held
 * as MutableLiveData and the code as an ObservableField. executeBindings registers each source in
 * its own slot and writes its value into the edit. Inverse listeners, hooked to text watchers on
 * the first full bind, write typed text back. Dirty bits: 0x1 phone, 0x2 code, 0x4 view model, 0x8
 * full invalidation.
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
import com.pelvavex.mini.view.login.viewmodel.ForgetPwdViewModel;

/**
 * Binds the phone and code inputs to the ForgetPwdViewModel in both directions.
 */
public class ForgetPwdActivityBindingImpl extends ForgetPwdActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneET, 1);
        sViewsWithIds.put(R.id.codeET, 2);
        sViewsWithIds.put(R.id.codeBtn, 3);
        sViewsWithIds.put(R.id.okBtn, 4);
    }

    /**
     * Reads mViewModel on each change, so a later view model is followed; with none, the text is
     * not stored.
     */
    public InverseBindingListener phoneETAttrChanged = () -> {
        ForgetPwdViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // LiveData.setValue must run on the main thread; it is called here from the edit's
            // text watcher.
            viewModel.getPhone().setValue(TextViewBindingAdapter.getTextString(phoneET));
        }
    };

    public InverseBindingListener codeETAttrChanged = () -> {
        ForgetPwdViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.getCode().set(TextViewBindingAdapter.getTextString(codeET));
        }
    };

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ForgetPwdActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root plus four mapped views gives 5 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ForgetPwdActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.pelvavex.mini.view.widget.VerifyCodeView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets every bit, so the first pass fills both edits and installs the watchers.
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
            setViewModel((ForgetPwdViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ForgetPwdViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // A new view model reruns both text blocks and re-registers their sources; the
            // watchers stay in place, since they read mViewModel themselves.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Slot 0 (the phone LiveData) sets 0x1, and slot 1 (the code field) sets 0x2.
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
        ForgetPwdViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.lifecycle.MutableLiveData<String> phone = viewModel != null ? viewModel.getPhone() : null;
            // This LiveData is observed only once a lifecycle owner has been set on the binding;
            // the ObservableField below needs none.
            updateLiveDataRegistration(0, phone);
            // The adapter skips the write when the edit already shows this text, so a value echoed
            // from the watcher does not loop.
            TextViewBindingAdapter.setText(this.phoneET, phone != null ? phone.getValue() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.ObservableField<String> code = viewModel != null ? viewModel.getCode() : null;
            updateRegistration(1, code);
            TextViewBindingAdapter.setText(this.codeET, code != null ? code.get() : null);
        }
        // Watchers are attached only on full invalidation, not on every field change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneET, null, null, null, phoneETAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeET, null, null, null, codeETAttrChanged);
        }
    }
}
