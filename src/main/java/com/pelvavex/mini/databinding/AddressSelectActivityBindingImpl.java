/*
 * Drives the address_select_activity screen. It feeds an included layout_state binding the
 * ProvinceViewModel, sets the LayoutStateModel as its refresh handler, and hides it while the
 * model's state LiveData holds 1. Setters record a dirty bit and request a rebind, and a change in
 * the observed LiveData comes back through onFieldChange with its own bit. executeBindings clears
 * the bits under the lock, re-registers the observer, pushes values into the include and then runs
 * the include's own pending work. invalidateAll and setLifecycleOwner are forwarded to the
 * include.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.mini.R;

public class AddressSelectActivityBindingImpl extends AddressSelectActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total. Slot 1 is the container holding the included layout_state, whose
        // binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 must match the casts in the constructor.
        sViewsWithIds.put(com.dalrotia.onlinesdk.R.id.titleBar, 3);
        sViewsWithIds.put(R.id.topRecyclerView, 4);
        sViewsWithIds.put(R.id.lineView, 5);
        sViewsWithIds.put(com.dalrotia.cp_flag.R.id.recyclerView, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.pelvavex.mini.databinding.LayoutStateBinding mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView11;

    public AddressSelectActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AddressSelectActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the single slot, index 0, is the state LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.pelvavex.mini.view.widget.CommonTitleBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding registers the include's binding as owned by this binding.
        this.mboundView1 = (com.pelvavex.mini.databinding.LayoutStateBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. It is part of every mask executeBindings tests
                // (0xb, 0xa, 0xc), so all three updates to the include run on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings runs it
        // through executeBindingsOn.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 takes the province model and id 14 the LayoutStateModel. Other ids return false and
        // change nothing.
        if (8 == variableId) {
            setProvinceViewModel((com.pelvavex.mini.view.user.viewmodel.ProvinceViewModel) variable);
        }
        else if (14 == variableId) {
            setCityViewModel((unnamed.LayoutStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProvinceViewModel(@Nullable com.pelvavex.mini.view.user.viewmodel.ProvinceViewModel ProvinceViewModel) {
        this.mProvinceViewModel = ProvinceViewModel;
        synchronized(this) {
            // 0x2 triggers both the setViewModel push (mask 0xa) and a new read of the state
            // LiveData (mask 0xb).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setCityViewModel(@Nullable unnamed.LayoutStateModel CityViewModel) {
        this.mCityViewModel = CityViewModel;
        synchronized(this) {
            // 0x4 triggers only setRefreshHandler (mask 0xc).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so both bindings use the same lifecycle owner for any LiveData
        // they observe.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the state LiveData, is observed. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStateLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> StateLiveData, int fieldId) {
        // 0 is BR._all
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer stateLiveDataGetValue = null;
        com.pelvavex.mini.view.user.viewmodel.ProvinceViewModel provinceViewModel = mProvinceViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> stateLiveData = null;
        int stateLiveDataGetValueInt0 = 0;
        boolean stateLiveDataGetValueIntEquals1 = false;
        int stateVisibility = 0;
        unnamed.LayoutStateModel cityViewModel = mCityViewModel;

        if ((dirtyFlags & 0xbL) != 0) {
                if (provinceViewModel != null) {
                        // read provinceViewModel.state
                        stateLiveData = provinceViewModel.getState();
                }
                // Called even when stateLiveData is null, so the previous observer in slot 0 is
                // dropped once the model or its state is gone; otherwise the new LiveData is
                // watched in that slot.
                updateLiveDataRegistration(0, stateLiveData);


                // A null model or LiveData leaves the value null. safeUnbox below turns null into
                // 0, so that case counts as not 1.
                if (stateLiveData != null) {
                        // read provinceViewModel.state.getValue()
                        stateLiveDataGetValue = stateLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(provinceViewModel.state.getValue())
                stateLiveDataGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(stateLiveDataGetValue);


                // read (androidx.databinding.ViewDataBinding.safeUnbox(provinceViewModel.state.getValue())) == (1)
                stateLiveDataGetValueIntEquals1 = ((stateLiveDataGetValueInt0) == (1));
                if ((dirtyFlags & 0xbL) != 0) {
                    if (stateLiveDataGetValueIntEquals1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // the state layout is hidden while the state is 1
                if (stateLiveDataGetValueIntEquals1) {
                        // In the other case stateVisibility keeps 0, which is View.VISIBLE. For
                        // example, a value of 2 or null shows the include, and a value of 1 hides
                        // it.
                        stateVisibility = View.GONE;
                }
        }
        // The province model is pushed when it changes or on invalidate-all, but not on a state
        // change alone. For example, flags 0x1 & 0xa gives 0.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setViewModel(provinceViewModel);
        }
        // Mask 0xc is the LayoutStateModel's own bit 0x4 plus invalidate-all.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setRefreshHandler(cityViewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Visibility is set on the include's root, so the whole included layout shows or
            // hides.
            this.mboundView1.getRoot().setVisibility(stateVisibility);
        }
        // Runs the include's pending bindings after the new values were pushed, so it binds them
        // in this same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateLiveData
        flag 1 (0x2L): provinceViewModel
        flag 2 (0x4L): cityViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): provinceViewModel.state.getValue() != 1
        flag 5 (0x20L): provinceViewModel.state.getValue() == 1
    flag mapping end*/
}
