/*
 * Binds one parent comment row. It fills in the avatar, nickname, content, time, liked drawable
 * and like count from a CommentItemViewModel, and sends clicks to an AddressClickHandler. Setters
 * and observable callbacks only set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later copies and clears those bits and updates just the views whose
 * inputs changed. Bit 0x1 is the like count, 0x2 the liked flag, 0x4 the comment, 0x8 the handler
 * and 0x10 a full refresh. Each click reads the handler and comment again, so a new handler needs
 * no view update.
 */
package com.pelvavex.mini.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.mini.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.AddressClickHandler;
import unnamed.BindingAdapters;
import unnamed.BindingClickListener;
import unnamed.CommentItemViewModel;

public class ItemCommentParentBindingImpl extends ItemCommentParentBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // commentLL has an id but no binding expression, so it is found by id and lands in slot 6
        // of the seven-slot bindings array, after the tagged views in slots 0 to 5.
        sViewsWithIds.put(R.id.commentLL, 6);
    }
    // views
    @NonNull
    public final TextView contentTv;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ItemCommentParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemCommentParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding watches: slot 0 holds the like count and
        // slot 1 the liked flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // mapBindings located these views through their binding tags; clearing the tags leaves the
        // views untagged once lookup is done, while the root keeps its tag through setRootTag.
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.replyTv.setTag(null);
        this.contentTv = (TextView) bindings[3];
        this.contentTv.setTag(null);
        this.timeText.setTag(null);
        this.replyContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Replaces the all-ones value the field initializer set before this body ran with only the
        // full-refresh bit, then schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is needed, because every mask in executeBindings (0x14, 0x15, 0x16,
                // 0x17) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 from setHandler, which never leads to a
            // view change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 are the ones the setters pass to notifyPropertyChanged; any other id returns
        // false, so the caller learns this layout has no such variable.
        if (1 == variableId) {
            setComment((CommentItemViewModel) variable);
        }
        else if (2 == variableId) {
            setHandler((AddressClickHandler) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable CommentItemViewModel Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // 0x4 is part of every data mask, so a new comment refreshes all texts, the avatar and
            // both observable registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable AddressClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings tests 0x8, because the click code reads mHandler at the
            // moment of the click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class the binding is dirty and must be rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentLikeCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeCommentLiked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentLikeCount(ObservableInt CommentLikeCount, int fieldId) {
        // Field id 0 is the whole-object change that ObservableInt.set reports, so every new count
        // marks 0x1; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentLiked(ObservableBoolean CommentLiked, int fieldId) {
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
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentItemViewModel comment = mComment;
        String commentAvatar = null;
        String commentContent = null;
        String commentNickName = null;
        String commentFormattedTime = null;
        ObservableInt commentLikeCount = null;
        int commentLikeCountGet = 0;
        boolean commentHasLikes = false;
        ObservableBoolean commentLiked = null;
        boolean commentLikedGet = false;
        Drawable commentLikedDrawable = null;
        String likeCountText = null;

        // 0x17 is the union of every bit that needs model data; a pass with only the full-refresh
        // bit still enters.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                    // With a null comment the four strings stay null and the views are bound with
                    // null text and a null image url.
                    if (comment != null) {
                        // read comment.avatar
                        commentAvatar = comment.getAvatar();
                        // read comment.content
                        commentContent = comment.getContent();
                        // read comment.nickName
                        commentNickName = comment.getNickName();
                        // read comment.formattedTime
                        commentFormattedTime = comment.getFormattedTime();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (comment != null) {
                        // read comment.likeCount
                        commentLikeCount = comment.getLikeCount();
                    }
                    // Registering slot 0 even with null drops the observer on a previous comment's
                    // count and hooks the new one, so later changes reach onFieldChange as slot 0.
                    updateRegistration(0, commentLikeCount);
                    if (commentLikeCount != null) {
                        commentLikeCountGet = commentLikeCount.get();
                    }
                    // read comment.likeCount > 0
                    commentHasLikes = commentLikeCountGet > 0;
                    if (commentHasLikes) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    if (comment != null) {
                        // read comment.liked
                        commentLiked = comment.getLiked();
                    }
                    updateRegistration(1, commentLiked);
                    if (commentLiked != null) {
                        commentLikedGet = commentLiked.get();
                    }
                    if (commentLikedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }

                    // read comment.liked ? @drawable/ic_well : @drawable/ic_acbulous
                    commentLikedDrawable = ViewDataBinding.getDrawableFromResource(replyTv, commentLikedGet ? R.drawable.ic_well : R.drawable.ic_acbulous);
            }
        }
        // 0x100 is set in this pass only when the count is positive, so the number becomes text
        // only then.
        if ((dirtyFlags & 0x100L) != 0) {
            likeCountText = "" + commentLikeCountGet;
        }
        // the like count is only shown when it is positive
        if ((dirtyFlags & 0x15L) != 0) {
            if (!commentHasLikes) {
                likeCountText = "";
            }
        }
        else {
            // With neither the count nor the comment changed, the text is left null, but it is not
            // applied because the setText call is gated on the same 0x15 mask.
            likeCountText = null;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // Runs on a new comment or a full refresh; the default portrait drawable fills two of
            // the image arguments.
            BindingAdapters.loadImage(this.avatar, commentAvatar, ViewDataBinding.getDrawableFromResource(avatar, R.drawable.ic_portrait_default), ViewDataBinding.getDrawableFromResource(avatar, R.drawable.ic_portrait_default), null, false);
            TextViewBindingAdapter.setText(this.nameText, commentNickName);
            TextViewBindingAdapter.setText(this.contentTv, commentContent);
            TextViewBindingAdapter.setText(this.timeText, commentFormattedTime);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // replyTv shows both the liked drawable and the like count text, each under its own
            // mask, so toggling liked does not rewrite the count.
            TextViewBindingAdapter.setDrawableTop(this.replyTv, commentLikedDrawable);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full refresh because the listener objects never
            // change.
            this.replyTv.setOnClickListener(mCallback2);
            this.replyContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.replyTv, likeCountText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Case 1 comes from replyContainer and case 2 from replyTv; both pass the clicked view
            // and the current comment, so the handler can only tell them apart by the view.
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                AddressClickHandler handler = mHandler;
                // comment
                CommentItemViewModel comment = mComment;

                // While no handler is set, clicks do nothing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onItemClick(callbackArg_0, comment);
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                AddressClickHandler handler = mHandler;
                // comment
                CommentItemViewModel comment = mComment;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onItemClick(callbackArg_0, comment);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
