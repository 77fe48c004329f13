/*
 * Implements ItemIncomingMsgBinding for one message row. mapBindings fills four slots, and the
 * constructor passes the bubble, the text and the avatar to the base class and schedules a first
 * pass. setItem stores the message, sets bit 0x1, notifies observers and requests a rebind.
 * executeBindings then writes the content text and loads the image path into the avatar.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.mini.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.BindingAdapters;
import unnamed.IncomingMessageItem;

/**
 * Binds an IncomingMessageItem (a reply to the user's feedback): its text and the sender's head
 * image. Dirty bit 0x1 marks a new item and 0x2 a full rebind.
 */
public class ItemIncomingMsgBindingImpl extends ItemIncomingMsgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // root 0, avatar 1 and text 2 carry expressions; the bubble is found by id in slot 3
        sViewsWithIds.put(R.id.bubble, 3);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ItemIncomingMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemIncomingMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order is bubble, text, avatar, so slots 3, 2 and 1 are passed in
        // reverse.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (CircleImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both views carried expression tags that only mapBindings needed, so they are cleared
        // like the root's.
        this.messageText.setTag(null);
        this.avatar.setTag(null);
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
            // Returning inside the synchronized block still releases the lock. Any set bit,
            // including the initial one, counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1, the item, is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setItem((IncomingMessageItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable IncomingMessageItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IncomingMessageItem item = this.item;
        // 0x3 covers both bits. The first pass has 0x2 & 0x3 = 0x2, and a later setItem gives 0x1
        // & 0x3 = 0x1, so either case rewrites both views. A null item clears the text and loads a
        // null path.
        if ((dirtyFlags & 0x3L) != 0) {
            String itemContent = item != null ? item.getContent() : null;
            String itemImgPath = item != null ? item.getImgPath() : null;
            TextViewBindingAdapter.setText(this.messageText, itemContent);
            BindingAdapters.loadImage(this.avatar, itemImgPath, ViewDataBinding.getDrawableFromResource(this.avatar, R.drawable.ic_portrait_default), ViewDataBinding.getDrawableFromResource(this.avatar, R.drawable.ic_portrait_default), null, false);
        }
    }

    /**
     * Starts as all ones and is replaced with 0x2 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
