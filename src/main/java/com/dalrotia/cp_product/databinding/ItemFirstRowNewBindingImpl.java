/*
 * Binds the item_first_row_new views to a ProductsViewConfig and a ClickHandler. executeBindings
 * shows or hides the search and category views from the config, and wires three views to click
 * wrappers that report back through onItemClick. Pending work is tracked in mDirtyFlags: bit 1
 * marks the click handler, bit 2 the config and bit 4 a full rebind. Setters and invalidateAll set
 * bits and request a rebind, and executeBindings takes and clears them under the same lock. Any
 * binding inflated behind titleStub is executed in the same pass.
 */
package com.dalrotia.cp_product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.dalrotia.cp_product.R;
import com.dalrotia.cp_search.EditText_Clear;

import unnamed.BindingAdapters;
import unnamed.BindingIds3;
import unnamed.ClickHandler;
import unnamed.ClickListenerWrapper;
import unnamed.ProductsViewConfig;

public class ItemFirstRowNewBindingImpl extends ItemFirstRowNewBinding implements ClickListenerWrapper.ClickCallback {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * mapBindings puts views with these ids at the given slots of the nine-slot bindings array;
     * slots 0 to 4 hold the root and the views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @Nullable
    public final View.OnClickListener titleClickListener;
    @Nullable
    public final View.OnClickListener startClickListener;
    @Nullable
    public final View.OnClickListener iconClickListener;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 4.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.search_block, 5);
        viewIdMap.put(R.id.titleTV, 6);
        viewIdMap.put(R.id.arrowIV, 7);
        viewIdMap.put(R.id.titleStub, 8);
    }

    public ItemFirstRowNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, viewIdMap));
    }

    public ItemFirstRowNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameters: 7 arrowIV, 3 etSearch, 2
        // startBlock, 1 iconImage, 5 searchBlock, 4 actionText, 8 titleStub, 6 titleTV.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (EditText_Clear) bindings[3], (LinearLayout) bindings[2], (ImageView) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[4], new ViewStubProxy((ViewStub) bindings[8]), (TextView) bindings[6]);
        this.etSearch.setTag((Object) null);
        this.startBlock.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        this.actionText.setTag((Object) null);
        // Lets the stub proxy refer back to this binding once the stub is inflated.
        this.titleStub.setContainingBinding(this);
        this.setRootTag(root);
        // The ids 3, 2 and 1 come back as the position argument of onItemClick, which is how the
        // three views are told apart.
        this.titleClickListener = new ClickListenerWrapper(this, 3);
        this.startClickListener = new ClickListenerWrapper(this, 2);
        this.iconClickListener = new ClickListenerWrapper(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone makes executeBindings apply both the visibility
            // block (4 & 6) and the listener block (4 & 4).
            this.mDirtyFlags = 4;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for the clickHandler and config ids; any other id leaves both variables
        // alone and returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BindingIds3.clickHandler == variableId) {
            this.setClickListener((ClickHandler) variable);
        } else {
            if (BindingIds3.config != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setConfig((ProductsViewConfig) variable);
        }

        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable ClickHandler clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // No branch of executeBindings tests bit 1, because onItemClick reads the field at
            // click time; the new handler takes effect without any view being rebound.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingIds3.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setConfig(@Nullable ProductsViewConfig config) {
        this.config = config;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingIds3.config);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean childBooleanOne = false;
        ProductsViewConfig configData = this.config;
        boolean childBooleanTwo = false;
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter that runs after this
            // snapshot leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: setConfig sets bit 2, 2 & 6 is 2, so both flags are read; with a null config
        // they stay false.
        if ((dirtyFlags & 6) != 0 && configData != null) {
            childBooleanOne = configData.getShowFirstRowNewSelectCategory();
            childBooleanTwo = configData.getShowFirstRowNewSearch();
        }

        // The search field and the action text follow getShowFirstRowNewSearch together;
        // startBlock follows getShowFirstRowNewSelectCategory.
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.setVisible(this.etSearch, childBooleanTwo);
            BindingAdapters.setVisible(this.actionText, childBooleanTwo);
            BindingAdapters.setVisible(this.startBlock, childBooleanOne);
        }

        // Listeners are set only on a full rebind, since the wrapper objects are final and never
        // change.
        if ((dirtyFlags & 4) != 0) {
            this.startBlock.setOnClickListener(this.startClickListener);
            this.iconImage.setOnClickListener(this.iconClickListener);
            this.actionText.setOnClickListener(this.titleClickListener);
        }

        // Runs only when the stub has been inflated with a binding.
        if (this.titleStub.getBinding() != null) {
            executeBindingsOn(this.titleStub.getBinding());
        }

    }

    @Override
    public final void onItemClick(int position, View view) {
        // Each of the three ids forwards the clicked view to the same handler; a null handler or
        // any other id does nothing.
        switch (position) {
            case 1:
                ClickHandler argClickListenerTwo = this.clickListener;
                boolean argClickListenerTwoNotNull = argClickListenerTwo != null;
                if (argClickListenerTwoNotNull) {
                    argClickListenerTwo.onClick(view);
                }
                break;
            case 2:
                ClickHandler argClickListenerTree = this.clickListener;
                boolean argClickListenerTreeNotNull = argClickListenerTree != null;
                if (argClickListenerTreeNotNull) {
                    argClickListenerTree.onClick(view);
                }
                break;
            case 3:
                ClickHandler argClickListener = this.clickListener;
                boolean argClickListenerNotNull = argClickListener != null;
                if (argClickListenerNotNull) {
                    argClickListener.onClick(view);
                }
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so there is no field change to act on.
        return false;
    }
}
