/*
 * Binds a picker row to PickItemData with a bitmask that decides which views each pass rewrites.
 * Bit 1 means the watched selection observable changed, 2 that the click handler was set, 4 that
 * the item was set, and 8 everything (invalidateAll). executeBindings snapshots and clears the
 * mask, then tests 13 for the selection style, 12 for the name and 8 for attaching the listener.
 * The only observable is the item's itemSelect, held in slot 0 and re-registered whenever the item
 * changes or a full rebind is pending; its changes return through onFieldChange and set bit 1.
 */
package com.dalrotia.cp_product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.BindingAdapters;
import unnamed.BindingIds3;
import unnamed.ClickListenerWrapper;
import unnamed.ItemClickListener2;
import unnamed.PickItemData;

/**
 * Binding for item_picker_other, in the form of ItemPickerBindingImpl. Forwards container clicks to
 * clickHandler together with the item current at click time.
 */
public class ItemPickerOtherBindingImpl extends ItemPickerOtherBinding implements ClickListenerWrapper.ClickCallback {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    @NonNull
    public final TextView textView;
    @Nullable
    public final View.OnClickListener clickListener;
    public long mDirtyFlags = -1L;

    public ItemPickerOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the container, which is the root, and 1 is the text view; there is no id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, viewIdMap));
    }

    public ItemPickerOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the selection observable kept in slot 0.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[0]);
        this.textView = (TextView) bindings[1];
        this.textView.setTag((Object) null);
        this.container.setTag((Object) null);
        this.setRootTag(root);
        // Created once here with this binding as its callback, and attached to the container only
        // on a full pass (bit 8).
        this.clickListener = new ClickListenerWrapper(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone satisfies every mask in executeBindings (13, 12 and 8), so a full pass also
            // attaches the click listener.
            this.mDirtyFlags = 8;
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
        boolean variableSet = true;
        if (BindingIds3.clickHandler == variableId) {
            this.setClickHandler((ItemClickListener2) variable);
        } else {
            if (BindingIds3.item != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setItem((PickItemData) variable);
        }

        return variableSet;
    }

    @Override
    public void setItem(@Nullable PickItemData item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingIds3.item);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable ItemClickListener2 clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 2 is in none of executeBindings' masks, so a new handler rewrites no view;
            // onItemClick reads the field when a click comes.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingIds3.clickHandler);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        boolean childItemItemSelect = false;
        ObservableBoolean itemItemSelect = null;
        PickItemData childItem = this.item;
        String childItemName = null;
        PickItemData.PickItemDataViewData childViewData = null;
        PickItemData.PickItemDataViewData itemViewData = null;

        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running meanwhile sets fresh bits for
            // the next pass instead of having them lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Example: setItem leaves 4, and 4 & 13 = 4, so the observable is re-registered and the
        // selection read. An observable change leaves 1, and 1 & 12 = 0, so the name is left as it
        // was.
        if ((dirtyFlags & 13) != 0) {
            if ((dirtyFlags & 12) != 0) {
                if (childItem != null) {
                    childItemName = childItem.getName();
                }
            }

            if (childItem != null) {
                childViewData = childItem.getViewData();
            }
            if (childViewData != null) {
                itemViewData = childViewData;
                itemItemSelect = itemViewData.getItemSelect();
            }

            // With no item or no view data this passes null and drops the earlier registration, so
            // the old item's selection stops triggering rebinds.
            this.updateRegistration(0, itemItemSelect);
            if (itemItemSelect != null) {
                childItemItemSelect = itemItemSelect.get();
            }
        }

        if ((dirtyFlags & 13) != 0) {
            // A missing item or observable styles both the text and the container as unselected.
            BindingAdapters.setChooseTextStyle(this.textView, childItemItemSelect);
            BindingAdapters.setViewSelected(this.container, childItemItemSelect);
        }

        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.textView, childItemName);
        }

        if ((dirtyFlags & 8) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }

    }

    /**
     * position is ignored. The handler gets the current item, which may be null, and a click does
     * nothing while no handler is set.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ItemClickListener2 argClickHandler = this.clickHandler;
        PickItemData argItem = this.item;
        boolean argClickHandlerNotNull = argClickHandler != null;
        if (argClickHandlerNotNull) {
            argClickHandler.onItemClick(view, argItem);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so changes reported for any other slot are refused.
        switch (localFieldId) {
            case 0:
                return this.onBooleanChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only property id BindingIds3._all sets bit 1. Returning true tells the binding a rebind is
     * needed; any other id is ignored.
     */
    private boolean onBooleanChanged(ObservableBoolean Boolean, int fieldId) {
        if (fieldId == BindingIds3._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }
}
