/*
 * Keeps the history row in step with its item. setItem and setClickHandler set dirty bits and
 * request a rebind, and the item's praised and count observables set their own bits through
 * onFieldChange. executeBindings reads and clears the bits under the lock, then rewrites only the
 * views those bits affect. updateRegistration ties local fields 0 and 1 to the current item's
 * observables, so swapping the item also moves the listeners.
 */
package com.pelvavex.mini.databinding;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.pelvavex.mini.R;

import java.util.List;

import unnamed.AddressClickHandler;
import unnamed.BindingAdapters;
import unnamed.BindingAdaptersKt;
import unnamed.BindingClickListener;
import com.pelvavex.mini.view.mine.viewmodel.HistroyItemViewModelWrapper;

/**
 * Binds a HistroyItemViewModelWrapper to the row: the image, the clickable title, the praise icon and the count. A
 * click anywhere on the row goes to the click handler.
 */
public class ItemHistoryCommonBindingImpl extends ItemHistoryCommonBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rewardLL has no expression of its own, so it is mapped by id to slot 5 to be exposed as
        // rewardLayout.
        sViewsWithIds.put(R.id.rewardLL, 5);
    }
    // bits: 0x1 item.praised, 0x2 item.count, 0x4 item, 0x8 clickHandler, 0x10 rebind everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener rootClickListener;

    public ItemHistoryCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots: the root layout at 0, then image, title, praise icon, count text, and the
        // id-mapped reward layout at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemHistoryCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two local fields: 0 watches item.praised and 1 watches item.count.
        super(bindingComponent, root, 2
            , (com.pelvavex.mini.helper.widget.AspectImageView) bindings[1]
            , (com.pelvavex.mini.view.widget.EllipsizingTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.image.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.praiseIcon.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick; this is the row's only click
        // listener.
        rootClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 1 and 2 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false to show it was not applied.
        if (1 == variableId) {
            setItem((HistroyItemViewModelWrapper) variable);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 means the whole observable changed; returning true tells the base
                // class to schedule a rebind.
                return onChangeItemPraised((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPraised(androidx.databinding.ObservableBoolean ItemPraised, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCount(androidx.databinding.ObservableInt ItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable HistroyItemViewModelWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners on property 1 hear of the change at once, while the views catch up on the
        // scheduled pass.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change made during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistroyItemViewModelWrapper item = mItem;
        int itemCountGet = 0;
        ObservableInt itemCount = null;
        String itemImageUrl = null;
        String itemTitle;
        Drawable itemPraisedDrawable;
        List<String> itemClickables;

        // 0x17 covers praised, count, item and full rebind; a click-handler change (0x8) alone
        // reads nothing, because the handler is used only at click time.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 covers praised, item and full rebind, the only changes that can alter the icon.
            long praisedFlags = dirtyFlags & 0x15L;
            if (praisedFlags != 0) {
                ObservableBoolean itemPraised;
                if (item != null) {
                    itemPraised = item.getPraised();
                } else {
                    itemPraised = null;
                }
                // Points listener slot 0 at the current item's praised observable, or drops it
                // when there is none, so a replaced item stops triggering rebinds.
                updateRegistration(0, itemPraised);
                boolean itemPraisedGet;
                if (itemPraised != null) {
                    itemPraisedGet = itemPraised.get();
                } else {
                    // A null item or observable counts as not praised, so the row shows
                    // ic_fabulous_small.
                    itemPraisedGet = false;
                }
                if (praisedFlags != 0) {
                    dirtyFlags |= itemPraisedGet ? 0x40L : 0x20L;
                }
                int praiseIconResource;
                if (itemPraisedGet) {
                    praiseIconResource = R.drawable.ic_praise_small;
                } else {
                    praiseIconResource = R.drawable.ic_fabulous_small;
                }
                itemPraisedDrawable = getDrawableFromResource(this.praiseIcon, praiseIconResource);
            } else {
                itemPraisedDrawable = null;
            }
            // The image URL, clickables and title are re-read only for an item change (0x4) or a
            // full rebind (0x10); a praised or count change alone leaves them unread.
            if ((dirtyFlags & 0x14L) != 0 && item != null) {
                itemImageUrl = item.getImageUrl();
                itemClickables = item.getClickables();
                itemTitle = item.getTitle();
            } else {
                itemImageUrl = null;
                itemClickables = null;
                itemTitle = null;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (item != null) {
                    itemCount = item.getCount();
                }
                // Moves listener slot 1 to the new item's count observable, in the same way as
                // slot 0 above.
                updateRegistration(1, itemCount);
                // With no item or no count observable, itemCountGet stays 0 and setNum receives 0.
                if (itemCount != null) {
                    itemCountGet = itemCount.get();
                }
            }
        } else {
            itemTitle = null;
            itemClickables = null;
            itemPraisedDrawable = null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // When the item is null, a null URL and a null title are passed straight to the
            // adapters.
            BindingAdapters.loadImage(this.image, itemImageUrl, null, null, null, false);
            BindingAdaptersKt.setClickableText(this.title, itemTitle, itemClickables, R.color.color_theme);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full rebind; the listener reads mClickHandler at click time, so a
            // later handler change needs no reattaching.
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.praiseIcon, itemPraisedDrawable);
        }
        // Example: a count change alone leaves flags 0x2, so 0x2 & 0x16 updates the count text,
        // while the 0x14 and 0x15 checks skip the image, title and icon.
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdaptersKt.setNum(this.countText, itemCountGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        unnamed.AddressClickHandler clickHandler = mClickHandler;
        com.pelvavex.mini.view.mine.viewmodel.HistroyItemViewModelWrapper item = mItem;
        boolean clickHandlerJavaLangObjectNull = false;

        // With no handler set, the click is dropped; the item is passed as it is, even when null.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.onItemClick(callbackArg_0, item);
        }
    }
}
