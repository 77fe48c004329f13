/*
 * Maps the incoming image row's views by id and holds the item, but no expression writes to them.
 * executeBindings only clears the dirty bits, so the image and avatar keep whatever is set on them
 * directly.
 */
package com.pelvavex.mini.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.mini.R;

import unnamed.IncomingImageItem;

public class ItemIncomingImgBindingImpl extends ItemIncomingImgBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The avatar and the image view carry no expressions, so they are found by id and placed
        // in slots 1 and 2.
        sViewsWithIds.put(R.id.messageUserAvatar, 1);
        sViewsWithIds.put(R.id.imageView, 2);
    }
    // bit 0x2: rebind everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout container;

    public ItemIncomingImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: the container at 0, then the avatar and the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemIncomingImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered for this row.
        super(bindingComponent, root, 0
            , (com.pelvavex.mini.view.widget.RoundCornerImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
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
        // Id 1 is the item; every other id is reported as not set.
        if (1 == variableId) {
            setItem((IncomingImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable IncomingImageItem Item) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.item = Item;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
