/*
 * Binds a works-list screen's root layout to a WorksViewModel. It finds the refresh layout, scroll
 * view, empty-state container and an included state layout. It then pushes the view model's load
 * state into the refresh layout and its page state into view visibility. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later snapshots and
 * clears those bits and updates only the views whose inputs changed. The included layoutState
 * binding is invalidated, given the lifecycle owner and executed along with this one.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.column.viewmodel.WorksViewModel;
import com.pelvavex.mini.viewmodel.PagedViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.BindingAdaptersKt;
import unnamed.ClickHandler2;
import unnamed.LayoutStateModel;

public class WorksFragmentBindingImpl extends WorksFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six bound slots, as cast in the constructor: root (0), refresh layout (1), scroll view
        // (2), empty layout (3), the included state layout (4) and the recycler view (5); the
        // include lives inside slot 3 and is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, 
            new String[] {"layout_state"},
            new int[] {4},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no binding expressions, so it is recorded here only by id, which
        // puts it in slot 5.
        sViewsWithIds.put(com.dalrotia.cp_flag.R.id.recyclerView, 5);
    }
    /* dirty flags:
        0x1L: viewModel.progressState
        0x2L: viewModel.emptyState
        0x4L: viewModel
        0x10L: refreshHandler
        0x20L: invalidate all
    */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout emptyLayout;
    /**
     * Binding of the included state layout; the overrides below forward invalidation, pending
     * checks, the lifecycle owner and execution to it.
     */
    @Nullable
    public final LayoutStateBinding layoutState;

    public WorksFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a six-element array using sIncludes
        // and sViewsWithIds; the second constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public WorksFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the load-state LiveData and
        // slot 1 for the page-state LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[3];
        this.emptyLayout.setTag(null);
        this.layoutState = (LayoutStateBinding) bindings[4];
        setContainedBinding(this.layoutState);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pushes every value, including
        // the white colour into the state layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 32 (0x20) instead of OR-ing is enough, because every mask tested in
                // executeBindings (0x27, 0x25, 0x26, 0x20, 0x30, 0x24) contains the invalidate-all
                // bit.
                mDirtyFlags = 32L;
        }
        layoutState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers waiting for settled views
        // also wait for the state layout.
        if (layoutState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner, otherwise the LiveData observed inside it
        // would have no lifecycle to observe with.
        layoutState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 8, 2 and 14 select the view model, click handler and refresh handler; any
        // other id returns false, signalling that the variable does not belong to this layout.
        if (8 == variableId) {
            setViewModel((WorksViewModel) variable);
        }
        else if (2 == variableId) {
            setClickHandler((unnamed.ClickHandler2) variable);
        }
        else if (14 == variableId) {
            setRefreshHandler((LayoutStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WorksViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable unnamed.ClickHandler2 ClickHandler) {
        // Only the field is stored and no dirty bit is set, so executeBindings does not react to a
        // new click handler.
        this.mClickHandler = ClickHandler;
    }
    @Override
    public void setRefreshHandler(@Nullable LayoutStateModel RefreshHandler) {
        this.mRefreshHandler = RefreshHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the load-state LiveData and 1 the page-state LiveData, both
                // registered in executeBindings; returning true makes the base class schedule a
                // rebind.
                return onChangeProgressState((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeEmptyState((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressState(MutableLiveData<Integer> ProgressState, int fieldId) {
        // Only a whole-value change (field id 0) marks the load state dirty; any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(MutableLiveData<Integer> EmptyState, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes that arrive while views
            // are updating set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked example: after setViewModel, dirtyFlags is 0x4. That value matches 0x25 and 0x26,
        // so both LiveData are re-read and re-registered, and the views guarded by 0x26, 0x24 and
        // 0x25 are updated. The colour and the refresh handler (0x20, 0x30) are left alone.
        PagedViewModel mViewModel = this.mViewModel;
        LayoutStateModel RefreshHandler = this.mRefreshHandler;
        int progressState;
        int stateVisibility;

        if ((dirtyFlags & 0x27L) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                LiveData<Integer> progressStateLive = null;
                if (mViewModel != null) {
                    // read viewModel.progressState
                    progressStateLive = mViewModel.getLoadState();
                }
                // Re-registering moves observation in slot 0 to the current LiveData and drops the
                // previous one; a null view model leaves nothing registered.
                updateLiveDataRegistration(0, progressStateLive);
                // safeUnbox turns a missing value into 0, so with no view model or an unset load
                // state the refresh layout receives 0.
                progressState = ViewDataBinding.safeUnbox(progressStateLive != null ? progressStateLive.getValue() : null);
            } else {
                progressState = 0;
            }

            if ((dirtyFlags & 0x26L) != 0) {
                LiveData<Integer> emptyStateLive = null;
                if (mViewModel != null) {
                    // read viewModel.emptyState
                    emptyStateLive = mViewModel.getPageState();
                }
                updateLiveDataRegistration(1, emptyStateLive);
                // Page state 1 means empty: for example, a value of 1 hides the scroll view and
                // the state layout, while 0 or a null value leaves both visible.
                boolean isEmpty = ViewDataBinding.safeUnbox(emptyStateLive != null ? emptyStateLive.getValue() : null) == 1;
                if ((dirtyFlags & 0x26L) != 0) {
                    if (isEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // viewModel.emptyState.value == 1 ? View.GONE : View.VISIBLE
                stateVisibility = isEmpty ? View.GONE : View.VISIBLE;
            } else {
                stateVisibility = View.VISIBLE;
            }
        } else {
            progressState = 0;
            stateVisibility = View.VISIBLE;
        }
        // Both views share one visibility and are only touched when the view model or its page
        // state changed, or on invalidate-all.
        if ((dirtyFlags & 0x26L) != 0) {
            this.scrollView.setVisibility(stateVisibility);
            this.layoutState.getRoot().setVisibility(stateVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on the invalidate-all pass, so the white colour is resolved from resources
            // once per full rebind.
            this.layoutState.setState(ViewDataBinding.getColorFromResource(getRoot(), R.color.colorWhite));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutState.setRefreshHandler(RefreshHandler);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.layoutState.setViewModel(mViewModel);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Hands the load-state integer to the refresh layout through BindingAdaptersKt, only
            // when the view model or its load state changed.
            BindingAdaptersKt.setRefreshState(this.refreshLayout, progressState);
        }
        // The included binding is flushed last, after the setters above have marked it dirty, so
        // it applies their values in the same frame.
        executeBindingsOn(layoutState);
    }
}
