/*
 * Concrete binding for item_search_title whose root is a single TextView showing the title of the
 * bound SearchTitleItem. Two dirty bits drive it: setTitleItem sets 0x1 and invalidateAll sets
 * 0x2. executeBindings copies and clears them under the lock, then writes the text if either bit
 * was set. The constructor ends with invalidateAll, so the first pass runs even before any item is
 * set.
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

import unnamed.SearchTitleItem;

public class ItemSearchTitleBindingImpl extends ItemSearchTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final TextView mboundView0;

    public ItemSearchTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemSearchTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The one mapped slot is the root view itself, used as the title TextView.
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setTitleItem((SearchTitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleItem(@Nullable SearchTitleItem TitleItem) {
        this.mTitleItem = TitleItem;
        synchronized(this) {
            // ORs rather than assigns, so a pending 0x2 from invalidateAll survives alongside the
            // item bit.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same id setVariable accepts for titleItem, so property observers are
        // notified before the rebind is scheduled.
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
            // Snapshot and reset happen together under the lock, so a setter running during this
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleItemTitle = null;
        SearchTitleItem titleItem = mTitleItem;

        // Example: after only setTitleItem the snapshot is 0x1, and 0x1 & 0x3 is 1, so the title
        // is read; a null item leaves titleItemTitle null and the TextView gets null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (titleItem != null) {
                    // read titleItem.getTitle()
                    titleItemTitle = titleItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, titleItemTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleItem
        flag 1 (0x2L): null
        flag mapping end*/
}
