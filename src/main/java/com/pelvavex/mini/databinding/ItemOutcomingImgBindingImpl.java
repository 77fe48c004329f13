/*
 * Binds an outgoing image message row: the image path of a LeftImageMessage is loaded into the
 * avatar view, with the default portrait drawable passed for both drawable arguments. setUser and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock and updates the view.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.widget.RoundCornerImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.BindingAdapters;
import unnamed.LeftImageMessage;

public class ItemOutcomingImgBindingImpl extends ItemOutcomingImgBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image view is located by id rather than by binding tag and lands at index 2 of the
        // bindings array, with the root at 0 and the avatar at 1.
        sViewsWithIds.put(R.id.imageView, 2);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ItemOutcomingImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemOutcomingImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundCornerImageView) bindings[2]
            , (CircleImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves only the invalidateAll bit, which lies inside
                // the 0x3 mask of executeBindings, so the next pass rebinds everything.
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
            setUser((LeftImageMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable LeftImageMessage User) {
        this.mUser = User;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setter that runs during this pass marks
            // bits for the next pass instead of having them cleared unseen.
            mDirtyFlags = 0;
        }
        String userImgPath = null;
        LeftImageMessage user = this.mUser;

        // 0x3 is the user bit 0x1 plus the invalidateAll bit 0x2; after setUser the flags are 0x1,
        // 0x1 & 0x3 is nonzero, so the avatar is reloaded.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.imgPath
                    userImgPath = user.getImgPath();
                }


                // With a null user the path stays null, and loadImage still runs with the default
                // portrait drawables.
                BindingAdapters.loadImage(this.avatarView, userImgPath, ViewDataBinding.getDrawableFromResource(this.avatarView, R.drawable.ic_portrait_default), ViewDataBinding.getDrawableFromResource(this.avatarView, R.drawable.ic_portrait_default), null, false);
            }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
