/*
 * Shows one picked image with a delete button, and hides the button when the item's path is empty.
 * Setting either variable sets a dirty bit and requests a rebind; executeBindings then derives the
 * button's visibility and the image to load from item.path. Both buttons send their clicks through
 * _internalCallbackOnClick to the same handler method with the current item.
 */
package com.pelvavex.mini.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.imagepicker.bean.ImageItem;
import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.BindingAdapters;
import unnamed.BindingClickListener;

public class ItemImageBindingImpl extends ItemImageBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // bits: 0x1 item, 0x2 clickHandler, 0x4 rebind everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout container;
    @Nullable
    public final android.view.View.OnClickListener deleteClickListener;
    @Nullable
    public final android.view.View.OnClickListener imageClickListener;

    public ItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: the container at 0, the image view at 1 and the delete button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // No local fields: nothing inside the item is observed, so a new path shows only after
        // setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.deleteButton.setTag(null);
        this.imageView.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Source id 2 is for delete and 1 is for the image; _internalCallbackOnClick switches on
        // these.
        deleteClickListener = new BindingClickListener(this, 2);
        imageClickListener = new BindingClickListener(this, 1);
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
        // Ids 1 and 2 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (1 == variableId) {
            setItem((ImageItem) variable);
        }
        else if (2 == variableId) {
            setClickHandler((AddressClickHandler) variable);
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
    public void setItem(@Nullable ImageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable AddressClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPath = null;
        boolean stringUtilIsEmptyItemPath = false;
        ImageItem item = mItem;
        int deleteButtonAndroidVisibilityIntegerGETVISIBLEitemPathJavaLangStringAndroidVisibilityGONE = 0;

        // 0x5 means an item change or a full rebind; a click-handler change (0x2) alone changes no
        // view.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.path
                    itemPath = item.path;
                }


                // TextUtils.isEmpty is true for a null or zero-length path, so a null item, a null
                // path and an empty path all count as having no image.
                stringUtilIsEmptyItemPath = android.text.TextUtils.isEmpty(itemPath);
            if((dirtyFlags & 0x5L) != 0) {
                if(stringUtilIsEmptyItemPath) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the delete button is hidden while no image is set
                deleteButtonAndroidVisibilityIntegerGETVISIBLEitemPathJavaLangStringAndroidVisibilityGONE = stringUtilIsEmptyItemPath ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Attached only on a full rebind; the listeners read mClickHandler and mItem at click
        // time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.deleteButton.setOnClickListener(deleteClickListener);
            this.imageView.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: an item with a null path gives GONE, and an item with a file path gives
            // VISIBLE.
            this.deleteButton.setVisibility(deleteButtonAndroidVisibilityIntegerGETVISIBLEitemPathJavaLangStringAndroidVisibilityGONE);
            // Runs even when itemPath is null, so clearing the item still reaches loadImage;
            // ic_add is resolved on each call for two of its drawable arguments.
            BindingAdapters.loadImage(this.imageView, itemPath, getDrawableFromResource(this.imageView, R.drawable.ic_add), getDrawableFromResource(this.imageView, R.drawable.ic_add), null, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Delete (2) and image (1) make the same handler call, so only the view argument tells
            // them apart.
            case 2: {
                unnamed.AddressClickHandler clickHandler = mClickHandler;
                ImageItem item = mItem;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 1: {
                unnamed.AddressClickHandler clickHandler = mClickHandler;
                ImageItem item = mItem;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
}
