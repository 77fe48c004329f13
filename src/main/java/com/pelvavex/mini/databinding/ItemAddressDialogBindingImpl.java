/*
 * Fills one address row: title text and its visibility, name text and color, and a check icon,
 * from an address item whose selected state is observed. Setters and the selected-state callback
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits and
 * updates only the views whose masks match. A click on the row calls the current click handler
 * with the current item.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public class ItemAddressDialogBindingImpl extends ItemAddressDialogBinding implements unnamed.BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id lookups: all four views are found through binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ImageView iconView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemAddressDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots filled here: 0 root layout, 1 title, 2 name, 3 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemAddressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the item's selected-state ObservableBoolean, observed as id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.BindingClickListener(this, 1);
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
        if (1 == variableId) {
            setAddressItem((unnamed.AddressItem2) variable);
        }
        else if (2 == variableId) {
            setClickHandler((unnamed.AddressClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressItem(@Nullable unnamed.AddressItem2 AddressItem) {
        this.mAddressItem = AddressItem;
        synchronized(this) {
            // Bit 0x2 matches masks 0xa and 0xb, so a new item refreshes the texts, title
            // visibility, name color and icon, and re-registers its selected state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable unnamed.AddressClickHandler ClickHandler) {
        this.mAddressClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 matches no mask in executeBindings; the handler is read only at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddressItemSelectedState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressItemSelectedState(androidx.databinding.ObservableBoolean AddressItemSelectedState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A selection change sets only 0x1, which matches 0xb but not 0xa, so only
                        // the name color and the icon are redrawn while the texts stay as they
                        // are.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        boolean addressItemTitleVisible = false;
        java.lang.String addressItemTitle = null;
        boolean addressItemSelectedStateGet = false;
        androidx.databinding.ObservableBoolean addressItemSelectedState = null;
        unnamed.AddressItem2 addressItem = mAddressItem;
        int addressItemSelectedStateGetViewVISIBLEViewGONE = 0;
        java.lang.String addressItemName = null;
        int nameTextColorColorThemeNameTextColorBlack = 0;
        int titleTextViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0xbL) != 0) {

            // Texts and title visibility are read only when the item changed or everything was
            // invalidated; a hidden title becomes View.INVISIBLE and keeps its space in the row,
            // unlike View.GONE.
            if ((dirtyFlags & 0xaL) != 0) {
                if (addressItem != null) {
                    // read addressItem.isTitleVisible()
                    addressItemTitleVisible = addressItem.isTitleVisible();
                    // read addressItem.Title
                    addressItemTitle = addressItem.getTitle();
                    // read addressItem.Name
                    addressItemName = addressItem.getName();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(addressItemTitleVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read addressItem.isTitleVisible() ? View.VISIBLE : View.INVISIBLE
                titleTextViewVISIBLEViewINVISIBLE = ((addressItemTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            if (addressItem != null) {
                // read addressItem.SelectedState
                addressItemSelectedState = addressItem.getSelectedState();
            }
            // Registering under id 0 moves observation to the new item's ObservableBoolean; with a
            // null item or state, null is registered and the row shows as unselected.
            updateRegistration(0, addressItemSelectedState);

            if (addressItemSelectedState != null) {
                // read addressItem.SelectedState.get()
                addressItemSelectedStateGet = addressItemSelectedState.get();
            }
            // Example: selected true gives the theme color for the name and a VISIBLE icon; false,
            // or a null state, gives black and a GONE icon.
            if((dirtyFlags & 0xbL) != 0) {
                if(addressItemSelectedStateGet) {
                        dirtyFlags |= 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L;
                }
            }

            // read addressItem.SelectedState.get() ? View.VISIBLE : View.GONE
            addressItemSelectedStateGetViewVISIBLEViewGONE = ((addressItemSelectedStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read addressItem.SelectedState.get() ? R.color.color_theme : R.color.black
            nameTextColorColorThemeNameTextColorBlack = getColorFromResource(nameText, ((addressItemSelectedStateGet) ? (R.color.color_theme) : (R.color.black)));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidation attaches the listener, since it is the same object for the
            // life of the binding.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The adapter skips resetting text that has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, addressItemTitle);
            this.titleText.setVisibility(titleTextViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, addressItemName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.nameText.setTextColor(nameTextColorColorThemeNameTextColorBlack);
            this.iconView.setVisibility(addressItemSelectedStateGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressItem.SelectedState
        flag 1 (0x2L): addressItem
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): !addressItem.SelectedState.get()
        flag 5 (0x20L): addressItem.SelectedState.get()
        flag 6 (0x40L): !addressItem.SelectedState.get()
        flag 7 (0x80L): addressItem.SelectedState.get()
        flag 8 (0x100L): !addressItem.isTitleVisible()
        flag 9 (0x200L): addressItem.isTitleVisible()
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        unnamed.AddressClickHandler addressClickHandler = mAddressClickHandler;
        // The item is read at click time too, so the handler receives whatever item is bound then,
        // which may be null.
        unnamed.AddressItem2 addressItem = mAddressItem;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (addressClickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            addressClickHandler.onItemClick(callbackArg_0, addressItem);
        }
    }
}
