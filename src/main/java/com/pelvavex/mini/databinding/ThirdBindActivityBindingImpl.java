/*
 * Drives the third-party account screen from AccountUtils. For each of wechat, qq and weibo it
 * compares a field of the current UserInfoVo with 1 and sets the matching icon visibility and
 * bind-status text. setAccountUtils and updates of the observed user-info LiveData set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots those bits, re-registers the
 * LiveData observer and writes all six views. The view model is stored but feeds no expression, so
 * setting it alone never causes a rebind.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.UserInfoVo;
import com.pelvavex.mini.view.setting.viewmodel.ThirdBindViewModel;

public class ThirdBindActivityBindingImpl extends ThirdBindActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all seven views are found by binding tag. Slot 0 is the root, and slots
        // 1 to 6 hold a text view then an image view for wechat, qq and weibo in turn.
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView wechatBindImage;
    @NonNull
    public final ImageView qqBindImage;
    @NonNull
    public final ImageView weiboBindImage;

    public ThirdBindActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus three text and image pairs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ThirdBindActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the user-info LiveData, registered as local field 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wechatBindImage = (ImageView) bindings[2];
        this.wechatBindImage.setTag(null);
        this.qqBindImage = (ImageView) bindings[4];
        this.qqBindImage.setTag(null);
        this.weiboBindImage = (ImageView) bindings[6];
        this.weiboBindImage.setTag(null);
        this.qqBindText.setTag(null);
        this.wechatBindText.setTag(null);
        this.weiboBindText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks everything dirty, 0x1 a user-info change, 0x2 the view model and 0x4
                // AccountUtils. executeBindings tests 0xd, which leaves out 0x2.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the constructor's invalidateAll until the first executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 8 is the view model and 17 is AccountUtils; any other id returns false.
        boolean variableSet = true;
        // 8: viewModel, 17: accountUtils
        if (8 == variableId) {
            setViewModel((ThirdBindViewModel) variable);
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
    public void setViewModel(@Nullable ThirdBindViewModel ViewModel) {
        // Only stores the model: no dirty bit, notification or rebind request follows, so the
        // bound views are unaffected.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setAccountUtils(@Nullable AccountUtils AccountUtils) {
        this.mAccountUtils = AccountUtils;
        synchronized(this) {
            // Marks AccountUtils dirty so executeBindings reads its LiveData afresh and moves the
            // observer to the new instance.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...);
                // the unchecked cast assumes that type.
                return onChangeAccountUtilsAccountInfo((MutableLiveData<UserInfoVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountUtilsAccountInfo(MutableLiveData<UserInfoVo> AccountUtilsAccountInfo, int fieldId) {
        // LiveData changes arrive with field id 0, and only those mark 0x1 and report a rebind.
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
        // Snapshot and clear under the lock, so updates landing mid-pass set new bits and cause
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountUtils accountUtils = mAccountUtils;
        LiveData<UserInfoVo> accountUtilsAccountInfo = null;
        String androidStringUserUnbindAndroidStringUserBind = null;
        boolean accountQqOoAccountQq1 = false;
        String androidStringUserUnbindAndroidStringUserBind1 = null;
        int accountWeiboOoAccountWeibo1AndroidViewVISIBLEAndroidViewGONE = 0;
        boolean accountWechatOoAccountWechat1 = false;
        String androidStringUserUnbindAndroidStringUserBind2 = null;
        boolean accountWeiboOoAccountWeibo1 = false;
        int accountQqOoAccountQq1AndroidViewVISIBLEAndroidViewGONE = 0;
        int accountWechatOoAccountWechat1AndroidViewVISIBLEAndroidViewGONE = 0;
        UserInfoVo accountUtilsAccountInfoGetValue = null;
        int accountWechat = 0;
        int accountQq = 0;
        int accountWeibo = 0;

        // Any of a user-info change, a new AccountUtils or a full invalidation recomputes
        // everything; a view-model change alone does not.
        if ((dirtyFlags & 0xdL) != 0) {


                if (accountUtils != null) {
                    // read accountUtils.accountInfo
                    accountUtilsAccountInfo = accountUtils.getUserInfoLiveData();
                }
                // Moves the slot-0 observer onto the current LiveData, or clears it when
                // AccountUtils is null. LiveData updates reach this binding only once a lifecycle
                // owner is set on it.
                updateLiveDataRegistration(0, accountUtilsAccountInfo);


                if (accountUtilsAccountInfo != null) {
                    // read accountUtils.accountInfo.getValue()
                    accountUtilsAccountInfoGetValue = accountUtilsAccountInfo.getValue();
                }


                // With no AccountUtils, no LiveData or a null value, all three fields stay 0, so
                // every platform takes the not-equal-to-1 branch.
                if (accountUtilsAccountInfoGetValue != null) {
                    // read accountUtils.accountInfo.getValue().wechat
                    accountWechat = accountUtilsAccountInfoGetValue.getWechat();
                    // read accountUtils.accountInfo.getValue().qq
                    accountQq = accountUtilsAccountInfoGetValue.getQq();
                    // read accountUtils.accountInfo.getValue().weibo
                    accountWeibo = accountUtilsAccountInfoGetValue.getWeibo();
                }


                // read accountUtils.accountInfo.getValue().wechat == 1
                accountWechatOoAccountWechat1 = (accountWechat) == (1);
                // read accountUtils.accountInfo.getValue().qq == 1
                accountQqOoAccountQq1 = (accountQq) == (1);
                // read accountUtils.accountInfo.getValue().weibo == 1
                accountWeiboOoAccountWeibo1 = (accountWeibo) == (1);
            // Each == 1 test sets one of two bit pairs per platform, in the local copy only.
            if((dirtyFlags & 0xdL) != 0) {
                if(accountWechatOoAccountWechat1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(accountQqOoAccountQq1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(accountWeiboOoAccountWeibo1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read accountUtils.accountInfo.getValue().wechat == 1 ? View.INVISIBLE : View.VISIBLE
                accountWechatOoAccountWechat1AndroidViewVISIBLEAndroidViewGONE = ((accountWechatOoAccountWechat1) ? (View.INVISIBLE) : (View.VISIBLE));
                // read accountUtils.accountInfo.getValue().wechat == 1 ? @string/user_bind : @string/user_unbind
                androidStringUserUnbindAndroidStringUserBind = ((accountWechatOoAccountWechat1) ? (wechatBindText.getResources().getString(R.string.user_bind)) : (wechatBindText.getResources().getString(R.string.user_unbind)));
                // read accountUtils.accountInfo.getValue().qq == 1 ? View.INVISIBLE : View.VISIBLE
                accountQqOoAccountQq1AndroidViewVISIBLEAndroidViewGONE = ((accountQqOoAccountQq1) ? (View.INVISIBLE) : (View.VISIBLE));
                // read accountUtils.accountInfo.getValue().qq == 1 ? @string/user_bind : @string/user_unbind
                androidStringUserUnbindAndroidStringUserBind1 = ((accountQqOoAccountQq1) ? (qqBindText.getResources().getString(R.string.user_bind)) : (qqBindText.getResources().getString(R.string.user_unbind)));
                // read accountUtils.accountInfo.getValue().weibo == 1 ? View.INVISIBLE : View.VISIBLE
                accountWeiboOoAccountWeibo1AndroidViewVISIBLEAndroidViewGONE = ((accountWeiboOoAccountWeibo1) ? (View.INVISIBLE) : (View.VISIBLE));
                // read accountUtils.accountInfo.getValue().weibo == 1 ? @string/user_bind : @string/user_unbind
                androidStringUserUnbindAndroidStringUserBind2 = ((accountWeiboOoAccountWeibo1) ? (weiboBindText.getResources().getString(R.string.user_bind)) : (weiboBindText.getResources().getString(R.string.user_unbind)));
        }
        // Example: wechat 1, qq 0, weibo 2 makes the wechat icon INVISIBLE with R.string.user_bind
        // text. The qq and weibo icons stay VISIBLE with R.string.user_unbind, since only exactly
        // 1 counts. INVISIBLE keeps the icon's space in the layout. Each string is read from its
        // own TextView's resources.
        if ((dirtyFlags & 0xdL) != 0) {

            this.wechatBindImage.setVisibility(accountWechatOoAccountWechat1AndroidViewVISIBLEAndroidViewGONE);
            this.qqBindImage.setVisibility(accountQqOoAccountQq1AndroidViewVISIBLEAndroidViewGONE);
            this.weiboBindImage.setVisibility(accountWeiboOoAccountWeibo1AndroidViewVISIBLEAndroidViewGONE);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.qqBindText, androidStringUserUnbindAndroidStringUserBind1);
            TextViewBindingAdapter.setText(this.wechatBindText, androidStringUserUnbindAndroidStringUserBind);
            TextViewBindingAdapter.setText(this.weiboBindText, androidStringUserUnbindAndroidStringUserBind2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
