/*
 * Takes a snapshot of a comment entity in final fields for display. The formatted time is computed
 * once. The like status and like count are wrapped in observable holders, so bound views update
 * when those two values change.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.pelvavex.mini.model.data.CommentEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChildCommentItem {

    @NotNull
    public final CommentEntity comment;
    @NotNull
    public final ObservableBoolean liked;
    @NotNull
    public final ObservableInt likeCount;
    @NotNull
    public final String content;
    @NotNull
    public final String time;
    /**
     * These are plain copies taken in the constructor; later changes to the entity do not reach
     * these fields.
     */
    public final int commentId;
    public final int userId;
    @Nullable
    public final String headUrl;
    @Nullable
    public final String nickName;
    public final int toUserId;
    @Nullable
    public final String forNickName;
    public final int parentId;

    @Nullable
    public final String getHeadUrl() {
        return headUrl;
    }

    @NotNull
    public final CommentEntity getComment() {
        return comment;
    }

    @NotNull
    public final String getContent() {
        return content;
    }

    @NotNull
    public final ObservableBoolean getLiked() {
        return liked;
    }

    @NotNull
    public final ObservableInt getLikeCount() {
        return likeCount;
    }

    public final int getCommentId() {
        return commentId;
    }

    @Nullable
    public final String getNickName() {
        return nickName;
    }

    public final int getParentId() {
        return parentId;
    }

    @Nullable
    public final String getForNickName() {
        return forNickName;
    }

    public final int getToUserId() {
        return toUserId;
    }

    @NotNull
    public final String getTime() {
        return time;
    }

    public final int getUserId() {
        return userId;
    }

    public ChildCommentItem(@NotNull CommentEntity childComment) {
        super();
        this.comment = childComment;
        this.commentId = childComment.getId();
        this.userId = childComment.getUserId();
        this.parentId = childComment.getParentId();
        this.content = childComment.getContent();
        this.headUrl = childComment.getHead();
        this.nickName = childComment.getNickName();
        // The time is formatted once here, so the text does not refresh as time passes.
        this.time = childComment.formatTime();
        // Only a click status of exactly 1 counts as liked; 0 or any other value starts the item
        // as unliked.
        this.liked = new ObservableBoolean(childComment.getClickStatus() == 1);
        this.forNickName = childComment.getFornickName();
        // Observable, so toggling a like can update the count in bound views without rebuilding
        // the item.
        this.likeCount = new ObservableInt(childComment.getClickCount());
        this.toUserId = childComment.getToUser();
    }
}
