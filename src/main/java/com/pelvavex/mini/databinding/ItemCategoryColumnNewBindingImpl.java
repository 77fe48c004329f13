/*
 * Binds a compact category row from a CategoryItem2. The icon and name text come from the item,
 * and an image button shows one of two drawables depending on the item's ObservableBoolean follow
 * state. Setters and the follow-state listener mark bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears those bits and refreshes only the affected views. Taps on the
 * row container and on the follow button both pass the current item to the presenter.
 */
package com.pelvavex.mini.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.BindingAdapters;
import unnamed.BindingClickListener;
import unnamed.CategoryItem2;

public class ItemCategoryColumnNewBindingImpl extends ItemCategoryColumnNewBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView mboundView3;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ItemCategoryColumnNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots filled here are the container (0), the icon (1), the follow button (2)
        // and the name text (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCategoryColumnNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the follow state in slot 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[1]
            );
        this.container.setTag(null);
        this.followButton.setTag(null);
        this.cateIcon.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 2);
        mCallback2 = new BindingClickListener(this, 1);
        // Starts the first bind, so the listeners are attached before the row is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning flag 3 alone passes the 0xb, 0xa and 0x8 tests, so every view is
                // rebuilt.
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
        // Accepts only ids 1 and 2. For any other id the binding is left as it was and false is
        // returned.
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((CategoryItem2) variable);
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
    public void setItem(@Nullable CategoryItem2 Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 1 passes the 0xb and 0xa tests, so the button drawable, icon and name are all
            // refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable AddressClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings includes flag 2. A new presenter takes effect at the next
            // click, not at the next bind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched observable. Any other slot reports false, so no rebind is
        // asked for.
        switch (localFieldId) {
            case 0 :
                return onFollowStateChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFollowStateChange(ObservableBoolean FollowState, int fieldId) {
        // Only field id 0, a change to the whole value, marks flag 0 and asks for a rebind.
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
            // Copy-and-clear under the lock means a change arriving mid-bind leaves its own bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable followButtonAndroidDrawableFollowBoolean = null;
        CategoryItem2 item = mItem;
        String itemName = null;
        ObservableBoolean followState = null;
        String itemImage = null;
        boolean followBoolean = false;

        // Example: a follow-state change (0x1) enters this block but skips the 0xa read below. The
        // button image changes while the icon and name stay untouched.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    itemImage = item.getImage();
                    itemName = item.getName();
                }
            }


                if (item != null) {
                    followState = item.getFollowState();
                }
            // Registers again on each pass, so the watched ObservableBoolean stays the one the
            // current item returns.
            updateRegistration(0, followState);


                // A null item or state leaves followBoolean false, which picks the not-followed
                // drawable.
                if (followState != null) {
                    followBoolean = followState.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(followBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // true selects ic_followed_cate and false selects ic_follow_cate, both loaded from
                // the follow button's resources.
                followButtonAndroidDrawableFollowBoolean = ((followBoolean) ? (getDrawableFromResource(followButton, R.drawable.ic_followed_cate)) : (getDrawableFromResource(followButton, R.drawable.ic_follow_cate)));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are set only on a full invalidate, which the constructor triggers once.
            this.container.setOnClickListener(mCallback2);
            this.followButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.followButton, followButtonAndroidDrawableFollowBoolean);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs only for a new item or a full invalidate, so a follow-state flip does not
            // reload the icon image.
            BindingAdapters.loadImage(this.cateIcon, itemImage, null, null, null, false);
            TextViewBindingAdapter.setText(this.mboundView3, itemName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both ids call onItemClick with the same item. The presenter distinguishes container and
        // button taps by the view argument.
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // Values are read when the tap happens. With no presenter the tap does nothing,
                // and a null item is forwarded as is.
                CategoryItem2 item = mItem;
                AddressClickHandler presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                CategoryItem2 item = mItem;
                AddressClickHandler presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item follow state
        flag 1 (0x2L): item
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flags 4-5 (0x10L, 0x20L): follow state false / true for the button drawable
    flag mapping end*/
}
