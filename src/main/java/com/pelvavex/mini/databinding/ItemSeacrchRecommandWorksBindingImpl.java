/*
 * Binds a work card: the item's cover URL is loaded into the cover image, its title into the title
 * view, its praised flag selects the praise icon and its praise count goes to the count view. The
 * praised flag and the count are observables registered in slots 0 and 1, so their own changes
 * mark single bits through onFieldChange and rebind only the affected view. Setters, observable
 * callbacks and invalidateAll set bits in mDirtyFlags, executeBindings takes and clears them under
 * the lock, and root clicks reach the click handler through _internalCallbackOnClick.
 */
package com.pelvavex.mini.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gcssloop.widget.RCRelativeLayout;
import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.BindingAdapters;
import unnamed.BindingAdaptersKt;
import unnamed.BindingClickListener;
import com.pelvavex.mini.view.column.viewmodel.WorksItemViewModelWrapper;

public class ItemSeacrchRecommandWorksBindingImpl extends ItemSeacrchRecommandWorksBinding implements BindingClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The reward layout is found by id at index 5, which is why six slots are mapped and why
        // its tag is not cleared.
        sViewsWithIds.put(R.id.rewardLL, 5);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemSeacrchRecommandWorksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSeacrchRecommandWorksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the praised observable, slot 1 for the praise count.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (RCRelativeLayout) bindings[0]
            );
        this.cover.setTag(null);
        this.titleView.setTag(null);
        this.praiseIcon.setTag(null);
        this.countView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit 0x10 is set; it is part of every mask in
                // executeBindings, including 0x10 alone for the click listener.
                mDirtyFlags = 0x10L;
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
            setItem((WorksItemViewModelWrapper) variable);
        }
        else if (2 == variableId) {
            setClickHandler((AddressClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable WorksItemViewModelWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item bit is 0x4 here because bits 0x1 and 0x2 belong to the two observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable AddressClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; any other slot is
        // not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPraised((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemPraiseCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPraised(ObservableBoolean ItemPraised, int fieldId) {
        // Field id 0 is the whole-object notification that ObservableBoolean sends on a change;
        // marking 0x1 and returning true lets the base class schedule a rebind that refreshes only
        // the praise icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPraiseCount(ObservableInt ItemPraiseCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        ObservableInt itemPraiseCount = null;
        WorksItemViewModelWrapper item = mItem;
        Drawable praiseDrawable = null;
        String itemCoverUrl = null;
        int itemPraiseCountGet = 0;
        ObservableBoolean itemPraised = null;
        String itemTitle = null;
        boolean itemPraisedGet = false;

        // 0x17 joins the two observable bits, the item bit and invalidateAll; the click-handler
        // bit 0x8 is absent, so setClickHandler alone reads nothing.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 is praised 0x1, item 0x4 and invalidateAll 0x10; praised true picks
            // ic_praise_small, while false or a missing observable picks ic_fabulous_small.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (item != null) {
                        // read item.praised
                        itemPraised = item.getPraised();
                    }
                    // Registering on every pass moves the listener to the current item's
                    // observable; with a null item or null observable the slot is emptied and
                    // praised reads as false.
                    updateRegistration(0, itemPraised);

                    if (itemPraised != null) {
                        // read item.praised.get()
                        itemPraisedGet = itemPraised.get();
                    }
                // The branch bits 0x20 and 0x40 only mark the local copy and are not read again
                // here.
                if((dirtyFlags & 0x15L) != 0) {
                    if(itemPraisedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read item.praised.get() ? ic_praise_small : ic_fabulous_small
                    praiseDrawable = ViewDataBinding.getDrawableFromResource(praiseIcon, itemPraisedGet ? R.drawable.ic_praise_small : R.drawable.ic_fabulous_small);
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (item != null) {
                    // read item.coverUrl
                    itemCoverUrl = item.getCoverUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (item != null) {
                        // read item.praiseCount
                        itemPraiseCount = item.getPraiseCount();
                    }
                    // When only the count changes, onChangeItemPraiseCount sets 0x2; 0x2 passes
                    // 0x17 and 0x16 but not 0x15 or 0x14, so only this block and setNum run while
                    // the cover, title and icon are left alone.
                    updateRegistration(1, itemPraiseCount);

                    if (itemPraiseCount != null) {
                        // read item.praiseCount.get()
                        itemPraiseCountGet = itemPraiseCount.get();
                    }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null item gives a null URL, which is still passed to loadImage.
            BindingAdapters.loadImage(this.cover, itemCoverUrl, null, null, null, false);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.praiseIcon, praiseDrawable);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdaptersKt.setNum(this.countView, itemPraiseCountGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only on invalidateAll, because mCallback1 is final and the handler is looked up
            // at click time.
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // listener impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        WorksItemViewModelWrapper item = mItem;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        AddressClickHandler clickHandler = mClickHandler;



        // Both fields were read into locals first, so the check and the call see the same handler;
        // with no handler the click is dropped.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.praised
        flag 1 (0x2L): item.praiseCount
        flag 2 (0x4L): item
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): item.praised.get() is false
        flag 6 (0x40L): item.praised.get() is true
    flag mapping end*/
}
