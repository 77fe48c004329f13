/*
 * Binds a city list row: a CityViewModel supplies the name text and an ObservableBoolean that
 * shows or hides the selection image, and an AddressClickHandler receives clicks on the row.
 * Setters and observable change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates just the views whose masks overlap
 * them. The row click listener is attached on the pass after invalidateAll, and it reads the
 * current presenter and view model when a click happens.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.AddressClickHandler;
import unnamed.BindingClickListener;
import unnamed.CityViewModel;

public class ItemCityBindingImpl extends ItemCityBinding implements BindingClickListener.ClickCallback {

    /**
     * Both tables are null because this layout has no included layouts and no id-only views, so
     * mapBindings fills its three slots only from views that carry bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Selection image from slot 2, declared here rather than in the base class; executeBindings
     * toggles its visibility.
     */
    @NonNull
    public final ImageView mboundView2;
    /**
     * Row click listener created with source id 1 and attached to rootLayout on a full rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 3 covers the root layout (0), the name text (1) and the selection image (2),
        // matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots: slot 0 holds viewModel.selected, which
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        mCallback1 = new BindingClickListener(this, 1);
        // The mDirtyFlags field initializer has already run by now, so this replaces all-ones with
        // 0x8 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because every mask in executeBindings contains it, so the
                // name, visibility and listener are all rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the presenter bit 0x4, which updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 are the viewModel and presenter variables; a value of the wrong type throws
        // from the cast, and any other id returns false.
        if (1 == variableId) {
            setViewModel((CityViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((AddressClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 overlaps masks 0xa and 0xb, so a new view model refreshes the name and the
            // selection image but does not touch the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable AddressClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 matches none of the masks in executeBindings, so no view changes; the click
            // callback reads mPresenter when it fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the selected observable registered by updateRegistration(0, ...); any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        // Field id 0 means the whole observable changed, which is how ObservableBoolean reports a
        // set; returning true makes the base class schedule a rebind for bit 0x1.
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
        // Taking and clearing the flags under the lock means a change that lands during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelName = null;
        int viewModelSelectedVISIBLEGONE = 0;
        CityViewModel viewModel = mViewModel;
        ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedGet = false;

        // Mask 0xa is the view model bit 0x2 plus the full-rebind bit 0x8; a null view model
        // leaves the name null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        // Mask 0xb adds the selected bit 0x1, so toggling selected alone re-reads it without
        // touching the name.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.isSelected();
                }
                // Registering the current observable, even null, drops the listener on the
                // previous one, so an old view model's flag can no longer mark this row dirty.
                updateRegistration(0, viewModelSelected);

                if (viewModelSelected != null) {
                    viewModelSelectedGet = viewModelSelected.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelSelectedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // selection mark is shown only for the selected city
                viewModelSelectedVISIBLEGONE = ((viewModelSelectedGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Only a full rebind attaches the listener, because the callback reads its variables at
        // click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
        // Example: when selected turns true only 0x1 is set; 0x1 & 0xb is nonzero, so the image
        // becomes VISIBLE, while 0x1 & 0xa is zero and the name is left untouched.
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView2.setVisibility(viewModelSelectedVISIBLEGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Variables are read at click time, so a presenter set after binding still gets clicks;
        // with no presenter the click is ignored, and a null view model is passed on as is.
        AddressClickHandler presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        CityViewModel viewModel = mViewModel;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, viewModel);
        }
    }
    // dirty flags, one bit per observable, variable and pending binding
    public long mDirtyFlags = 0xffffffffffffffffL;

}
