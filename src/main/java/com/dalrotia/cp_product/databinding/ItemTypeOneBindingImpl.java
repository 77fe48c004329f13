/*
 * Drives a style-1 product row from a ProductItemWraper and an ItemClickListener2. The static
 * tables give mapBindings eight slots, including the nested include_info_layout binding, and the
 * constructor casts them in order and invalidates. Setting either variable ORs its bit into
 * mDirtyFlags, notifies the property and requests a rebind. executeBindings then binds the price,
 * original price, consult visibility and check label, sets markLayout's item and type, attaches
 * one click listener to three views and finishes with markLayout's own bindings. markLayout also
 * receives invalidation, pending checks and the lifecycle owner.
 */
package com.dalrotia.cp_product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_product.R;
import com.dalrotia.cp_product.data.ProductItemWraper;

import unnamed.BR;
import unnamed.ItemClickListener2;

public class ItemTypeOneBindingImpl extends ItemTypeOneBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes include_info_layout at slot 1. teacherRv, priceTv, originalPrice,
        // consultLL, serviceTv and checkTv follow in slots 2 to 7, in the constructor's cast
        // order.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"include_info_layout"}, new int[] {1}, new int[] {R.layout.include_info_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teacherRv, 2);
        sViewsWithIds.put(R.id.priceTv, 3);
        sViewsWithIds.put(R.id.originalPrice, 4);
        sViewsWithIds.put(R.id.consultLL, 5);
        sViewsWithIds.put(R.id.serviceTv, 6);
        sViewsWithIds.put(R.id.checkTv, 7);
    }
    /**
     * 1 marks the item, 2 the click handler and 4 a full invalidation; executeBindings rebinds all
     * views whatever bits are set.
     */
    public long mDirtyFlags = -1L;

    public ItemTypeOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemTypeOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (IncludeInfoLayoutBinding) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        this.productRL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        markLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // A row with clean flags still counts as pending while the included layout has work.
        if (markLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((ProductItemWraper) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((ItemClickListener2) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable ProductItemWraper item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable ItemClickListener2 clickHandler) {
        mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        markLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The row, the consult entry and the check button report to the click handler with the
        // row's product.
        final ProductItemWraper item = mItem;
        final ItemClickListener2 handler = mClickHandler;
        // Skipped for a null item, so the views keep the previous product's texts and visibility.
        if (item != null) {
            markLayout.setItem(item);
            markLayout.setType(1);
            TextViewBindingAdapter.setText(priceTv, item.getPrice());
            TextViewBindingAdapter.setText(originalPrice, item.getOriginalPrice());
            consultLL.setVisibility(item.isShowConsult() ? View.VISIBLE : View.GONE);
            // Checked in order: isBought, then isShowBuyBtn, falling back to "查看详情".
            TextViewBindingAdapter.setText(checkTv, item.data.isBought ? "立即查看" : item.data.isShowBuyBtn ? "立即购买" : "查看详情");
        }
        // If the handler or the item is null, all three views lose their listener; otherwise each
        // click reports the item read in this pass.
        View.OnClickListener click = handler == null || item == null ? null : v -> handler.onItemClick(v, item);
        productRL.setOnClickListener(click);
        consultLL.setOnClickListener(click);
        checkTv.setOnClickListener(click);
        // Runs last, so the item and type just given to markLayout reach its views in this pass.
        executeBindingsOn(markLayout);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
