/*
 * Binds a checkable text row to a ProvinceItem and forwards its clicks to an AddressClickHandler.
 * The item's name sets the text. Its ObservableBoolean selection flag, watched through local field
 * slot 0, sets the checked state and picks the text color. The setters, the selection observer and
 * invalidateAll each OR a bit into mDirtyFlags under the lock. executeBindings consumes those bits
 * and updates only the view properties whose bits are set, while clicks go through mCallback2 to
 * _internalCallbackOnClick.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.BindingClickListener;
import unnamed.ProvinceItem;

public class ItemDialogProvinceBindingImpl extends ItemDialogProvinceBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final AppCompatCheckedTextView mboundView0;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ItemDialogProvinceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemDialogProvinceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, holds the item's selection flag.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (AppCompatCheckedTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built once, with this binding as its callback and 1 as its id; it is attached to the
        // view only on a rebind-all pass.
        mCallback2 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The rebind-all bit 0x8 is part of every check in executeBindings, so the next
                // pass refreshes the text, checked state, color and click listener.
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
        // variable id 2: handler, variable id 1: item
        if (2 == variableId) {
            setHandler((AddressClickHandler) variable);
        }
        else if (1 == variableId) {
            setItem((ProvinceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ProvinceItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable AddressClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // A handler change alone sets 0x2, which no check in executeBindings covers; the new
            // handler is simply read when the next click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other slot returns false.
                return onSelectedChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChange(ObservableBoolean Selected, int fieldId) {
        switch (fieldId) {
            // field id 0: any property changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the runtime that the binding is dirty and needs a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int SelectedBooleanBgColorColor1BgColorColor0 = 0;
        ProvinceItem Item = mItem;
        ObservableBoolean Selected = null;
        String ItemName = null;
        boolean SelectedBoolean1 = false;

        // 0xd covers the selection, item and rebind-all bits.
        if ((dirtyFlags & 0xdL) != 0) {

                    // 0xc means item or rebind-all, so a change to the selection alone keeps the
                    // current name text.
                    if ((dirtyFlags & 0xcL) != 0 && Item != null) {
                        // read Item.getName()
                        ItemName = Item.getName();
                    }

                    if (Item != null) {
                        // read Item.getSelected()
                        Selected = Item.getSelected();
                    }
                    // Moves the slot-0 observer to the current selection flag, or removes it when
                    // the item or its flag is null, so a later toggle reaches onSelectedChange.
                    updateRegistration(0, Selected);


                    // A missing item or flag counts as not selected.
                    if (Selected != null) {
                        // read Item.getSelected().get()
                        SelectedBoolean1 = Selected.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(SelectedBoolean1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read Item.getSelected().get() ? @color/color_theme : @color/color_222222
                    SelectedBooleanBgColorColor1BgColorColor0 = getColorFromResource(mboundView0, (SelectedBoolean1) ? (R.color.color_theme) : (R.color.color_222222));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView0.setChecked(SelectedBoolean1);
            this.mboundView0.setTextColor(SelectedBooleanBgColorColor1BgColorColor0);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is set only on the rebind-all pass.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null item sets null text.
            TextViewBindingAdapter.setText(this.mboundView0, ItemName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        AddressClickHandler Handler = mHandler;
        // item
        ProvinceItem Item = mItem;

        // Without a handler the click is ignored; when a handler exists it receives the clicked
        // view and the current item, even if the item is null.
        handlerJavaLangObjectNull = (Handler) != (null);
        if (handlerJavaLangObjectNull) {


            Handler.onItemClick(callbackArg_1, Item);
        }
    }
    // dirty flags: 0x1 selected, 0x2 handler, 0x4 item, 0x8 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
