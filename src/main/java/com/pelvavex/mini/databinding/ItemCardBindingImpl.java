/*
 * Binds a SubjectItem and an AddressClickHandler to a card row. The title shows the item's label
 * and is colored by its level, the subtitle is visible only for locked items, and a click on the
 * root row is sent to the presenter with the item. Setting either variable sets a bit in
 * mDirtyFlags and requests a rebind, and executeBindings clears the bits and updates the views
 * they select. Nothing is observed, so onFieldChange always returns false and only the setters
 * trigger updates.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AddressClickHandler;
import unnamed.SubjectItem;

public class ItemCardBindingImpl extends ItemCardBinding implements unnamed.BindingClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are mapped, so the three slots hold just the root, the title and the
        // subtitle.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView subtitleView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are requested, matching the absence of any updateRegistration
        // call.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask and is also tested on its own, so this single bit
                // drives a complete first pass, including the click listener.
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
        if (1 == variableId) {
            setCardItem((SubjectItem) variable);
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
    public void setCardItem(@Nullable unnamed.SubjectItem CardItem) {
        this.mCardItem = CardItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable unnamed.AddressClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, so a new presenter updates no view. The
            // click callback reads mPresenter at the moment of the click.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cardItemLevel = 0;
        java.lang.String cardItemTypeName = null;
        boolean isChapterItemLocked = false;
        int subtitleViewVisibility = 0;
        unnamed.SubjectItem cardItem = mCardItem;

        // 0x5 means a new item or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the level stays 0, the label null and the lock false, so the
                // title is cleared and the subtitle hidden.
                if (cardItem != null) {
                    // read CardItem.level
                    cardItemLevel = cardItem.getLevel();
                    // read CardItem.label
                    cardItemTypeName = cardItem.getLabel();
                    // read CardItem.isLocked
                    isChapterItemLocked = cardItem.isLocked();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(isChapterItemLocked) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // the subtitle is only shown for locked items
                if (!isChapterItemLocked) {
                    // Otherwise the visibility keeps its initial 0, which is View.VISIBLE. GONE
                    // removes an unlocked item's subtitle from the layout rather than just hiding
                    // it.
                    subtitleViewVisibility = View.GONE;
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.subtitleView.setVisibility(subtitleViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, cardItemTypeName);
                // setCardColor receives both the level and the item, and the item may be null when
                // none has been set.
                unnamed.BindingAdaptersKt.setCardColor(titleView, cardItemLevel, cardItem);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // cardItem
        unnamed.SubjectItem cardItem = mCardItem;
        // presenter
        unnamed.AddressClickHandler presenter = mPresenter;


        // sourceId is not consulted. A null presenter turns the click into a no-op, and the item
        // is passed even when it is null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, cardItem);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardItem
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): cardItem.isLocked is false
        flag 4 (0x10L): cardItem.isLocked is true
    flag mapping end*/
}
