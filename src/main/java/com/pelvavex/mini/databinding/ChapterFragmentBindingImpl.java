/*
 * Binds the chapter screen: a root RelativeLayout, the SmartRefreshLayout, a TextView, a
 * NestedScrollView and a LinearLayout wrapping an included layout_state binding. Three observables
 * from the view model drive it. The load-state LiveData sets the refresh layout's state through
 * BindingAdaptersKt.setRefreshState. The loadSuccess ObservableBoolean shows or hides the
 * TextView. The page-state LiveData hides both the scroll view and the include when its value is
 * 1. Changes only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the lock, recomputes only the groups whose mask is hit, then runs the include's
 * own bindings.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.column.viewmodel.ChapterViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.BindingAdaptersKt;
import unnamed.LayoutStateModel;

public class ChapterFragmentBindingImpl extends ChapterFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 textView, 2 refreshLayout, 3 the scroll view, 4 the
        // LinearLayout holding the include, 5 the layout_state binding and 6 recyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(4, 
            new String[] {"layout_state"},
            new int[] {5},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalrotia.cp_flag.R.id.recyclerView, 6);
    }
    // views
    @NonNull
    public final NestedScrollView mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final LayoutStateBinding layoutState1;

    public ChapterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ChapterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 is the load state, 1 is loadSuccess and 2 is the page
        // state, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.layoutState1 = (LayoutStateBinding) bindings[5];
        setContainedBinding(this.layoutState1);
        this.refreshLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Must come last, because it calls into layoutState1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit here. It is in every mask executeBindings tests,
                // and on its own it triggers the white colour pushed into the include.
                mDirtyFlags = 0x20L;
        }
        layoutState1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutState1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the same ids 8 and 14 the setters pass to notifyPropertyChanged; any unknown
        // id returns false.
        if (8 == variableId) {
            setViewModel((ChapterViewModel) variable);
        }
        else if (14 == variableId) {
            setViewState((LayoutStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include's observers on the same lifecycle owner.
        layoutState1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable ChapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is the view-model bit. It appears in the masks of all three observable groups,
            // so swapping the view model re-reads and re-registers each of them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable LayoutStateModel ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration.
        // Each handler sets one bit: slot 0 sets 0x1, slot 1 sets 0x2 and slot 2 sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadSuccess((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelState((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(MutableLiveData<Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadSuccess(ObservableBoolean ViewModelLoadSuccess, int fieldId) {
        // Field id 0 is a change of the whole value; any other id leaves the flags alone and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(MutableLiveData<Integer> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewModelStatusGetSafeUnbox = 0;
        Integer viewModelStatusValue = null;
        // The flags are copied and cleared under the lock, so changes arriving mid-pass set new
        // bits and force another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChapterViewModel viewModel = mViewModel;
        LayoutStateModel viewState = mViewState;
        LiveData<Integer> viewModelStatus = null;
        Integer viewModelStateValue = null;
        boolean viewModelState1 = false;
        int viewModelLoadSuccessViewVisibleViewGone = 0;
        boolean viewModelLoadSuccess = false;
        LiveData<Integer> viewModelState = null;
        int viewModelStateInt1ViewGoneViewViewVisible = 0;
        ObservableBoolean viewModelLoadSuccess1 = null;
        int viewModelStateInt1 = 0;

        // 0x29 is 0x20 | 0x8 | 0x1, so this block runs on a full pass, a new view model or a new
        // load-state value.
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getLoadState();
                }
                // Passing null drops any earlier registration in slot 0 when there is no view
                // model.
                updateLiveDataRegistration(0, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusValue = viewModelStatus.getValue();
                }


                // read safeUnbox(viewModel.status.getValue())
                viewModelStatusGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelStatusValue);
        }
        // 0x2a is 0x20 | 0x8 | 0x2. The ObservableBoolean goes through updateRegistration rather
        // than the LiveData variant, but the slot rules are the same.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadSuccess
                    viewModelLoadSuccess1 = viewModel.getLoadSuccess();
                }
                updateRegistration(1, viewModelLoadSuccess1);


                if (viewModelLoadSuccess1 != null) {
                    // read viewModel.loadSuccess.get()
                    viewModelLoadSuccess = viewModelLoadSuccess1.get();
                }
            // False, which includes the case with no view model, gives GONE; true gives VISIBLE.
            // Bits 0x100 and 0x200 record which branch was taken.
            if((dirtyFlags & 0x2aL) != 0) {
                if(viewModelLoadSuccess) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.loadSuccess.get() ? View.VISIBLE : View.GONE
                viewModelLoadSuccessViewVisibleViewGone = ((viewModelLoadSuccess) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x2c is 0x20 | 0x8 | 0x4. A missing value unboxes to 0, so values of null, 0 or 2 all
        // give VISIBLE and only 1 gives GONE.
        if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getPageState();
                }
                updateLiveDataRegistration(2, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateValue = viewModelState.getValue();
                }


                // read safeUnbox(viewModel.state.getValue())
                viewModelStateInt1 = (ViewDataBinding.safeUnbox(viewModelStateValue));


                // read safeUnbox(viewModel.state.getValue()) == 1
                viewModelState1 = (viewModelStateInt1) == (1);
            if((dirtyFlags & 0x2cL) != 0) {
                if(viewModelState1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read safeUnbox(viewModel.state.getValue()) == 1 ? View.GONE : View.VISIBLE
                viewModelStateInt1ViewGoneViewViewVisible = ((viewModelState1) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x2cL) != 0) {

            // The scroll view and the include share one visibility value, so they are shown or
            // hidden together.
            this.mboundView3.setVisibility(viewModelStateInt1ViewGoneViewViewVisible);
            this.layoutState1.getRoot().setVisibility(viewModelStateInt1ViewGoneViewViewVisible);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.textView.setVisibility(viewModelLoadSuccessViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full pass: it resolves colorWhite against the root view and hands the
            // result to the include's state variable.
            this.layoutState1.setState(ViewDataBinding.getColorFromResource(getRoot(), R.color.colorWhite));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // 0x30 is 0x20 | 0x10, so this runs on a full pass or after setViewState.
            this.layoutState1.setRefreshHandler(viewState);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // With mask 0x28, the include receives the view model only on a full pass or when the
            // view model is replaced.
            this.layoutState1.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Receives the unboxed load state, which is 0 when the LiveData has no value or there
            // is no view model.
            BindingAdaptersKt.setRefreshState(this.refreshLayout, viewModelStatusGetSafeUnbox);
        }
        // Runs last, so the include sees the variables set above in this same pass.
        executeBindingsOn(layoutState1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel.loadSuccess
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewState
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(viewModel.state.getValue()) == 1 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): safeUnbox(viewModel.state.getValue()) == 1 ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.loadSuccess.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.loadSuccess.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
