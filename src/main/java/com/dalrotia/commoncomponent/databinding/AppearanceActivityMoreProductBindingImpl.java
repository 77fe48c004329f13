/*
 * Implements the more-product binding. It maps the inflated tree into seven slots, shows the view
 * model's title string in an unnamed TextView, and installs one click listener on the image view.
 * Changes are tracked as bits in mDirtyFlags: 0x1 for the loading layout, 0x2 for the title field,
 * 0x4 for the view model, 0x8 for the click handler and 0x10 for full invalidation. Setters and
 * observers OR in a bit and request a rebind, and executeBindings takes and clears the bits under
 * the lock before touching views. Clicks go through OnClickWrapper to onViewClick, which reads the
 * current handler at click time.
 */
package com.dalrotia.commoncomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.commoncomponent.viewmodel.MoreProductVM;

import unnamed.BindingIds2;
import unnamed.ClickHandler;
import unnamed.OnClickWrapper;

public class AppearanceActivityMoreProductBindingImpl extends AppearanceActivityMoreProductBinding implements OnClickWrapper.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seven slots match the count given to mapBindings below: slot 0, the root, includes
        // base_layout_loading, and that layout's binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_loading"},
            new int[] {3},
            new int[] {com.pelvavex.base.lib.R.layout.base_layout_loading});
        // These views are found by id: topBar goes to slot 4, containerLL to 5 and emptyView to 6.
        // Slots 1 and 2 come from binding tags, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalrotia.commoncomponent.R.id.topBar, 4);
        sViewsWithIds.put(com.dalrotia.commoncomponent.R.id.containerLL, 5);
        sViewsWithIds.put(com.dalrotia.commoncomponent.R.id.emptyView, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback10;

    public AppearanceActivityMoreProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AppearanceActivityMoreProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: id 0 is the loading binding and id 1 is the title field,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (landaria.zjwidget.emptyview.CommonViewErrorView) bindings[6]
            , (com.pelvavex.base.lib.databinding.BaseLayoutLoadingBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clears the tags mapBindings used to find the views with expressions; setRootTag then
        // stores this binding on root so it can be looked up from that view later.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickWrapper(this, 1);
        // Schedules the first pass, which installs the click listener and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because both masks tested in
                // executeBindings, 0x16 and 0x10, contain it.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since executeBindings runs it at the
        // end.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds2.viewModel == variableId) {
            setViewModel((MoreProductVM) variable);
        }
        else if (BindingIds2.clickHandler == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller the id matches neither variable of this layout.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MoreProductVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside mask 0x16, so the next pass rereads the title from the new view
            // model, or passes null text if the view model is null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds2.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings tests 0x8. The new handler still takes effect because
            // onViewClick reads mClickHandler on every click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds2.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change on local field 0 sets 0x1, which executeBindings does not test; it only
                // makes hasPendingBindings report work.
                return onLoadingChanged((com.pelvavex.base.lib.databinding.BaseLayoutLoadingBinding) object, fieldId);
            case 1 :
                return onFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(com.pelvavex.base.lib.databinding.BaseLayoutLoadingBinding Loading, int fieldId) {
        // Only notifications carrying the _all id mark the loading layout dirty; any other
        // property id returns false.
        if (fieldId == BindingIds2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelE, int fieldId) {
        // Only notifications carrying the _all id set 0x2, which lies in mask 0x16 and so rereads
        // the title text.
        if (fieldId == BindingIds2._all) {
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
        // Forwarded so that the included layout uses the same lifecycle owner as this one.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a change that arrives during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEGet = null;
        com.dalrotia.commoncomponent.viewmodel.MoreProductVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelE = null;

        // Mask 0x16 combines 0x10, 0x4 and 0x2. For example, a title change sets 0x2, and 0x2 &
        // 0x16 = 0x2, so the title is read again.
        if ((dirtyFlags & 0x16L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.e()
                    viewModelE = viewModel.title();
                }
                // This runs even when viewModelE is null, moving the field-1 observer to the
                // current field or dropping it, so only the current view model's title is watched.
                updateRegistration(1, viewModelE);


                if (viewModelE != null) {
                    // read ViewModel.e().get()
                    viewModelEGet = viewModelE.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The wrapper never changes and handler swaps need no new listener, so the listener is
            // set only on full invalidation.
            this.imageView.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEGet);
        }
        // Runs the included loading layout's pending bindings after this layout's own views are
        // updated.
        executeBindingsOn(loadingLayout);
    }
    // callback impls
    @Override
    public final void onViewClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        ClickHandler clickHandler = mClickHandler;



        // With no handler set, a click does nothing instead of throwing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {












            clickHandler.onClick(callbackArg_1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
