/*
 * Binds the category screen. It locates the root LinearLayout, a RelativeLayout holding an
 * included layout_state binding, topView and recyclerView. It then keeps the included layout in
 * step with the view model's page-state LiveData and with the view-state variable. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits in one locked step and reapplies only the affected outputs. The
 * included binding shares this binding's lifecycle owner, is invalidated along with it, and has
 * its own pending bindings run at the end of each pass.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.category.viewmodel.CategoryViewModel;
import com.pelvavex.mini.viewmodel.PagedViewModel;

import unnamed.LayoutStateModel;

public class CategoryFragmentBindingImpl extends CategoryFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the root, 1 the RelativeLayout containing the include, 2 the
        // layout_state binding, 3 topView and 4 recyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 3);
        sViewsWithIds.put(com.dalrotia.cp_flag.R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final LayoutStateBinding layoutState1;

    public CategoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the slot array that the next constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, number 0, which holds the page-state LiveData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (View) bindings[3]
            );
        this.layoutState1 = (LayoutStateBinding) bindings[2];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.layoutState1);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run after every field is assigned, because invalidateAll calls into layoutState1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Every mask tested in executeBindings includes it,
                // so a full pass recomputes all outputs.
                mDirtyFlags = 0x8L;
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
        // Pending work in the include also counts as pending for this binding.
        if (layoutState1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 14 are the same ids the two setters pass to notifyPropertyChanged. Any other
        // id returns false, which tells the caller the variable does not belong to this layout.
        if (8 == variableId) {
            setViewModel((CategoryViewModel) variable);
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
        // Forwarded so that the include's LiveData observers follow the same owner.
        layoutState1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable CategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed, so the state LiveData is looked up again
            // from it in the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable LayoutStateModel ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(MutableLiveData<Integer> ViewModelState, int fieldId) {
        // Only field id 0 marks the state dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer viewModelStateGetValue = null;
        boolean viewModelState1 = false;
        PagedViewModel viewModel = mViewModel;
        LayoutStateModel viewState = mViewState;
        LiveData<Integer> viewModelState = null;
        int viewModelStateInt1ViewGoneViewViewVisible = 0;

        // 0xb is 0x8 | 0x2 | 0x1, so this block runs on a full pass, a new view model or a new
        // state value.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getPageState();
                }
                // Called even with null, so a previous LiveData in slot 0 is unregistered when the
                // view model is replaced or cleared.
                updateLiveDataRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }


                // read ViewModelState == 1
                viewModelState1 = (ViewDataBinding.safeUnbox(viewModelStateGetValue)) == (1);
            // safeUnbox turns a null value into 0. A missing state therefore counts as not 1 and
            // the include stays VISIBLE; only the value 1 gives GONE. Bits 0x10 and 0x20 record
            // which branch was taken.
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelState1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read ViewModelState == 1 ? View.GONE : View.VISIBLE
                viewModelStateInt1ViewGoneViewViewVisible = ((viewModelState1) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc is 0x8 | 0x4, so the view state is pushed on a full pass or after setViewState.
            this.layoutState1.setRefreshHandler(viewState);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Hides the whole included layout when the state equals 1.
            this.layoutState1.getRoot().setVisibility(viewModelStateInt1ViewGoneViewViewVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // 0xa is 0x8 | 0x2, so the include receives the view model only when it is replaced,
            // not on every state change.
            this.layoutState1.setViewModel(viewModel);
        }
        // Runs the include's pending bindings now, after its variables were set above.
        executeBindingsOn(layoutState1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewState
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModelState == 1 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModelState == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
