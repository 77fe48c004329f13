/*
 * Binds a video detail item layout to four variables (a VideoItem, an ActivityLauncher, an
 * AddressClickHandler and an AppConfig), to observables read from the VideoItem, and to an
 * included bottom binding. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, then recomputes and writes
 * only the views whose masks they hit. Bits 0x1 to 0x100 stand for observable slots 0 to 8, bits
 * 0x200 to 0x1000 for the four variables, and 0x2000 for a full refresh. Clicks on five views go
 * through BindingClickListener into _internalCallbackOnClick, which hands them to the
 * AddressClickHandler with the current VideoItem.
 */
package com.pelvavex.mini.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.mini.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.pelvavex.mini.view.widget.likeButton.LoveLayout;
import com.warkiz.widget.IndicatorSeekBar;
import com.pelvavex.mini.view.widget.likeButton.LikeButton;

import unnamed.ActivityLauncher;
import unnamed.AddressClickHandler;
import unnamed.AppConfig;
import unnamed.BindingAdapters;
import unnamed.BindingAdaptersKt;
import unnamed.BindingClickListener;
import unnamed.VideoItem;

public class ItemVideoDetailsBindingImpl extends ItemVideoDetailsBinding implements BindingClickListener.ClickCallback {

    /**
     * Holds 33 slots, one per bound view or included binding that mapBindings fills from the
     * inflated tree.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(33);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view at index 3 holds an item_video_bottom include, and its child binding is stored
        // at index 19 of the bindings array.
        sIncludes.setIncludes(3,
                new String[] {"item_video_bottom"},
                new int[] {19},
                new int[] {R.layout.item_video_bottom});
        // Maps views that have ids but no binding expressions to indices 20 to 32, so mapBindings
        // can still place them into the array for the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.speedRG, 20);
        sViewsWithIds.put(R.id.rb_first, 21);
        sViewsWithIds.put(R.id.rb_second, 22);
        sViewsWithIds.put(R.id.rb_third, 23);
        sViewsWithIds.put(R.id.rb_forth, 24);
        sViewsWithIds.put(R.id.rb_fifth, 25);
        sViewsWithIds.put(R.id.pb_play_progress, 26);
        sViewsWithIds.put(R.id.loadingView, 27);
        sViewsWithIds.put(R.id.timeRL, 28);
        sViewsWithIds.put(R.id.currentTv, 29);
        sViewsWithIds.put(com.pelvavex.mini.institution.R.id.totalTv, 30);
        sViewsWithIds.put(R.id.progressSB, 31);
        sViewsWithIds.put(R.id.playIv, 32);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2000
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final ImageView collectImage;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener4;
    @Nullable
    public final View.OnClickListener clickListener5;
    @Nullable
    public final View.OnClickListener clickListener1;

    /**
     * mapBindings walks the root view and returns the 33-slot array that the second constructor
     * unpacks by index.
     */
    public ItemVideoDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public ItemVideoDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the local field count, giving observable slots 0 to 8 that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 9
            , (ItemVideoBottomBinding) bindings[19]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[29]
            , (ImageView) bindings[18]
            , (ImageView) bindings[4]
            , (LikeButton) bindings[6]
            , (QMUILoadingView) bindings[27]
            , (LoveLayout) bindings[16]
            , (ProgressBar) bindings[26]
            , (LinearLayout) bindings[15]
            , (IndicatorSeekBar) bindings[31]
            , (RadioButton) bindings[25]
            , (RadioButton) bindings[21]
            , (RadioButton) bindings[24]
            , (RadioButton) bindings[22]
            , (RadioButton) bindings[23]
            , (LinearLayout) bindings[13]
            , (RadioGroup) bindings[20]
            , (RelativeLayout) bindings[28]
            , (TextView) bindings[30]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[32]
            );
        // Clears the tags that data binding left on each bound view while mapping, so those tags
        // no longer hold binding markers.
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.container.setTag(null);
        this.relativeContainer.setTag(null);
        this.coverImage.setTag(null);
        this.coverIv.setTag(null);
        this.likeBtn.setTag(null);
        this.loveLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbImage = (ImageView) bindings[1];
        this.thumbImage.setTag(null);
        this.firstText = (TextView) bindings[10];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[12];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[14];
        this.thirdText.setTag(null);
        this.infoLayout.setTag(null);
        this.fourthText = (TextView) bindings[7];
        this.fourthText.setTag(null);
        this.collectImage = (ImageView) bindings[9];
        this.collectImage.setTag(null);
        this.controlsLayout.setTag(null);
        this.speedLayout.setTag(null);
        this.moreImage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.clickListener2 = new BindingClickListener(this, 2);
        this.clickListener3 = new BindingClickListener(this, 3);
        this.clickListener4 = new BindingClickListener(this, 4);
        this.clickListener5 = new BindingClickListener(this, 5);
        this.clickListener1 = new BindingClickListener(this, 1);
        // Runs last so the first pass has every view and listener in place; click listeners are
        // attached only on a pass where 0x2000 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending partial bits are folded into a single
                // full refresh.
                mDirtyFlags = 0x2000L;
        }
        // The included bottom binding keeps its own flags, so it has to be invalidated separately.
        bottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including slot bits that have not been processed yet, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it
        // through executeBindingsOn.
        if (bottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes LiveData under the same lifecycle.
        bottomView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setVideoDetails((VideoItem) variable);
        }
        else if (15 == variableId) {
            setVideoInfo((ActivityLauncher) variable);
        }
        else if (2 == variableId) {
            setPlayerState((AddressClickHandler) variable);
        }
        else if (16 == variableId) {
            setVideoHandler((AppConfig) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoDetails(@Nullable VideoItem VideoDetails) {
        // The field is stored before the dirty bit is set, so the next pass reads the new
        // VideoItem; notifyPropertyChanged alerts anyone observing this binding itself.
        this.videoDetails = VideoDetails;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVideoInfo(@Nullable ActivityLauncher VideoInfo) {
        this.videoInfo = VideoInfo;
        synchronized(this) {
            // Bit 0x400 only reaches bottomView.setPresenter during the pass.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPlayerState(@Nullable AddressClickHandler PlayerState) {
        this.playerState = PlayerState;
        synchronized(this) {
            // Bit 0x800 only reaches bottomView.setClickHandler; click callbacks read the field
            // directly and see the new handler even before any rebind.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVideoHandler(@Nullable AppConfig VideoHandler) {
        this.videoHandler = VideoHandler;
        synchronized(this) {
            // Bit 0x1000 only reaches bottomView.setVideoActionHandler, through the 0x3000 check.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProgressChanged((ObservableInt) object, fieldId);
            case 1 :
                return onCollectedChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onLikedChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onSpeedIndexChanged((ObservableInt) object, fieldId);
            case 4 :
                return onLandscapeChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onTotalCountChanged((ObservableInt) object, fieldId);
            case 6 :
                return onExamFinishedChanged((ObservableBoolean) object, fieldId);
            case 7 :
                return onBottomBindingChanged((ItemVideoBottomBinding) object, fieldId);
            case 8 :
                return onLikeCountChanged((ObservableInt) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onProgressChanged(ObservableInt ProgressObj, int fieldId) {
        // Field id 0 is the whole-object change that ObservableInt and ObservableBoolean report
        // when set; other ids return false and request nothing. Slot 0 holds the remark count
        // observable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCollectedChanged(ObservableBoolean CollectedObj, int fieldId) {
        // Slot 1 holds the collect flag observable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLikedChanged(ObservableBoolean LikedObj, int fieldId) {
        // Slot 2 holds the like flag observable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSpeedIndexChanged(ObservableInt SpeedIndexObj, int fieldId) {
        // Slot 3 holds the forward count observable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLandscapeChanged(ObservableBoolean LandscapeObj, int fieldId) {
        // Slot 4 holds the hasQuestions observable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTotalCountChanged(ObservableInt TotalCountObj, int fieldId) {
        // Slot 5 holds the comment count observable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onExamFinishedChanged(ObservableBoolean ExamFinishedObj, int fieldId) {
        // Slot 6 holds the hasAnswered observable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onBottomBindingChanged(ItemVideoBottomBinding BottomBindingObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onLikeCountChanged(ObservableInt LikeCountObj, int fieldId) {
        // Slot 8 holds the like count observable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied once so that every branch of this pass works from the same set of
        // objects.
        VideoItem videoDetails = this.videoDetails;
        ActivityLauncher videoInfo = this.videoInfo;
        AddressClickHandler playerState = this.playerState;
        AppConfig videoHandler = this.videoHandler;
        float frameContainerPadding = 0.0F;
        float controlsPadding;
        int coverVisibility;
        int infoVisibility;
        boolean liked;
        Drawable examDrawable;
        int likeCount;
        Drawable collectDrawable;
        ImageView.ScaleType scaleType;
        float thumbPadding;
        int forwardCount;
        float sharePadding;
        int examVisibility;
        int commentCount;
        int remarkCount;
        String coverUrl;
        String coverExtra;
        // 0x237f covers full refresh, the VideoItem, the like count and slots 0 to 6. If none of
        // these bits is set, no VideoItem-derived value is computed at all.
        if ((dirtyFlags & 0x237fL) != 0L) {
            // 0x2201 means full refresh, a new VideoItem, or slot 0 changed. A null VideoItem or
            // observable yields a count of 0.
            if ((dirtyFlags & 0x2201L) != 0L) {
                ObservableInt remarkCountObj;
                if (videoDetails != null) {
                    remarkCountObj = videoDetails.getRemarkCount();
                } else {
                    remarkCountObj = null;
                }
                // Points slot 0 at the current observable, dropping the listener on any previous
                // one; a null clears the slot.
                updateRegistration(0, remarkCountObj);
                if (remarkCountObj != null) {
                    remarkCount = remarkCountObj.get();
                } else {
                    remarkCount = 0;
                }
            } else {
                remarkCount = 0;
            }
            // Collected picks ic_collected and uncollected picks ic_collect, resolved against
            // collectImage's context.
            long collectFlags = dirtyFlags & 0x2202L;
            if (collectFlags != 0L) {
                ObservableBoolean collectObj;
                if (videoDetails != null) {
                    collectObj = videoDetails.getCollect();
                } else {
                    collectObj = null;
                }
                updateRegistration(1, collectObj);
                boolean collected;
                if (collectObj != null) {
                    collected = collectObj.get();
                } else {
                    collected = false;
                }
                if (collectFlags != 0L) {
                    dirtyFlags |= collected ? 32768L : 16384L;
                }
                ImageView collectView;
                int collectRes;
                if (collected) {
                    collectView = collectImage;
                    collectRes = R.drawable.ic_collected;
                } else {
                    collectView = collectImage;
                    collectRes = R.drawable.ic_collect;
                }
                collectDrawable = ViewDataBinding.getDrawableFromResource(collectView, collectRes);
            } else {
                collectDrawable = null;
            }
            // These values come from plain getters rather than observables, so they refresh only
            // when setVideoDetails is called again or on a full refresh, not when the VideoItem
            // changes them internally.
            long detailsFlags = dirtyFlags & 0x2200L;
            if (detailsFlags != 0L) {
                boolean landscape;
                int videoType;
                if (videoDetails != null) {
                    videoType = videoDetails.getPosition();
                    coverUrl = videoDetails.getCoverUrl();
                    landscape = videoDetails.isLandscape();
                    coverExtra = videoDetails.getScaleType();
                } else {
                    coverUrl = null;
                    coverExtra = null;
                    videoType = 0;
                    landscape = false;
                }
                if (detailsFlags != 0L) {
                    long landscapeFlags;
                    long extraFlag;
                    if (landscape) {
                        landscapeFlags = dirtyFlags | 0x20000L | 0x200000L | 0x8000000L | 0x20000000L | 0x80000000L;
                        extraFlag = 8589934592L;
                    } else {
                        landscapeFlags = dirtyFlags | 0x10000L | 0x100000L | 0x4000000L | 0x10000000L | 0x40000000L;
                        extraFlag = 4294967296L;
                    }
                    dirtyFlags = landscapeFlags | extraFlag;
                }
                // type 10 hides the love view and the info layout
                int hideInfo;
                // A position of 10 gives hideInfo 1 and infoVisibility 8 (GONE); any other value,
                // such as 3, gives 0 (VISIBLE).
                if (videoType == 10) {
                    hideInfo = 1;
                } else {
                    hideInfo = 0;
                }
                Resources controlsResources = controlsLayout.getResources();
                controlsPadding = landscape ? controlsResources.getDimension(R.dimen.video_land)
                        : controlsResources.getDimension(R.dimen.video_vertical_20dp);
                // 0 and 8 are View.VISIBLE and View.GONE, so coverImage shows only in landscape.
                coverVisibility = landscape ? 0 : 8;
                Resources frameResources = container.getResources();
                frameContainerPadding = landscape ? frameResources.getDimension(R.dimen.video_land)
                        : frameResources.getDimension(R.dimen.video_vertical);
                // Landscape fits the whole frame with FIT_CENTER; portrait fills it with
                // CENTER_CROP. Both cover images share this scale type.
                if (landscape) {
                    scaleType = ImageView.ScaleType.FIT_CENTER;
                } else {
                    scaleType = ImageView.ScaleType.CENTER_CROP;
                }
                // Padding for thumbImage and coverIv uses video_land in landscape and
                // video_vertical otherwise; controlsLayout uses video_vertical_20dp in portrait
                // instead.
                Resources thumbResources = thumbImage.getResources();
                if (landscape) {
                    thumbPadding = thumbResources.getDimension(R.dimen.video_land);
                } else {
                    thumbPadding = thumbResources.getDimension(R.dimen.video_vertical);
                }
                Resources shareResources = coverIv.getResources();
                if (landscape) {
                    sharePadding = shareResources.getDimension(R.dimen.video_land);
                } else {
                    sharePadding = shareResources.getDimension(R.dimen.video_vertical);
                }
                if ((dirtyFlags & 0x2200L) != 0L) {
                    dirtyFlags |= hideInfo != 0 ? 33554432L : 16777216L;
                }
                infoVisibility = hideInfo != 0 ? 8 : 0;
            } else {
                coverUrl = null;
                scaleType = null;
                coverExtra = null;
                thumbPadding = 0.0F;
                sharePadding = 0.0F;
                controlsPadding = 0.0F;
                coverVisibility = 0;
                infoVisibility = 0;
            }
            // The like flag is registered in slot 2 and feeds likeBtn; null reads as not liked.
            if ((dirtyFlags & 0x2204L) != 0L) {
                ObservableBoolean likeObj;
                if (videoDetails != null) {
                    likeObj = videoDetails.getLike();
                } else {
                    likeObj = null;
                }
                updateRegistration(2, likeObj);
                if (likeObj != null) {
                    liked = likeObj.get();
                } else {
                    liked = false;
                }
            } else {
                liked = false;
            }
            // The forward count is registered in slot 3 and ends up in thirdText.
            if ((dirtyFlags & 0x2208L) != 0L) {
                ObservableInt forwardCountObj;
                if (videoDetails != null) {
                    forwardCountObj = videoDetails.getForwardCount();
                } else {
                    forwardCountObj = null;
                }
                updateRegistration(3, forwardCountObj);
                if (forwardCountObj != null) {
                    forwardCount = forwardCountObj.get();
                } else {
                    forwardCount = 0;
                }
            } else {
                forwardCount = 0;
            }
            // With no questions, moreImage is GONE (8); with questions it is VISIBLE (0).
            long questionsFlags = dirtyFlags & 0x2210L;
            if (questionsFlags != 0L) {
                ObservableBoolean questions;
                if (videoDetails != null) {
                    questions = videoDetails.getHasQuestions();
                } else {
                    questions = null;
                }
                updateRegistration(4, questions);
                boolean hasQuestions;
                if (questions != null) {
                    hasQuestions = questions.get();
                } else {
                    hasQuestions = false;
                }
                if (questionsFlags != 0L) {
                    dirtyFlags |= hasQuestions ? 524288L : 262144L;
                }
                if (!hasQuestions) {
                    examVisibility = 8;
                } else {
                    examVisibility = 0;
                }
            } else {
                examVisibility = 0;
            }
            // The comment count is registered in slot 5 and ends up in secondText.
            if ((dirtyFlags & 0x2220L) != 0L) {
                ObservableInt commentCountObj;
                if (videoDetails != null) {
                    commentCountObj = videoDetails.getCommentCount();
                } else {
                    commentCountObj = null;
                }
                updateRegistration(5, commentCountObj);
                if (commentCountObj != null) {
                    commentCount = commentCountObj.get();
                } else {
                    commentCount = 0;
                }
            } else {
                commentCount = 0;
            }
            // Answered selects ic_video_exam_finish and unanswered selects ic_video_exam for
            // moreImage. The drawable is set here, while its visibility comes from the questions
            // flag.
            long answeredFlags = dirtyFlags & 0x2240L;
            if (answeredFlags != 0L) {
                ObservableBoolean hasAnswered;
                if (videoDetails != null) {
                    hasAnswered = videoDetails.getHasAnswered();
                } else {
                    hasAnswered = null;
                }
                updateRegistration(6, hasAnswered);
                boolean answered;
                if (hasAnswered != null) {
                    answered = hasAnswered.get();
                } else {
                    answered = false;
                }
                if (answeredFlags != 0L) {
                    dirtyFlags |= answered ? 8388608L : 4194304L;
                }
                ImageView examView;
                int examRes;
                if (answered) {
                    examView = this.moreImage;
                    examRes = R.drawable.ic_video_exam_finish;
                } else {
                    examView = this.moreImage;
                    examRes = R.drawable.ic_video_exam;
                }
                examDrawable = ViewDataBinding.getDrawableFromResource(examView, examRes);
            } else {
                examDrawable = null;
            }
            if ((dirtyFlags & 0x2300L) != 0L) {
                // The like count uses slot 8, and its dirty bit is 0x100; it is shown in
                // fourthText.
                ObservableInt likeCountObj = videoDetails != null ? videoDetails.getLikeCount() : null;
                updateRegistration(8, likeCountObj);
                if (likeCountObj != null) {
                    likeCount = likeCountObj.get();
                } else {
                    likeCount = 0;
                }
            } else {
                likeCount = 0;
            }
        } else {
            scaleType = null;
            coverUrl = null;
            coverExtra = null;
            collectDrawable = null;
            examDrawable = null;
            frameContainerPadding = 0.0F;
            sharePadding = 0.0F;
            thumbPadding = 0.0F;
            controlsPadding = 0.0F;
            coverVisibility = 0;
            infoVisibility = 0;
            remarkCount = 0;
            liked = false;
            commentCount = 0;
            forwardCount = 0;
            likeCount = 0;
            examVisibility = 0;
        }
        long videoInfoFlags = dirtyFlags & 0x2400L;
        long playerStateFlags = dirtyFlags & 0x2800L;
        // 0x3000 covers a new AppConfig or a full refresh.
        if ((dirtyFlags & 0x3000L) != 0L) {
            this.bottomView.setVideoActionHandler(videoHandler);
        }
        if (videoInfoFlags != 0L) {
            this.bottomView.setPresenter(videoInfo);
        }
        // All layout-dependent views update together on a new VideoItem or a full refresh, and the
        // bottom binding receives the same item.
        if ((dirtyFlags & 0x2200L) != 0L) {
            this.bottomView.setItem(videoDetails);
            ViewBindingAdapter.setPaddingBottom(this.container, frameContainerPadding);
            this.coverImage.setVisibility(coverVisibility);
            ViewBindingAdapter.setPaddingBottom(this.coverIv, sharePadding);
            this.coverIv.setScaleType(scaleType);
            // coverIv and thumbImage load the same URL with the same scale hint taken from
            // getScaleType.
            BindingAdapters.loadImage(this.coverIv, coverUrl, null, null, coverExtra, false);
            this.loveLayout.setVisibility(infoVisibility);
            ViewBindingAdapter.setPaddingBottom(this.thumbImage, thumbPadding);
            this.thumbImage.setScaleType(scaleType);
            BindingAdapters.loadImage(this.thumbImage, coverUrl, null, null, coverExtra, false);
            this.infoLayout.setVisibility(infoVisibility);
            ViewBindingAdapter.setPaddingBottom(this.controlsLayout, controlsPadding);
        }
        if (playerStateFlags != 0L) {
            this.bottomView.setClickHandler(playerState);
        }
        // Listeners are attached only on a full refresh; they read their handler and item when a
        // click happens, so they never need to be reattached.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.leftLayout.setOnClickListener(clickListener1);
            this.rightLayout.setOnClickListener(clickListener2);
            this.coverImage.setOnClickListener(clickListener5);
            this.speedLayout.setOnClickListener(clickListener3);
            this.moreImage.setOnClickListener(clickListener4);
        }
        if ((dirtyFlags & 0x2204L) != 0) {
            this.likeBtn.setLiked(liked);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            // Each count is written only when its own slot, a new VideoItem or a full refresh is
            // dirty, so a change to one count leaves the other text views alone.
            BindingAdaptersKt.setNum(this.firstText, remarkCount);
        }
        if ((dirtyFlags & 0x2220L) != 0) {
            BindingAdaptersKt.setNum(this.secondText, commentCount);
        }
        if ((dirtyFlags & 0x2208L) != 0) {
            BindingAdaptersKt.setNum(this.thirdText, forwardCount);
        }
        if ((dirtyFlags & 0x2300L) != 0) {
            BindingAdaptersKt.setNum(this.fourthText, likeCount);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            // The collect drawable is applied as the view background rather than as its image
            // source.
            ViewBindingAdapter.setBackground(this.collectImage, collectDrawable);
        }
        if ((dirtyFlags & 0x2240L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.moreImage, examDrawable);
        }
        // Visibility follows the questions flag, independent of the drawable chosen by the
        // answered flag.
        if ((dirtyFlags & 0x2210L) != 0) {
            this.moreImage.setVisibility(examVisibility);
        }
        // Runs last so the included binding's pass sees the item and handlers that were just
        // passed to it.
        executeBindingsOn(bottomView);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // All five ids, for leftLayout, rightLayout, speedLayout, moreImage and coverImage, call
        // the same onItemClick with the clicked view and the current VideoItem.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            AddressClickHandler handler = playerState;
            VideoItem details = videoDetails;
            // With no handler set, the click is dropped; details may be null and are passed on as
            // they are.
            if (handler != null) {
                handler.onItemClick(callbackArg_0, details);
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            AddressClickHandler handler = playerState;
            VideoItem details = videoDetails;
            if (handler != null) {
                handler.onItemClick(callbackArg_0, details);
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            AddressClickHandler handler = playerState;
            VideoItem details = videoDetails;
            if (handler != null) {
                handler.onItemClick(callbackArg_0, details);
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            AddressClickHandler handler = playerState;
            VideoItem details = videoDetails;
            if (handler != null) {
                handler.onItemClick(callbackArg_0, details);
            }
            break;
        }
        case 5: {
            // localize variables for thread safety
            AddressClickHandler handler = playerState;
            VideoItem details = videoDetails;
            if (handler != null) {
                handler.onItemClick(callbackArg_0, details);
            }
            break;
        }
        default:
            break;
    }
}
}
