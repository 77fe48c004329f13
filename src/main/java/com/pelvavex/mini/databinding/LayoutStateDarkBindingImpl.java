/*
 * Shows exactly one of three included layouts (data state, load state, loading) inside a
 * FrameLayout container, picking it from the integer held in the view model's page-state LiveData,
 * and passes the refresh handler to the load-state layout. The setters and the LiveData callback
 * only set bits in mDirtyFlags under a lock on this binding and ask for a rebind. executeBindings
 * later takes and clears those bits, re-observes the LiveData, sets the three visibilities and the
 * listener, then runs each included binding's own pending work.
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

public class LayoutStateDarkBindingImpl extends LayoutStateDarkBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: slot 0 is the root container, and slots 1 to 3 receive the three
        // included layouts registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_state_dark", "layout_load_state_dark", "layout_loading_mini"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_data_state_dark,
                R.layout.layout_load_state_dark,
                R.layout.layout_loading_mini});
        sViewsWithIds = null;
    }
    @Nullable
    public final LayoutDataStateDarkBinding mboundView01;
    @Nullable
    public final LayoutLoadStateDarkBinding mboundView02;
    @Nullable
    public final LayoutLoadingMiniBinding mboundView03;

    public LayoutStateDarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 4-slot array in the slot order
        // declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutStateDarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observed field: the page-state LiveData, tracked as field id 0 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]);
        this.container.setTag(null);
        this.mboundView01 = (LayoutDataStateDarkBinding) bindings[1];
        // Each included binding is linked as a child so it shares this binding's lifecycle and
        // rebind handling.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (LayoutLoadStateDarkBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (LayoutLoadingMiniBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        setRootTag(root);
        // Forces the first executeBindings to set the visibilities and the listener even before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit present in both the 0x13 and 0x14 masks, so the next pass
                // recomputes the visibilities and rebinds the listener.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts here or in any of the three children, so a child with unbound
            // changes keeps this binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the three handled below leaves this false, telling the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (8 == variableId) {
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
    public void setViewModel(@Nullable PagedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x13, so a new view model re-reads its LiveData and
            // recomputes the visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setRefreshHandler(@Nullable LayoutStateModel RefreshHandler) {
        this.mRefreshHandler = RefreshHandler;
        synchronized(this) {
            // Bit 0x4 is only inside mask 0x14, so a new handler rebinds the listener without
            // touching the visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable View View) {
        this.mView = View;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(MutableLiveData<Integer> ViewModelData, int fieldId) {
        // Bit 0x1 is inside mask 0x13; returning true lets the base class schedule a rebind that
        // reruns the visibility logic.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base class needs the owner to observe the LiveData; the children get the same owner
        // so their own LiveData bindings follow it too.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> viewModelData = null;
        PagedViewModel ViewModel = mViewModel;
        LayoutStateModel refreshHandler = mRefreshHandler;
        int dataStateVisibility = 0;
        int loadStateVisibility = 0;
        int loadingVisibility = 0;

        if ((dirtyFlags & 0x13L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.viewState
                    viewModelData = ViewModel.getPageState();
                }
            // When the view model is null this registers null, which stops observing any earlier
            // LiveData.
            updateLiveDataRegistration(0, viewModelData);

            // safeUnbox turns a null value into 0, so a missing view model or unset value shows
            // the loading layout. For example, -1 makes only the load-state layout VISIBLE, and 5
            // leaves all three GONE.
            int state = safeUnbox(viewModelData != null ? viewModelData.getValue() : null);
            // each included layout is shown for exactly one state value
            boolean isDataState = state == -2;
            boolean isLoading = state == 0;
            boolean isLoadState = state == -1;
            if ((dirtyFlags & 0x13L) != 0) {
                dirtyFlags |= isDataState ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x13L) != 0) {
                dirtyFlags |= isLoading ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x13L) != 0) {
                dirtyFlags |= isLoadState ? 0x400L : 0x200L;
            }
            dataStateVisibility = isDataState ? View.VISIBLE : View.GONE;
            loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
            loadStateVisibility = isLoadState ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x13L) != 0) {
            this.mboundView01.getRoot().setVisibility(dataStateVisibility);
            this.mboundView02.getRoot().setVisibility(loadStateVisibility);
            this.mboundView03.getRoot().setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView02.setListener(refreshHandler);
        }
        // The children run after their root visibility and listener are set, so their own bindings
        // see the updated values.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
