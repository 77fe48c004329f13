/*
 * Binds a category section header from a ColumnViewModel2. The title text comes from the item, and
 * a toggle text's visibility, label and end drawable follow the item's ObservableInt select state.
 * The state feeds two tests: at least zero controls visibility, and above zero controls the
 * expanded look. Both are recomputed when the state, the item or a full invalidate marks
 * mDirtyFlags. The RecyclerView is only looked up and receives no data here. A tap on the toggle
 * hands the current item to the presenter.
 */
package com.pelvavex.mini.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.BindingClickListener;
import unnamed.ColumnViewModel2;

public class ItemCategoryTitleBindingImpl extends ItemCategoryTitleBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // cateItemRV is listed by id so that it lands in slot 3, which the constructor passes on
        // as cateList.
        sViewsWithIds.put(R.id.cateItemRV, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @Nullable
    public final View.OnClickListener mCallback4;

    public ItemCategoryTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCategoryTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the RecyclerView, slot 2 the toggle text, slot 1 the title and slot 0 the root
        // LinearLayout.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.toggleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone passes every mask tested in executeBindings, so the title, the
                // toggle and its listener are all set.
                mDirtyFlags = 0x8L;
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
            setItem((ColumnViewModel2) variable);
        }
        else if (2 == variableId) {
            setPresenter((AddressClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ColumnViewModel2 Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable AddressClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 2 is in no mask that executeBindings tests. The presenter is read only when a
            // click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onExpandStateChange((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onExpandStateChange(ObservableInt ExpandState, int fieldId) {
        // Field id 0 means the whole int changed. Only that marks flag 0 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock keeps changes that arrive during
            // binding for the next pass.
            mDirtyFlags = 0;
        }
        String itemName2 = null;
        Drawable toggleTextDrawable = null;
        String itemExpandState = null;
        int itemExpandStateGe0VisibleGone = 0;
        ColumnViewModel2 item = mItem;
        ObservableInt expandState = null;
        boolean expandStateGt0 = false;
        boolean expandStateGe0 = false;
        int expandStateGet = 0;

        if ((dirtyFlags & 0xbL) != 0) {
            // The name is read only for a new item or a full invalidate, so a state change alone
            // leaves the title text alone.
            if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    itemName2 = item.getName();
                }
            }
                if (item != null) {
                    expandState = item.getSelectState();
                }
            // Registers again each pass, so the watched ObservableInt follows the current item.
            updateRegistration(0, expandState);


                // A null item or state leaves the value at 0, which shows the toggle in its
                // collapsed form.
                if (expandState != null) {
                    expandStateGet = expandState.get();
                }


                // Example: -1 hides the toggle and picks the down drawable and second label. 0
                // shows the toggle collapsed. 2 shows it with the up drawable and first label.
                expandStateGe0 = expandStateGet >= 0;
                expandStateGt0 = expandStateGet > 0;
            if((dirtyFlags & 0xbL) != 0) {
                if(expandStateGe0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(expandStateGt0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // state >= 0 ? View.VISIBLE : View.GONE
                itemExpandStateGe0VisibleGone = (expandStateGe0) ? (0) : (8);
                toggleTextDrawable = ((expandStateGt0) ? (getDrawableFromResource(toggleText, R.drawable.ic_up_cate)) : (getDrawableFromResource(toggleText, R.drawable.ic_down_cate)));
                // One of two fixed labels, chosen by the same test as the drawable, so label and
                // arrow always agree.
                itemExpandState = ((expandStateGt0) ? ("\u6536\u8d77") : ("\u5c55\u5f00"));


        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemName2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.toggleText, toggleTextDrawable);
            TextViewBindingAdapter.setText(this.toggleText, itemExpandState);
            // 0 is View.VISIBLE and 8 is View.GONE.
            this.toggleText.setVisibility(itemExpandStateGe0VisibleGone);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set once on a full invalidate. Later passes keep the same listener.
            this.toggleText.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // Read at click time. With no presenter the tap is dropped, and a null item is passed on
        // unchanged.
        ColumnViewModel2 item = mItem;
        AddressClickHandler presenter = mPresenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item select state
        flag 1 (0x2L): item
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branch taken on state > 0
        flags 8-9 (0x100L, 0x200L): branch taken on state >= 0
    flag mapping end*/
}
