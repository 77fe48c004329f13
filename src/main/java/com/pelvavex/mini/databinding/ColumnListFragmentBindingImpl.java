/*
 * Binds column_list_fragment to a ColumnListViewModel and a LayoutStateModel. Setters and LiveData
 * callbacks set bits in mDirtyFlags under the lock and request a rebind. executeBindings takes and
 * clears the bits and reads the loading and page LiveData only when their own bit, the view
 * model's bit or the full-rebind bit is set. It then drives the refresh layout's state and the
 * included state layout. The included binding mboundView2 is invalidated, given the lifecycle
 * owner and executed along with this one.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.mini.R;
import com.pelvavex.mini.viewmodel.PagedViewModel;

import unnamed.BindingAdaptersKt;

public class ColumnListFragmentBindingImpl extends ColumnListFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots are used: the root is 0, refreshLayout is 1, the included layout_state is 2
        // inside the root, and the recycler found by id is 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new SparseIntArray();
        // The recycler id comes from com.dalrotia.cp_flag.R. It must equal the id on the recycler in
        // column_list_fragment, or slot 3 is never filled.
        sViewsWithIds.put(com.dalrotia.cp_flag.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final com.pelvavex.mini.databinding.LayoutStateBinding mboundView2;

    public ColumnListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ColumnListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two LiveData slots that onFieldChange handles,
        // loading at 0 and page at 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.pelvavex.mini.databinding.LayoutStateBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets mDirtyFlags to 0x10. Every mask in executeBindings includes 0x10, so
        // the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or the included state binding still has bits waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 8 is the view model and 14 the list state, the same ids the column binding uses. Any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.column.viewmodel.ColumnListViewModel) variable);
        }
        else if (14 == variableId) {
            setListState((unnamed.LayoutStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * For example, setViewModel marks 0x4, which matches masks 0x15, 0x16 and 0x14. Both LiveData
     * are then reread and re-registered, and the model is pushed into mboundView2, while the 0x18
     * branch is skipped and the refresh handler is left alone.
     */
    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.column.viewmodel.ColumnListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x8 meets only mask 0x18, so a new list state replaces mboundView2's refresh handler
     * without rereading any LiveData.
     */
    @Override
    public void setListState(@Nullable unnamed.LayoutStateModel ListState) {
        this.mListState = ListState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each LiveData change marks only its own bit, and only when fieldId is 0. A loading change
     * (0x1) leads to a new refresh state, and a page change (0x2) leads to a new visibility for
     * the state layout.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPage, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLoading1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPage = null;
        java.lang.Integer viewModelPagevalue = null;
        java.lang.Integer viewModelLoadingvalue = null;
        int ViewModelLoadingvalueSafeUnbox1 = 0;
        com.pelvavex.mini.view.column.viewmodel.ColumnListViewModel viewModel = mViewModel;
        unnamed.LayoutStateModel listState = mListState;
        int viewModelPagevalueSafeUnbox1 = 0;
        boolean viewModelPageIsOne = false;
        int viewModelPageViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {



                        // If the view model or its loading LiveData is null, or the value is
                        // unset, safeUnbox gives 0, and that 0 is still passed to setRefreshState.
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading1 = viewModel.getLoading();
                        }
                        updateLiveDataRegistration(0, viewModelLoading1);


                        if (viewModelLoading1 != null) {
                            // read viewModel.loading.getValue()
                            viewModelLoadingvalue = viewModelLoading1.getValue();
                        }


                        // read safeUnbox(viewModel.loading.getValue())
                        ViewModelLoadingvalueSafeUnbox1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingvalue);
            }
            if ((dirtyFlags & 0x16L) != 0) {



                        // A page value of 1 hides the included state layout with GONE. Any other
                        // value, including an unset one that safeUnbox turns into 0, shows it.
                        if (viewModel != null) {
                            // read viewModel.page
                            viewModelPage = viewModel.getPage();
                        }
                        updateLiveDataRegistration(1, viewModelPage);


                        if (viewModelPage != null) {
                            // read viewModel.page.getValue()
                            viewModelPagevalue = viewModelPage.getValue();
                        }


                        // read safeUnbox(viewModel.page.getValue())
                        viewModelPagevalueSafeUnbox1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPagevalue);


                        // read safeUnbox(viewModel.page.getValue()) == 1
                        viewModelPageIsOne = (viewModelPagevalueSafeUnbox1) == (1);
            if((dirtyFlags & 0x16L) != 0) {
                if(viewModelPageIsOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                        // read viewModelPageIsOne ? View.GONE : View.VISIBLE
                        viewModelPageViewGONEViewVISIBLE = ((viewModelPageIsOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Only the page value drives the state layout's visibility, and only the loading value
        // drives refreshLayout. Neither depends on listState.
        if ((dirtyFlags & 0x16L) != 0) {
                this.mboundView2.getRoot().setVisibility(viewModelPageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                this.mboundView2.setRefreshHandler(listState);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                this.mboundView2.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                BindingAdaptersKt.setRefreshState(this.refreshLayout, ViewModelLoadingvalueSafeUnbox1);
        }
        // The included binding runs after this pass has pushed the view model and refresh handler
        // into it, so it binds with current values.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelLoading
        flag 1 (0x2L): viewModelPage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): listState
        flag 4 (0x10L): all
    */
}
