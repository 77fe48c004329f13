/*
 * Binds the search video screen's layout to a SearchVideoViewModel and a LayoutStateModel called
 * "extra", and owns the included layout_state binding. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads the view model's two
 * LiveData values and pushes them to the included state view's visibility and to the refresh
 * layout's state. The flag bits are 0x1 for the load-state LiveData, 0x2 for the page-state
 * LiveData, 0x4 for the view model, 0x8 for extra and 0x10 for a full rebind.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.mini.R;

public class SearchVideoFragmentBindingImpl extends SearchVideoFragmentBinding {

    /**
     * Records that the root view (slot 0) holds one included layout_state binding, which is stored
     * in slot 2. The size 4 matches the slot count given to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // rvVideo is found by its id and goes into slot 3. Slot 1, the refresh layout, is found
        // through its binding tag instead.
        sViewsWithIds.put(R.id.rvVideo, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // bindings
    @Nullable
    public final LayoutStateBinding layoutState;

    public SearchVideoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 4-slot array: 0 is the root, 1 the
        // refresh layout, 2 the included binding and 3 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SearchVideoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two LiveData slots that executeBindings
        // registers.
        super(bindingComponent, root, 2
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The binding tag used to locate the view is cleared once the view has been mapped.
        this.rootLayout.setTag(null);
        this.layoutState = (com.pelvavex.mini.databinding.LayoutStateBinding) bindings[2];
        // Makes this binding the parent of the included binding.
        setContainedBinding(this.layoutState);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x10, so a full invalidate
                // re-applies every binding once.
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated as well, so its own values are also rebound.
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
        // Work pending in the included binding counts as pending here too.
        if (layoutState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type fails at the cast.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.search.viewmodel.SearchVideoViewModel) variable);
        }
        else if (14 == variableId) {
            setExtra((unnamed.LayoutStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.search.viewmodel.SearchVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is covered by masks 0x15, 0x16 and 0x14, so a new view model re-reads both
            // LiveData values and is passed on to the include.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setExtra(@Nullable unnamed.LayoutStateModel Extra) {
        this.mExtra = Extra;
        synchronized(this) {
            // Bit 0x8 is covered only by mask 0x18, so a new extra only re-runs setRefreshHandler
            // on the include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layout observe its LiveData with the same
        // lifecycle.
        layoutState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 holds the getLoadState
        // LiveData and 1 holds the getPageState LiveData. Only fieldId 0, meaning the whole value
        // changed, marks a flag; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeKeyword((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePage(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyword(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelKeyword, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets new bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once so the whole pass uses the same instance.
        com.pelvavex.mini.viewmodel.PagedViewModel viewModel = mViewModel;
        int viewModelCount = 0;
        unnamed.LayoutStateModel extra = mExtra;
        int viewModelNoDataInt1View8 = 0;

        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                // Example: a load-state change sets only 0x1, so mask 0x15 matches, 0x16 does not,
                // and only the refresh state is re-applied.
                androidx.lifecycle.LiveData viewModelPage = null;
                if (viewModel != null) {
                    viewModelPage = viewModel.getLoadState();
                }
                // Points slot 0 at the current LiveData, so later value changes reach
                // onChangePage.
                updateLiveDataRegistration(0, viewModelPage);
                // A null LiveData or a null value unboxes to 0.
                viewModelCount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPage != null ? (java.lang.Integer) viewModelPage.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                androidx.lifecycle.LiveData viewModelNoData = null;
                if (viewModel != null) {
                    viewModelNoData = viewModel.getPageState();
                }
                updateLiveDataRegistration(1, viewModelNoData);
                boolean viewModelNoDataInt1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoData != null ? (java.lang.Integer) viewModelNoData.getValue() : null) == 1;
                dirtyFlags |= viewModelNoDataInt1 ? 0x40L : 0x20L;
                // the state layout is hidden while the state is 1
                viewModelNoDataInt1View8 = viewModelNoDataInt1 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // Worked case: with a null view model the state unboxes to 0, which is not 1, so the
            // state layout stays VISIBLE.
            this.layoutState.getRoot().setVisibility(viewModelNoDataInt1View8);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutState.setRefreshHandler(extra);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.layoutState.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            unnamed.BindingAdaptersKt.setRefreshState(this.refreshLayout, viewModelCount);
        }
        // Runs the included binding's pending work now, after its variables have been set above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutState);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
