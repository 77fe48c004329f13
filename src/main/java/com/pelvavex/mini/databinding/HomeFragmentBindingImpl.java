/*
 * Binds the home screen: it shows or hides the image view from the view model's ShowState and
 * routes clicks on it to the current click handler. The constructor maps views by id and tag,
 * builds one click listener and marks everything dirty. Setters and the observed ShowState set
 * bits in mDirtyFlags. executeBindings takes and clears those bits and applies the matching view
 * updates, while clicks arrive in _internalCallbackOnClick, which reads the handler at click time.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding implements unnamed.BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.topRL, 4);
        // This id comes from the institution module's R class, not com.pelvavex.mini.R.
        sViewsWithIds.put(com.pelvavex.mini.institution.R.id.magicIndicator, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots filled here: 0 root, 1 image view, 2 top view, 3 view pager, 4 top bar found by
        // the topRL id, 5 tab indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model's ShowState ObservableInt, observed as id 0.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (com.pelvavex.mini.view.widget.ViewPagerFixed) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only bit that attaches the click listener, so it is set on the
                // first pass after construction or after any invalidateAll.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.main.viewmodel.HomeViewModel) variable);
        }
        else if (2 == variableId) {
            setClickHandler((unnamed.ClickHandler2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.main.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in mask 0xb, so a new view model re-registers ShowState and recomputes
            // the image visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable unnamed.ClickHandler2 ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 is outside every mask executeBindings checks; the new handler simply takes
            // effect on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowState(androidx.databinding.ObservableInt ViewModelShowState, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowStateGet = 0;
        com.pelvavex.mini.view.main.viewmodel.HomeViewModel viewModel = mViewModel;
        int viewModelShowStateGetViewGONEViewVISIBLE = 0;
        boolean viewModelShowStateGetInt0 = false;
        androidx.databinding.ObservableInt viewModelShowState = null;

        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.ShowState
                    viewModelShowState = viewModel.getShowState();
                }
                // Registers ShowState as field 0 so its changes reach onChangeViewModelShowState;
                // with no view model, null is registered and the value stays 0.
                updateRegistration(0, viewModelShowState);

                if (viewModelShowState != null) {
                    // read viewModel.ShowState.get()
                    viewModelShowStateGet = viewModelShowState.get();
                }

                // read viewModel.ShowState.get() == 0
                viewModelShowStateGetInt0 = ((viewModelShowStateGet) == (0));
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelShowStateGetInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.ShowState.get() == 0 ? View.GONE : View.VISIBLE
                viewModelShowStateGetViewGONEViewVISIBLE = ((viewModelShowStateGetInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
        }
        // Example: ShowState 0, or no view model at all, gives View.GONE; ShowState 2 gives
        // View.VISIBLE.
        if ((dirtyFlags & 0xbL) != 0) {
            this.imageView.setVisibility(viewModelShowStateGetViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ShowState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.ShowState.get() != 0
        flag 5 (0x20L): viewModel.ShowState.get() == 0
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        unnamed.ClickHandler2 clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        // A null handler makes the click do nothing; sourceId is not checked because this binding
        // has a single callback.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.onClick(callbackArg_0);
        }
    }
}
