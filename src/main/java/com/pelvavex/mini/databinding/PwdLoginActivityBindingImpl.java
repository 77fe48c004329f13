/*
 * Keeps the password login screen's account and password boxes in step with a PwdLoginViewModel
 * whose phone and password are MutableLiveData. Edits flow back through two inverse listeners.
 * View model changes set dirty bits; executeBindings takes and clears them under the lock, copies
 * both values into the boxes and enables the login button. The text watchers are attached only on
 * a full invalidate, from the bit the constructor sets.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.institution.R;

/**
 * Binds the account and password inputs to the PwdLoginViewModel in both directions; the login
 * button is enabled once both are typed.
 */
public class PwdLoginActivityBindingImpl extends PwdLoginActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the seven view ids to slots 1 to 7. The root takes slot 0, which is why the
        // constructor passes 8 to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logoIV, 1);
        sViewsWithIds.put(R.id.loginBtn, 2);
        sViewsWithIds.put(R.id.phoneET, 3);
        sViewsWithIds.put(R.id.passwdET, 4);
        sViewsWithIds.put(R.id.pwdTIL, 5);
        sViewsWithIds.put(R.id.showPwdCB, 6);
        sViewsWithIds.put(R.id.forgetPwdTV, 7);
    }
    // listeners
    public androidx.databinding.InverseBindingListener phoneETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountEdit);
            // Reads mViewModel once into a local. With no view model set, the typed account is not
            // stored.
            com.pelvavex.mini.view.login.viewmodel.PwdLoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getPhone().setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same path for the password box, writing viewModel.password with setValue, so it must fire on
     * the main thread.
     */
    public androidx.databinding.InverseBindingListener passwdETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            com.pelvavex.mini.view.login.viewmodel.PwdLoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getPassword().setValue(callbackArg_0);
            }
        }
    };
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8, the
     * full-rebind bit in the flag mapping below.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PwdLoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PwdLoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: phone (0), password (1).
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (com.pelvavex.mini.view.widget.ClearEditText) bindings[3]
            , (com.pelvavex.mini.view.widget.ClearEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root's tag; setRootTag then records this binding on the root so
        // DataBindingUtil.getBinding finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 8 is the id this binding uses for viewModel, matching the notifyPropertyChanged call in
        // setViewModel. Other ids return false.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.login.viewmodel.PwdLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.login.viewmodel.PwdLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside the 0xf mask, so a new view model re-reads both LiveData values and
            // moves both registrations to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(0x1L, fieldId);
            case 1 :
                return onChangeViewModel(0x2L, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(long flag, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the bit. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.mini.view.login.viewmodel.PwdLoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPhoneGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;
        boolean bothTyped = false;

        // 0xf covers every bit, so any dirty flag re-reads both values. The next check uses the
        // same mask, so both blocks run together.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                }
                // LiveData changes reach onFieldChange only while a lifecycle owner is set on this
                // binding. A null view model drops both registrations.
                updateLiveDataRegistration(0, viewModelPhone);
                updateLiveDataRegistration(1, viewModelPassword);
                if (viewModelPhone != null) {
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                }
                if (viewModelPassword != null) {
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                }
                // Example: phone "abc" and password "" give 3 > 0 and 0 > 0, so bothTyped is false
                // and the button stays disabled; null counts as length 0.
                bothTyped = ((viewModelPhoneGetValue != null) ? (viewModelPhoneGetValue.length()) : (0)) > 0
                        && ((viewModelPasswordGetValue != null) ? (viewModelPasswordGetValue.length()) : (0)) > 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, viewModelPhoneGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGetValue);
            this.loginButton.setEnabled(bothTyped);
        }
        // This runs only on a full rebind. The watchers read mViewModel when they fire, so a later
        // setViewModel needs no new watchers.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwdETandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
