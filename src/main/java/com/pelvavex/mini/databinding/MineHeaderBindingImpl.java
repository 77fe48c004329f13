/*
 * Fills the header views from an AccountUtils and a MineViewModel: the avatar image, nickname and
 * signature come from the user info LiveData, and the hint line comes from the view model's hint
 * text field. Setters and change callbacks set bits in mDirtyFlags. executeBindings clears them
 * under lock and uses two masks, 0x26 for the user info branch and 0x29 for the hint branch, so
 * each group of views updates only when its own inputs change. The signature text is chosen in two
 * stages: an emptiness test sets a local bit, and that bit decides whether the stored signature is
 * read or a fixed hint literal is shown. The headerState variable is only stored.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.mini.R;

import unnamed.BindingAdapters;
import unnamed.ClickHandler;

public class MineHeaderBindingImpl extends MineHeaderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so every view in this layout is located
        // through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView hintTextView;

    public MineHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the header layout root, 1 the avatar, 2 the name, 3 the signature and 4
        // the hint text, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MineHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots: 0 for the view model's hint field and 1 for the user info LiveData.
        super(bindingComponent, root, 2
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[0]
            );
        this.avatarImage.setTag(null);
        this.hintTextView = (android.widget.TextView) bindings[4];
        this.hintTextView.setTag(null);
        this.signText.setTag(null);
        this.nameText.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in both masks 0x26 and 0x29, so a full invalidate refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding has no nested binding, so its own bits are the only pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts ids 17, 8 and 2; any other id returns false and changes nothing.
        if (17 == variableId) {
            setAccountUtils((com.pelvavex.mini.helper.utils.AccountUtils) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.mine.viewmodel.MineViewModel) variable);
        }
        else if (2 == variableId) {
            setHeaderState((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountUtils(@Nullable com.pelvavex.mini.helper.utils.AccountUtils AccountUtils) {
        this.accountUtils = AccountUtils;
        synchronized(this) {
            // 0x4 matches only mask 0x26, so a new AccountUtils refreshes the avatar, nickname and
            // signature but not the hint line.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.mine.viewmodel.MineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 matches only mask 0x29, so a new view model re-reads and re-registers the hint
            // field only.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setHeaderState(@Nullable ClickHandler HeaderState) {
        // Stores the value without setting a dirty bit or requesting a rebind, and executeBindings
        // never reads it.
        this.headerState = HeaderState;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextBean((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserInfo((androidx.lifecycle.MutableLiveData<com.pelvavex.mini.model.data.UserInfoVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextBean(androidx.databinding.ObservableField<java.lang.String> TextBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Fires when the registered hint field changes; 0x1 is in mask 0x29.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfo(androidx.lifecycle.MutableLiveData<com.pelvavex.mini.model.data.UserInfoVo> UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Fires when the user info LiveData changes; 0x2 is in mask 0x26.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.pelvavex.mini.model.data.UserInfoVo> userInfo = null;
        boolean userInfoSignatureIsEmpty = false;
        java.lang.String textBeanGet = null;
        java.lang.String userInfoNickName = null;
        com.pelvavex.mini.helper.utils.AccountUtils accountUtils = this.accountUtils;
        com.pelvavex.mini.model.data.UserInfoVo userInfoGetValue = null;
        java.lang.String userInfoSignature = null;
        java.lang.String userInfoSign = null;
        java.lang.String signOrHint = null;
        com.pelvavex.mini.view.mine.viewmodel.MineViewModel viewModel = this.viewModel;
        java.lang.String userInfoHeadImg = null;
        androidx.databinding.ObservableField<java.lang.String> textBean = null;

        if ((dirtyFlags & 0x26L) != 0) {

                if (accountUtils != null) {
                    // read accountUtils.getUserInfo()
                    userInfo = accountUtils.getUserInfoLiveData();
                }
                // Keeps slot 1 pointed at the LiveData of the current AccountUtils; a null leaves
                // nothing observed there.
                updateLiveDataRegistration(1, userInfo);

                if (userInfo != null) {
                    // read accountUtils.userInfo.getValue()
                    userInfoGetValue = userInfo.getValue();
                }

                if (userInfoGetValue != null) {
                    // read accountUtils.userInfo.getValue().signature
                    userInfoSignature = userInfoGetValue.getSignature();
                    // read accountUtils.userInfo.getValue().headImg
                    userInfoHeadImg = userInfoGetValue.getHeadImg();
                    // read accountUtils.userInfo.getValue().nickName
                    userInfoNickName = userInfoGetValue.getNickName();
                }

                // A null signature leaves userInfoSignatureIsEmpty false, the same as non-empty
                // text.
                if (userInfoSignature != null) {
                    // read accountUtils.userInfo.getValue().signature.isEmpty()
                    userInfoSignatureIsEmpty = userInfoSignature.isEmpty();
                }
            // The 0x80 and 0x40 bits exist only in the local copy, so they steer this pass and
            // never reach mDirtyFlags.
            if((dirtyFlags & 0x26L) != 0) {
                if(userInfoSignatureIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hintText
                    textBean = viewModel.getHintText();
                }
                // Slot 0 follows the current view model's hint field, so swapping the view model
                // moves observation to the new field.
                updateRegistration(0, textBean);


                if (textBean != null) {
                    // read viewModel.hintText.get()
                    textBeanGet = textBean.get();
                }
        }
        // Example: a signature of "abc" gives isEmpty false and sets 0x40, so the signature is
        // read here and shown; "" gives true and sets 0x80, so this read is skipped and the
        // literal is shown; a null signature also sets 0x40, but the read yields null and the sign
        // text is set to null.
        if ((dirtyFlags & 0x40L) != 0) {

                // read accountUtils.userInfo.getValue().sign
                userInfoSign = (userInfoGetValue != null) ? userInfoGetValue.getSignature() : null;
        }
        if ((dirtyFlags & 0x26L) != 0) {

                // an empty signature shows a hint instead of the sign
                signOrHint = ((userInfoSignatureIsEmpty) ? "点击进入可以设置个性签名" : userInfoSign);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // The same default portrait drawable is passed in both drawable arguments, and the
            // head image value is passed to loadImage as is, including null.
            BindingAdapters.loadImage(this.avatarImage, userInfoHeadImg, getDrawableFromResource(avatarImage, R.drawable.ic_portrait_default)
            , getDrawableFromResource(avatarImage, R.drawable.ic_portrait_default)
            , null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signText, signOrHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userInfoNickName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Runs only under mask 0x29, so hint text updates do not touch the avatar or the two
            // user text views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintTextView, textBeanGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hintText
        flag 1 (0x2L): accountUtils.userInfo
        flag 2 (0x4L): accountUtils
        flag 3 (0x8L): viewModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): signature is not empty, sign is read
        flag 7 (0x80L): signature is empty
    flag mapping end*/
}
