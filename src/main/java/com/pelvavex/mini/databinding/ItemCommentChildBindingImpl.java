/*
 * Binds a child comment to its row. Setters and observable callbacks set bits in mDirtyFlags under
 * a lock, and requestRebind schedules a pass. executeBindings then takes and clears those bits and
 * touches only the views whose inputs changed. The bits are 0x1 like count, 0x2 liked state, 0x4
 * comment, 0x8 handler and 0x10 full refresh. The like count and liked state are observables taken
 * from the comment and registered in slots 0 and 1, so a later change to either redraws only the
 * reply button. Clicks on the row and on the reply button both pass through BindingClickListener
 * to _internalCallbackOnClick, which hands the current comment to the handler.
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
import unnamed.ChildCommentItem;
import unnamed.StateBindingAdapter;

public class ItemCommentChildBindingImpl extends ItemCommentChildBinding implements BindingClickListener.ClickCallback {

    /**
     * Both stay null because every view is reached through the bindings array and no included
     * layout is used.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Shows the commenter's nickname. Only this subclass holds it, because the abstract class
     * declares no field for the view at index 3.
     */
    @NonNull
    public final TextView nickNameText;
    /**
     * Reports clicks with source id 1. It is attached to the root layout on a full refresh.
     */
    @Nullable
    public final View.OnClickListener rootClickListener;
    @Nullable
    public final View.OnClickListener replyClickListener;
    /**
     * The value -1 sets every bit until the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    public ItemCommentChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 7 views indexed by their tag numbers. The second
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemCommentChildBindingImpl(DataBindingComponent bindingComponent,
                                       View root, Object[] bindings) {
        // The 2 is the count of observable slots: slot 0 holds the like count and slot 1 the liked
        // flag.
        super(bindingComponent, root, 2
                , (CircleImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                );
        // The tags only served to locate the views during mapping, so they are cleared once the
        // references are stored.
        this.avatar.setTag(null);
        this.root.setTag(null);
        this.nameText.setTag(null);
        this.replyButton.setTag(null);
        this.nickNameText = (TextView) bindings[3];
        this.nickNameText.setTag(null);
        this.timeText.setTag(null);
        this.replyText.setTag(null);
        // Stores this binding on the root view so that a later bind of the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        rootClickListener = new BindingClickListener(this, 1);
        replyClickListener = new BindingClickListener(this, 2);
        // Schedules the first pass with 0x10, which sets the texts, the image and both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x10. Every view block in executeBindings checks
                // a mask that includes 0x10 (0x14, 0x15, 0x16 and 0x10), so all of them run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, whether it came from a setter, an observable
            // change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 selects the comment and id 2 the handler. Any other id returns false, so a caller
        // can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (1 == variableId) {
            setComment((ChildCommentItem) variable);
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
    public void setComment(@Nullable ChildCommentItem Comment) {
        this.comment = Comment;
        synchronized(this) {
            // Bit 0x4 reaches every comment-based block: the texts and avatar (0x14), the like
            // count (0x15) and the liked icon (0x16). The observables have to be taken again from
            // the new comment.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable AddressClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x8 matches no mask in executeBindings. The handler is read at click time, so
            // the rebind only clears the flag.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was passed to updateRegistration. Returning true
        // tells the base class that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentLikeCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeCommentLiked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentLikeCount(ObservableInt CommentLikeCount, int fieldId) {
        // fieldId 0 means the observable changed as a whole. Any other id is ignored and returns
        // false.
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
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChildCommentItem comment = this.comment;
        String content;
        int replyNameEnd;
        int contentVisibility;
        int replyVisibility;
        String replyContent;
        int likeCount;
        boolean hasLikes;
        Drawable likeDrawable;
        String headUrl;
        String nickName;
        String time;
        // Mask 0x17 covers like count, liked state, comment and full refresh. A change to the
        // handler alone skips every read and leaves each value at its default.
        if ((dirtyFlags & 0x17L) != 0) {
            // The texts, avatar and visibility come straight from the comment, so they are read
            // only when the comment changed or on a full refresh.
            if ((dirtyFlags & 0x14L) != 0) {
                int toUserId;
                String forNickName;
                if (comment != null) {
                    headUrl = comment.getHeadUrl();
                    toUserId = comment.getToUserId();
                    nickName = comment.getNickName();
                    content = comment.getContent();
                    forNickName = comment.getForNickName();
                    time = comment.getTime();
                } else {
                    forNickName = null;
                    content = null;
                    headUrl = null;
                    nickName = null;
                    time = null;
                    toUserId = 0;
                }
                // A positive toUserId marks the comment as a reply. The 0 used for a null comment
                // counts as not a reply.
                boolean isReply = toUserId > 0;
                String replyPrefix = "\u56de\u590d " + forNickName;
                if (isReply) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                if (forNickName != null) {
                    replyNameEnd = forNickName.length();
                } else {
                    replyNameEnd = 0;
                }
                // Replies and plain comments show the content in different views. A reply hides
                // nameText and shows replyText with the prefixed line; a plain comment does the
                // reverse.
                contentVisibility = isReply ? View.GONE : View.VISIBLE;
                replyVisibility = isReply ? View.VISIBLE : View.GONE;
                // the highlighted span runs from after the prefix over the name and the colon
                replyNameEnd += 4;
                replyContent = replyPrefix + ": " + content;
            } else {
                replyContent = null;
                content = null;
                headUrl = null;
                nickName = null;
                time = null;
                replyNameEnd = 0;
                // These zero defaults never reach a view, because the view block below needs the
                // same 0x14 bits that were missing here.
                contentVisibility = 0;
                replyVisibility = 0;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // Registering slot 0 on each comment change moves the listener to the new
                // comment's count. A null comment or a null field leaves the count at 0.
                ObservableInt likeCountField = (comment != null) ? comment.getLikeCount() : null;
                updateRegistration(0, likeCountField);
                likeCount = (likeCountField != null) ? likeCountField.get() : 0;
                hasLikes = likeCount > 0;
                if (hasLikes) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            } else {
                likeCount = 0;
                hasLikes = false;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableBoolean likedField = (comment != null) ? comment.getLiked() : null;
                updateRegistration(1, likedField);
                boolean liked = (likedField != null) ? likedField.get() : false;
                dirtyFlags |= liked ? 0x1000L : 0x800L;
                // When the comment is liked, ic_well is shown; otherwise ic_acbulous is shown.
                // Either drawable is loaded through the reply button and later placed above its
                // text.
                likeDrawable = getDrawableFromResource(replyButton, liked ? R.drawable.ic_well : R.drawable.ic_acbulous);
            } else {
                likeDrawable = null;
            }
        } else {
            time = null;
            replyContent = null;
            nickName = null;
            likeDrawable = null;
            content = null;
            headUrl = null;
            replyNameEnd = 0;
            likeCount = 0;
            hasLikes = false;
            contentVisibility = 0;
            replyVisibility = 0;
        }
        // Bit 0x40 is set above only when likeCount > 0, so the count string is built only then.
        // With 5 likes the button reads "5"; with 0 likes it reads "" rather than "0".
        String likeCountText = ((dirtyFlags & 0x40L) != 0) ? "" + likeCount : null;
        long likeCountFlags = dirtyFlags & 0x15L;
        // A null value means the count was not read again, and the write at the end is skipped in
        // that case.
        String likeText = (likeCountFlags != 0) ? (hasLikes ? likeCountText : "") : null;

        if ((dirtyFlags & 0x14L) != 0) {
            // headUrl is null for a null comment. The default portrait drawable is passed for both
            // of loadImage's drawable arguments.
            BindingAdapters.loadImage(this.avatar, headUrl, getDrawableFromResource(avatar, R.drawable.ic_portrait_default), getDrawableFromResource(avatar, R.drawable.ic_portrait_default), null, false);
            TextViewBindingAdapter.setText(this.nameText, content);
            this.nameText.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.nickNameText, nickName);
            TextViewBindingAdapter.setText(this.timeText, time);
            TextViewBindingAdapter.setText(this.replyText, replyContent);
            this.replyText.setVisibility(replyVisibility);
            // Colors replyText from index 3 to replyNameEnd with text_comment. This runs even when
            // replyText is hidden.
            StateBindingAdapter.setColorSpan(this.replyText, 3, replyNameEnd, R.color.text_comment);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.replyButton, likeDrawable);
        }
        // Listeners are attached only on a full refresh. Because they look up handler and comment
        // at click time, later setter calls need no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.root.setOnClickListener(rootClickListener);
            this.replyButton.setOnClickListener(replyClickListener);
        }
        if (likeCountFlags != 0) {
            TextViewBindingAdapter.setText(this.replyButton, likeText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch(sourceId) {
            case 1: {
                // On a row click the comment passed is whatever is bound now, which may be null.
                // With no handler the click is dropped.
                AddressClickHandler interaction = handler;
                ChildCommentItem comment = this.comment;
                boolean interactionJavaLangObject = false;
                interactionJavaLangObject = (interaction) != (null);
                if (interactionJavaLangObject) {
                    interaction.onItemClick(callbackArg, comment);
                }
                break;
            }
            case 2: {
                // A reply button click reaches the same onItemClick as a row click. Only
                // callbackArg, the clicked view, tells the two apart.
                ChildCommentItem comment = this.comment;
                AddressClickHandler interaction = handler;
                boolean interactionJavaLangObject = false;
                interactionJavaLangObject = (interaction) != (null);
                if (interactionJavaLangObject) {
                    interaction.onItemClick(callbackArg, comment);
                }
                break;
            }
        }
    }
}
