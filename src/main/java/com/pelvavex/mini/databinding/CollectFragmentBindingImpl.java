/*
 * Drives the collect_fragment screen from a paged view model. Two LiveData values decide the
 * screen's state: refreshState sets the refresh layout's state, and pageState decides whether the
 * scroll view and the included state layout are shown. The view model and the data handler are
 * also passed down to the included LayoutStateBinding. This class invalidates that binding, checks
 * it for pending work, gives it the lifecycle owner and rebinds it at the end of every pass. Local
 * field slots 0 to 2 observe the included binding and the two LiveData values. Each change sets
 * one dirty bit, and executeBindings uses bit masks to redo only the affected views.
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
import com.pelvavex.mini.viewmodel.PagedViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.BindingAdaptersKt;
import unnamed.ClickHandler2;
import unnamed.LayoutStateModel;

public class CollectFragmentBindingImpl extends CollectFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 3, the LinearLayout, holds the included layout_state, whose binding goes into slot 4 of
    // a 6-entry array.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(3, 
        new String[] {"layout_state"},
        new int[] {4},
        new int[] {R.layout.layout_state});
    sViewsWithIds = new SparseIntArray();
    // Slot 5 is found by id. Slots 0 to 3 are the root, the refresh layout, the scroll view and
    // the linear layout, used in that order below.
    sViewsWithIds.put(R.id.collectRv, 5);
  }

  // views
  @NonNull
  public final RelativeLayout mboundView0;

  @NonNull
  public final NestedScrollView mboundView2;

  @NonNull
  public final LinearLayout mboundView3;

  public CollectFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public CollectFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are three local field slots: 0 is the included binding, 1 is refreshState and 2 is
    // pageState, matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (RecyclerView) bindings[5]
        , (SmartRefreshLayout) bindings[1]
        , (LayoutStateBinding) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (NestedScrollView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every mask tested in executeBindings contains 0x40, so this bit rebinds everything. The
        // included binding is invalidated separately.
        mDirtyFlags = 0x40L;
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
    // A pending change in the included binding also counts as pending work here.
    if (layoutState.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // variable ids: 8 = viewModel, 2 = clickHandler, 14 = dataHandler
    boolean variableSet = true;
    if (8 == variableId) {
      setViewModel((com.pelvavex.mini.view.mine.viewmodel.CollectViewModel) variable);
    }
    else if (2 == variableId) {
      setClickHandler((ClickHandler2) variable);
    }
    else if (14 == variableId) {
      setDataHandler((LayoutStateModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.pelvavex.mini.view.mine.viewmodel.CollectViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x8 makes the next pass reload both LiveData values from the new model and hand the
      // model to the included binding.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(@Nullable ClickHandler2 clickHandler) {
    // Only stores the handler. executeBindings never reads mClickHandler, so nothing needs to be
    // marked dirty.
    this.mClickHandler = clickHandler;
  }

  @Override
  public void setDataHandler(@Nullable LayoutStateModel dataHandler) {
    this.mDataHandler = dataHandler;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // LiveData bindings only observe while an owner is set, so the owner is also passed to the
    // included binding.
    this.layoutState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutState((LayoutStateBinding) object, fieldId);
      case 1 :
        return onChangeViewModelRefreshState((MutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelPageState((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutState(LayoutStateBinding LayoutState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRefreshState(MutableLiveData<Integer> viewModelRefreshState,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Returning true asks the base class for a rebind. Other field ids are ignored.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPageState(MutableLiveData<Integer> viewModelPageState,
      int fieldId) {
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
    synchronized(this) {
      // Taking a snapshot and clearing it under the lock keeps any bits set during this pass for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The CollectViewModel is read through its PagedViewModel type, which provides getRefreshState
    // and getPageState.
    PagedViewModel pagedViewModel = mViewModel;
    LayoutStateModel dataHandler = mDataHandler;
    int viewModelRefreshState;
    int viewModelPageStateVisibility;

    // The mask 0x4e combines invalidate all (0x40), a new viewModel (0x8), a pageState change
    // (0x4) and a refreshState change (0x2).
    if ((dirtyFlags & 0x4eL) != 0) {
        if ((dirtyFlags & 0x4aL) != 0) {
            LiveData<Integer> viewModelRefreshStateData = null;
            if (pagedViewModel != null) {
                // read viewModel.refreshState
                viewModelRefreshStateData = pagedViewModel.getRefreshState();
            }
            // Moves observer slot 1 onto the current LiveData. With a null view model, nothing is
            // observed and the value unboxes to 0.
            updateLiveDataRegistration(1, viewModelRefreshStateData);
            viewModelRefreshState = ViewDataBinding.safeUnbox(viewModelRefreshStateData != null ? viewModelRefreshStateData.getValue() : null);
        } else {
            viewModelRefreshState = 0;
        }

        if ((dirtyFlags & 0x4cL) != 0) {
            LiveData<Integer> viewModelPageStateData = null;
            if (pagedViewModel != null) {
                // read viewModel.pageState
                viewModelPageStateData = pagedViewModel.getPageState();
            }
            updateLiveDataRegistration(2, viewModelPageStateData);
            // Example: if pageState holds 1, the result is true, bit 0x100 is set and the
            // visibility is GONE. If it holds null or 2, the result is false, bit 0x80 is set and
            // the visibility is VISIBLE.
            boolean viewModelPageStateIsOne = ViewDataBinding.safeUnbox(viewModelPageStateData != null ? viewModelPageStateData.getValue() : null) == 1;
            if ((dirtyFlags & 0x4cL) != 0) {
                dirtyFlags |= viewModelPageStateIsOne ? 0x100L : 0x80L;
            }
            // page state 1 hides the scroll view and the state layout
            viewModelPageStateVisibility = viewModelPageStateIsOne ? View.GONE : View.VISIBLE;
        } else {
            viewModelPageStateVisibility = 0;
        }
    } else {
        viewModelRefreshState = 0;
        viewModelPageStateVisibility = 0;
    }

    // The scroll view and the state layout's root always share the same visibility.
    if ((dirtyFlags & 0x4cL) != 0) {
      this.mboundView2.setVisibility(viewModelPageStateVisibility);
      this.layoutState.getRoot().setVisibility(viewModelPageStateVisibility);
    }
    if ((dirtyFlags & 0x4aL) != 0) {
      // A binding adapter applies the integer state to the refresh layout.
      BindingAdaptersKt.setRefreshState(this.refreshLayout, viewModelRefreshState);
    }
    // The mask 0x60 means invalidate all or a new data handler.
    if ((dirtyFlags & 0x60L) != 0) {
      this.layoutState.setRefreshHandler(dataHandler);
    }
    // The mask 0x48 means invalidate all or a new view model.
    if ((dirtyFlags & 0x48L) != 0) {
      this.layoutState.setViewModel(pagedViewModel);
    }
    // Runs the included binding's pending work on every pass, after its variables have been
    // updated above.
    executeBindingsOn(layoutState);
  }
  // Dirty flags
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
