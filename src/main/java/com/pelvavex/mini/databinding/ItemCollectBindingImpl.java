/*
 * Binds a collection list row: an item wrapper supplies the cover image URL, title and tags, an
 * ObservableBoolean that picks the praise icon and an ObservableInt for the count, and an
 * AddressClickHandler receives clicks on the whole row. Setters and observable callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, reads only
 * the values whose masks match and writes only the matching views. The two observables sit in
 * slots 0 and 1 and are re-registered each time they are read, so replacing the item moves the
 * listeners to the new observables.
 */
package com.pelvavex.mini.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.widget.AspectImageView;
import com.pelvavex.mini.view.widget.EllipsizingTextView;

import java.util.List;

import unnamed.AddressClickHandler;
import unnamed.BindingAdapters;
import unnamed.BindingAdaptersKt;
import unnamed.BindingClickListener;
import com.pelvavex.mini.view.mine.viewmodel.CollectItemViewModelWrapper;

public class ItemCollectBindingImpl extends ItemCollectBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view with id rewardLL goes into slot 5; it has no binding expression, so it is found
        // by id and exposed as rewardContainer.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewardLL, 5);
    }
    /**
     * Root RelativeLayout from slot 0, which carries the row click listener.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback8;

    public ItemCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, cover 1, title 2, praise icon 3, count 4 and the id-only reward
        // container 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for item.isPraised and 1 for item.count.
        super(bindingComponent, root, 2
            , (AspectImageView) bindings[1]
            , (EllipsizingTextView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            );
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.praiseIcon.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        mCallback8 = new BindingClickListener(this, 1);
        // Replaces the all-ones initializer with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x10, so a full rebind refreshes every
                // view and attaches the click listener.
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
        // Id 1 is item and id 2 is handler; a value of the wrong type throws from the cast, and
        // unknown ids return false.
        if (1 == variableId) {
            setItem((CollectItemViewModelWrapper) variable);
        }
        else if (2 == variableId) {
            setHandler((AddressClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CollectItemViewModelWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is in masks 0x14, 0x15 and 0x16, so a new item refreshes the image, title,
            // praise icon and count but not the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable AddressClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 appears in no mask, so only the click path sees the new handler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 is isPraised and 1 is count; a
        // whole-object change on either returns true so the base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsPraised((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsPraised(ObservableBoolean ItemIsPraised, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCount(ObservableInt ItemCount, int fieldId) {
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
        // Snapshot and clear under the lock, so changes that arrive mid-pass set new bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        CollectItemViewModelWrapper item = mItem;
        String itemImageUrl = null;
        int itemCountGet = 0;
        boolean itemIsPraisedGet = false;
        ObservableBoolean itemIsPraised = null;
        List<String> itemTags = null;
        Drawable praiseIconDrawable = null;
        ObservableInt itemCount = null;

        // 0x17 is the union of the three inner masks, so every read is skipped when only the
        // handler bit 0x8 is set.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (item != null) {
                    // read item.isPraised
                    itemIsPraised = item.isPraised();
                }
                // Registering the current value, or null, replaces whatever slot 0 was observing
                // before.
                updateRegistration(0, itemIsPraised);

                if (itemIsPraised != null) {
                    itemIsPraisedGet = itemIsPraised.get();
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(itemIsPraisedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // A null item or null observable leaves itemIsPraisedGet false, so the icon falls
                // back to ic_fabulous_small; true picks ic_praise_small.
                praiseIconDrawable = ViewDataBinding.getDrawableFromResource(praiseIcon, ((itemIsPraisedGet) ? (R.drawable.ic_praise_small) : (R.drawable.ic_fabulous_small)));
            }
            // Image URL, tags and title are plain reads, so they refresh only on a new item or a
            // full rebind (0x10 | 0x4).
            if ((dirtyFlags & 0x14L) != 0) {
                if (item != null) {
                    itemImageUrl = item.getImageUrl();
                    itemTags = item.getTags();
                    itemTitle = item.getTitle();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (item != null) {
                    // read item.count
                    itemCount = item.getCount();
                }
                // A null count unregisters slot 1 and leaves itemCountGet at 0, which is what
                // setNum then receives.
                updateRegistration(1, itemCount);

                if (itemCount != null) {
                    itemCountGet = itemCount.get();
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.loadImage(this.coverImage, itemImageUrl, null, null, null, false);
            // Title and tags go to setClickableText together, along with the theme color resource.
            BindingAdaptersKt.setClickableText(this.titleText, itemTitle, itemTags, R.color.color_theme);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback8);
        }
        // Example: when isPraised flips, only 0x1 is set; 0x1 & 0x15 is nonzero and the icon
        // updates, while 0x1 & 0x14 and 0x1 & 0x16 are zero, so the cover, title and count are
        // left alone.
        if ((dirtyFlags & 0x15L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.praiseIcon, praiseIconDrawable);
        }
        // Mask 0x16 reacts to a count change (0x2) as well as a new item or a full rebind.
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdaptersKt.setNum(this.countText, itemCountGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Handler and item are read when the click happens; with no handler the click is dropped,
        // and the current item, even if null, is passed with the clicked view.
        AddressClickHandler handler = mHandler;
        boolean handlerJavaLangObjectNull = false;
        CollectItemViewModelWrapper item = mItem;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flags, one bit per observable, variable and pending binding
    public long mDirtyFlags = 0xffffffffffffffffL;

}
