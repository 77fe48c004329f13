/*
 * Binds the hot-city child item: it shows the item's name in the TextView and forwards clicks on
 * that view to the handler together with the item. Setters record which variable changed as a bit
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the parts they cover. The click listener is created once in the constructor and
 * attached only on the initial bind. The handler and item are read fresh on each click, so
 * replacing the handler needs no view update.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.AddressClickHandler;
import unnamed.AddressItem;
import unnamed.BindingClickListener;

public class ItemAddressHotcityChildBindingImpl extends ItemAddressHotcityChildBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    public final View.OnClickListener mCallback9;

    public ItemAddressHotcityChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemAddressHotcityChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        // Tags this listener with id 1; _internalCallbackOnClick ignores ctx because this binding
        // has only one clickable view.
        mCallback9 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 2 and 1 are the ids setHandler and setItem pass to notifyPropertyChanged; any other
        // id is rejected with false.
        if (2 == variableId) {
            setHandler((AddressClickHandler) variable);
        }
        else if (1 == variableId) {
            setItem((AddressItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable AddressClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable AddressItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        AddressItem item = mItem;

        // Mask 0x6 covers bit 1 (item) and bit 2 (initial bind). For example, after setHandler
        // alone the flags are 0x1, and 0x1 & 0x6 is 0, so the name is neither read nor rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null item leaves itemName null, and that null is still passed to setText
                // rather than keeping the old name.
                if (item != null) {
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.textView.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView, itemName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int ctx, View callbackArg_0) {
        AddressClickHandler handler = mHandler;
        AddressItem item = mItem;
        if (handler != null) {
            handler.onItemClick(callbackArg_0, item);
        }
    }
    // Pending rebind flags: bit 0 handler, bit 1 item, bit 2 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
