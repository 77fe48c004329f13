/*
 * Binds the video fragment layout to a VideoViewModel, a click presenter and a layout-state model,
 * keeping the close header, the cover image and an included state layout in step with the model.
 * Setters and observable-change callbacks OR bits into mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later takes the flags, clears them, recomputes only the values
 * whose bits are set, and pushes the results into the views and the included binding. Clicks on
 * the two wired views come back through _internalCallbackOnClick, which reads the presenter at the
 * moment of the click.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public class VideoFragmentBindingImpl extends VideoFragmentBinding implements unnamed.BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight view slots in total; slot 0, the root, includes layout_state_dark, whose binding
        // lands in slot 3 and becomes mboundView3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
                new String[] {"layout_state_dark"},
                new int[] {3},
                new int[] {R.layout.layout_state_dark});
        // These ids map straight to slots 4 to 7, which carry no bound expressions and are only
        // passed to the base constructor as plain view references.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 4);
        sViewsWithIds.put(com.dalrotia.onlinesdk.R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.rvVideo, 6);
        sViewsWithIds.put(R.id.topRL, 7);
    }
    /**
     * Bits in this set: 0x1 showClose changed, 0x2 pageState changed, 0x8 view model, 0x10
     * presenter, 0x20 layout state, 0x40 full invalidate. Starting at -1 marks everything dirty
     * until invalidateAll in the constructor narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final com.pelvavex.mini.databinding.LayoutStateDarkBinding mboundView3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public VideoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the eight views in slot order,
        // which the second constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public VideoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds showClose and slot 1 holds
        // pageState, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[4]
            );
        // Resets the tags that mapBindings used to find these views, so the tags do not stay on
        // them.
        this.headerLayout.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView3 = (com.pelvavex.mini.databinding.LayoutStateDarkBinding) bindings[3];
        // Makes this binding the container of the included one, so rebind requests from the state
        // layout are forwarded here.
        setContainedBinding(this.mboundView3);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 are the only ids that _internalCallbackOnClick accepts; both end in
        // the same presenter call.
        mCallback2 = new unnamed.BindingClickListener(this, 2);
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        // Must come last: it uses mboundView3 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. Older bits can be dropped because every mask tested
                // in executeBindings (0x4b, 0x49, 0x4a, 0x40, 0x60, 0x48) contains 0x40, so every
                // branch runs.
                mDirtyFlags = 0x40L;
        }
        // The included state layout is invalidated as well, so its views refresh in the same pass.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the result is false only when both
        // bindings are clean.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unrecognised id leaves variableSet false, which tells the caller that this layout
        // does not use the variable.
        if (15 == variableId) {
            setHandler((unnamed.ActivityLauncher) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.recommend.viewmodel.VideoViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((android.view.View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setLayoutState((unnamed.LayoutStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable unnamed.ActivityLauncher Handler) {
        // Stored without touching mDirtyFlags and without a rebind, because no expression in
        // executeBindings reads mHandler.
        this.mHandler = Handler;
    }
    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.recommend.viewmodel.VideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every view-model mask (0x4b, 0x49, 0x4a, 0x48), so a new model
            // re-reads showClose, pageState and fromType and is also handed to the included
            // layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mPresenter = ClickHandler;
        synchronized(this) {
            // Bit 0x10 is in no mask in executeBindings; the presenter needs no view update
            // because clicks read mPresenter when they happen.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLayoutState(@Nullable unnamed.LayoutStateModel LayoutState) {
        this.mLayoutState = LayoutState;
        synchronized(this) {
            // Bit 0x20 is tested only by mask 0x60, which forwards the model to the included
            // layout as its refresh handler.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowClose((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPageState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowClose(androidx.databinding.ObservableBoolean ViewModelShowClose, int fieldId) {
        // Field id 0 means the whole observable changed. Only then is 0x1 set, so the next pass
        // recomputes both close-related visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPageState, int fieldId) {
        // The same rule applies to the LiveData in slot 1; setting 0x2 makes the next pass
        // recompute the state layout's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner also goes to the included binding, so LiveData it observes follows the same
        // lifecycle.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass marks a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.mini.view.recommend.viewmodel.VideoViewModel viewModel = mViewModel;
        unnamed.LayoutStateModel layoutState = mLayoutState;
        androidx.databinding.ObservableBoolean viewModelShowClose = null;
        boolean viewModelShowCloseGet = false;
        boolean viewModelShowCloseNot = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPageState = null;
        boolean viewModelPageStateIsOne = false;
        boolean viewModelLoadMode10 = false;
        boolean hideCloseLayout = false;
        int viewModelShowCloseViewVISIBLEViewGONE = 0;
        int viewModelPageStateViewGONEViewVISIBLE = 0;
        int hideCloseLayoutViewGONEViewVISIBLE = 0;

        // 0x4b joins the invalidate, view-model and both field bits. The inner masks split it, so
        // a change to showClose alone does not re-read pageState, and the reverse.
        if ((dirtyFlags & 0x4bL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShowClose()
                    viewModelShowClose = viewModel.getShowClose();
                }
                // Re-registering slot 0 moves the listener to the current ObservableBoolean, or
                // drops it when the model or its field is null.
                updateRegistration(0, viewModelShowClose);

                if (viewModelShowClose != null) {
                    // read viewModel.getShowClose().get()
                    viewModelShowCloseGet = viewModelShowClose.get();
                }
                // Bits 0x4000 and 0x2000, like the other high bits set below, record in the local
                // copy which branch each condition took. Only 0x200 (showClose true) is tested
                // later.
                if((dirtyFlags & 0x49L) != 0) {
                    if(viewModelShowCloseGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // Example: showClose true makes coverImage VISIBLE; false, or a missing model,
                // makes it GONE.
                viewModelShowCloseViewVISIBLEViewGONE = ((viewModelShowCloseGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                viewModelShowCloseNot = !viewModelShowCloseGet;
                if((dirtyFlags & 0x49L) != 0) {
                    if(viewModelShowCloseNot) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPageState()
                    viewModelPageState = viewModel.getPageState();
                }
                // Registers the LiveData in slot 1; observation through it needs the lifecycle
                // owner given to setLifecycleOwner. On the next line, safeUnbox turns a null
                // model, a null LiveData or a null value into 0, so in those cases the test
                // against 1 is false.
                updateLiveDataRegistration(1, viewModelPageState);

                // read viewModel.getPageState().getValue() == 1
                viewModelPageStateIsOne = safeUnbox(viewModelPageState != null ? viewModelPageState.getValue() : null) == 1;
                if((dirtyFlags & 0x4aL) != 0) {
                    if(viewModelPageStateIsOne) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // Page state 1 hides the included state layout; any other value, including a
                // missing one that unboxes to 0, shows it.
                viewModelPageStateViewGONEViewVISIBLE = ((viewModelPageStateIsOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // the load mode is only read while showClose is set
        if ((dirtyFlags & 0x200L) != 0) {
            // getFromType is read only when showClose is true; a null model counts as 0, which
            // makes the test false.
            viewModelLoadMode10 = (viewModel != null ? viewModel.getFromType() : 0) == 10;
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Worked cases: showClose false gives true without reading fromType; showClose true
            // with fromType 10 gives true; showClose true with fromType 3 gives false.
            hideCloseLayout = viewModelShowCloseNot ? true : viewModelLoadMode10;
            if((dirtyFlags & 0x49L) != 0) {
                if(hideCloseLayout) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // true hides rootLayout (GONE) and false shows it.
            hideCloseLayoutViewGONEViewVISIBLE = ((hideCloseLayout) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Listeners are attached only on a full invalidate, so swapping the model or the presenter
        // does not reset them.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
            this.coverImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Both views are driven by the same 0x49 changes but from different values: rootLayout
            // hides whenever hideCloseLayout is true, while coverImage is shown exactly when
            // showClose is true.
            this.rootLayout.setVisibility(hideCloseLayoutViewGONEViewVISIBLE);
            this.coverImage.setVisibility(viewModelShowCloseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.mboundView3.getRoot().setVisibility(viewModelPageStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Forwarded whenever the layout state changes or a full invalidate is pending; a null
            // value is passed on as it is.
            this.mboundView3.setRefreshHandler(layoutState);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView3.setViewModel(viewModel);
        }
        // Runs the included layout's pending bindings now, after its variables were set above, so
        // both layouts update in one pass.
        executeBindingsOn(mboundView3);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the two registered listeners forward to the click handler
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // Read at click time, so a presenter set after binding takes effect without a rebind; a
        // null presenter turns the click into a no-op.
        android.view.View.OnClickListener clickHandler = mPresenter;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick(callbackArg_0);
        }
    }

}
