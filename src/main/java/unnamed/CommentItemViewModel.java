/*
 * Display model for one comment: the constructor reads the entity once into final fields for
 * binding, and keeps the like state in observables so a bound view updates when they change.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.pelvavex.mini.model.data.CommentEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentItemViewModel {
    /**
     * The wrapped entity stays available through getComment; the other fields are snapshots taken
     * when the model is built.
     */
    public final CommentEntity comment;

    /**
     * 评论 id
     */
    public final int commentId;
    public final int userId;
    public final String content;
    public final String avatar;
    public final String nickName;
    public final String formattedTime;
    public final ObservableBoolean liked;
    public final ObservableInt likeCount;


    @NotNull
    public final CommentEntity getComment() {
        return this.comment;
    }

    public CommentItemViewModel(@NotNull CommentEntity parentComment) {
        // Rejects a null entity before any of its fields are read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parentComment, "parentComment");
        this.comment = parentComment;
        this.commentId = this.comment.getId();
        this.userId = this.comment.getUserId();
        this.content = this.comment.getContent();
        this.avatar = this.comment.getHead();
        this.nickName = this.comment.getNickName();
        this.formattedTime = this.comment.formatTime();
        // Liked only when the click status is exactly 1; any other value, such as 0 or 2, starts
        // as not liked.
        this.liked = new ObservableBoolean(this.comment.getClickStatus() == 1);
        // The count observable starts from the entity's click count; changing it later does not
        // write back to the entity.
        this.likeCount = new ObservableInt(this.comment.getClickCount());

    }

    public final int getCommentId() {
        return this.commentId;
    }

    public final int getUserId() {
        return this.userId;

    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final String getAvatar() {
        return this.avatar;
    }

    @Nullable
    public final String getNickName() {
        return this.nickName;
    }

    @NotNull
    public final String getFormattedTime() {
        return this.formattedTime;
    }

    @NotNull
    public final ObservableBoolean getLiked() {
        return this.liked;
    }

    @NotNull
    public final ObservableInt getLikeCount() {
        return this.likeCount;
    }
}
