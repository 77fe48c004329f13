/*
 * Binds an outgoing text message row: a ChatMessageModel's content goes into the text view and its
 * image path into the avatar. setItem and invalidateAll mark bits in mDirtyFlags and request a
 * rebind, and executeBindings reads and clears those bits under the lock before writing both views
 * in one pass.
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
import unnamed.ChatMessageModel;

public class ItemOutcomingMsgBindingImpl extends ItemOutcomingMsgBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The bubble container is found by its id and placed at index 3, so the mapped array needs
        // four slots: root, avatar, text view and bubble.
        sViewsWithIds.put(R.id.bubble, 3);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ItemOutcomingMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemOutcomingMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (CircleImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views located by binding tag get their tag cleared; the bubble, found by id, is
        // left as it is.
        this.contentView.setTag(null);
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to just 0x2, which executeBindings treats like a changed item
                // because it lies inside the 0x3 mask.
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
        // Only variable id 1 is accepted; any other id reports false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setItem((ChatMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ChatMessageModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so no field change is ever reported
        // as handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemContent = null;
        ChatMessageModel item = mItem;
        String itemImgPath = null;

        // Either the item bit 0x1 or the invalidateAll bit 0x2 leads here, and either one rewrites
        // the text and the avatar together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so the text is set to null and the avatar
                // gets the default portrait drawables.
                if (item != null) {
                    // read item.content
                    itemContent = item.getContent();
                    // read item.imgPath
                    itemImgPath = item.getImgPath();
                }


            TextViewBindingAdapter.setText(this.contentView, itemContent);

            BindingAdapters.loadImage(this.avatarView, itemImgPath, ViewDataBinding.getDrawableFromResource(this.avatarView, R.drawable.ic_portrait_default), ViewDataBinding.getDrawableFromResource(this.avatarView, R.drawable.ic_portrait_default), null, false);
            }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
