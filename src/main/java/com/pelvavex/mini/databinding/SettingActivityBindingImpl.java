/*
 * Binds the settings screen to a SettingViewModel. It shows the user id, password state and masked
 * phone number from a UserInfo LiveData, and checks a switch from an ObservableBoolean. Setters
 * and observer callbacks only set dirty bits: 0x1 for user info, 0x2 for the boolean, 0x4 for the
 * view model and 0x8 for a full rebind. executeBindings then reads the values and applies only the
 * groups whose bits are set.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.mini.institution.R;

public class SettingActivityBindingImpl extends SettingActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views with ids fill slots 6 to 10. Slots 0 to 5 are found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cacheTV, 6);
        sViewsWithIds.put(com.pelvavex.mini.R.id.recommend_tv, 7);
        sViewsWithIds.put(R.id.sb_default, 8);
        sViewsWithIds.put(com.pelvavex.mini.R.id.teacherRL, 9);
        sViewsWithIds.put(com.pelvavex.mini.R.id.teacherTV, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView userIdText;
    @NonNull
    public final android.widget.TextView pwdText;
    @NonNull
    public final android.widget.TextView telText;
    @NonNull
    public final android.widget.RelativeLayout sectionLayout;

    public SettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the root, five tagged views and five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switch is the tagged view in slot 4. It is stored in the base field switchView, and
        // its tag is cleared below.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[8]
            , (android.widget.Switch) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userIdText = (android.widget.TextView) bindings[1];
        this.userIdText.setTag(null);
        this.pwdText = (android.widget.TextView) bindings[2];
        this.pwdText.setTag(null);
        this.telText = (android.widget.TextView) bindings[3];
        this.telText.setTag(null);
        this.sectionLayout = (android.widget.RelativeLayout) bindings[5];
        this.sectionLayout.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask tested in executeBindings, so a full invalidate
                // re-applies every binding.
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
        // Any id other than 8 returns false. A value of the wrong type fails at the cast.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.setting.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.setting.viewmodel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is covered by both 0xd and 0xe, so a new view model re-reads the user info
            // and the switch state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the user-info LiveData and slot 1 is the ObservableBoolean. Only fieldId 0,
        // meaning the whole value changed, marks a flag.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((androidx.lifecycle.MutableLiveData<com.pelvavex.mini.model.data.UserInfoVo>) object, fieldId);
            case 1 :
                return onChangeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(androidx.lifecycle.MutableLiveData<com.pelvavex.mini.model.data.UserInfoVo> viewModelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecked(androidx.databinding.ObservableBoolean viewModelIsCheckChange, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock, so a change made during the pass
        // triggers another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.mini.view.setting.viewmodel.SettingViewModel viewModel = mViewModel;
        java.lang.String viewModelUserInfoInvisibleTel = null;
        java.lang.String viewModelUserInfoUserId = null;
        java.lang.String viewModelUserInfoPwdString = null;
        androidx.databinding.ObservableBoolean viewModelIsCheckChange = null;
        boolean viewModelIsCheckChangeGet = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is user info, view model or full rebind.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData viewModelUserInfo = null;
                if (viewModel != null) {
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                // Points slot 0 at the current LiveData, so later value changes reach
                // onChangeUserInfo.
                updateLiveDataRegistration(0, viewModelUserInfo);
                com.pelvavex.mini.model.data.UserInfoVo viewModelUserInfoValue = null;
                if (viewModelUserInfo != null) {
                    viewModelUserInfoValue = (com.pelvavex.mini.model.data.UserInfoVo) viewModelUserInfo.getValue();
                }
                int viewModelUserInfoPwd = 0;
                if (viewModelUserInfoValue != null) {
                    viewModelUserInfoInvisibleTel = viewModelUserInfoValue.getInvisibleTel();
                    viewModelUserInfoUserId = viewModelUserInfoValue.getUserId();
                    viewModelUserInfoPwd = viewModelUserInfoValue.getPwd();
                }

                // Example: a pwd of 0, or a missing user info, gives user_no_pwd; any nonzero pwd
                // gives user_pwd.
                boolean viewModelUserInfoPwdInt0 = viewModelUserInfoPwd != 0;
                dirtyFlags |= viewModelUserInfoPwdInt0 ? 0x20L : 0x10L;
                viewModelUserInfoPwdString = viewModelUserInfoPwdInt0 ? pwdText.getResources().getString(com.pelvavex.mini.R.string.user_pwd) : pwdText.getResources().getString(com.pelvavex.mini.R.string.user_no_pwd);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelIsCheckChange = viewModel.isCheckChange();
                }
                // Slot 1 tracks the ObservableBoolean. A null view model leaves the switch
                // unchecked.
                updateRegistration(1, viewModelIsCheckChange);
                if (viewModelIsCheckChange != null) {
                    viewModelIsCheckChangeGet = viewModelIsCheckChange.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            dirtyFlags |= 0x40L;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdText, viewModelUserInfoUserId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdText, viewModelUserInfoPwdString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telText, viewModelUserInfoInvisibleTel);
        }
        // The section layout is made visible only on a full rebind, never on later partial
        // updates.
        if ((dirtyFlags & 0x8L) != 0) {
            this.sectionLayout.setVisibility(android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Mask 0xe is the boolean, view model or full rebind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, viewModelIsCheckChangeGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
