/*
 * Binds one grid cell of a single-choice filter: the item's name goes into mCheckedTV, and a click
 * on mCheckLayout reaches the click handler together with the current item. Each setter stores its
 * variable, sets its bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears the flags under the object's lock and updates only the views those bits touch. The
 * handler is never pushed into a view: the single BindingClickListener made in the constructor
 * calls _internalCallbackOnClick, which reads mClickHandler and mItem at the moment of the click.
 */
package com.dalrotia.cp_filter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalrotia.cp_filter.entity.MoreFilterItemEntity;
import com.dalrotia.cp_filter.view.FilterCheckedLayout;
import com.dalrotia.cp_filter.view.FilterCheckedTextView;

import unnamed.BindingClickListener;
import unnamed.FilterBindingIds;
import unnamed.ItemClickListener2;

/**
 * Shows a MoreFilterItemEntity's name in mCheckedTV and sends clicks on mCheckLayout, together
 * with the current item, to the click handler.
 */
public class ItemFilterSingleGridChoiceBindingImpl extends ItemFilterSingleGridChoiceBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    public final View.OnClickListener mCallback2;

    public ItemFilterSingleGridChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots: 0 is mCheckLayout (the root) and 1 is mCheckedTV. There are
        // no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array that mapBindings filled; the indexes in the casts below must match its slot
     * order, or a ClassCastException follows.
     */
    public ItemFilterSingleGridChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FilterCheckedLayout) bindings[0]
            , (FilterCheckedTextView) bindings[1]
            );
        // Clears the view tags that mapBindings read, then tags the root with this binding so it
        // can be looked up from the view.
        this.mCheckLayout.setTag(null);
        this.mCheckedTV.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        // Called last, so the first pass sees the full-rebind bit 0x4 and both attaches the click
        // listener and writes the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4 alone; since every test in executeBindings
                // includes 0x4, one full pass still updates everything.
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
        // Only the clickHandler and item ids are accepted; any other id returns false, and a value
        // of the wrong type for a matched id throws at the cast.
        if (FilterBindingIds.clickHandler == variableId) {
            setClickHandler((ItemClickListener2) variable);
        }
        else if (FilterBindingIds.item == variableId) {
            setItem((MoreFilterItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable ItemClickListener2 ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 appears in no mask in executeBindings, because the handler is read only when
            // a click arrives; the bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(FilterBindingIds.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable MoreFilterItemEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x6, so a new item, even null, rewrites the text on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(FilterBindingIds.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mItemName = null;
        MoreFilterItemEntity item = mItem;

        // Mask 0x6 is item (0x2) plus full rebind (0x4); after only setClickHandler the flags are
        // 0x1, 0x1 & 0x6 is 0, and the text is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.name
                    mItemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object is final, so it only needs attaching on a full rebind.
            this.mCheckLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves mItemName null, and that null is what setText receives.
            TextViewBindingAdapter.setText(this.mCheckedTV, mItemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // localize variables for thread safety
        ItemClickListener2 clickHandler = mClickHandler;
        MoreFilterItemEntity item = mItem;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        // With no handler the click is dropped; a null item is still passed as is.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): item
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
