/*
 * Binds the bottom bar of one video item. It fills text, avatar, type icon, shop and info
 * visibility, and a follow icon whose image and visibility track the item's attended
 * ObservableBoolean. setItem, setClickHandler and changes to the registered observable set bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears those bits, then updates the
 * item views on mask 0x22 and the follow icon on 0x23, and attaches seven click listeners on 0x20.
 * Every click source ends in the current click handler's onItemClick with the view and the current
 * item, while setPresenter and setVideoActionHandler only store their values.
 */
package com.pelvavex.mini.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.mini.R;
import com.pelvavex.mini.model.data.SectionInfo;

import java.util.List;

import unnamed.BindingAdapters;
import unnamed.BindingAdaptersKt;
import unnamed.VideoItem;

public class ItemVideoBottomBindingImpl extends ItemVideoBottomBinding implements unnamed.BindingClickListener.ClickCallback {

    /**
     * Two views are collected by id instead of by tag: colLL at index 13 and avatarRL at index 14.
     * Together with the tagged views 0 to 12 this gives the 15 bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.colLL, 13);
        sViewsWithIds.put(R.id.avatarRL, 14);
    }
    // views
    @NonNull
    public final android.widget.ImageView typeIcon;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;

    /**
     * mapBindings scans every root in the array for the 15 bindings; root[0] becomes the binding's
     * root view.
     */
    public ItemVideoBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemVideoBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Index order differs from parameter order: for example, bindings[11] becomes adCloseIV
        // and bindings[0] becomes infoLayout. The 1 reserves one observable slot, used for the
        // attended flag.
        super(bindingComponent, root[0], 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (com.pelvavex.mini.view.widget.EllipsizingTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.adCloseIV.setTag(null);
        this.adRL.setTag(null);
        this.adTitleView.setTag(null);
        this.attendIv.setTag(null);
        this.avatarView.setTag(null);
        this.infoLayout.setTag(null);
        this.authorView.setTag(null);
        this.shopLayout.setTag(null);
        this.priceView.setTag(null);
        this.shareView.setTag(null);
        // typeIcon has no field in the base class, so this class keeps its own reference, taken
        // from index 7.
        this.typeIcon = (android.widget.ImageView) bindings[7];
        this.typeIcon.setTag(null);
        this.keywordsView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new unnamed.BindingClickListener(this, 5);
        // Source ids 1 to 7 each go to one view in executeBindings. _internalCallbackOnClick runs
        // the same body for every id.
        mCallback13 = new unnamed.BindingClickListener(this, 1);
        mCallback12 = new unnamed.BindingClickListener(this, 6);
        mCallback15 = new unnamed.BindingClickListener(this, 7);
        mCallback11 = new unnamed.BindingClickListener(this, 3);
        mCallback9 = new unnamed.BindingClickListener(this, 2);
        mCallback14 = new unnamed.BindingClickListener(this, 4);
        // This call must follow callback creation, because the first pass it schedules sets the
        // click listeners from these fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the setup bit 0x20 alone. Masks 0x22
                // and 0x23 include 0x20, so the first pass also fills every item view and the
                // follow icon.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x8, which no update in executeBindings tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1, 15, 2 and 16 map to item, presenter, clickHandler and videoActionHandler. Any
        // other id stores nothing and returns false.
        if (1 == variableId) {
            setItem((unnamed.VideoItem) variable);
        }
        else if (15 == variableId) {
            setPresenter((unnamed.ActivityLauncher) variable);
        }
        else if (2 == variableId) {
            setClickHandler((unnamed.AddressClickHandler) variable);
        }
        else if (16 == variableId) {
            setVideoActionHandler((unnamed.AppConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable unnamed.VideoItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes executeBindings reread every item field and re-register the attended
            // observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable unnamed.ActivityLauncher Presenter) {
        // Only stored: no dirty bit, no property notification and no rebind follow.
        // executeBindings never reads this field.
        this.mPresenter = Presenter;
    }
    @Override
    public void setClickHandler(@Nullable unnamed.AddressClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x8 requests a rebind, but no mask in executeBindings contains 0x8. A new
            // handler takes effect because the callbacks read mClickHandler when they fire.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVideoActionHandler(@Nullable unnamed.AppConfig VideoActionHandler) {
        // Like setPresenter, this only stores the value, and nothing in this class reads it.
        this.mVideoActionHandler = VideoActionHandler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 holds the observable from item.getAttended(); any other localFieldId returns
            // false.
            case 0 :
                return onFollowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFollowChanged(androidx.databinding.ObservableBoolean Follow, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is what ObservableBoolean reports on set. Bit 0x1 refreshes only the
            // follow icon's image and visibility.
            case 0: {
                synchronized(this) {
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
        // Copying and clearing under the lock means a change made during the update sets fresh
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoItem item = mItem;
        boolean followIconHidden = true;
        int itemType;
        Drawable typeIconDrawable;
        boolean hasSection;
        boolean isPosition11;
        String adTitle;
        Drawable followIconDrawable;
        String itemTitle;
        String itemAuthorName;
        List<String> itemKeywordList;
        String itemContent;
        String itemAvatarUrl;
        boolean followGet;
        int infoLayoutVisibility;
        String itemPrice;

        // 0x23 covers the attended flag, the item and setup. On a follow-only change the item
        // reads are skipped and those locals stay at their defaults, which is harmless because
        // their views are written only under 0x22.
        if ((dirtyFlags & 0x23L) != 0) {
            long itemDirtyFlags = dirtyFlags & 0x22L;
            if (itemDirtyFlags != 0) {
                String itemAdTitle;
                SectionInfo itemSection;
                // A null item leaves every string and the keyword list null and the type 0.
                if (item != null) {
                    itemAdTitle = item.getAdTitle();
                    itemTitle = item.getTeacherName();
                    itemAuthorName = item.getAdSubTitle();
                    itemKeywordList = item.getKeywordList();
                    itemPrice = item.getLabel();
                    itemContent = item.getContent();
                    itemAvatarUrl = item.getHeadImg();
                    itemType = item.getAdType();
                    itemSection = item.getSection();
                } else {
                    itemAdTitle = null;
                    itemTitle = null;
                    itemAuthorName = null;
                    itemKeywordList = null;
                    itemPrice = null;
                    itemContent = null;
                    itemAvatarUrl = null;
                    itemSection = null;
                    itemType = 0;
                }
                // With a null item or a null ad title, string concatenation appends the text null
                // after the fixed prefix.
                adTitle = "[\u5e7f\u544a]" + itemAdTitle;
                // Type 2 selects ic_video_course_shop for typeIcon. Any other type, including 0
                // for a null item, selects ic_video_bottom_right.
                boolean isCourseShop = itemType == 2;
                if (itemDirtyFlags != 0) {
                    // Branch bits such as 0x200 and 0x100 only mark the case taken in this local
                    // copy. Of all the branch bits, only 0x200000 and 0x400 are read later.
                    dirtyFlags |= isCourseShop ? 0x200L : 0x100L;
                }
                // A missing section counts as id 0, so hasSection is false both for a null section
                // and for a section whose id is 0.
                int itemSectionId = itemSection != null ? itemSection.getId() : 0;
                // read item.type == 2 ? @drawable/ic_video_course_shop : @drawable/ic_video_bottom_right
                typeIconDrawable = isCourseShop
                        ? ViewDataBinding.getDrawableFromResource(typeIcon, R.drawable.ic_video_course_shop)
                        : ViewDataBinding.getDrawableFromResource(typeIcon, R.drawable.ic_video_bottom_right);
                hasSection = itemSectionId != 0;
                if ((dirtyFlags & 0x22L) != 0) {
                    // 0x200000 marks hasSection; it is read again below to build showShopLayout.
                    dirtyFlags |= hasSection ? 0x200000L : 0x100000L;
                }
            } else {
                adTitle = null;
                typeIconDrawable = null;
                itemTitle = null;
                itemAuthorName = null;
                itemKeywordList = null;
                itemPrice = null;
                itemContent = null;
                itemAvatarUrl = null;
                itemType = 0;
                hasSection = false;
            }
            int itemPosition;
            ObservableBoolean follow;
            // Position and the attended observable are read on every 0x23 pass, because the follow
            // icon depends on position 11 and on the observable's value.
            if (item != null) {
                itemPosition = item.getPosition();
                follow = item.getAttended();
            } else {
                follow = null;
                itemPosition = 0;
            }
            // Slot 0 is re-registered on the current item's observable, so attended changes on an
            // earlier item no longer mark this binding dirty.
            updateRegistration(0, follow);
            isPosition11 = itemPosition == 11;
            if ((dirtyFlags & 0x23L) != 0) {
                // 0x400 (position is not 11) is read below as the condition for the index check.
                dirtyFlags |= isPosition11 ? 0x800L : 0x400L;
            }
            // A null observable reads as not followed. Example: attended true gives ic_attended;
            // false gives ic_plus.
            followGet = follow != null ? follow.get() : false;
            if ((dirtyFlags & 0x23L) != 0) {
                dirtyFlags |= followGet ? 0x80000L : 0x40000L;
            }
            // read follow.get() ? @drawable/ic_attended : @drawable/ic_plus
            followIconDrawable = followGet
                    ? ViewDataBinding.getDrawableFromResource(attendIv, R.drawable.ic_attended)
                    : ViewDataBinding.getDrawableFromResource(attendIv, R.drawable.ic_plus);
            long positionDirtyFlags = dirtyFlags & 0x22L;
            if (positionDirtyFlags != 0) {
                // Position 10 hides the info layout with GONE. Every other position, including 0
                // for a null item, shows it.
                boolean isPosition10 = itemPosition == 10;
                if (positionDirtyFlags != 0) {
                    dirtyFlags |= isPosition10 ? 0x20000L : 0x10000L;
                }
                infoLayoutVisibility = isPosition10 ? View.GONE : View.VISIBLE;
            } else {
                // 0 equals View.VISIBLE, but this value is never applied, because infoLayout is
                // written only under 0x22.
                infoLayoutVisibility = 0;
            }
        } else {
            adTitle = null;
            itemAuthorName = null;
            itemKeywordList = null;
            itemPrice = null;
            typeIconDrawable = null;
            itemContent = null;
            itemAvatarUrl = null;
            itemTitle = null;
            followIconDrawable = null;
            itemType = 0;
            hasSection = false;
            isPosition11 = false;
            infoLayoutVisibility = 0;
            followGet = false;
        }
        // shop layout shows only for items with a section that are not of type 2
        boolean showShopLayout = (dirtyFlags & 0x200000L) != 0 && itemType != 2;
        // follow icon hides for position 11, role 2 or when already followed
        boolean hideFollowIcon = (dirtyFlags & 0x400L) != 0 && (item != null ? item.getIndex() : 0) == 2;
        // Example: position 11 always hides the icon. Position 5 with getIndex() 2 also hides it.
        // Position 5 with index 1 hides it only when attended is true, because followIconHidden
        // then takes followGet.
        long followDirtyFlags = dirtyFlags & 0x23L;
        if (followDirtyFlags != 0) {
            if (isPosition11) {
                hideFollowIcon = true;
            }
            if (followDirtyFlags != 0) {
                dirtyFlags |= hideFollowIcon ? 0x2000L : 0x1000L;
            }
        } else {
            hideFollowIcon = false;
        }
        long shopDirtyFlags = dirtyFlags & 0x22L;
        int shopLayoutVisibility;
        if (shopDirtyFlags != 0) {
            // Example: type 1 with section id 7 shows the shop layout; type 2, or a section id of
            // 0, hides it with GONE.
            if (!hasSection) {
                showShopLayout = false;
            }
            if (shopDirtyFlags != 0) {
                dirtyFlags |= showShopLayout ? 0x8000L : 0x4000L;
            }
            shopLayoutVisibility = showShopLayout ? View.VISIBLE : View.GONE;
        } else {
            shopLayoutVisibility = 0;
        }
        long followIconDirtyFlags = dirtyFlags & 0x23L;
        int followIconVisibility;
        if (followIconDirtyFlags != 0) {
            if (!hideFollowIcon) {
                followIconHidden = followGet;
            }
            if (followIconDirtyFlags != 0) {
                dirtyFlags |= followIconHidden ? 0x80L : 0x40L;
            }
            // A hidden follow icon uses INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            followIconVisibility = followIconHidden ? View.INVISIBLE : View.VISIBLE;
        } else {
            followIconVisibility = 0;
        }

        // Listeners are attached only on the setup pass and later rebinds keep them. Each carries
        // its source id, for example 5 for adRL and 2 for attendIv.
        if ((dirtyFlags & 0x20L) != 0) {
            this.adCloseIV.setOnClickListener(mCallback12);
            this.adRL.setOnClickListener(mCallback17);
            this.attendIv.setOnClickListener(mCallback9);
            this.avatarView.setOnClickListener(mCallback13);
            this.shopLayout.setOnClickListener(mCallback14);
            this.shareView.setOnClickListener(mCallback15);
            this.titleView.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.adTitleView, adTitle);
            // The avatar uses ic_portrait_default as both the placeholder and the error drawable.
            // A null itemAvatarUrl is passed to loadImage unchanged.
            BindingAdapters.loadImage(this.avatarView, itemAvatarUrl,
                    ViewDataBinding.getDrawableFromResource(this.avatarView, R.drawable.ic_portrait_default),
                    ViewDataBinding.getDrawableFromResource(this.avatarView, R.drawable.ic_portrait_default), null, false);
            this.infoLayout.setVisibility(infoLayoutVisibility);
            TextViewBindingAdapter.setText(this.authorView, itemAuthorName);
            this.shopLayout.setVisibility(shopLayoutVisibility);
            TextViewBindingAdapter.setText(this.priceView, itemPrice);
            ImageViewBindingAdapter.setImageDrawable(this.typeIcon, typeIconDrawable);
            // Keyword highlighting gets the content text, the keyword list and
            // R.color.color_keywords; a null item passes null for both the text and the list.
            BindingAdaptersKt.setClickableText(this.keywordsView, itemContent, itemKeywordList, R.color.color_keywords);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        // This block also runs on a follow-only change, so toggling attended updates just this
        // icon without touching the text views.
        if ((dirtyFlags & 0x23L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.attendIv, followIconDrawable);
            this.attendIv.setVisibility(followIconVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mClickHandler and mItem into locals and skips the call when the handler
        // is null. Otherwise it passes the clicked view and the current item, which may be null.
        // The case labels only separate the seven source ids.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // clickHandler
                unnamed.AddressClickHandler clickHandler = mClickHandler;
                // item
                unnamed.VideoItem item = mItem;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickHandler
                unnamed.AddressClickHandler clickHandler = mClickHandler;
                // item
                unnamed.VideoItem item = mItem;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickHandler
                unnamed.AddressClickHandler clickHandler = mClickHandler;
                // item
                unnamed.VideoItem item = mItem;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // clickHandler
                unnamed.AddressClickHandler clickHandler = mClickHandler;
                // item
                unnamed.VideoItem item = mItem;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler
                unnamed.AddressClickHandler clickHandler = mClickHandler;
                // item
                unnamed.VideoItem item = mItem;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                unnamed.AddressClickHandler clickHandler = mClickHandler;
                // item
                unnamed.VideoItem item = mItem;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickHandler
                unnamed.AddressClickHandler clickHandler = mClickHandler;
                // item
                unnamed.VideoItem item = mItem;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.follow
        flag 1 (0x2L): item
        flag 3 (0x8L): clickHandler
        flag 5 (0x20L): null
    flag mapping end*/
}
