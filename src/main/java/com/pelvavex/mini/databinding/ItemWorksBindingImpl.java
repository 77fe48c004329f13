/*
 * Binds one works-list item. It fills a cover image, a title with clickable topics, a praise icon
 * and a praise count from a WorksItemViewModelWrapper, and sends taps on the root layout to an
 * AddressClickHandler. Setters and observable callbacks only OR bits into mDirtyFlags and ask for
 * a rebind. executeBindings later snapshots those bits and reruns just the view updates whose
 * masks they hit. The praised flag and praise count are observables registered under local field
 * ids 0 and 1, so their changes arrive through onFieldChange, while the click handler and item are
 * read at click time rather than at bind time.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.widget.AspectImageView;
import com.pelvavex.mini.view.widget.EllipsizingTextView;

import unnamed.BindingClickListener;

public class ItemWorksBindingImpl extends ItemWorksBinding  implements BindingClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rewardLL has no binding tag, so mapBindings finds it by id and puts it at index 5 of the
        // six-slot array that the constructor unpacks.
        sViewsWithIds.put(R.id.rewardLL, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Built once in the constructor and attached to rootLayout only on a full rebind; it calls
     * back into _internalCallbackOnClick with callback id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public ItemWorksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemWorksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the two updateRegistration ids used in
        // executeBindings.
        super(bindingComponent, root, 2
            , (AspectImageView) bindings[1]
            , (EllipsizingTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the binding tags that mapBindings relied on frees each view's tag for other
        // use.
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playIcon.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        // Sets only the full-rebind bit, replacing the all-ones start value, so the first
        // executeBindings pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by an observable change, counts as a pending binding.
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
            setItemData((com.pelvavex.mini.view.column.viewmodel.WorksItemViewModelWrapper) variable);
        }
        else if (2 == variableId) {
            setClickHandler((unnamed.AddressClickHandler) variable);
        }
        else {
            // Unknown ids are reported as not set and leave the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.pelvavex.mini.view.column.viewmodel.WorksItemViewModelWrapper ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x4 falls inside all three data masks 0x14, 0x15 and 0x16, so a new item
            // recomputes cover, title, topics, icon and count together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable unnamed.AddressClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No block in executeBindings tests 0x8, because the handler is read only when a click
            // arrives; the bit still keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemDataIsPraise((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemDataPraise((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDataIsPraise(androidx.databinding.ObservableBoolean ItemDataIsPraise, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports from set, the only kind
        // handled here; when this returns true, the base class schedules the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDataPraise(androidx.databinding.ObservableInt ItemDataPraise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made while views are being
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> itemDataTopic = null;
        java.lang.String itemDataCover = null;
        java.lang.String itemDataTitle = null;
        boolean itemDataIsPraise = false;
        com.pelvavex.mini.view.column.viewmodel.WorksItemViewModelWrapper itemData = mItemData;
        androidx.databinding.ObservableBoolean itemDataIsPraiseGet = null;
        android.graphics.drawable.Drawable praiseDrawable = null;
        int itemDataPraiseGet = 0;
        androidx.databinding.ObservableInt itemDataPraiseObservable = null;

        // 0x14 means the item changed or a full rebind is due; a null item leaves cover, title and
        // topics null.
        if ((dirtyFlags & 0x14L) != 0) {


                if (itemData != null) {
                    itemDataTopic = itemData.getTopics();
                    itemDataCover = itemData.getCover();
                    itemDataTitle = itemData.getTitle();
                }
        }
        // 0x15 adds the praised-observable bit, so toggling praise alone reruns only this block
        // and the icon update.
        if ((dirtyFlags & 0x15L) != 0) {


                if (itemData != null) {
                    itemDataIsPraiseGet = itemData.getPraised();
                }
                // Registers on the current praised observable under slot 0; with a null item this
                // passes null, which drops any earlier registration.
                updateRegistration(0, itemDataIsPraiseGet);


                if (itemDataIsPraiseGet != null) {
                    itemDataIsPraise = itemDataIsPraiseGet.get();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(itemDataIsPraise) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // Example: praised true picks ic_praise_small, while false or a null item picks
                // ic_fabulous_small.
                praiseDrawable = itemDataIsPraise ? getDrawableFromResource(playIcon, R.drawable.ic_praise_small) : getDrawableFromResource(playIcon, R.drawable.ic_fabulous_small);
        }
        if ((dirtyFlags & 0x16L) != 0) {


                if (itemData != null) {
                    itemDataPraiseObservable = itemData.getPraiseCount();
                }
                // Slot 1 tracks the count observable the same way; a missing observable leaves the
                // count at 0.
                updateRegistration(1, itemDataPraiseObservable);


                if (itemDataPraiseObservable != null) {
                    itemDataPraiseGet = itemDataPraiseObservable.get();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            unnamed.BindingAdapters.loadImage(this.coverImage, itemDataCover, null, null, null, false);
            unnamed.BindingAdaptersKt.setClickableText(this.titleText, itemDataTitle, itemDataTopic, R.color.color_theme);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playIcon, praiseDrawable);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Runs for mask 0x16, so a count change alone, such as 4 to 5 through the observable,
            // updates only countText.
            unnamed.BindingAdaptersKt.setNum(this.countText, itemDataPraiseGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        unnamed.AddressClickHandler clickHandler = mClickHandler;
        // itemData
        com.pelvavex.mini.view.column.viewmodel.WorksItemViewModelWrapper itemData = mItemData;



        // Fields are copied to locals first so each is read once per click; with no handler the
        // click is ignored.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            // itemData may be null here if the item was never set.
            clickHandler.onItemClick(view, itemData);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData praised state
        flag 1 (0x2L): itemData praise count
        flag 2 (0x4L): itemData
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): not praised, ic_fabulous_small
        flag 6 (0x40L): praised, ic_praise_small
    flag mapping end*/
}
