/*
 * Binds the fragment's root layout to two variables, an AccountUtils and a MineViewModel, and
 * keeps a nested MineHeaderBinding for the included header layout in step with them. Each setter
 * stores its variable, sets a bit in mDirtyFlags under the object's lock and asks for a rebind.
 * Changes to the user info LiveData arrive through onFieldChange and set bits the same way.
 * executeBindings then takes and clears the bits, re-reads only the expressions whose masks match,
 * pushes both variables down to the header, writes the nickname text and finally runs the header's
 * own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach
 * into the header, so the two bindings behave as one unit.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class MineFragmentBindingImpl extends MineFragmentBinding  {

    /**
     * Describes one include: the view at binding index 1 hosts the mine_header layout, whose
     * binding lands at index 3 of the mapped array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to fixed slots 4 to 8, so mapBindings can
     * place them in the array passed to the second constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"mine_header"},
            new int[] {3},
            new int[] {com.pelvavex.mini.R.layout.mine_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.mini.R.id.topView, 4);
        sViewsWithIds.put(com.pelvavex.mini.R.id.scrollView, 5);
        sViewsWithIds.put(com.pelvavex.mini.R.id.viewPager, 6);
        sViewsWithIds.put(com.pelvavex.mini.R.id.magic_indicator, 7);
        sViewsWithIds.put(com.pelvavex.mini.institution.R.id.settingIV, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Asks mapBindings for nine slots, matching the indices 0 to 8 used below: 0 to 2 are tagged
     * views, 3 is the header binding and 4 to 8 come from sViewsWithIds.
     */
    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable slots: slot 0 belongs to the header and slot 1 to
        // the user info LiveData registered in executeBindings.
        super(bindingComponent, root, 2
            , (com.pelvavex.mini.databinding.MineHeaderBinding) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.pelvavex.mini.view.widget.ScaleScrollView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (com.pelvavex.mini.view.widget.ViewPagerNoScrollHorizontally) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared now that the views are
        // held in fields.
        this.rootLayout.setTag(null);
        this.nickNameText.setTag(null);
        this.headerContainer.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to all ones and replaces that value
        // with the single invalidateAll bit 0x10, so the first pass rebinds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The header is invalidated as well, so a full refresh here also refreshes the included
        // layout.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has dirty bits or when the header still has bits
        // of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the integer ids 17 and 8 are accepted; any other id changes nothing and returns
        // false.
        if (17 == variableId) {
            setAccountUtils((com.pelvavex.mini.helper.utils.AccountUtils) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.mine.viewmodel.MineViewModel) variable);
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
            // Bit 0x4 matches masks 0x16 and 0x14 in executeBindings, so the next pass re-reads
            // user info and nickname and passes the new object to the header, but leaves the
            // header's view model alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.mine.viewmodel.MineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x18, so the next pass just hands the new view model to
            // the header.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the header's LiveData registrations observe with the same owner as
        // this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
        // returning true marks the binding dirty, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.pelvavex.mini.databinding.MineHeaderBinding) object, fieldId);
            case 1 :
                return onChangeUserInfo((androidx.lifecycle.MutableLiveData<com.pelvavex.mini.model.data.UserInfoVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.pelvavex.mini.databinding.MineHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks in executeBindings; the header's own pass at
                    // the end of executeBindings still runs regardless.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfo(androidx.lifecycle.MutableLiveData<com.pelvavex.mini.model.data.UserInfoVo> UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A change in the observed user info LiveData sets 0x2, which mask 0x16 picks
                    // up to refresh the nickname text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits in one locked step, so a change that arrives while views are
        // being updated sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.pelvavex.mini.model.data.UserInfoVo> userInfo = null;
        com.pelvavex.mini.helper.utils.AccountUtils accountUtils = this.accountUtils;
        com.pelvavex.mini.model.data.UserInfoVo userInfoGetValue = null;
        java.lang.String userInfoNickName = null;
        com.pelvavex.mini.view.mine.viewmodel.MineViewModel viewModel = this.viewModel;

        // Mask 0x16 is userInfo, accountUtils and invalidateAll. Each link below is null-checked:
        // a null accountUtils, LiveData or value leaves userInfoNickName null, and the text view
        // is then set with null.
        if ((dirtyFlags & 0x16L) != 0) {

                if (accountUtils != null) {
                    // read accountUtils.getUserInfo()
                    userInfo = accountUtils.getUserInfoLiveData();
                }
                // Registers the LiveData in local slot 1 and replaces any earlier one there, so
                // swapping the AccountUtils moves observation to the new LiveData; a null leaves
                // the slot empty.
                updateLiveDataRegistration(1, userInfo);

                if (userInfo != null) {
                    // read accountUtils.userInfo.getValue()
                    userInfoGetValue = userInfo.getValue();
                }

                if (userInfoGetValue != null) {
                    // read accountUtils.userInfo.getValue().nickName
                    userInfoNickName = userInfoGetValue.getNickName();
                }
        }
        // Example: after setAccountUtils alone, dirtyFlags is 0x4; 0x4 & 0x14 is nonzero, so the
        // header gets the new object, while 0x4 & 0x18 is zero, so its view model is not set
        // again.
        if ((dirtyFlags & 0x14L) != 0) {
            this.header.setAccountUtils(accountUtils);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.header.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, userInfoNickName);
        }
        // Runs after the header's setters above, so the header binds the values it just received
        // in this same pass.
        executeBindingsOn(header);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): accountUtils
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
