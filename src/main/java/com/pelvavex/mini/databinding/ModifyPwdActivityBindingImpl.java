/*
 * Drives the views of modify_pwd_activity with a dirty-flag mask: setters and two ObservableField
 * listeners set bits, and executeBindings clears the mask under a lock and refreshes only the
 * affected views. phoneEdit and pwdEdit are both two-way; they are pushed from the view model's
 * fields and written back by inverse listeners on each edit. The button is enabled only when the
 * password has at least six characters and the phone text is non-empty. userInfo picks
 * mboundView1's string and builds mboundView2's text. Bits above 0x10 exist only in the local copy
 * of the mask during a pass.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.institution.R;

public class ModifyPwdActivityBindingImpl extends ModifyPwdActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // codeBtn and pwdTIL have ids but no expressions; they occupy slots 6 and 7, which are
        // read back as codeView and pwdLayout.
        sViewsWithIds.put(R.id.codeBtn, 6);
        sViewsWithIds.put(com.pelvavex.mini.R.id.pwdTIL, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.Button mboundView5;
    // listeners
    public androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhoneText()
            //         is viewModel.getPhoneText().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel.getPhoneText()
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.pelvavex.mini.view.setting.viewmodel.ModifyPwdViewModel viewModel = mViewModel;
            // viewModel.getPhoneText() != null
            boolean viewModelPhoneTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneText = viewModel.getPhoneText();

                viewModelPhoneTextJavaLangObjectNull = (viewModelPhoneText) != (null);
                if (viewModelPhoneTextJavaLangObjectNull) {




                    viewModelPhoneText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Each edit in pwdEdit is stored into viewModel.getPwdText(), or dropped when the model or
     * field is null.
     */
    public androidx.databinding.InverseBindingListener pwdEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPwdText()
            //         is viewModel.getPwdText().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwdEdit);
            // localize variables for thread safety
            // viewModel.getPwdText() != null
            boolean viewModelPwdTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPwdText()
            androidx.databinding.ObservableField<java.lang.String> viewModelPwdText = null;
            // viewModel
            com.pelvavex.mini.view.setting.viewmodel.ModifyPwdViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPwdText = viewModel.getPwdText();

                viewModelPwdTextJavaLangObjectNull = (viewModelPwdText) != (null);
                if (viewModelPwdTextJavaLangObjectNull) {




                    // The set triggers onChangeViewModelPwdText, which marks 0x1 and reruns the
                    // password length check for the button.
                    viewModelPwdText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // state: 0x1 viewModel.getPwdText(), 0x2 viewModel.getPhoneText(), 0x4 viewModel, 0x8 userInfo, 0x10 listeners
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ModifyPwdActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: tagged views 0 to 5, plus the id-only views at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ModifyPwdActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for pwdText and 1 for phoneText, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.pelvavex.mini.view.widget.VerifyCodeView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (com.pelvavex.mini.view.widget.ClearEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        this.phoneEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.pwdEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask (0x17, 0x16, 0x18, 0x15), so this single bit makes the
                // next pass rebuild all views and attach both text watchers.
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
        // Ids 8 and 17 are the ones the setters report through notifyPropertyChanged; unknown ids
        // return false.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.setting.viewmodel.ModifyPwdViewModel) variable);
        }
        else if (17 == variableId) {
            setUserInfo((com.pelvavex.mini.model.data.UserInfoVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.setting.viewmodel.ModifyPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches 0x17, 0x16 and 0x15, so a new view model causes both fields to be
            // read and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable com.pelvavex.mini.model.data.UserInfoVo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x18, so a new userInfo refreshes mboundView1 and
            // mboundView2 but not the fields or the button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPwdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPwdText(androidx.databinding.ObservableField<java.lang.String> ViewModelPwdText, int fieldId) {
        // Only whole-value notifications (fieldId 0, as sent by ObservableField.set) mark the
        // field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneText(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set while the pass runs wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.mini.view.setting.viewmodel.ModifyPwdViewModel viewModel = mViewModel;
        com.pelvavex.mini.model.data.UserInfoVo userInfo = mUserInfo;
        boolean viewModelPhoneTextGetLength0 = true;
        // 0x17 covers pwdText, phoneText, viewModel and listeners. The button depends on both
        // fields, so a phone change alone also reruns the password read.
        long dirtyFlagsAndx17l = dirtyFlags & 0x17L;
        java.lang.String viewModelPwdTextGet = null;
        boolean viewModelPwdTextGetLength6 = false;
        // viewModel.getPhoneText()
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneText = null;
        java.lang.String viewModelPhoneTextGet = null;

        if (dirtyFlagsAndx17l != 0) {
            // viewModel.getPwdText()
            androidx.databinding.ObservableField<java.lang.String> viewModelPwdText = null;
            if (viewModel != null) {
                // read viewModel.getPwdText()
                viewModelPwdText = viewModel.getPwdText();
            }
            // Slot 0 now watches the current pwdText field, or nothing if the view model is null.
            updateRegistration(0, viewModelPwdText);
            if (viewModelPwdText != null) {
                // read viewModel.getPwdText().get()
                viewModelPwdTextGet = viewModelPwdText.get();
            }


            // read viewModel.getPwdText().get().length() >= 6
            viewModelPwdTextGetLength6 = ((viewModelPwdTextGet != null) ? (viewModelPwdTextGet.length()) : (0)) >= 6;
            if (dirtyFlagsAndx17l != 0) {
                if (viewModelPwdTextGetLength6) {
                        // 0x100 and 0x80 are added only to the local copy and record which side of
                        // the length test was taken; 0x100 makes the phone read below run.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // 0x16 leaves out the pwdText bit, so a password-only edit does not read the phone
            // field here or reset phoneEdit's text.
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPhoneText()
                    viewModelPhoneText = viewModel.getPhoneText();
                }
                updateRegistration(1, viewModelPhoneText);
                if (viewModelPhoneText != null) {
                    // read viewModel.getPhoneText().get()
                    viewModelPhoneTextGet = viewModelPhoneText.get();
                }
            }
        }
        long dirtyFlagsAndx18l = dirtyFlags & 0x18L;
        java.lang.String mboundView1AndroidStringUserPwd = null;
        java.lang.String javaLangStringUserInfoInvisibleTelJavaLangString = null;
        // 0x18 covers userInfo and listeners. A null userInfo leaves the pwd value at 0 and so
        // picks user_pwd_set.
        if (dirtyFlagsAndx18l != 0) {
            int userInfoPwd = 0;
            java.lang.String userInfoInvisibleTel = null;
            if (userInfo != null) {
                // read userInfo.pwd
                userInfoPwd = userInfo.getPwd();
                // read userInfo.invisibleTel
                userInfoInvisibleTel = userInfo.getInvisibleTel();
            }


            // read userInfo.pwd != 0
            boolean userInfoPwdInt0 = (userInfoPwd) != (0);
            // read "已向" + userInfo.invisibleTel
            java.lang.String javaLangStringUserInfoInvisibleTel = "已向" + userInfoInvisibleTel;
            if (dirtyFlagsAndx18l != 0) {
                if (userInfoPwdInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read userInfo.pwd != 0 ? @string/user_pwd_new : @string/user_pwd_set
            mboundView1AndroidStringUserPwd = mboundView1.getResources().getString((userInfoPwdInt0) ? (com.pelvavex.mini.R.string.user_pwd_new) : (com.pelvavex.mini.R.string.user_pwd_set));
            // read ("已向"+userInfo.invisibleTel) + ("发送验证码")
            javaLangStringUserInfoInvisibleTelJavaLangString = javaLangStringUserInfoInvisibleTel + "发送验证码";
        }
        // the phone text is only checked when the password is long enough
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPhoneText()
                viewModelPhoneText = viewModel.getPhoneText();
            }
            // Registers slot 1 here as well, because this path can run on a password-only change,
            // when the block above skipped it.
            updateRegistration(1, viewModelPhoneText);
            if (viewModelPhoneText != null) {
                // read viewModel.getPhoneText().get()
                viewModelPhoneTextGet = viewModelPhoneText.get();
            }
            // read viewModel.getPhoneText().get().length() > 0
            if (((viewModelPhoneTextGet != null) ? (viewModelPhoneTextGet.length()) : (0)) <= 0) {
                // The flag starts true from its declaration, so it stays true only when the phone
                // text has at least one character.
                viewModelPhoneTextGetLength0 = false;
            }
        }
        else {
            // A short password, or a pass that touched none of the 0x17 bits, leaves the phone
            // check false.
            viewModelPhoneTextGetLength0 = false;
        }
        // read viewModel.getPwdText().get().length() >= 6 ? viewModel.getPhoneText().get().length() > 0 : false
        boolean viewModelPwdTextGetLength6ViewModelPhoneTextGetLength0 = ((dirtyFlagsAndx17l != 0) && viewModelPwdTextGetLength6) ? (viewModelPhoneTextGetLength0) : (false);
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {
            // phoneEdit is only reset from the model when the phone field, the model or the
            // listeners changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneTextGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            // Both watchers are attached on a full pass; the listener objects are fixed fields, so
            // no other change re-attaches them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwdEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringUserPwd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringUserInfoInvisibleTelJavaLangString);
        }
        // The button state is recomputed whenever either field, the model or the listeners
        // changed.
        if (dirtyFlagsAndx17l != 0) {
            this.mboundView5.setEnabled(viewModelPwdTextGetLength6ViewModelPhoneTextGetLength0);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // 0x15 leaves out the phone bit, so phone edits never rewrite pwdEdit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdEdit, viewModelPwdTextGet);
        }
    }
}
