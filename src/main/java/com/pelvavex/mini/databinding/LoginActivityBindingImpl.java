/*
 * Keeps the login screen's inputs in step with a LoginViewModel. executeBindings copies phone,
 * code and the agreement flag into the views, and three inverse listeners copy user edits back.
 * setViewModel and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, then updates only the views whose
 * bits are set. The text watchers and the checkbox listener are installed only on a full
 * invalidate.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.institution.R;

/**
 * Binds the phone and code inputs and the agreement box to the LoginViewModel in both
 * directions. The code button is enabled once a phone is typed, the login button once both the
 * phone and the code are.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. mapBindings puts the root in slot
        // 0, so these 12 ids fill slots 1 to 12 of the 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phoneET, 1);
        sViewsWithIds.put(R.id.codeET, 2);
        sViewsWithIds.put(R.id.codeBtn, 3);
        sViewsWithIds.put(R.id.loginBtn, 4);
        sViewsWithIds.put(R.id.agreeCB, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.agreementTV, 7);
        sViewsWithIds.put(R.id.privateTV, 8);
        sViewsWithIds.put(R.id.qqIV, 9);
        sViewsWithIds.put(R.id.wechatIV, 10);
        sViewsWithIds.put(R.id.weiboIV, 11);
        sViewsWithIds.put(R.id.visitorIV, 12);
    }
    // listeners
    public androidx.databinding.InverseBindingListener phoneETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(clearEditText);
            // Reads mViewModel once into a local so the null check and the set use the same
            // object. With no view model or no phone field, the typed text is not stored.
            com.pelvavex.mini.view.login.viewmodel.LoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getPhone() != null) {
                viewModel.getPhone().set(callbackArg_0);
            }
        }
    };
    /**
     * Same path as the phone listener, but for the code box and viewModel.code.
     */
    public androidx.databinding.InverseBindingListener codeETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            com.pelvavex.mini.view.login.viewmodel.LoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getCode() != null) {
                viewModel.getCode().set(callbackArg_0);
            }
        }
    };
    /**
     * Writes the checkbox state into viewModel.isReaded with setValue, which must run on the main
     * thread; the LiveData then notifies its observers, including this binding's registration.
     */
    public androidx.databinding.InverseBindingListener agreeCBandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isReaded.getValue()
            //         is viewModel.isReaded.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = checkBox.isChecked();
            com.pelvavex.mini.view.login.viewmodel.LoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.isReaded() != null) {
                viewModel.isReaded().setValue(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10, the
     * full-rebind bit in the flag mapping below.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slot 0 for the root plus the 12 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: phone (0), code (1), isReaded (2).
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.pelvavex.mini.view.widget.VerifyCodeView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pelvavex.mini.view.widget.ClearEditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root's tag before setRootTag records this binding on the root view, so
        // DataBindingUtil.getBinding can find it later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone gives a full bind: both masks in executeBindings include it, and it
                // is the only bit that installs the listeners.
                mDirtyFlags = 0x10L;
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
        // 8 is the id this binding uses for viewModel, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id is refused with false.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.login.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both masks (0x1b and 0x1c), so a new view model re-reads phone, code
            // and isReaded and moves their registrations to the new object.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0 is
        // phone, 1 is code and 2 is isReaded. Each slot maps to its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(0x1L, fieldId);
            case 1 :
                return onChangeViewModel(0x2L, fieldId);
            case 2 :
                return onChangeViewModel(0x4L, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(long flag, int fieldId) {
        // Only fieldId 0, a change to the whole observed object, marks the bit. Returning true
        // makes the base class schedule a rebind.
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
            // Reading and zeroing the flags in one synchronized step means a change that arrives
            // during the bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.mini.view.login.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsReaded = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelCodeGet = null;
        java.lang.Boolean viewModelIsReadedGetValue = null;
        boolean phoneTyped = false;
        boolean codeTyped = false;

        // 0x1b covers phone, code, viewModel and full rebind. A change to only the phone still
        // re-reads both fields, so both enable states are computed from current values.
        if ((dirtyFlags & 0x1bL) != 0) {
                if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                }
                // Registering under slots 0 and 1 moves observation onto the fields just read.
                // With a null view model both are null, and observation of the old fields is
                // dropped.
                updateRegistration(0, viewModelPhone);
                updateRegistration(1, viewModelCode);
                if (viewModelPhone != null) {
                        viewModelPhoneGet = viewModelPhone.get();
                }
                if (viewModelCode != null) {
                        viewModelCodeGet = viewModelCode.get();
                }
                // Example: phone "13800" and code null give phoneTyped true and codeTyped false.
                // Below, the code button is then enabled and the login button stays disabled; null
                // counts as length 0.
                phoneTyped = ((viewModelPhoneGet != null) ? (viewModelPhoneGet.length()) : (0)) > 0;
                codeTyped = ((viewModelCodeGet != null) ? (viewModelCodeGet.length()) : (0)) > 0;
        }
        // 0x1c covers isReaded, viewModel and full rebind. LiveData changes reach onFieldChange
        // only while a lifecycle owner is set on this binding.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                        // read viewModel.isReaded
                        viewModelIsReaded = viewModel.isReaded();
                }
                updateLiveDataRegistration(2, viewModelIsReaded);
                if (viewModelIsReaded != null) {
                        viewModelIsReadedGetValue = viewModelIsReaded.getValue();
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clearEditText, viewModelPhoneGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelCodeGet);
            this.verifyCode.setEnabled(phoneTyped);
            this.button.setEnabled(phoneTyped && codeTyped);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // safeUnbox turns a null Boolean into false, so the box stays unchecked until isReaded
            // holds a value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsReadedGetValue));
        }
        // This runs only on a full rebind. The listeners read mViewModel when they fire, so a
        // later view model needs no reinstall.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.clearEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeETandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeCBandroidCheckedAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.isReaded
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
