/*
 * Shows one of three included layouts inside a FrameLayout, chosen by the page-state LiveData of a
 * paged view model. It also passes the refresh handler to the load-state include and hands the
 * state variable to StateBindingAdapter.bindState for the container. Setters and change callbacks
 * only raise bits in mDirtyFlags, and executeBindings takes and clears those bits, then recomputes
 * only the parts whose bits are set. The page-state LiveData is observed as local field 3, so a
 * value change raises flag 0x8 and leads to another pass. Invalidation, pending checks, the
 * lifecycle owner and binding execution are also passed on to the three includes.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvavex.mini.R;
import com.pelvavex.mini.viewmodel.PagedViewModel;

import unnamed.LayoutStateModel;
import unnamed.StateBindingAdapter;

public class LayoutStateBindingImpl extends LayoutStateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the FrameLayout. Slots 1 (no data), 2 (load state) and 3 (loading) are
        // includes placed under it, and no other views need ids, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_state", "layout_load_state", "layout_loading_mini"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_data_state,
                R.layout.layout_load_state,
                R.layout.layout_loading_mini});
        sViewsWithIds = null;
    }

    public LayoutStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: 0 to 2 for the includes and 3 for the page-state LiveData, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (LayoutLoadStateBinding) bindings[2]
            , (LayoutLoadingMiniBinding) bindings[3]
            , (LayoutDataStateBinding) bindings[1]
            , (FrameLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x100, so the next pass recomputes
                // everything; the includes are invalidated as well.
                mDirtyFlags = 0x100L;
        }
        layoutNoData.invalidateAll();
        layoutLoadState.invalidateAll();
        layoutLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any include still has unapplied changes.
        if (layoutNoData.hasPendingBindings()) {
            return true;
        }
        if (layoutLoadState.hasPendingBindings()) {
            return true;
        }
        if (layoutLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Includes get the same owner, so their LiveData observers follow the same lifecycle.
        layoutNoData.setLifecycleOwner(lifecycleOwner);
        layoutLoadState.setLifecycleOwner(lifecycleOwner);
        layoutLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids: 18 state, 8 view model, 14 refresh handler, 13 view; any other id returns false.
        if (18 == variableId) {
            setState((Integer) variable);
        }
        else if (8 == variableId) {
            setViewModel((PagedViewModel) variable);
        }
        else if (14 == variableId) {
            setRefreshHandler((LayoutStateModel) variable);
        }
        else if (13 == variableId) {
            setView((View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable Integer State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PagedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setRefreshHandler(@Nullable LayoutStateModel RefreshHandler) {
        this.mRefreshHandler = RefreshHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable View View) {
        // Only stores the view: no dirty flag, notification or rebind, and executeBindings never
        // reads it.
        this.mView = View;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLoading((LayoutLoadingMiniBinding) object, fieldId);
            case 1 :
                return onChangeLayoutLoadState((LayoutLoadStateBinding) object, fieldId);
            case 2 :
                return onChangeLayoutNoData((LayoutDataStateBinding) object, fieldId);
            case 3 :
                return onChangeStateData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLoading(LayoutLoadingMiniBinding object, int fieldId) {
        // Only field id 0 counts as a change; it raises 0x1, which no mask in executeBindings
        // includes, yet it still makes hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLoadState(LayoutLoadStateBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNoData(LayoutDataStateBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateData(MutableLiveData<Integer> StateData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        Integer state = mState;
        PagedViewModel viewModel = mViewModel;
        LayoutStateModel refreshHandler = mRefreshHandler;
        // Mask 0x110 is full rebind or state; a null state unboxes to 0.
        int stage = (dirtyFlags & 0x110L) != 0 ? ViewDataBinding.safeUnbox(state) : 0;
        int loadingVisibility;
        int noDataVisibility;
        int loadStateVisibility;
        // the view model's load state picks which included layout is shown:
        // 0 loading, -2 no data, -1 load state
        if ((dirtyFlags & 0x128L) != 0) {
            // With no view model, stateData is null and any earlier LiveData registration in slot
            // 3 is removed.
            LiveData<Integer> stateData = viewModel != null ? viewModel.getPageState() : null;
            updateLiveDataRegistration(3, stateData);
            // A null LiveData or a null value unboxes to 0, which selects the loading layout. For
            // example, a null view model gives loadingData 0, so loading gets 0 and the other two
            // get 8.
            int loadingData = ViewDataBinding.safeUnbox(stateData != null ? stateData.getValue() : null);
            boolean loadingDataEquals0 = loadingData == 0;
            boolean loadingDataEqualsNeg2 = loadingData == -2;
            boolean loadingDataEqualsNeg1 = loadingData == -1;
            if ((dirtyFlags & 0x128L) != 0) {
                dirtyFlags |= loadingDataEquals0 ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x128L) != 0) {
                dirtyFlags |= loadingDataEqualsNeg2 ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x128L) != 0) {
                dirtyFlags |= loadingDataEqualsNeg1 ? 0x4000L : 0x2000L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. At most one comparison is true, so at most one
            // include shows; a value such as 1 hides all three.
            loadingVisibility = loadingDataEquals0 ? 0 : 8;
            noDataVisibility = loadingDataEqualsNeg2 ? 0 : 8;
            loadStateVisibility = loadingDataEqualsNeg1 ? 0 : 8;
        } else {
            // These defaults only satisfy definite assignment; the setVisibility calls below run
            // under the same 0x128 mask.
            loadStateVisibility = 0;
            noDataVisibility = 0;
            loadingVisibility = 0;
        }
        // Mask 0x128 covers full rebind (0x100), view model (0x20) and page-state data (0x8).
        if ((dirtyFlags & 0x128L) != 0) {
            this.layoutLoadState.getRoot().setVisibility(loadStateVisibility);
            this.layoutLoading.getRoot().setVisibility(loadingVisibility);
            this.layoutNoData.getRoot().setVisibility(noDataVisibility);
        }
        // Mask 0x140 is full rebind or refresh handler.
        if ((dirtyFlags & 0x140L) != 0) {
            this.layoutLoadState.setListener(refreshHandler);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            StateBindingAdapter.bindState(this.container, stage);
        }
        // Includes run after the parent, so they see the listener and visibilities set above in
        // the same pass.
        ViewDataBinding.executeBindingsOn(layoutNoData);
        ViewDataBinding.executeBindingsOn(layoutLoadState);
        ViewDataBinding.executeBindingsOn(layoutLoading);
    }
    // flags 0x1-0x8: included layouts and state data, 0x10-0x40: variables, 0x100: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
