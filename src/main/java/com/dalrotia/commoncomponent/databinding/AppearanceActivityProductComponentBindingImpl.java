/*
 * Binds a layout's views, including an included loading layout, into the fields of its base
 * binding, wires the back button to a click listener, and forwards clicks to whatever ClickHandler
 * is currently set. Pending work is tracked as bits in one long. Setters and invalidateAll set
 * bits under a lock and request a rebind, and executeBindings takes and clears the bits under the
 * same lock before applying them. The included loading binding is invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this one.
 */
package com.dalrotia.commoncomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BR;
import unnamed.ClickHandler;
import unnamed.OnClickWrapper;

public class AppearanceActivityProductComponentBindingImpl extends AppearanceActivityProductComponentBinding implements OnClickWrapper.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 8 matches the 8 slots that mapBindings fills; setIncludes records that
        // the view in slot 0 holds the loading layout, whose binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"base_layout_loading"}
            , new int[] {2}
            , new int[] {com.pelvavex.base.lib.R.layout.base_layout_loading});
        // Each id maps to its slot in the bindings array, and these slots must agree with the
        // casts in the three-argument constructor; for example et_search in slot 5 is cast to
        // EditText_Clear.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalrotia.commoncomponent.R.id.topBar, 3);
        sViewsWithIds.put(com.dalrotia.commoncomponent.R.id.titlebar_line, 4);
        sViewsWithIds.put(com.dalrotia.commoncomponent.R.id.et_search, 5);
        sViewsWithIds.put(com.dalrotia.commoncomponent.R.id.emptyView, 6);
        sViewsWithIds.put(com.dalrotia.commoncomponent.R.id.conentLL, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout2;
    @Nullable
    public final View.OnClickListener mCallback55;

    public AppearanceActivityProductComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an 8-element array indexed by the
        // slot numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AppearanceActivityProductComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field, which onFieldChange handles as id 0 for the loading
        // binding; the view arguments follow the superclass parameter order, not the slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (landaria.zjwidget.emptyview.CommonViewErrorView) bindings[6]
            , (com.dalrotia.cp_search.EditText_Clear) bindings[5]
            , (com.pelvavex.base.lib.databinding.BaseLayoutLoadingBinding) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.back.setTag(null);
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Associates this binding with the root view so a later bind on that view can find it.
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickWrapper(this, 1);
        // Must come after all fields are set, because it schedules executeBindings, which reads
        // back and mCallback55.
        invalidateAll();
    }

    /**
     * Replaces the flags with the full-rebind bit rather than OR-ing it in, then cascades to the
     * loading binding so both rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this binding or the included loading binding still has unapplied bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Any id other than clickHandler or viewModel returns false so callers can tell this layout
     * does not use it; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalrotia.commoncomponent.viewmodel.SearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable com.dalrotia.commoncomponent.viewmodel.SearchVM ViewModel) {
        this.mViewModel = ViewModel;
    }
    /**
     * Bit 0x4 is set under the lock before notifying and rebinding, yet executeBindings acts only
     * on 0x8; clicks reach the new handler because onViewClick reads mClickHandler at click time.
     */
    @Override
    public void setClickHandler(@Nullable ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    /**
     * Local field 0 is the loading binding; any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((com.pelvavex.base.lib.databinding.BaseLayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notice covering all properties (BR._all) sets bit 0x1 and returns true; specific
     * property ids are ignored.
     */
    private boolean onLoadingChanged(com.pelvavex.base.lib.databinding.BaseLayoutLoadingBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Copying and zeroing the flags inside the lock means bits set while binding runs are kept for
     * the next pass. After construction the flags are 0x8, so the listener is attached; after only
     * setClickHandler they are 0x4, and the listener is left as it was.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.back.setOnClickListener(mCallback55);
        }
        // Runs the loading binding's own pending work after this binding's.
        executeBindingsOn(loadingLayout);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onClick(callbackArg_0);
        }
    }
    // dirty flags: 0x1L loading layout, 0x4L click handler, 0x8L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
