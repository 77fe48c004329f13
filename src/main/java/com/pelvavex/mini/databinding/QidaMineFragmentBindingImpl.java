/*
 * Binds the qida_mine_fragment layout to an account helper and a click handler. The user-info
 * LiveData taken from the account helper fills the avatar, nickname and signature, with fixed
 * fallback text when the nickname or signature is empty. Fifteen buttons each get a listener
 * object that reports a numeric source id back through _internalCallbackOnClick. Setters and the
 * LiveData callback set bits in mDirtyFlags and request a rebind, and executeBindings snapshots
 * and clears those bits and updates only what they cover. The click handler is read at click time,
 * so changing it needs no view update.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.UserInfoVo;

import unnamed.BindingAdapters;

public class QidaMineFragmentBindingImpl extends QidaMineFragmentBinding implements unnamed.BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 19 to 25 hold views that have ids but no expressions; slots 1 to 18 are the views
        // the layout binds.
        sViewsWithIds.put(R.id.iv_sign, 19);
        sViewsWithIds.put(R.id.arrowImage, 20);
        sViewsWithIds.put(R.id.msgTV, 21);
        sViewsWithIds.put(R.id.arrowRight, 22);
        sViewsWithIds.put(R.id.lineViewTwo, 23);
        sViewsWithIds.put(R.id.feedbackTV, 24);
        sViewsWithIds.put(R.id.helpTV, 25);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;

    public QidaMineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-six slots: the root, the eighteen bound views and the seven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public QidaMineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, the user-info LiveData; the views follow the parent
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Four views get fixed string tags and the rest have their tags cleared; either way the
        // marker used for slot lookup is replaced.
        this.accountButton.setTag("btn_my_coupon");
        this.collectButton.setTag(null);
        this.couponButton.setTag("btn_my_collect");
        this.downloadButton.setTag("btn_my_download");
        this.examButton.setTag(null);
        this.avatarView.setTag(null);
        this.historyButton.setTag(null);
        this.noticeButton.setTag(null);
        this.orderButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nicknameText.setTag(null);
        this.settingsButton.setTag("btn_my_order");
        this.shareButton.setTag(null);
        this.studyButton.setTag(null);
        this.courseButton.setTag(null);
        this.vipButton.setTag(null);
        this.signatureText.setTag(null);
        this.dataButton.setTag("btn_my_data");
        this.aboutButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new unnamed.BindingClickListener(this, 8);
        mCallback4 = new unnamed.BindingClickListener(this, 4);
        mCallback3 = new unnamed.BindingClickListener(this, 3);
        mCallback11 = new unnamed.BindingClickListener(this, 11);
        mCallback9 = new unnamed.BindingClickListener(this, 9);
        mCallback5 = new unnamed.BindingClickListener(this, 5);
        mCallback12 = new unnamed.BindingClickListener(this, 12);
        mCallback10 = new unnamed.BindingClickListener(this, 10);
        mCallback6 = new unnamed.BindingClickListener(this, 6);
        mCallback13 = new unnamed.BindingClickListener(this, 13);
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        mCallback7 = new unnamed.BindingClickListener(this, 7);
        mCallback15 = new unnamed.BindingClickListener(this, 15);
        mCallback2 = new unnamed.BindingClickListener(this, 2);
        mCallback14 = new unnamed.BindingClickListener(this, 14);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of mask 0x19 and is the only bit that attaches the click listeners,
                // so a full rebind rereads the user info and resets every listener.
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
        // There are no included bindings, so the flags alone decide.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8, 2 and 17 are accepted; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.mine.viewmodel.QidaMineViewModel) variable);
        }
        else if (2 == variableId) {
            setClickHandler((unnamed.ClickHandler2) variable);
        }
        else if (17 == variableId) {
            setAccountUtils((com.pelvavex.mini.helper.utils.AccountUtils) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.mine.viewmodel.QidaMineViewModel ViewModel) {
        // Only stores the field; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setClickHandler(@Nullable unnamed.ClickHandler2 ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 enters none of the masks in executeBindings; the listeners read
            // mClickHandler when clicked, so a new handler takes effect on the next click without
            // any view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAccountUtils(@Nullable com.pelvavex.mini.helper.utils.AccountUtils AccountUtils) {
        this.mAccountUtils = AccountUtils;
        synchronized(this) {
            // Bit 0x8 is in mask 0x19, so a new account helper moves the observer to its LiveData
            // and refreshes the avatar and both texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData registered from accountUtils in executeBindings; other local ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onUserInfoChanged((androidx.lifecycle.MutableLiveData<com.pelvavex.mini.model.data.UserInfoVo>) object, fieldId);
        }
        return false;
    }
    private boolean onUserInfoChanged(androidx.lifecycle.MutableLiveData<com.pelvavex.mini.model.data.UserInfoVo> UserInfo, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the LiveData's value changed; returning true schedules a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a value change that arrives during the pass set new
            // bits and cause another pass instead of being lost.
            mDirtyFlags = 0;
        }
        AccountUtils accountUtils = mAccountUtils;
        boolean userInfoSignatureEmpty = false;
        java.lang.String signatureTextValue = null;
        LiveData<UserInfoVo> accountUtilsUserInfo;
        UserInfoVo accountUtilsUserInfoValue;
        java.lang.String userInfoNickName;
        boolean userInfoNickNameEmpty;
        java.lang.String userInfoHeadImg;

        // 0x19 is the LiveData value bit 0x1, the account helper bit 0x8 and the full-rebind bit
        // 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            // read accountUtils.getUserInfo()
            if (accountUtils != null) {
                accountUtilsUserInfo = accountUtils.getUserInfoLiveData();
            } else {
                accountUtilsUserInfo = null;
            }
            // Moves the slot-0 observer to the current LiveData so later values reach
            // onUserInfoChanged; with a null helper, null is registered.
            updateLiveDataRegistration(0, accountUtilsUserInfo);
            if (accountUtilsUserInfo != null) {
                // A LiveData with no value yet gives null, which leads to null texts and a null
                // image value below.
                accountUtilsUserInfoValue = accountUtilsUserInfo.getValue();
            } else {
                accountUtilsUserInfoValue = null;
            }
            if (accountUtilsUserInfoValue != null) {
                userInfoNickName = accountUtilsUserInfoValue.getNickName();
                userInfoHeadImg = accountUtilsUserInfoValue.getHeadImg();
            } else {
                userInfoNickName = null;
                userInfoHeadImg = null;
            }
            if (userInfoNickName != null) {
                userInfoNickNameEmpty = userInfoNickName.isEmpty();
            } else {
                // A null nickname counts as not empty, so it is shown as null text and the
                // signature is still read.
                userInfoNickNameEmpty = false;
            }
            // These bits are set only in the local copy; 0x200, set only for a nickname that is
            // not empty, gates the signature read below.
            if (userInfoNickNameEmpty) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
        } else {
            accountUtilsUserInfo = null;
            accountUtilsUserInfoValue = null;
            userInfoNickName = null;
            userInfoHeadImg = null;
            userInfoNickNameEmpty = false;
        }
        java.lang.String userInfoSignature;
        // Skipped when the nickname is empty, because the signature line then shows fixed text
        // instead of the signature.
        if ((dirtyFlags & 0x200L) != 0) {
            // read accountUtils.getUserInfo().getValue().getSignature()
            if (accountUtils != null) {
                accountUtilsUserInfo = accountUtils.getUserInfoLiveData();
            }
            // 0x200 is set only inside the 0x19 branch, so the LiveData and its value were already
            // read above; here they are read again from the same helper.
            updateLiveDataRegistration(0, accountUtilsUserInfo);
            if (accountUtilsUserInfo != null) {
                accountUtilsUserInfoValue = accountUtilsUserInfo.getValue();
            }
            if (accountUtilsUserInfoValue != null) {
                userInfoSignature = accountUtilsUserInfoValue.getSignature();
            } else {
                userInfoSignature = null;
            }
            // A null signature stays null and counts as not empty, so the signature view gets null
            // rather than the fallback text.
            if (userInfoSignature != null) {
                userInfoSignatureEmpty = userInfoSignature.isEmpty();
            }
            if (userInfoSignatureEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        } else {
            userInfoSignature = null;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            if (userInfoNickNameEmpty) {
                // Example: a nickname of "" is replaced here by fixed prompt text, and the
                // signature line below gets a separate fixed text instead of the signature.
                userInfoNickName = "\u767b\u5f55/\u6ce8\u518c";
            }
        } else {
            userInfoNickName = null;
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (userInfoSignatureEmpty) {
                // Example: nickname "Ann" with signature "" shows "Ann" and a fixed default
                // signature; with a null signature, the signature view gets null.
                userInfoSignature = "\u597d\u597d\u5b66\u4e60\uff0c\u5929\u5929\u5411\u4e0a";
            }
        } else {
            userInfoSignature = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The signature view depends on the nickname: it gets fixed text when the nickname is
            // empty, otherwise the signature, possibly already replaced above.
            signatureTextValue = userInfoNickNameEmpty ? "\u6b22\u8fce\u6765\u5230\u793a\u4f8b\u4e8b\u4e1a\u5355\u4f4d\u8003\u8bd5" : userInfoSignature;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full rebind, and each button keeps its listener afterwards; source
            // ids differ from slot numbers, for example accountButton reports id 5.
            this.accountButton.setOnClickListener(mCallback5);
            this.collectButton.setOnClickListener(mCallback9);
            this.couponButton.setOnClickListener(mCallback6);
            this.downloadButton.setOnClickListener(mCallback7);
            this.examButton.setOnClickListener(mCallback13);
            this.historyButton.setOnClickListener(mCallback14);
            this.noticeButton.setOnClickListener(mCallback12);
            this.orderButton.setOnClickListener(mCallback8);
            this.settingsButton.setOnClickListener(mCallback4);
            this.shareButton.setOnClickListener(mCallback10);
            this.studyButton.setOnClickListener(mCallback2);
            this.courseButton.setOnClickListener(mCallback3);
            this.vipButton.setOnClickListener(mCallback15);
            this.dataButton.setOnClickListener(mCallback1);
            this.aboutButton.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Passes the head image value with the avatar drawable given twice; with no user info,
            // the value is null.
            BindingAdapters.loadImage(this.avatarView, userInfoHeadImg, getDrawableFromResource(this.avatarView, R.drawable.ic_avatar), getDrawableFromResource(this.avatarView, R.drawable.ic_avatar), null, false);
            // With no user info, both text views get null.
            TextViewBindingAdapter.setText(this.nicknameText, userInfoNickName);
            TextViewBindingAdapter.setText(this.signatureText, signatureTextValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id from 1 to 15 does the same thing: it reads mClickHandler now and, if
        // that is not null, calls its onClick with the clicked view; a null handler makes the
        // click do nothing, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                unnamed.ClickHandler2 handler = mClickHandler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                boolean handlerJavaLangObjectNull = false;
                unnamed.ClickHandler2 handler = mClickHandler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                boolean handlerJavaLangObjectNull = false;
                unnamed.ClickHandler2 handler = mClickHandler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                boolean handlerJavaLangObjectNull = false;
                unnamed.ClickHandler2 handler = mClickHandler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                boolean handlerJavaLangObjectNull = false;
                unnamed.ClickHandler2 handler = mClickHandler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                boolean handlerJavaLangObjectNull = false;
                unnamed.ClickHandler2 handler = mClickHandler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                boolean handlerJavaLangObjectNull = false;
                unnamed.ClickHandler2 handler = mClickHandler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                unnamed.ClickHandler2 handler = mClickHandler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                boolean handlerJavaLangObjectNull = false;
                unnamed.ClickHandler2 handler = mClickHandler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                boolean handlerJavaLangObjectNull = false;
                unnamed.ClickHandler2 handler = mClickHandler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                boolean handlerJavaLangObjectNull = false;
                unnamed.ClickHandler2 handler = mClickHandler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                boolean handlerJavaLangObjectNull = false;
                unnamed.ClickHandler2 handler = mClickHandler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                boolean handlerJavaLangObjectNull = false;
                unnamed.ClickHandler2 handler = mClickHandler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                boolean handlerJavaLangObjectNull = false;
                unnamed.ClickHandler2 handler = mClickHandler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                boolean handlerJavaLangObjectNull = false;
                unnamed.ClickHandler2 handler = mClickHandler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountUtils.getUserInfo()
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): accountUtils
        flag 4 (0x10L): null
        flag 5 (0x20L): userInfo.getSignature().isEmpty() is false
        flag 6 (0x40L): userInfo.getSignature().isEmpty() is true
        flag 7 (0x80L): userInfo.getNickName().isEmpty() is false
        flag 8 (0x100L): userInfo.getNickName().isEmpty() is true
        flag 9 (0x200L): userInfo.getNickName().isEmpty() is false
        flag 10 (0x400L): userInfo.getNickName().isEmpty() is true
    flag mapping end*/
}
