/*
 * Binds the location item: the button shows the current value of the item's observable title.
 * Clicks on the button or the TextView go to the handler along with the item. Besides the two
 * variables, the binding watches item.title as local field 0, so a change inside that
 * ObservableField marks bit 0 and triggers a rebind without setItem being called again.
 * executeBindings reads the title only when bit 0, 2 or 3 is set, and re-registers on whatever
 * field the current item returns. It attaches the two click listeners only on the initial bind.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.BindingClickListener;
import unnamed.ViewStateModel;

public class ItemAddressLocationBindingImpl extends ItemAddressLocationBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the titleTV view id to slot 3 of the bindings array; slots 0 to 2 hold the tagged
        // views, which is why mapBindings is asked for 4 entries.
        sViewsWithIds.put(R.id.titleTV, 3);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback11;

    public ItemAddressLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemAddressLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.button.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 match the ctx branches in _internalCallbackOnClick: 2 for the button's
        // listener, 1 for the TextView's.
        mCallback12 = new BindingClickListener(this, 2);
        mCallback11 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (2 == variableId) {
            setHandler((AddressClickHandler) variable);
        }
        else if (1 == variableId) {
            setItem((ViewStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable AddressClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ViewStateModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title field registered in executeBindings, is watched; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onItemTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onItemTitle(ObservableField<String> Item, int fieldId) {
        // Only a change reported with field id 0 sets bit 0 and returns true; other ids are
        // ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitleGet = null;
        ObservableField<String> item = null;
        ViewStateModel item2 = mItem;

        // Mask 0xd is bits 0, 2 and 3. For example, setItem leaves 0x4, and 0x4 & 0xd is 0x4, so
        // the title is re-read. setHandler leaves 0x2, which gives 0 and skips it.
        if ((dirtyFlags & 0xdL) != 0) {
                if (item2 != null) {
                    // read item.title
                    item = item2.getTitleObservable();
                }
                // Runs even when item is null, replacing the registration for local field 0 with
                // whatever field the current item returns.
                updateRegistration(0, item);

                if (item != null) {
                    // read item.title.get()
                    itemTitleGet = item.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(mCallback12);
            this.textView.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.button, itemTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int ctx, View callbackArg_0) {
        AddressClickHandler handler = mHandler;
        ViewStateModel item = mItem;
        boolean handlerJavaLangObjectNull = false;

        // Both branches pass the clicked view and the same item, so the view argument is what
        // tells the handler whether the button or the TextView was clicked.
        if (ctx == 1) {
            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handler.onItemClick(callbackArg_0, item);
            }
        }
        else if (ctx == 2) {
            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handler.onItemClick(callbackArg_0, item);
            }
        }
    }
    // Pending rebind flags: bit 0 item.title, bit 1 handler, bit 2 item, bit 3 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
