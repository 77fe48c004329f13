/*
 * Binds one search-result video row: it holds the row's views, a video view model and a click
 * handler, and copies model values into the views. Setters and observable-change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes just the views whose bits are set. Four observables of the model
 * are registered in slots 0 to 3, so their changes come back through onFieldChange. Six click
 * listeners, built once in the constructor, all lead to _internalCallbackOnClick, which hands the
 * clicked view and the current model to the handler.
 */
package com.pelvavex.mini.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.mini.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.AddressClickHandler;
import unnamed.BindingAdapters;
import unnamed.BindingAdaptersKt;
import unnamed.BindingClickListener;
import unnamed.DateTimeUtils;
import unnamed.VideoItemViewModel;

public class ItemSearchVideoBindingImpl extends ItemSearchVideoBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expressions; mapBindings puts each one at the slot
        // given here, after the tagged views in slots 0 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.pbPlayProgress, 16);
        sViewsWithIds.put(R.id.playIv, 17);
        sViewsWithIds.put(R.id.loadingView, 18);
    }

    /**
     * Bits: 0x1 liked, 0x2 comment count, 0x4 forward count, 0x8 like count, 0x10 videoItem, 0x20
     * authorItem, 0x40 full refresh. The initial value has every bit set, but the constructor's
     * invalidateAll replaces it with 0x40. The methods here touch it only inside synchronized
     * (this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Second ImageView, kept in this class because the parent type has no field for it; it always
     * gets the same cover URL, style and scale type as coverImage.
     */
    @NonNull
    public final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback is a BindingClickListener built with this binding and the number in its name,
     * and _internalCallbackOnClick switches on those same numbers.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemSearchVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, slots 0 to 18: the tagged views plus the four
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ItemSearchVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the slots 0 to 3 that executeBindings
        // passes to updateRegistration.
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
        // mapBindings located these views through their tags; clearing the tags leaves them null
        // once the views are bound.
        this.avatarView.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.likeButton.setTag(null);
        this.infoLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.durationText.setTag(null);
        this.rootLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.authorText.setTag(null);
        this.descriptionText.setTag(null);
        this.viewCountText.setTag(null);
        this.timeText.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback1 = new BindingClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings attaches the listeners and fills
        // every view even if no setter has run.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them in: 0x40 is part of every mask tested in
     * executeBindings, so the next pass re-reads all values and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any setter or observable change until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by numeric id: 1 goes to setVideoItem, 2 to setAuthorItem, and any other id
     * changes nothing and returns false. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setVideoItem((VideoItemViewModel) variable);
        } else if (2 == variableId) {
            setAuthorItem((unnamed.AddressClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 makes the next pass re-read every model field and move all four observable
     * registrations to the new model. notifyPropertyChanged(1) tells observers of this binding
     * that variable 1 changed.
     */
    @Override
    public void setVideoItem(@Nullable VideoItemViewModel VideoItem) {
        this.mVideoItem = VideoItem;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is in no mask of executeBindings, so a new handler updates no view. The click code
     * reads mAuthorItem when the click happens, so the new handler applies from the next click.
     */
    @Override
    public void setAuthorItem(@Nullable AddressClickHandler itemClickListener) {
        this.mAuthorItem = itemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The slot number chosen in executeBindings decides which dirty bit a change sets. Unknown
     * slots return false, meaning nothing became dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLikedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onCommentCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onPlayCountChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * An ObservableBoolean reports fieldId 0 when its value is replaced through set. That is the
     * only change that sets 0x1; any other id is ignored.
     */
    private boolean onLikedChanged(androidx.databinding.ObservableBoolean videoItemLiked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the model's comment-count ObservableInt; a value change sets 0x2, which later
     * refreshes titleText.
     */
    private boolean onCommentCountChanged(androidx.databinding.ObservableInt videoItemCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the ObservableInt from getForwardCount; a value change sets 0x4, which later
     * refreshes authorText.
     */
    private boolean onProgressChanged(androidx.databinding.ObservableInt videoItemProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the ObservableInt from getLikeCount; a value change sets 0x8, which later
     * refreshes durationText.
     */
    private boolean onPlayCountChanged(androidx.databinding.ObservableInt videoItemPlayCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and then zeroes the flags under the lock. A change that arrives during this pass sets
     * fresh bits and gets its own pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one model reference.
        VideoItemViewModel videoItem = this.mVideoItem;
        int videoItemPlayCount;
        int videoItemCommentCount;
        boolean videoItemLiked;
        ImageView.ScaleType videoItemCoverScaleType;
        String videoItemCreateTimeText;
        String videoItemContent;
        String videoItemProjectName;
        List<String> videoItemKeywordList;
        String videoItemHeadImg;
        int videoItemProgress;
        String videoItemCoverUrl;
        String videoItemCoverStyle;
        // 0x5f joins every model-related bit: 0x1 to 0x8, 0x10 and 0x40. After only setAuthorItem
        // (flags 0x20) it is false, and no view block below runs.
        if ((dirtyFlags & 0x5fL) != 0) {
            // 0x50 covers the plain, non-observable fields, which can only change with a new model
            // or a full refresh. Example: a forward-count change alone gives flags 0x4, 0x4 & 0x50
            // is 0, and the text, image and cover views are left untouched.
            long coverDirtyFlags = dirtyFlags & 0x50L;
            if (coverDirtyFlags != 0) {
                boolean videoItemIsLandscape;
                long videoItemCreateTime;
                // With a null model every field falls back to null, false or 0. Images then load
                // with a null URL, and the relative time is formatted from 0.
                if (videoItem != null) {
                    videoItemProjectName = videoItem.getProjectName();
                    videoItemKeywordList = videoItem.getKeywordList();
                    videoItemCoverUrl = videoItem.getCoverUrl();
                    videoItemIsLandscape = videoItem.isLandscape();
                    videoItemCoverStyle = videoItem.getScaleType();
                    videoItemContent = videoItem.getContent();
                    videoItemHeadImg = videoItem.getHeadImg();
                    videoItemCreateTime = videoItem.getCreateTime();
                } else {
                    videoItemCreateTime = 0;
                    videoItemProjectName = null;
                    videoItemKeywordList = null;
                    videoItemCoverUrl = null;
                    videoItemIsLandscape = false;
                    videoItemCoverStyle = null;
                    videoItemContent = null;
                    videoItemHeadImg = null;
                }
                if (coverDirtyFlags != 0) {
                    if (videoItemIsLandscape) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read videoItem.landscape ? FIT_CENTER : CENTER_CROP
                videoItemCoverScaleType = videoItemIsLandscape ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP;
                // read CountFormatter.format(videoItem.createTime)
                videoItemCreateTimeText = DateTimeUtils.formatRelativeTime(videoItemCreateTime);
            } else {
                // These defaults never reach a view: the 0x50 block that would use them tests the
                // same condition that was false here.
                videoItemProjectName = null;
                videoItemKeywordList = null;
                videoItemCoverScaleType = null;
                videoItemCoverUrl = null;
                videoItemCreateTimeText = null;
                videoItemCoverStyle = null;
                videoItemContent = null;
                videoItemHeadImg = null;
            }
            // Re-registering slot 0 on each new model moves the listener from the old model's
            // liked observable to the new one. A null model or null observable clears the slot,
            // and liked reads as false.
            if ((dirtyFlags & 0x51L) != 0) {
                ObservableBoolean videoItemLikedObservable = videoItem != null ? videoItem.isLiked() : null;
                updateRegistration(0, videoItemLikedObservable);
                videoItemLiked = videoItemLikedObservable != null ? videoItemLikedObservable.get() : false;
            } else {
                videoItemLiked = false;
            }
            // Same pattern for the comment count in slot 1, with 0 as the default.
            if ((dirtyFlags & 0x52L) != 0) {
                ObservableInt videoItemCommentCountObservable = videoItem != null ? videoItem.getCommentCount() : null;
                updateRegistration(1, videoItemCommentCountObservable);
                videoItemCommentCount = videoItemCommentCountObservable != null ? videoItemCommentCountObservable.get() : 0;
            } else {
                videoItemCommentCount = 0;
            }
            // The value here comes from getForwardCount and is shown through setNum in authorText.
            if ((dirtyFlags & 0x54L) != 0) {
                ObservableInt videoItemProgressObservable = videoItem != null ? videoItem.getForwardCount() : null;
                updateRegistration(2, videoItemProgressObservable);
                videoItemProgress = videoItemProgressObservable != null ? videoItemProgressObservable.get() : 0;
            } else {
                videoItemProgress = 0;
            }
            // The value here comes from getLikeCount and is shown through setNum in durationText.
            if ((dirtyFlags & 0x58L) != 0) {
                ObservableInt videoItemPlayCountObservable = videoItem != null ? videoItem.getLikeCount() : null;
                updateRegistration(3, videoItemPlayCountObservable);
                videoItemPlayCount = videoItemPlayCountObservable != null ? videoItemPlayCountObservable.get() : 0;
            } else {
                videoItemPlayCount = 0;
            }
        } else {
            // Nothing model-related is dirty. These values only satisfy Java's definite-assignment
            // rule, because every view block below tests a bit inside 0x5f.
            videoItemCoverScaleType = null;
            videoItemProgress = 0;
            videoItemHeadImg = null;
            videoItemProjectName = null;
            videoItemCreateTimeText = null;
            videoItemKeywordList = null;
            videoItemContent = null;
            videoItemCoverUrl = null;
            videoItemCoverStyle = null;
            videoItemLiked = false;
            videoItemPlayCount = 0;
            videoItemCommentCount = 0;
        }

        // The listener objects never change, so they are attached only on a full refresh. The
        // constructor's invalidateAll makes the first pass one.
        if ((dirtyFlags & 0x40L) != 0) {
            this.avatarView.setOnClickListener(mCallback1);
            this.contentLayout.setOnClickListener(mCallback5);
            this.infoLayout.setOnClickListener(mCallback4);
            this.rootLayout.setOnClickListener(mCallback3);
            this.footerLayout.setOnClickListener(mCallback6);
            this.timeText.setOnClickListener(mCallback2);
        }

        // Both cover views get the same scale type, URL and style string. The relative time goes
        // to viewCountText and the project name to timeText.
        if ((dirtyFlags & 0x50L) != 0) {
            CircleImageView avatarViewView = this.avatarView;
            // The default portrait drawable is passed in both drawable arguments, with no style
            // string.
            BindingAdapters.loadImage(avatarViewView, videoItemHeadImg, ViewDataBinding.getDrawableFromResource(avatarViewView, R.drawable.ic_portrait_default) , ViewDataBinding.getDrawableFromResource(this.avatarView, R.drawable.ic_portrait_default) , null , false);
            this.coverImage.setScaleType(videoItemCoverScaleType);
            BindingAdapters.loadImage(this.coverImage, videoItemCoverUrl, null , null , videoItemCoverStyle , false);
            this.mboundView6.setScaleType(videoItemCoverScaleType);
            BindingAdapters.loadImage(this.mboundView6, videoItemCoverUrl, null , null , videoItemCoverStyle , false);
            // Passes the keyword list and the theme color's resource id, not a resolved color
            // value.
            BindingAdaptersKt.setClickableText(this.descriptionText, videoItemContent, videoItemKeywordList, R.color.color_theme);
            TextViewBindingAdapter.setText(this.viewCountText, videoItemCreateTimeText);
            TextViewBindingAdapter.setText(this.timeText, videoItemProjectName);
        }
        // From here each block tests one observable bit plus 0x50, so it runs when its own
        // observable changes or when the model is new. Example: a liked toggle gives flags 0x1,
        // and only likeButton is updated.
        if ((dirtyFlags & 0x54L) != 0) {
            BindingAdaptersKt.setNum(this.authorText, videoItemProgress);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // read videoItem.liked
            this.likeButton.setLiked(videoItemLiked);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            BindingAdaptersKt.setNum(this.durationText, videoItemPlayCount);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            BindingAdaptersKt.setNum(this.titleText, videoItemCommentCount);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        // Ids map to views as follows: 1 avatarView, 2 timeText, 3 rootLayout, 4 infoLayout, 5
        // contentLayout, 6 footerLayout. Every case passes the same model, so the view argument is
        // the only thing a handler can use to tell them apart.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // videoItem
                VideoItemViewModel videoItem = this.mVideoItem;
                // itemClickListener
                unnamed.AddressClickHandler itemClickListener = this.mAuthorItem;


                // Only a missing handler drops the click; a null model is still passed on.
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {


                    itemClickListener.onItemClick(callbackArg, videoItem);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // videoItem
                VideoItemViewModel videoItem = this.mVideoItem;
                // itemClickListener
                unnamed.AddressClickHandler itemClickListener = this.mAuthorItem;


                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {


                    itemClickListener.onItemClick(callbackArg, videoItem);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // videoItem
                VideoItemViewModel videoItem = this.mVideoItem;
                // itemClickListener
                unnamed.AddressClickHandler itemClickListener = this.mAuthorItem;


                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {


                    itemClickListener.onItemClick(callbackArg, videoItem);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // videoItem
                VideoItemViewModel videoItem = this.mVideoItem;
                // itemClickListener
                unnamed.AddressClickHandler itemClickListener = this.mAuthorItem;


                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {


                    itemClickListener.onItemClick(callbackArg, videoItem);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // videoItem
                VideoItemViewModel videoItem = this.mVideoItem;
                // itemClickListener
                unnamed.AddressClickHandler itemClickListener = this.mAuthorItem;


                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {


                    itemClickListener.onItemClick(callbackArg, videoItem);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // videoItem
                VideoItemViewModel videoItem = this.mVideoItem;
                // itemClickListener
                unnamed.AddressClickHandler itemClickListener = this.mAuthorItem;


                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {


                    itemClickListener.onItemClick(callbackArg, videoItem);
                }
                break;
            }
            // Unknown ids are ignored.
            default:
                break;
        }
    }

}
