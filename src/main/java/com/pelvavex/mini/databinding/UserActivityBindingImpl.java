/*
 * Keeps a user profile screen in step with the UserInfoVo held in an AccountUtils LiveData, in
 * both directions. executeBindings reads the current UserInfoVo and pushes its fields into the
 * avatar and text views. Five InverseBindingListener fields copy edits in the college, sex,
 * birthday, province and graduation views back into that same object. All work runs through
 * mDirtyFlags: setAccountUtils, the LiveData callback reaching onFieldChange and invalidateAll
 * each set a bit and request a rebind, and executeBindings takes and clears the bits. The
 * constructor must end with invalidateAll so that the first pass also installs the text watchers.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.UserInfoVo;
import com.pelvavex.mini.view.user.viewmodel.UserViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.BindingAdapters;

public class UserActivityBindingImpl extends UserActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids take slots 11, 12 and 13 of the 14-slot bindings array built in the
        // constructor; slots 0 to 10 hold the bound views cast there, so the numbers here and the
        // casts below must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signTV, 11);
        sViewsWithIds.put(R.id.city_rl, 12);
        sViewsWithIds.put(R.id.schoolTV, 13);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TextView collegeText;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final TextView signatureText;
    @NonNull
    public final TextView sexText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final TextView provinceText;
    @NonNull
    public final TextView graduationText;
    /**
     * Reads the college view's text and writes it into the current UserInfoVo. If AccountUtils,
     * its LiveData or the LiveData's value is null, the edit is silently dropped. The object is
     * changed in place and this listener never calls setValue, so no LiveData observer, this
     * binding included, hears of the edit by this path.
     */
    public androidx.databinding.InverseBindingListener collegeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of accountUtils.getUserInfo().college
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(collegeText);
            // localize variables for thread safety
            AccountUtils accountUtils = mAccountUtils;
            if (accountUtils != null) {
                LiveData<UserInfoVo> userInfoLiveData = accountUtils.getUserInfoLiveData();
                if (userInfoLiveData != null) {
                    UserInfoVo userInfo = userInfoLiveData.getValue();
                    if (userInfo != null) {
                        userInfo.setCollege(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded path as the college listener, copying sexText into setSexName on the live
     * UserInfoVo.
     */
    public androidx.databinding.InverseBindingListener sexTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of accountUtils.getUserInfo().sexName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(sexText);
            // localize variables for thread safety
            AccountUtils accountUtils = mAccountUtils;
            if (accountUtils != null) {
                LiveData<UserInfoVo> userInfoLiveData = accountUtils.getUserInfoLiveData();
                if (userInfoLiveData != null) {
                    UserInfoVo userInfo = userInfoLiveData.getValue();
                    if (userInfo != null) {
                        userInfo.setSexName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same path again, for birthdayText into setBirthday.
     */
    public androidx.databinding.InverseBindingListener birthdayTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of accountUtils.getUserInfo().birthday
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(birthdayText);
            // localize variables for thread safety
            AccountUtils accountUtils = mAccountUtils;
            if (accountUtils != null) {
                LiveData<UserInfoVo> userInfoLiveData = accountUtils.getUserInfoLiveData();
                if (userInfoLiveData != null) {
                    UserInfoVo userInfo = userInfoLiveData.getValue();
                    if (userInfo != null) {
                        userInfo.setBirthday(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same path again, for provinceText into setProvinceShow.
     */
    public androidx.databinding.InverseBindingListener provinceTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of accountUtils.getUserInfo().provinceShow
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(provinceText);
            // localize variables for thread safety
            AccountUtils accountUtils = mAccountUtils;
            if (accountUtils != null) {
                LiveData<UserInfoVo> userInfoLiveData = accountUtils.getUserInfoLiveData();
                if (userInfoLiveData != null) {
                    UserInfoVo userInfo = userInfoLiveData.getValue();
                    if (userInfo != null) {
                        userInfo.setProvinceShow(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same path again, for graduationText into setGraduationName.
     */
    public androidx.databinding.InverseBindingListener graduationTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of accountUtils.getUserInfo().graduationName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(graduationText);
            // localize variables for thread safety
            AccountUtils accountUtils = mAccountUtils;
            if (accountUtils != null) {
                LiveData<UserInfoVo> userInfoLiveData = accountUtils.getUserInfoLiveData();
                if (userInfoLiveData != null) {
                    UserInfoVo userInfo = userInfoLiveData.getValue();
                    if (userInfo != null) {
                        userInfo.setGraduationName(callbackArg_0);
                    }
                }
            }
        }
    };
    // 0x1: user info changed, 0x4: account utils set, 0x8: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Builds the 14-slot view array from the inflated root before delegating, so every index read
     * in the next constructor must be a slot that mapBindings filled.
     */
    public UserActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public UserActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; that single slot, 0, is the one used for
        // the user info LiveData in executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been taken from the array, so the tag
        // used to locate it is not left on the view.
        this.rootLayout.setTag(null);
        this.avatarImage = (CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.collegeText = (TextView) bindings[10];
        this.collegeText.setTag(null);
        this.nickNameText = (TextView) bindings[3];
        this.nickNameText.setTag(null);
        this.signatureText = (TextView) bindings[4];
        this.signatureText.setTag(null);
        this.sexText = (TextView) bindings[5];
        this.sexText.setTag(null);
        this.infoLayout = (LinearLayout) bindings[6];
        this.infoLayout.setTag(null);
        this.birthdayText = (TextView) bindings[7];
        this.birthdayText.setTag(null);
        this.provinceText = (TextView) bindings[8];
        this.provinceText.setTag(null);
        this.graduationText = (TextView) bindings[9];
        this.graduationText.setTag(null);
        this.firstTextView.setTag(null);
        // Links this binding to the root view, so a binding lookup made from that view finds this
        // object.
        setRootTag(root);
        // Until this call mDirtyFlags is -1 and every bit is set; afterwards it is exactly 0x8, so
        // the first executeBindings fills the texts and also installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits rather than adding to them. Because 0x8 falls inside the 0xd
                // mask in executeBindings, a full rebind also refreshes every text, not only the
                // one-time setup.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (8 == variableId) {
            setViewModel((UserViewModel) variable);
        }
        else if (17 == variableId) {
            setAccountUtils((AccountUtils) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads mViewModel, so changing it alters no view.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setAccountUtils(@Nullable AccountUtils AccountUtils) {
        // The order is: store the new AccountUtils, set 0x4 under the lock, notify on id 17, then
        // request a rebind. The rebind re-reads getUserInfoLiveData, so slot 0 ends up observing
        // the new object's LiveData.
        this.mAccountUtils = AccountUtils;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the user info LiveData, is ever observed; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountUtilsUserInfo((MutableLiveData<UserInfoVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountUtilsUserInfo(MutableLiveData<UserInfoVo> accountUtilsUserInfo, int fieldId) {
        // fieldId 0 is the value the LiveData observer reports for a change. Marking 0x1 and
        // returning true makes the base class schedule executeBindings.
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
        // Copying and clearing the flags in one locked step means a change that arrives mid-bind
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountUtils accountUtils = mAccountUtils;
        java.lang.String signature = null;
        java.lang.String provinceShow = null;
        java.lang.String sexName = null;
        java.lang.String graduationName = null;
        java.lang.String birthday = null;
        java.lang.String college = null;
        java.lang.String headImg = null;
        java.lang.String nickName = null;
        LiveData<UserInfoVo> userInfoLiveData = null;
        UserInfoVo userInfo = null;

        // 0xd is 0x1 | 0x4 | 0x8, so a user info change, a new AccountUtils or a full rebind each
        // reaches this block. For example, a lone setAccountUtils gives 0x4, and 0x4 & 0xd = 0x4,
        // which is non-zero.
        if ((dirtyFlags & 0xdL) != 0) {



                if (accountUtils != null) {
                    userInfoLiveData = accountUtils.getUserInfoLiveData();
                }
                // This runs even when userInfoLiveData is null, so clearing AccountUtils also
                // stops slot 0 from watching the previous LiveData.
                updateLiveDataRegistration(0, userInfoLiveData);


                if (userInfoLiveData != null) {
                    userInfo = userInfoLiveData.getValue();
                }


                // With no user info every string stays null, and the setText calls below then show
                // empty text.
                if (userInfo != null) {
                    signature = userInfo.getSignature();
                    provinceShow = userInfo.getProvinceShow();
                    sexName = userInfo.getSexName();
                    graduationName = userInfo.getGraduationName();
                    birthday = userInfo.getBirthday();
                    college = userInfo.getCollege();
                    headImg = userInfo.getHeadImg();
                    nickName = userInfo.getNickName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // headImg may be null here. The same default portrait drawable is passed in both
            // drawable positions.
            BindingAdapters.loadImage(this.avatarImage, headImg, androidx.databinding.ViewDataBinding.getDrawableFromResource(avatarImage, R.drawable.ic_portrait_default), androidx.databinding.ViewDataBinding.getDrawableFromResource(avatarImage, R.drawable.ic_portrait_default), null, false);
            TextViewBindingAdapter.setText(this.collegeText, college);
            TextViewBindingAdapter.setText(this.nickNameText, nickName);
            TextViewBindingAdapter.setText(this.signatureText, signature);
            TextViewBindingAdapter.setText(this.sexText, sexName);
            TextViewBindingAdapter.setText(this.birthdayText, birthday);
            TextViewBindingAdapter.setText(this.provinceText, provinceShow);
            TextViewBindingAdapter.setText(this.graduationText, graduationName);
        }
        // Only a full rebind installs the watchers, shows infoLayout and sets the fixed label.
        // They are therefore applied once per invalidateAll, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            // Hooking collegeandroidTextAttrChanged here is what lets edits to collegeText flow
            // back into UserInfoVo; the three null callbacks add no other text-change hooks.
            TextViewBindingAdapter.setTextWatcher(this.collegeText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, collegeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.sexText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, sexTextandroidTextAttrChanged);
            this.infoLayout.setVisibility(View.VISIBLE);
            TextViewBindingAdapter.setTextWatcher(this.birthdayText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, birthdayTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.provinceText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, provinceTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.graduationText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, graduationTextandroidTextAttrChanged);
            TextViewBindingAdapter.setText(this.firstTextView, "姓名");
        }
    }
}
