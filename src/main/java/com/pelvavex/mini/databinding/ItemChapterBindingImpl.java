/*
 * Keeps one chapter row's views in step with a ChapterItemViewModel and sends row clicks to an
 * AddressClickHandler. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and touches only the
 * views whose inputs changed. The item's mark, praised and count observables are registered as
 * local fields 0 to 2, so their changes come back through onFieldChange. A click reads the
 * presenter and item current at click time, not at bind time.
 */
package com.pelvavex.mini.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.widget.AspectImageView;
import com.pelvavex.mini.view.widget.EllipsizingTextView;

import java.util.List;

import unnamed.AddressClickHandler;
import unnamed.BindingAdapters;
import unnamed.BindingAdaptersKt;
import unnamed.BindingClickListener;
import unnamed.ChapterItemViewModel;

public class ItemChapterBindingImpl extends ItemChapterBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only rewardLL is looked up by id, and mapBindings puts it at slot 6. The other views are
        // found through their binding tags.
        sViewsWithIds.put(R.id.rewardLL, 6);
    }
    @NonNull
    public final ImageView markImage;
    @Nullable
    public final View.OnClickListener mCallback;

    public ItemChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 through 6, which the constructor below reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, one for each registration id 0, 1 and 2
        // used in executeBindings.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[0]
            , (AspectImageView) bindings[1]
            , (EllipsizingTextView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the views; setRootTag then ties the root
        // view to this binding.
        this.container.setTag(null);
        this.cover.setTag(null);
        this.titleText.setTag(null);
        this.markImage = (ImageView) bindings[5];
        this.markImage.setTag(null);
        this.rewardIcon.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick; this layout has a single click
        // source.
        mCallback = new BindingClickListener(this, 1);
        // Schedules a first full pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means a full refresh. It appears in every mask tested in
                // executeBindings and alone attaches the click listener, so assigning it instead
                // of OR-ing loses nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter call or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item and id 2 the presenter. Any other id returns false so the caller knows
        // the variable is not part of this layout.
        if (1 == variableId) {
            setItem((ChapterItemViewModel) variable);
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
    public void setItem(@Nullable ChapterItemViewModel item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x8 makes executeBindings re-read every item value and move all three
            // registrations to the new item.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        // Only requests the rebind; the views change later when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable AddressClickHandler presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 0x10 is in none of the masks in executeBindings, so a new presenter redraws
            // nothing. Clicks still use it because _internalCallbackOnClick reads mPresenter when
            // they happen.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for the mark flag, 1 for praised,
        // 2 for the count.
        switch (localFieldId) {
            case 0 :
                return onPraiseChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onRewardChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onPraiseChanged(ObservableBoolean itemMarkShown, int fieldId) {
        // Field id 0 means the observable's value changed; any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 later redraws only the mark image.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRewardChanged(ObservableBoolean itemPraised, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 later redraws only the reward icon.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(ObservableInt itemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 later redraws only the count text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a change that arrives during this
            // pass set fresh bits and get its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChapterItemViewModel item = mItem;
        Drawable rewardDrawable;
        int itemCountGet;
        String itemTitle;
        String itemCover;
        int markVisibility;
        List<String> itemKeywords;

        // 0x2f covers every bit except the presenter's, so this block runs whenever any
        // item-derived view may need work.
        if ((dirtyFlags & 0x2fL) != 0) {
            long markFlags = dirtyFlags & 0x29L;
            if (markFlags != 0) {
                ObservableBoolean itemMarkShown = item != null ? item.getMarkShown() : null;
                // Moves the local field 0 listener to the current item's mark observable. Passing
                // null when there is no item drops the old listener, so a reused row stops hearing
                // its previous item.
                updateRegistration(0, itemMarkShown);
                // A missing item or observable counts as false, which hides the mark.
                boolean itemMarkShownGet = itemMarkShown != null && itemMarkShown.get();
                if (markFlags != 0) {
                    dirtyFlags |= itemMarkShownGet ? 0x200L : 0x100L;
                }
                markVisibility = itemMarkShownGet ? View.VISIBLE : View.GONE;
            } else {
                markVisibility = 0;
            }

            // Cover, keywords and title are plain values. They are re-read only when the item is
            // replaced or everything is invalidated, not when one of the observables fires.
            if ((dirtyFlags & 0x28L) != 0 && item != null) {
                itemCover = item.getCover();
                itemKeywords = item.getKeywords();
                itemTitle = item.getTitle();
            } else {
                itemCover = null;
                itemKeywords = null;
                itemTitle = null;
            }

            long praiseFlags = dirtyFlags & 0x2aL;
            if (praiseFlags != 0) {
                ObservableBoolean itemPraised = item != null ? item.getPraised() : null;
                updateRegistration(1, itemPraised);
                boolean itemPraisedGet = itemPraised != null && itemPraised.get();
                if (praiseFlags != 0) {
                    dirtyFlags |= itemPraisedGet ? 0x80L : 0x40L;
                }
                // For example, praised true gives ic_praise_small, while false or no item gives
                // ic_fabulous_small.
                rewardDrawable = getDrawableFromResource(this.rewardIcon,
                        itemPraisedGet ? R.drawable.ic_praise_small : R.drawable.ic_fabulous_small);
            } else {
                rewardDrawable = null;
            }

            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableInt itemCount = item != null ? item.getCount() : null;
                updateRegistration(2, itemCount);
                // A missing item or count shows as 0.
                itemCountGet = itemCount != null ? itemCount.get() : 0;
            } else {
                itemCountGet = 0;
            }
        } else {
            itemTitle = null;
            itemKeywords = null;
            markVisibility = 0;
            itemCountGet = 0;
            rewardDrawable = null;
            itemCover = null;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.container.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.loadImage(this.cover, itemCover, null, null, null, false);
            // Title and keywords are always set together, so both come from the same item.
            BindingAdaptersKt.setClickableText(this.titleText, itemTitle, itemKeywords, R.color.color_theme);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // For example, toggling only the mark (flags 0x1) reaches this line, while the cover
            // and title check with mask 0x28 is skipped.
            this.markImage.setVisibility(markVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.rewardIcon, rewardDrawable);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            BindingAdaptersKt.setNum(this.timeText, itemCountGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each field is read once, so the null check and the call see the same presenter.
        AddressClickHandler presenter = mPresenter;
        ChapterItemViewModel item = mItem;
        if (presenter != null) {
            // item may be null here and is passed on as is.
            presenter.onItemClick(view, item);
        }
    }

    // Bit set of bindings to re-evaluate; everything is pending until the first pass.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
