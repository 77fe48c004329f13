/*
 * Binds one date chip: the DateFilterEntity supplies its label, selected state and text color, and
 * the ClickHandler receives clicks together with that entity. Each setter stores its value, sets a
 * dirty bit (1 for the item, 2 for the presenter), notifies the property and requests a rebind.
 * executeBindings then clears every bit and rewrites the chip from the current fields without
 * looking at which bit was set. No observable is registered, so edits inside the entity appear
 * only after a setter or invalidateAll runs again.
 */
package com.dalrotia.cp_product.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalrotia.cp_product.R;
import com.dalrotia.cp_product.data.DateFilterEntity;

import unnamed.BR;
import unnamed.ClickHandler;

public class ItemDateFilterBindingImpl extends ItemDateFilterBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold the named views and slot 0 is the root, which is why four slots are
        // passed to mapBindings.
        sViewsWithIds.put(R.id.leftSpceView, 1);
        sViewsWithIds.put(R.id.itemDateFilterTV, 2);
        sViewsWithIds.put(R.id.rightSpceView, 3);
    }
    public long mDirtyFlags = -1L;

    public ItemDateFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemDateFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the chip, bindings[1] the left spacer and bindings[3] the right one,
        // following the slots in sViewsWithIds.
        super(bindingComponent, root, 0, (TextView) bindings[2], (View) bindings[1], (View) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit; any nonzero mask keeps hasPendingBindings true until
            // executeBindings clears it.
            this.mDirtyFlags = 4L;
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
        if (BR.item == variableId) {
            setItem((DateFilterEntity) variable);
        } else if (BR.presenter == variableId || BR.clickHandler == variableId) {
            setPresenter((ClickHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable DateFilterEntity item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ClickHandler presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The click hands the chip's entity to the presenter; the checked chip is highlighted.
        final DateFilterEntity item = mItem;
        final ClickHandler presenter = mPresenter;
        // With a null item the chip keeps its earlier text, selection and color.
        if (item != null) {
            TextViewBindingAdapter.setText(itemDateFilterTV, item.live_name);
            itemDateFilterTV.setSelected(item.checked);
            itemDateFilterTV.setTextColor(item.checked ? Color.parseColor("#FF5A46") : Color.parseColor("#333333"));
        }
        // The lambda captures item and presenter from this pass, so a later setter takes effect
        // only after the next rebind; if either is null, the listener is removed.
        itemDateFilterTV.setOnClickListener(presenter == null || item == null ? null : v -> presenter.onClickByAny(v, item));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
