/*
 * Binds a fragment layout that holds a refresh layout, a list and an included state layout to a
 * view model and a listener. Setters and LiveData callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots those bits and pushes only the affected values into the
 * views. The refresh-state LiveData drives the refresh layout through a binding adapter, and the
 * loading LiveData drives the visibility of the included layout. The view model and listener are
 * passed on to the included binding, whose own pending work runs at the end of each pass.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.pelvavex.mini.R;
import com.pelvavex.mini.viewmodel.PagedViewModel;

import unnamed.BindingAdaptersKt;
import unnamed.LayoutStateModel;

public class QidaCollectFragmentBindingImpl extends QidaCollectFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots in all; slot 0, the root, includes the state layout, which
        // is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list has an id but no expressions, so it is only mapped into slot 3 and never
        // updated by this binding.
        sViewsWithIds.put(R.id.collectRv, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public QidaCollectFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a four-element array indexed by the slot
        // numbers declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public QidaCollectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: the included binding (0), the refresh-state LiveData
        // (1) and the loading LiveData (2), matching the ids handled in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.pelvavex.mini.databinding.LayoutStateBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers used for slot lookup; from here on the views are
        // reached through fields.
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views receive values before they are shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask tested in executeBindings, so this one bit forces
                // every step to run; the included binding is invalidated as well so it also
                // rebinds as a whole.
                mDirtyFlags = 0x40L;
        }
        stateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included layout still counts, because executeBindings finishes
        // by running it.
        if (stateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8, 2 and 14 are accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.mine.viewmodel.QidaCollectViewModel) variable);
        }
        else if (2 == variableId) {
            setHandler((unnamed.ClickHandler2) variable);
        }
        else if (14 == variableId) {
            setListener((unnamed.LayoutStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.mine.viewmodel.QidaCollectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 reruns both LiveData reads and the hand-off of the view model to the
            // included binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable unnamed.ClickHandler2 ClickHandler) {
        this.mHandler = ClickHandler;
    }
    @Override
    public void setListener(@Nullable unnamed.LayoutStateModel LayoutState) {
        this.mListener = LayoutState;
        synchronized(this) {
            // Bit 0x20 reruns only the step that passes the listener to the included binding as
            // its refresh handler.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its LiveData observers follow the same
        // lifecycle.
        stateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the framework to schedule a rebind; unknown local ids return false.
        switch (localFieldId) {
            case 0 :
                return onLayoutStateChanged((com.pelvavex.mini.databinding.LayoutStateBinding) object, fieldId);
            case 1 :
                return onRefreshStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutStateChanged(com.pelvavex.mini.databinding.LayoutStateBinding LayoutState, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the whole observed object, marks the binding dirty; any
            // other field id returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRefreshStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> RefreshState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.mini.viewmodel.BaseViewModel viewModel = mViewModel;
        LayoutStateModel listener = mListener;
        int viewModelRefreshStateValueUnboxed;
        int viewModelLoadingInt1ViewGONEViewVISIBLE;

        // 0x4e combines the full-rebind bit 0x40, the view model 0x8, loading 0x4 and refresh
        // state 0x2; when none is set both values stay 0 and the matching steps below are skipped.
        if ((dirtyFlags & 0x4eL) != 0) {
            if ((dirtyFlags & 0x4aL) != 0) {
                // read viewModel.getRefreshState().getValue()
                LiveData<Integer> viewModelRefreshState = viewModel != null ? viewModel.getRefreshState() : null;
                // Registering in slot 1 moves the observer to the current LiveData so later value
                // changes reach onRefreshStateChanged; with a null view model a null LiveData is
                // registered.
                updateLiveDataRegistration(1, viewModelRefreshState);
                // A null view model, a null LiveData and a null value all unbox to 0.
                viewModelRefreshStateValueUnboxed = ViewDataBinding.safeUnbox(viewModelRefreshState != null ? viewModelRefreshState.getValue() : null);
            } else {
                viewModelRefreshStateValueUnboxed = 0;
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                // read viewModel.getLoading().getValue() == 1
                LiveData<Integer> viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(2, viewModelLoading);
                // Example: a loading value of 1 hides the state layout with View.GONE; 0, 2 or
                // null (unboxed to 0) gives View.VISIBLE.
                boolean viewModelLoadingInt1 = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null) == 1;
                if (viewModelLoadingInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // read viewModel.getLoading().getValue() == 1 ? View.GONE : View.VISIBLE
                viewModelLoadingInt1ViewGONEViewVISIBLE = viewModelLoadingInt1 ? View.GONE : View.VISIBLE;
            } else {
                viewModelLoadingInt1ViewGONEViewVISIBLE = 0;
            }
        } else {
            viewModelRefreshStateValueUnboxed = 0;
            viewModelLoadingInt1ViewGONEViewVISIBLE = 0;
        }

        if ((dirtyFlags & 0x4aL) != 0) {
            // Runs when the view model, its refresh state or the full-rebind bit changed, and
            // hands the unboxed integer to the adapter for the refresh layout.
            BindingAdaptersKt.setRefreshState(this.refreshLayout, viewModelRefreshStateValueUnboxed);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.stateBinding.getRoot().setVisibility(viewModelLoadingInt1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // 0x60 is the listener bit 0x20 or the full-rebind bit, so a new listener reaches
                // the included layout without rereading either LiveData.
                this.stateBinding.setRefreshHandler(listener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                this.stateBinding.setViewModel(viewModel);
        }
        // Runs the included binding's pending work now, after it has received this pass's view
        // model and listener.
        executeBindingsOn(stateBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateBinding
        flag 1 (0x2L): viewModel.getRefreshState()
        flag 2 (0x4L): viewModel.getLoading()
        flag 3 (0x8L): viewModel
        flag 5 (0x20L): listener
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.getLoading().getValue() == 1 ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.getLoading().getValue() == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
