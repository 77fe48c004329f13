/*
 * Binds a VideoItemViewModel2 and an AddressClickHandler onto a list row showing an avatar,
 * display name, relative creation time, content text with topic tags, a cover and a background
 * image, a like button, and like, comment and forward counts. Setters and the observable-change
 * handlers only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and touches only the views whose bits are set. The like state and the three
 * counters are observables registered in slots 0 to 3, so their changes arrive through
 * onFieldChange without the item being replaced. Six click listeners are built once in the
 * constructor and all route through _internalCallbackOnClick to the presenter, which is read at
 * click time rather than at bind time.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.mini.R;

/**
 * Implements BindingClickListener.Listener so that the six listeners it creates call back into
 * _internalCallbackOnClick, each with its own source id.
 */
public class ItemAttentionBindingImpl extends ItemAttentionBinding implements unnamed.BindingClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound value are found through this map. The values 15 to 18
        // are their slots in the bindings array, which is why mapBindings is asked for 19 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.pbPlayProgress, 16);
        sViewsWithIds.put(R.id.playIv, 17);
        sViewsWithIds.put(R.id.loadingView, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView coverImage;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;

    public ItemAttentionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemAttentionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the updateRegistration ids 0 to 3 used
        // in executeBindings. Each cast must match the slot order that mapBindings produced, so
        // the indices here and in sViewsWithIds change together.
        super(bindingComponent, root, 4
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (com.pelvavex.mini.view.widget.likeButton.LikeButton) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUILoadingView) bindings[18]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (com.gcssloop.widget.RCRelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.pelvavex.mini.view.widget.EllipsizingTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The views that receive bound values or listeners have their tags reset to null once they
        // have been taken from bindings. The id-only views in slots 15 to 18 are left as they are.
        this.avatarView.setTag(null);
        this.moreLayout.setTag(null);
        this.commentCountView.setTag(null);
        this.bgImageView.setTag(null);
        this.likeButton.setTag(null);
        this.followLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[6];
        this.coverImage.setTag(null);
        this.likeCountView.setTag(null);
        this.commentLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.forwardCountView.setTag(null);
        this.contentView.setTag(null);
        this.createTimeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new unnamed.BindingClickListener(this, 2);
        mCallback10 = new unnamed.BindingClickListener(this, 6);
        mCallback7 = new unnamed.BindingClickListener(this, 3);
        mCallback9 = new unnamed.BindingClickListener(this, 5);
        mCallback8 = new unnamed.BindingClickListener(this, 4);
        mCallback5 = new unnamed.BindingClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with the single full-rebind bit.
        // Every mask in executeBindings contains 0x40, so the first pass runs every branch,
        // including attaching the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x40 already selects every
                // branch that any other pending bit could select.
                mDirtyFlags = 0x40L;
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

    /**
     * Variable id 1 is the item and id 2 is the presenter. Any other id returns false so the
     * caller can tell the variable does not belong to this layout. A value of the wrong type fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAttentionItem((unnamed.VideoItemViewModel2) variable);
        }
        else if (2 == variableId) {
            setPresenter((unnamed.AddressClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttentionItem(@Nullable unnamed.VideoItemViewModel2 AttentionItem) {
        this.mAttentionItem = AttentionItem;
        synchronized(this) {
            // Bit 0x10 is part of every item mask, 0x50 through 0x58. Replacing the item therefore
            // re-reads all item fields and moves the four observable registrations onto the new
            // item's observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable unnamed.AddressClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings contains 0x20, so a new presenter redraws nothing. The
            // click callbacks pick it up because they read mPresenter when a click happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the like state, 1 the forward
        // count, 2 the comment count and 3 the like count. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onLikedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onForwardCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onCommentCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onLikeCountChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onLikedChanged(androidx.databinding.ObservableBoolean Item_like, int fieldId) {
        // Only fieldId 0 marks the row dirty; any other id returns false and leaves the flags
        // alone. For example, toggling the like observable sets 0x1. The next executeBindings then
        // passes the 0x5f and 0x51 tests but not 0x50, so only the like button is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onForwardCountChanged(androidx.databinding.ObservableInt Item_forwardCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommentCountChanged(androidx.databinding.ObservableInt Item_commentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLikeCountChanged(androidx.databinding.ObservableInt Item_likeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives while views are being updated therefore sets a fresh bit and is handled in a
        // later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemContent = null;
        java.lang.String attentionItemDisplayName = null;
        java.lang.String attentionItemCoverUrl = null;
        java.lang.String attentionItemScaleTypeName = null;
        java.lang.String attentionItemHeadImg = null;
        java.lang.String attentionItemCreateTime = null;
        java.util.List<java.lang.String> attentionItemTopicTags = null;
        boolean attentionItemIsHorizontal = false;
        long attentionItemCreateTimeLong = 0;
        android.widget.ImageView.ScaleType attentionItemScaleType = null;
        androidx.databinding.ObservableBoolean itemLike = null;
        boolean itemLikeGet = false;
        androidx.databinding.ObservableInt itemForwardCount = null;
        int itemForwardCountInt = 0;
        androidx.databinding.ObservableInt itemCommentCount = null;
        int itemCommentCountInt = 0;
        androidx.databinding.ObservableInt itemLikeCount = null;
        int itemLikeCountInt = 0;
        // The item is read once into a local, so every view in this pass is bound from the same
        // object even if setAttentionItem runs at the same time.
        unnamed.VideoItemViewModel2 attentionItem = mAttentionItem;

        // 0x5f covers the full-rebind bit, a new item and the four observable bits. A pass
        // triggered only by a new presenter skips every read.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x50L) != 0) {

                    // With a null item every value keeps its default from above: null strings and
                    // tags, not landscape, and a creation time of 0.
                    if (attentionItem != null) {
                        attentionItemDisplayName = attentionItem.getDisplayName();
                        attentionItemTopicTags = attentionItem.getTags();
                        attentionItemCoverUrl = attentionItem.getCoverUrl();
                        attentionItemIsHorizontal = attentionItem.isLandscape();
                        attentionItemScaleTypeName = attentionItem.getScaleType();
                        itemContent = attentionItem.getContent();
                        attentionItemHeadImg = attentionItem.getHeadImg();
                        attentionItemCreateTimeLong = attentionItem.getCreateTime();
                    }
                if((dirtyFlags & 0x50L) != 0) {
                    if(attentionItemIsHorizontal) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // A landscape item is fitted whole inside the view; any other item, including
                    // a missing one, is cropped to fill it. The same scale type is applied to both
                    // the background and the cover image.
                    attentionItemScaleType = ((attentionItemIsHorizontal) ? (android.widget.ImageView.ScaleType.FIT_CENTER) : (android.widget.ImageView.ScaleType.CENTER_CROP));
                // The time is formatted even when the item is null, in which case 0 is passed to
                // formatRelativeTime.
                attentionItemCreateTime = unnamed.DateTimeUtils.formatRelativeTime(attentionItemCreateTimeLong);
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (attentionItem != null) {
                        // read AttentionItem.like
                        itemLike = attentionItem.getLike();
                    }
                    // Points observable slot 0 at the current item's like observable, so later
                    // changes to it arrive in onFieldChange as localFieldId 0. When there is no
                    // item, null is registered.
                    updateRegistration(0, itemLike);


                    if (itemLike != null) {
                        // read AttentionItem.like.get()
                        itemLikeGet = itemLike.get();
                    }
            }
            // The same read, register and unwrap steps repeat for the forward count (slot 1, mask
            // 0x52), the comment count (slot 2, 0x54) and the like count (slot 3, 0x58). A missing
            // observable leaves the count at 0.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (attentionItem != null) {
                        // read AttentionItem.forwardCount
                        itemForwardCount = attentionItem.getForwardCount();
                    }
                    updateRegistration(1, itemForwardCount);


                    if (itemForwardCount != null) {
                        // read AttentionItem.forwardCount.get()
                        itemForwardCountInt = itemForwardCount.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (attentionItem != null) {
                        // read AttentionItem.commentCount
                        itemCommentCount = attentionItem.getCommentCount();
                    }
                    updateRegistration(2, itemCommentCount);


                    if (itemCommentCount != null) {
                        // read AttentionItem.commentCount.get()
                        itemCommentCountInt = itemCommentCount.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (attentionItem != null) {
                        // read AttentionItem.likeCount
                        itemLikeCount = attentionItem.getLikeCount();
                    }
                    updateRegistration(3, itemLikeCount);


                    if (itemLikeCount != null) {
                        // read AttentionItem.likeCount.get()
                        itemLikeCountInt = itemLikeCount.get();
                    }
            }
        }

        // Each write uses the same mask as its read above, so a view is touched only in passes
        // where its value was recomputed. For example, a comment-count change (0x4) reaches only
        // the 0x54 branch and commentCountView.
        if ((dirtyFlags & 0x58L) != 0) {
            unnamed.BindingAdaptersKt.setNum(this.likeCountView, itemLikeCountInt);
        }
        // The listeners are final and never replaced, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.avatarView.setOnClickListener(mCallback5);
            this.moreLayout.setOnClickListener(mCallback9);
            this.followLayout.setOnClickListener(mCallback8);
            this.commentLayout.setOnClickListener(mCallback7);
            this.shareLayout.setOnClickListener(mCallback10);
            this.titleView.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.likeButton.setLiked(itemLikeGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            unnamed.BindingAdaptersKt.setNum(this.forwardCountView, itemForwardCountInt);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The avatar gets the default portrait drawable in both drawable arguments, while the
            // two cover views get none. Both cover views load the same URL with the item's scale
            // type name.
            unnamed.BindingAdapters.loadImage(this.avatarView, attentionItemHeadImg, getDrawableFromResource(avatarView, R.drawable.ic_portrait_default), getDrawableFromResource(avatarView, R.drawable.ic_portrait_default), null, false);
            this.bgImageView.setScaleType(attentionItemScaleType);
            unnamed.BindingAdapters.loadImage(this.bgImageView, attentionItemCoverUrl, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable) null, attentionItemScaleTypeName, false);
            this.coverImage.setScaleType(attentionItemScaleType);
            unnamed.BindingAdapters.loadImage(this.coverImage, attentionItemCoverUrl, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable) null, attentionItemScaleTypeName, false);
            // The content and its tags go together to setClickableText, with the theme color as
            // the color resource.
            unnamed.BindingAdaptersKt.setClickableText(this.contentView,itemContent, attentionItemTopicTags, R.color.color_theme);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, attentionItemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, attentionItemDisplayName);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            unnamed.BindingAdaptersKt.setNum(this.commentCountView, itemCommentCountInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All six source ids run the same code. The presenter and the item are copied to locals,
        // and onItemClick receives the clicked view and the item, so the handler can tell the
        // sources apart only by the view. A null presenter makes the click do nothing, and a null
        // item is passed on as it is.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                unnamed.AddressClickHandler presenter = mPresenter;
                unnamed.VideoItemViewModel2 attentionItem = mAttentionItem;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, attentionItem);
                }
                break;
            }
            case 2: {
                unnamed.AddressClickHandler presenter = mPresenter;
                unnamed.VideoItemViewModel2 attentionItem = mAttentionItem;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, attentionItem);
                }
                break;
            }
            case 3: {
                unnamed.AddressClickHandler presenter = mPresenter;
                unnamed.VideoItemViewModel2 attentionItem = mAttentionItem;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, attentionItem);
                }
                break;
            }
            case 4: {
                unnamed.AddressClickHandler presenter = mPresenter;
                unnamed.VideoItemViewModel2 attentionItem = mAttentionItem;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, attentionItem);
                }
                break;
            }
            case 5: {
                unnamed.AddressClickHandler presenter = mPresenter;
                unnamed.VideoItemViewModel2 attentionItem = mAttentionItem;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, attentionItem);
                }
                break;
            }
            case 6: {
                unnamed.AddressClickHandler presenter = mPresenter;
                unnamed.VideoItemViewModel2 attentionItem = mAttentionItem;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onItemClick(callbackArg_0, attentionItem);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attentionItem.like
        flag 1 (0x2L): attentionItem.forwardCount
        flag 2 (0x4L): attentionItem.commentCount
        flag 3 (0x8L): attentionItem.likeCount
        flag 4 (0x10L): attentionItem
        flag 5 (0x20L): presenter
        flag 6 (0x40L): null
        flag 7 (0x80L): attentionItem.isLandscape is false
        flag 8 (0x100L): attentionItem.isLandscape is true
    flag mapping end*/
}
