/*
 * Binds one single-choice filter row by writing the item's name into checkTextView and sending
 * taps on the root LinearLayout to the click handler, along with the current item. Each setter
 * records which variable changed as a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the same lock and updates only the views the bits
 * select. The constructor ends with invalidateAll, so the first pass also installs the root click
 * listener.
 */
package com.dalrotia.cp_filter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalrotia.cp_filter.R;
import com.dalrotia.cp_filter.entity.DefaultFilterEntityItem;
import com.dalrotia.cp_filter.view.FilterCheckedTextView;

import unnamed.BindingClickListener;
import unnamed.FilterBindingIds;
import unnamed.ItemClickListener2;

public class ItemFilterSingleChoiceBindingImpl extends ItemFilterSingleChoiceBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 2 and 3 are slots in the 4-entry bindings array; slot 0 is the root LinearLayout
        // and slot 1 is checkTextView, found by its tag.
        sViewsWithIds.put(R.id.topSpace, 2);
        sViewsWithIds.put(R.id.bottomSpace, 3);
    }

    @NonNull
    public final LinearLayout mboundView0;

    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Bits are 0x1 for a click handler change, 0x2 for an item change and 0x4 for a full refresh;
     * starting at -1 keeps hasPendingBindings true until the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public ItemFilterSingleChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemFilterSingleChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (Space) bindings[3]
              , (FilterCheckedTextView) bindings[1]
              , (Space) bindings[2]
            );
        this.checkTextView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    /**
     * callbacks
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        ItemClickListener2 clickHandler = mClickHandler;
        // item
        DefaultFilterEntityItem item = mItem;

        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        // Handler and item are read at click time, so a handler set after the last bind still
        // takes effect; with no handler the tap is dropped, and a null item is passed on as is.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.onItemClick(callbackArg_0, item);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with the full-refresh bit alone,
                // which still covers both the text (0x4 & 0x6 is nonzero) and the listener.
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
        if (FilterBindingIds.clickHandler == variableId) {
            setClickHandler((ItemClickListener2) variable);
        }
        else if (FilterBindingIds.item == variableId) {
            setItem((DefaultFilterEntityItem) variable);
        }
        else {
            // Unknown ids leave state untouched and return false; a value of the wrong type for a
            // known id fails at the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    public void setClickHandler(@Nullable ItemClickListener2 ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(FilterBindingIds.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable DefaultFilterEntityItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(FilterBindingIds.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        DefaultFilterEntityItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.name
        String itemName = null;

        // Mask 0x6 means the item changed or a full refresh is due. For example, after
        // setClickHandler alone the bits are 0x1: both 0x1 & 0x6 and 0x1 & 0x4 are 0, so the pass
        // touches no view. After setItem the bits are 0x2, and only the text is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            // item != null
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemName = item.getName();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.checkTextView, itemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
}
