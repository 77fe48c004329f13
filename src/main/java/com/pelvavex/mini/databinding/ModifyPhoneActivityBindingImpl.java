/*
 * Keeps the views of modify_phone_activity in step with its variables through a bitmask of dirty
 * flags. The setters and the phone-text field listener set bits, and requestRebind schedules a
 * pass. executeBindings then reads and clears the mask under a lock and updates only the views
 * whose inputs changed. The phone number flows both ways: the view model's phoneText field is
 * pushed into phoneEdit, and the inverse listener writes user edits back into that field. The same
 * text enables the button, while userInfo.getInvisibleTel() feeds the text of mboundView1.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.institution.R;

public class ModifyPhoneActivityBindingImpl extends ModifyPhoneActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // codeBtn has an id but no binding expressions; it goes into slot 4 of the bindings array,
        // which is where the constructor reads codeView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.codeBtn, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.Button mboundView3;
    // listeners
    public androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhoneText()
            //         is viewModel.getPhoneText().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.pelvavex.mini.view.setting.viewmodel.ModifyPhoneViewModel viewModel = mViewModel;
            // viewModel.getPhoneText() != null
            boolean viewModelPhoneTextJavaLangObjectNull = false;
            // viewModel.getPhoneText()
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneText = viewModel.getPhoneText();

                viewModelPhoneTextJavaLangObjectNull = (viewModelPhoneText) != (null);
                if (viewModelPhoneTextJavaLangObjectNull) {




                    // Setting the field notifies onFieldChange, which marks 0x1 and schedules a
                    // pass that writes the same text back into phoneEdit.
                    // TextViewBindingAdapter.setText skips text that has not changed, so the round
                    // trip stops there.
                    viewModelPhoneText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // state: 0x1 viewModel.getPhoneText(), 0x2 userInfo, 0x4 viewModel, 0x8 listeners
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ModifyPhoneActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: tagged views 0 to 3, plus the id-only codeBtn at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ModifyPhoneActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, used by the phoneText registration with id 0.
        super(bindingComponent, root, 1
            , (com.pelvavex.mini.view.widget.VerifyCodeView) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        this.phoneEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listeners bit is set, yet every mask in executeBindings includes 0x8.
                // So this one bit forces a full pass: 0x8 & 0xd and 0x8 & 0xa are both non-zero.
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
        // Ids 17 and 8 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows this layout has no such variable.
        if (17 == variableId) {
            setUserInfo((com.pelvavex.mini.model.data.UserInfoVo) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.setting.viewmodel.ModifyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.pelvavex.mini.model.data.UserInfoVo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x2 only matches mask 0xa, so a new userInfo refreshes mboundView1 and leaves
            // the phone field and button alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.setting.viewmodel.ModifyPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so a new view model causes its phoneText field to be read
            // again and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneText(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneText, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports from set(); other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means any bit set during this pass survives for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoInvisibleTel = null;
        com.pelvavex.mini.model.data.UserInfoVo userInfo = mUserInfo;
        com.pelvavex.mini.view.setting.viewmodel.ModifyPhoneViewModel viewModel = mViewModel;
        java.lang.String javaLangStringUserInfoInvisibleTelJavaLangString = null;
        java.lang.String viewModelPhoneTextGet = null;
        // viewModel.getPhoneText()
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneText = null;
        boolean viewModelPhoneTextGetLength0 = false;
        // 0xd combines phoneText, viewModel and listeners, since any of these may change the phone
        // value or which field object to watch.
        long dirtyFlagsAndxdl = dirtyFlags & 0xdL;

        if ((dirtyFlags & 0xaL) != 0) {
                if (userInfo != null) {
                        // read userInfo.invisibleTel
                        userInfoInvisibleTel = userInfo.getInvisibleTel();
                }


                // read ("已向原手机"+userInfo.invisibleTel) + ("发送验证码")
                javaLangStringUserInfoInvisibleTelJavaLangString = ("已向原手机" + userInfoInvisibleTel) + ("发送验证码");
        }
        if (dirtyFlagsAndxdl != 0) {
                if (viewModel != null) {
                        // read viewModel.getPhoneText()
                        viewModelPhoneText = viewModel.getPhoneText();
                }
                // Moves slot 0's listener to the current field; passing null drops the old
                // registration when there is no view model.
                updateRegistration(0, viewModelPhoneText);
                if (viewModelPhoneText != null) {
                        // read viewModel.getPhoneText().get()
                        viewModelPhoneTextGet = viewModelPhoneText.get();
                }


                // read viewModel.getPhoneText().get().length() > 0
                viewModelPhoneTextGetLength0 = ((viewModelPhoneTextGet != null) ? (viewModelPhoneTextGet.length()) : (0)) > 0;
        }
        // batch finished
        if (dirtyFlagsAndxdl != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneTextGet);
            this.mboundView3.setEnabled(viewModelPhoneTextGetLength0);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full pass, since the listener object is a fixed field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs when userInfo changes or on a full pass, using the string built from
            // getInvisibleTel() above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringUserInfoInvisibleTelJavaLangString);
        }
    }
}
