/*
 * Binds the course-details screen layout to a CourseDetailsViewModel and a LayoutStateModel, and
 * drives the included layout_state binding. Setters record what changed as bits in mDirtyFlags and
 * request a rebind. The two LiveData values read from the view model set their own bits through
 * onFieldChange. executeBindings later takes and clears those bits, reads only the values whose
 * bits are set, and pushes them into the refresh layout and the included binding. It then runs
 * that binding's own pending work.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.column.viewmodel.CourseDetailsViewModel;
import com.pelvavex.mini.viewmodel.PagedViewModel;

import unnamed.BindingAdaptersKt;

public class CourseDetailsActivityBindingImpl extends CourseDetailsActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 root, 1 refresh layout, 2 the included layout_state binding, 3
        // title bar, 4 top line, 5 recycler view. The include is declared inside the view at slot
        // 0 and its binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalrotia.onlinesdk.R.id.titleBar, 3);
        sViewsWithIds.put(R.id.topLine, 4);
        sViewsWithIds.put(com.dalrotia.cp_flag.R.id.recyclerView, 5);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final LayoutStateBinding layoutStateBinding;

    public CourseDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the six-slot array that the next
        // constructor reads by index, so the slot numbers here and in sIncludes and sViewsWithIds
        // must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CourseDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two LiveData observer slots that executeBindings
        // fills with updateLiveDataRegistration(0, …) and (1, …).
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.pelvavex.mini.view.widget.CommonTitleBar) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag drops the layout marker used during mapping. refreshLayout is cleared
        // the same way below because slot 1 has no id entry and is found by its tag.
        this.rootLayout.setTag(null);
        this.layoutStateBinding = (com.pelvavex.mini.databinding.LayoutStateBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.layoutStateBinding);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single full-rebind bit before the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so each binding step runs after this call.
                mDirtyFlags = 0x20L;
        }
        // The included layout keeps its own flags, so it is invalidated separately.
        layoutStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it through executeBindingsOn.
        if (layoutStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe its own LiveData with the same
        // lifecycle.
        layoutStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 8, 2 and 14 map to the view model, the handler and the list state. Any
        // other id returns false, so the caller knows it was not handled.
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.column.viewmodel.CourseDetailsViewModel) variable);
        }
        else if (2 == variableId) {
            setHandler((unnamed.ClickHandler2) variable);
        }
        else if (14 == variableId) {
            setListState((unnamed.LayoutStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes both LiveData paths and the included view model refresh in the next
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable unnamed.ClickHandler2 Handler) {
        this.mHandler = Handler;
    }
    @Override
    public void setListState(@Nullable unnamed.LayoutStateModel ListState) {
        this.mListState = ListState;
        synchronized(this) {
            // Bit 0x10 reaches only the setRefreshHandler step (mask 0x30).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state LiveData and 1 is the loading LiveData, matching the slots
        // passed to updateLiveDataRegistration. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelState, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData observer reports. It sets bit 0x1, so
        // only the refresh-state path (mask 0x25) reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoadingState, int fieldId) {
        // Same as onStateChanged, but it sets bit 0x2, which reruns only the loading path (mask
        // 0x26).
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
            // Taking and zeroing the flags under the lock means changes arriving during this run
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStateGetValue1 = 0;
        unnamed.LayoutStateModel listState = mListState;
        PagedViewModel viewModel = mViewModel;
        LiveData<java.lang.Integer> viewModelState = null;
        LiveData<java.lang.Integer> viewModelLoadingState = null;
        java.lang.Integer viewModelStateGetValue = null;
        int viewModelStateVisibility = 0;
        java.lang.Integer viewModelLoadingStateGetValue = null;
        boolean viewModelLoadingStateGetValue1 = false;

        if ((dirtyFlags & 0x27L) != 0) {


            // Mask 0x25 covers a full rebind, a new view model, or a state LiveData change.
            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getLoadMoreState();
                }
                // Re-registering, even with null, moves the slot 0 observer onto the current
                // LiveData, so a replaced or cleared view model stops feeding this slot.
                updateLiveDataRegistration(0, viewModelState);


                // A null LiveData or a null value both leave the unboxed state at 0 after
                // safeUnbox.
                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.getValue())
                viewModelStateGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateGetValue);
            }
            // Mask 0x26 covers a full rebind, a new view model, or a loading LiveData change.
            if ((dirtyFlags & 0x26L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState = viewModel.getPageState();
                    }
                    updateLiveDataRegistration(1, viewModelLoadingState);


                    if (viewModelLoadingState != null) {
                        // read viewModel.loadingState.getValue()
                        viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                    }
                    // read viewModel.loadingState.getValue() == 1
                    viewModelLoadingStateGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue) == 1;
                if((dirtyFlags & 0x26L) != 0) {
                    if(viewModelLoadingStateGetValue1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.loadingState.getValue() == 1 ? View.GONE : View.VISIBLE
                    viewModelStateVisibility = ((viewModelLoadingStateGetValue1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Example: a loading value of 1 hides the included state layout (GONE). A value of 0, any
        // other value, or null (unboxed to 0) shows it (VISIBLE).
        if ((dirtyFlags & 0x26L) != 0) {

            this.layoutStateBinding.getRoot().setVisibility(viewModelStateVisibility);
        }
        // Runs on a new list state (0x10) or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

            this.layoutStateBinding.setRefreshHandler(listState);
        }
        // Passes the view model down only when it changed or on a full rebind.
        if ((dirtyFlags & 0x24L) != 0) {

            this.layoutStateBinding.setViewModel(viewModel);
        }
        // The unboxed state value, 0 when absent, is handed to setRefreshState together with the
        // refresh layout.
        if ((dirtyFlags & 0x25L) != 0) {

            BindingAdaptersKt.setRefreshState(this.refreshLayout, viewModelStateGetValue1);
        }
        // Runs the included binding's pending work now, after its variables were set above.
        executeBindingsOn(layoutStateBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
