/*
 * Binds an interest column row: the item wrapper supplies the avatar URL and name, an
 * ObservableBoolean follow state that drives the follow button's background, label and text color,
 * and an ObservableInt count. Clicks on the container and on the follow button go through two
 * listeners with source ids 1 and 2. Both forward the clicked view and the current item to the
 * AddressClickHandler. Setters and observable callbacks only set bits in mDirtyFlags, and
 * executeBindings snapshots those bits and updates just the views whose masks match.
 */
package com.pelvavex.mini.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelvavex.mini.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.AddressClickHandler;
import unnamed.BindingAdapters;
import unnamed.BindingAdaptersKt;
import unnamed.BindingClickListener;
import com.pelvavex.mini.view.column.viewmodel.InteresetItemViewModelWrapper;

public class ItemColumnBindingImpl extends ItemColumnBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 5 holds the view with id followTv, exposed as hintText; it has no binding
        // expression of its own.
        sViewsWithIds.put(R.id.followTv, 5);
    }
    /**
     * Count label from slot 4; the base class does not declare it, so it lives here.
     */
    @NonNull
    public final TextView countText;
    /**
     * mCallback21 carries source id 2 and is set on the follow button; mCallback20 carries source
     * id 1 and is set on the container.
     */
    @Nullable
    public final View.OnClickListener mCallback21;
    @Nullable
    public final View.OnClickListener mCallback20;

    public ItemColumnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: container 0, avatar 1, follow button 2, name 3, count 4 and followTv 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observable slot 0 is item.isFollowed and slot 1 is item.count.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[5]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.followButton.setTag(null);
        this.container.setTag(null);
        this.avatar.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        mCallback21 = new BindingClickListener(this, 2);
        mCallback20 = new BindingClickListener(this, 1);
        // The all-ones initializer is replaced by 0x10 before the first pass, so both listeners
        // are attached on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask of executeBindings, so a full rebind refreshes the button,
                // avatar, name and count and sets both listeners.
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
        // other ids return false.
        if (1 == variableId) {
            setItem((InteresetItemViewModelWrapper) variable);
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
    public void setItem(@Nullable InteresetItemViewModelWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is in masks 0x14, 0x15 and 0x16, so a new item refreshes every view that
            // shows item data.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable AddressClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 is in no mask; the new handler is picked up on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls; a whole-object change returns true, which asks
        // the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsFollowed((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsFollowed(ObservableBoolean ItemIsFollowed, int fieldId) {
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
        // Clearing the flags inside the same lock means an update racing with this pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        InteresetItemViewModelWrapper item = mItem;
        ObservableBoolean itemIsFollowed = null;
        ObservableInt itemCount = null;
        boolean itemIsFollowedGet = false;
        int itemCountGet = 0;
        String itemAvatarUrl = null;
        String followButtonText = null;
        int followButtonTextColor = 0;
        Drawable followButtonBackground = null;

        // 0x17 is the union of the three read masks, so a change to the handler alone (0x8) skips
        // every read.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (item != null) {
                    // read item.avatarUrl
                    itemAvatarUrl = item.getAvatarUrl();
                    // read item.name
                    itemName = item.getName();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (item != null) {
                    // read item.isFollowed
                    itemIsFollowed = item.isFollowed();
                }
                // Registering the current observable, or null, replaces what slot 0 held, so only
                // the current item's follow state marks this row dirty.
                updateRegistration(0, itemIsFollowed);

                if (itemIsFollowed != null) {
                    itemIsFollowedGet = itemIsFollowed.get();
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(itemIsFollowedGet) {
                            dirtyFlags |= 0x40L | 0x100L | 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L | 0x80L | 0x200L;
                    }
                }
                // A null item or observable counts as not followed: the btn_shape_corner
                // background, the false-branch label and the white text color.
                followButtonBackground = itemIsFollowedGet
                        ? ViewDataBinding.getDrawableFromResource(followButton, R.drawable.btn_shape_corner_disable)
                        : ViewDataBinding.getDrawableFromResource(followButton, R.drawable.btn_shape_corner);
                followButtonText = ((itemIsFollowedGet) ? ("已关注") : ("关注"));
                followButtonTextColor = ViewDataBinding.getColorFromResource(followButton, ((itemIsFollowedGet) ? (R.color.color_theme) : (R.color.colorWhite)));
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (item != null) {
                    // read item.count
                    itemCount = item.getCount();
                }
                // Slot 1 is re-registered the same way, and a null count leaves itemCountGet at 0
                // for setNum.
                updateRegistration(1, itemCount);

                if (itemCount != null) {
                    itemCountGet = itemCount.get();
                }
            }
        }
        // Example: following flips the observable and sets only 0x1; 0x1 & 0x15 is nonzero and the
        // button is restyled, while 0x1 & 0x14 and 0x1 & 0x16 are zero, so the avatar, name and
        // count are skipped.
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapter.setBackground(this.followButton, followButtonBackground);
            TextViewBindingAdapter.setText(this.followButton, followButtonText);
            this.followButton.setTextColor(followButtonTextColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.followButton.setOnClickListener(mCallback21);
            this.container.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The default portrait drawable is passed in both of loadImage's drawable arguments.
            BindingAdapters.loadImage(this.avatar, itemAvatarUrl, ViewDataBinding.getDrawableFromResource(avatar, R.drawable.ic_portrait_default), ViewDataBinding.getDrawableFromResource(avatar, R.drawable.ic_portrait_default), null, false);
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdaptersKt.setNum(this.countText, itemCountGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both cases make the same handler call with the current item; only the clicked view in
        // callbackArg_0 tells the container from the follow button.
        switch(sourceId) {
            case 1: {
                // Variables are read at click time, and a null handler means the click is ignored.
                AddressClickHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = false;
                InteresetItemViewModelWrapper item = mItem;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                AddressClickHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = false;
                InteresetItemViewModelWrapper item = mItem;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flags, one bit per observable, variable and pending binding
    public long mDirtyFlags = 0xffffffffffffffffL;

}
