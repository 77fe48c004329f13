/*
 * Keeps the tvAction text in step with the view model's actionText field and sends both clicks to
 * the shared ClickHandler. Setters set bits in mDirtyFlags and ask for a rebind. executeBindings
 * then swaps the flags out under the lock and applies only the work whose bits are set. The bits
 * are 0x1 for an actionText change, 0x2 for a new view model, 0x4 for a new click handler and 0x8
 * for a full invalidate. Construction ends in invalidateAll, so the first pass sets both the
 * listeners and the text.
 */
package com.dalrotia.cp_product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_product.R;

import unnamed.BindingIds3;
import unnamed.ClickHandler;
import unnamed.ClickListenerWrapper;

public class ActivityChooseOptionBindingImpl extends ActivityChooseOptionBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 3 to 6 of the bindings array. The root (slot 0) and the two
        // views with expressions (slots 1 and 2) are found by their tags instead. These indexes
        // must match the casts in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 3);
        sViewsWithIds.put(R.id.tv_label, 4);
        sViewsWithIds.put(R.id.dragSortRV, 5);
        sViewsWithIds.put(R.id.pickExamView, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityChooseOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot per indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityChooseOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observable slot, index 0, used for viewModel.actionText.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dalrotia.cp_product.PickExamView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.ivBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerWrapper(this, 2);
        mCallback1 = new ClickListenerWrapper(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags. 0x8 alone is enough because the 0xb mask
                // in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since it holds no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (BindingIds3.viewModel == variableId) {
            setViewModel((com.dalrotia.cp_product.view.viewmodel.ChooseOptViewModel) variable);
        }
        else if (BindingIds3.clickHandler == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalrotia.cp_product.view.viewmodel.ChooseOptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread actionText and move the observable registration
            // to the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds3.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds3.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChange(androidx.databinding.ObservableField<java.lang.String> viewModelActionText, int fieldId) {
        // Only a whole-object change (_all) marks bit 0x1 and returns true. Any other id is
        // ignored and returns false.
        if (fieldId == BindingIds3._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. Bits set by setters during this pass
        // therefore schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionTextGet = null;
        com.dalrotia.cp_product.view.viewmodel.ChooseOptViewModel viewModel = mViewModel;
        // 0xb covers a full refresh, a new view model or an actionText change. The handler bit 0x4
        // is absent because the click wrappers read mClickHandler at click time.
        if ((dirtyFlags & 0xbL) != 0) {
                ObservableField<String> viewModelActionText = null;
                if (viewModel != null) {
                    // read viewModel.getActionText()
                    viewModelActionText = viewModel.getActionText();
                }
                // This runs even with null, so after the view model or its field goes away the
                // binding stops watching the old field.
                updateRegistration(0, viewModelActionText);
                if (viewModelActionText != null) {
                    // read viewModel.getActionText().get()
                    viewModelActionTextGet = viewModelActionText.get();
                }
        }
        // Listeners are attached only on a full invalidate. They stay valid afterwards because the
        // wrappers are final and look up the handler on each click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.tvAction.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, viewModelActionTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // This does the same as case 1. Both views share one handler, which has to tell them
            // apart by the view it receives.
            case 2: {
                // localize variables for thread safety
                ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
