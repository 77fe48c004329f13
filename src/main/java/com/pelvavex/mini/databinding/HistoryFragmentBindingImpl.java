/*
 * Binds the history screen's views to a history view model and a page-state model, and forwards
 * both into an included state layout. Setters and observed-field callbacks record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose masks match. The view model's refreshState and
 * loadingState LiveData are observed as local fields 1 and 2, and the included layoutState binding
 * as field 0. The scroll area and the state layout show or hide from loadingState, and the refresh
 * layout follows refreshState.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.mini.R;
import com.pelvavex.mini.viewmodel.PagedViewModel;

public class HistoryFragmentBindingImpl extends HistoryFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The view at binding index 3 (contentLayout) includes layout_state, whose binding is
        // stored at index 4 of the six-slot bindings array.
        sIncludes.setIncludes(3, 
            new String[] {"layout_state"},
            new int[] {4},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new SparseIntArray();
        // historyRV is found by its id rather than by a binding tag and lands in slot 5.
        sViewsWithIds.put(R.id.historyRV, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public HistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills six slots: 0 root, 1 refresh layout,
        // 2 scroll view, 3 content layout, 4 included state binding, 5 history list; the other
        // constructor casts these exact slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.pelvavex.mini.databinding.LayoutStateBinding) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x40 so the first executeBindings pass pushes every value; this
        // replaces the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, because its views are refreshed only through
        // executeBindingsOn at the end of this class's pass.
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
        // Pending work in the included state layout counts as pending here, so a caller waiting on
        // this binding also waits for it.
        if (layoutState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a known id with an object of the wrong type fails at the cast.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.mine.viewmodel.HistoryViewModel) variable);
        }
        else if (2 == variableId) {
            setClickHandler((unnamed.ClickHandler2) variable);
        }
        else if (14 == variableId) {
            setPageState((unnamed.LayoutStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.mine.viewmodel.HistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x4a, 0x4c and 0x48, so a new view model re-reads both
            // LiveData values and is passed to the state layout, while the page state (mask 0x60)
            // is not pushed again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable unnamed.ClickHandler2 ClickHandler) {
        this.mClickHandler = ClickHandler;
    }
    @Override
    public void setPageState(@Nullable unnamed.LayoutStateModel PageState) {
        this.mPageState = PageState;
        synchronized(this) {
            // Bit 0x20 matches only mask 0x60, so a new page state just updates the state layout's
            // refresh handler.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, since LiveData values are observed only while
        // a lifecycle owner is set.
        layoutState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class something became dirty so it schedules a rebind;
        // fieldId 0 means the whole observed object changed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutState((com.pelvavex.mini.databinding.LayoutStateBinding) object, fieldId);
            case 1 :
                return onChangeRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutState(com.pelvavex.mini.databinding.LayoutStateBinding LayoutState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> RefreshState, int fieldId) {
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
    private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Integer> LoadingState, int fieldId) {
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
            // Reading and clearing the bits in one locked step means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelRefreshStateGetValue = 0;
        com.pelvavex.mini.viewmodel.BaseViewModel viewModel = mViewModel;
        unnamed.LayoutStateModel pageState = mPageState;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRefreshState = null;
        java.lang.Integer viewModelLoadingStateGetValue = null;
        int viewModelLoadingStateGetValueViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLoadingState = null;
        boolean viewModelLoadingStateGetValueInt1 = false;

        if ((dirtyFlags & 0x4eL) != 0) {
            if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshState
                    viewModelRefreshState = viewModel.getRefreshState();
                }
                // Registering under id 1 moves observation to the current LiveData; with no view
                // model, null is registered and the old observer is dropped.
                updateLiveDataRegistration(1, viewModelRefreshState);

                // safeUnbox turns a null value into 0, so an unset refreshState is applied to the
                // refresh layout as 0.
                if (viewModelRefreshState != null) {
                    // read viewModel.refreshState.getValue()
                    viewModelRefreshStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshState.getValue());
                }
            }
            // Example: loadingState holding 1 gives View.GONE; any other value, including null
            // unboxed to 0, gives View.VISIBLE.
            if ((dirtyFlags & 0x4cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(2, viewModelLoadingState);

                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                }

                // read viewModel.loadingState.getValue() == 1
                viewModelLoadingStateGetValueInt1 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue)) == (1));
                if((dirtyFlags & 0x4cL) != 0) {
                    if(viewModelLoadingStateGetValueInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.loadingState.getValue() == 1 ? View.GONE : View.VISIBLE
                viewModelLoadingStateGetValueViewGONEViewVISIBLE = ((viewModelLoadingStateGetValueInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Both views share one visibility value, so the scroll view and the state layout root
        // always show and hide together.
        if ((dirtyFlags & 0x4cL) != 0) {
            this.scrollView.setVisibility(viewModelLoadingStateGetValueViewGONEViewVISIBLE);
            this.layoutState.getRoot().setVisibility(viewModelLoadingStateGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            unnamed.BindingAdaptersKt.setRefreshState(this.refreshLayout, viewModelRefreshStateGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The page-state model is handed to the included layout as its refresh handler.
            this.layoutState.setRefreshHandler(pageState);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.layoutState.setViewModel(viewModel);
        }
        // Runs the included binding after its variables were set above, so it applies this pass's
        // values.
        executeBindingsOn(layoutState);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutState
        flag 1 (0x2L): viewModel.refreshState
        flag 2 (0x4L): viewModel.loadingState
        flag 3 (0x8L): viewModel
        flag 5 (0x20L): pageState
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): viewModel.loadingState.getValue() != 1
        flag 8 (0x100L): viewModel.loadingState.getValue() == 1
    flag mapping end*/
}
