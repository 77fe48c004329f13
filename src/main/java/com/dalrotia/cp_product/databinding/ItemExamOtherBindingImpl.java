/*
 * Drives a deeper-level category row from CategoryData. Each executeBindings pass pulls the item's
 * view data and re-registers its four observables in fixed slots 0 to 3. It then writes the name,
 * row selection, name style, check visibility and check selection. Changes in any of those
 * observables arrive in onFieldChange, which marks the row dirty and returns true so another pass
 * is scheduled; setItem does the same through invalidateAll. The constructor installs the click
 * listener once, and because the listener reads clickHandler and item at click time, changing
 * either needs no new listener.
 */
package com.dalrotia.cp_product.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.BindingAdapters;
import unnamed.BindingIds3;
import unnamed.CategoryData;
import unnamed.ItemClickListener2;

/**
 * Follows the row's view data (item selected, font state, check visibility, already added) and
 * hands container clicks to clickHandler with the item current at click time.
 */
public class ItemExamOtherBindingImpl extends ItemExamOtherBinding {
    public long mDirtyFlags = -1L;

    public ItemExamOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id map or includes: the container at 0 as the root, the name at 1 and
        // the check at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    public ItemExamOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: itemSelect, fontSelectStatus, checkBtnVisiable, alreadyAddSelect.
        super(bindingComponent, root, 4, (RelativeLayout) bindings[0], (TextView) bindings[1], (ImageView) bindings[2]);
        container.setTag(null);
        nameTv.setTag(null);
        checkIv.setTag(null);
        setRootTag(root);
        container.setOnClickListener(v -> {
            ItemClickListener2 handler = clickHandler;
            if (handler != null) {
                handler.onItemClick(v, item);
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit is enough because each pass rewrites all views, whatever changed.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds3.item == variableId) {
            setItem((CategoryData) variable);
        } else if (BindingIds3.clickHandler == variableId) {
            setClickHandler((ItemClickListener2) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable CategoryData item) {
        this.item = item;
        notifyPropertyChanged(BindingIds3.item);
        invalidateAll();
    }

    @Override
    public void setClickHandler(@Nullable ItemClickListener2 clickHandler) {
        // Read at click time, so nothing to rebind.
        this.clickHandler = clickHandler;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        CategoryData data = item;
        CategoryData.CategoryViewData viewData = data != null ? data.getViewData() : null;
        ObservableBoolean itemSelect = viewData != null ? viewData.getItemSelect() : null;
        ObservableBoolean fontSelect = viewData != null ? viewData.getFontSelectStatus() : null;
        ObservableInt checkVisibility = viewData != null ? viewData.getCheckBtnVisiable() : null;
        ObservableBoolean alreadyAdd = viewData != null ? viewData.getAlreadyAddSelect() : null;
        // Null, as for a null item or missing view data, unregisters that slot, so observables of
        // a previous item no longer rebind this row.
        updateRegistration(0, itemSelect);
        updateRegistration(1, fontSelect);
        updateRegistration(2, checkVisibility);
        updateRegistration(3, alreadyAdd);
        // A null item clears the name text.
        TextViewBindingAdapter.setText(nameTv, data != null ? data.getItemData().getName() : null);
        BindingAdapters.setViewSelected(container, itemSelect != null && itemSelect.get());
        BindingAdapters.setChooseTextStyle(nameTv, fontSelect != null && fontSelect.get());
        // Missing view data hides the check (GONE) and leaves it unselected, and the row and name
        // show as unselected.
        checkIv.setVisibility(checkVisibility != null ? checkVisibility.get() : View.GONE);
        checkIv.setSelected(alreadyAdd != null && alreadyAdd.get());
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither the slot nor the property id is inspected, so every notification from the four
        // observables dirties the row and returns true to request a full rebind.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }
}
