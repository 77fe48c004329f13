/*
 * Implements ItemAttendedColunmBinding. The constructor maps four views, creates one click
 * listener and schedules a first pass. setItem and setPresenter each store their variable, set a
 * dirty bit, notify observers and request a rebind. executeBindings later takes and clears the
 * bits under the lock, writes the item's name and avatar, and attaches the row listener on the
 * first pass only. A row click reads the current presenter and item at click time, not values
 * captured when the views were bound.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.BindingAdapters;
import unnamed.BindingClickListener;
import unnamed.ProjectItemViewModel;

public class ItemAttendedColunmBindingImpl extends ItemAttendedColunmBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.columnRL, 1);
        sViewsWithIds.put(R.id.avatarIv, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemAttendedColunmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemAttendedColunmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built with this binding as its ClickCallback and id 1. It is created before
        // invalidateAll so it exists when the first pass attaches it to the row.
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Variable id 1 is the item and 2 the presenter (as SingleTypeAdapter sets them).
        if (1 == variableId) {
            setItem((ProjectItemViewModel) variable);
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
    public void setItem(@Nullable ProjectItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable AddressClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            // The bits are copied and cleared under the lock, and the views are written outside
            // it. A setter called in the meantime sets a fresh bit and triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        String itemAvatarUrl = null;
        ProjectItemViewModel item = mItem;

        // 0x5 means item or initial bind. After invalidateAll, 0x4 & 0x5 = 0x4, so every view
        // binds. After setItem, 0x1 & 0x5 = 0x1, so the name and avatar rebind. After
        // setPresenter, 0x2 & 0x5 = 0, so nothing here changes, because clicks read mPresenter
        // directly.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item both strings stay null, so the name is cleared and the avatar
                // gets a null URL.
                if (item != null) {
                    itemName = item.getName();
                    itemAvatarUrl = item.getAvatarUrl();
                }
        }
        // The listener never changes, so it is attached only on the initial pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.columnRL.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The default portrait drawable is passed for both drawable arguments.
            BindingAdapters.loadImage(this.avatarIv, itemAvatarUrl, ViewDataBinding.getDrawableFromResource(avatarIv, R.drawable.ic_portrait_default), ViewDataBinding.getDrawableFromResource(avatarIv, R.drawable.ic_portrait_default), null, false);
            TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
    // The row click goes to the presenter with the row's item.
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        AddressClickHandler presenter = mPresenter;
        ProjectItemViewModel item = mItem;
        // sourceId is not checked, since this binding has a single listener. Without a presenter
        // the click is dropped, and the item passed on may be null.
        if (presenter != null) {
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // Pending rebind flags: bit 0 item, bit 1 presenter, bit 2 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
