/*
 * Concrete binding for the attention page. executeBindings reads the view model's pageState and
 * loadState LiveData. From the page state and the account's login state it shows or hides the
 * state view and the login button, and it passes the load state to the refresh layout through a
 * binding adapter. LiveData changes come back through onFieldChange as dirty bits, so the next
 * pass reruns only the affected block. The state model is stored but no binding here reads it.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.institution.R;
import com.pelvavex.mini.view.attention.viewmodel.AttentionViewModel;

import unnamed.BindingAdaptersKt;
import unnamed.LayoutStateModel;

/**
 * Binds the refresh layout to the view model's load state, and shows the state view while the
 * user is logged out, or the page failed or has nothing (pageState -1, -2).
 */
public class AttentionFragmentBindingImpl extends AttentionFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array that mapBindings fills; with the root in slot 0 it holds 6
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.stateView, 4);
        sViewsWithIds.put(R.id.btn_attention_login, 5);
    }

    // flags: 0x1 pageState, 0x2 loadState, 0x4 viewModel, 0x8 stateModel, 0x10 all
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AttentionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AttentionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for pageState and 1 for loadState.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-invalidation bit is set, but both masks in executeBindings include it,
            // so every block runs.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 8 is the same id setViewModel reports through notifyPropertyChanged; any id other
        // than 8 or 11 is refused with false.
        if (8 == variableId) {
            setViewModel((AttentionViewModel) variable);
        } else if (11 == variableId) {
            setStateModel((LayoutStateModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable AttentionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model re-registers both LiveData slots and
            // refreshes every view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setStateModel(@Nullable LayoutStateModel stateModel) {
        // Stores only; with no dirty bit and no rebind request, setting it changes nothing on
        // screen.
        this.mStateModel = stateModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable changed; the slot number becomes the bit, so slot 0
        // sets 0x1 and slot 1 sets 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so changes that arrive during the bind
            // set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        AttentionViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x15L) != 0) {
            MutableLiveData<Integer> pageState = viewModel != null ? viewModel.getPageState() : null;
            // Swaps the slot-0 observation to the current LiveData; LiveData changes reach the
            // binding only after a lifecycle owner has been set on it.
            updateLiveDataRegistration(0, pageState);
            // A missing model, LiveData or value unboxes to 0, which hides the state view for a
            // logged-in user.
            int page = ViewDataBinding.safeUnbox(pageState != null ? pageState.getValue() : null);
            // The login state is not observed; it is read only when this block runs.
            boolean loggedOut = AccountUtils.getLoginState() != 1;
            // Logged in with page -2 shows the state view without the login button; logged out
            // with page 0 shows both.
            this.stateView.setVisibility(loggedOut || page == -1 || page == -2 ? View.VISIBLE : View.GONE);
            this.btnAttentionLogin.setVisibility(loggedOut ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            MutableLiveData<Integer> loadState = viewModel != null ? viewModel.getLoadState() : null;
            updateLiveDataRegistration(1, loadState);
            BindingAdaptersKt.setRefreshState(this.refreshLayout, ViewDataBinding.safeUnbox(loadState != null ? loadState.getValue() : null));
        }
    }
}
