/*
 * Adapts a MainVideoBean and its Project into display fields for one video item. The constructor
 * copies every value once, turns null strings from the video into "", and wraps counters and flags
 * in ObservableInt and ObservableBoolean so a bound view can see later changes. tags, attended and
 * commentDialog are the only reassignable fields. Nothing re-reads the bean or project after
 * construction, so later changes to them do not reach the copied fields.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.pelvavex.mini.model.data.MainVideoBean;
import com.pelvavex.mini.model.data.Project;
import com.pelvavex.mini.view.widget.comment.CommentDialog;

import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoItemViewModel2 {
    @Nullable
    public CommentDialog commentDialog;
    @NotNull
    public final Project project;
    @Nullable
    public List<String> tags;
    @NotNull
    public final MainVideoBean video;
    @NotNull
    public ObservableBoolean attended;
    /**
     * The observable counters start from the bean's values and are then changed independently of
     * it.
     */
    @NotNull
    public final ObservableInt commentCount;
    @NotNull
    public final String content;
    @NotNull
    public final String coverUrl;
    public final long createTime;
    @NotNull
    public final String displayName;
    @NotNull
    public final ObservableInt forwardCount;
    @NotNull
    public final String groundImg;
    @NotNull
    public final String headImg;
    public final int id;
    public final boolean isLandscape;
    @NotNull
    public final String keywords;
    @NotNull
    public final ObservableInt likeCount;
    @NotNull
    public final ObservableBoolean like;
    @NotNull
    public final String name;
    public final int projectId;
    @NotNull
    public final String scaleType;
    @NotNull
    public final String videoUrl;

    public VideoItemViewModel2(@NotNull MainVideoBean mainVideoBean, @NotNull Project project) {
        // Rejects a null bean or project with an exception before any field is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainVideoBean, "mainVideoBean");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(project, "project");
        this.video = mainVideoBean;
        this.project = project;
        // Read from getForwordCount, the bean's own spelling of the getter.
        this.forwardCount = new ObservableInt(this.video.getForwordCount());
        this.id = this.video.getId();
        String keywords = this.video.getKeywords();
        // Null keywords become "", so the split below never receives null.
        this.keywords = keywords != null ? keywords : "";
        this.likeCount = new ObservableInt(this.video.getLikeCount());
        this.commentCount = new ObservableInt(this.video.getCommentCount());
        String videoUrl = this.video.getVideoUrl();
        this.videoUrl = videoUrl != null ? videoUrl : "";
        String coverUrl = this.video.getCoverUrl();
        this.coverUrl = coverUrl != null ? coverUrl : "";
        String content = this.video.getContent();
        this.content = content != null ? content : "";
        this.createTime = this.video.getCreateTime();
        this.like = new ObservableBoolean(this.video.isLike());
        // Strictly wider than tall; a square video such as 720 by 720 counts as portrait and gets
        // centerCrop.
        this.isLandscape = this.video.getWidth() > this.video.getHeight();
        this.scaleType = this.isLandscape ? "centerInside" : "centerCrop";
        // Splits on ";" with no limit and keeps empty parts: "a;b;" gives ["a", "b", ""], and
        // empty keywords give a list holding one empty string.
        this.tags = (List) StringsKt
                .split(this.keywords, new String[]{";"}, false, 0);
        String name = project.getName();
        // Falls back to a fixed escaped string when the project has no name.
        this.displayName = name != null ? name : "\u4f5a\u540d";
        this.groundImg = project.getGroundImg();
        this.headImg = project.getHeadImg();
        this.projectId = project.getId();
        // Reuses the same project name as displayName but falls back to "" instead.
        this.name = name != null ? name : "";
        // A new ObservableBoolean copied from the project's attended flag at construction.
        this.attended = new ObservableBoolean(project.isAttended());
    }

    @NotNull
    public final ObservableInt getCommentCount() {
        return this.commentCount;
    }

    @Nullable
    public final CommentDialog getCommentDialog() {
        return this.commentDialog;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @NotNull
    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    @NotNull
    public final ObservableInt getForwardCount() {
        return this.forwardCount;
    }

    @NotNull
    public final String getGroundImg() {
        return this.groundImg;
    }

    @NotNull
    public final String getHeadImg() {
        return this.headImg;
    }

    @Nullable
    public final List<String> getTags() {
        return this.tags;
    }

    @NotNull
    public final String getKeywords() {
        return this.keywords;
    }

    @NotNull
    public final ObservableInt getLikeCount() {
        return this.likeCount;
    }

    @NotNull
    public final MainVideoBean getVideo() {
        return this.video;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final Project getProject() {
        return this.project;
    }

    public final int getProjectId() {
        return this.projectId;
    }

    @NotNull
    public final String getDisplayName() {
        return this.displayName;
    }

    @NotNull
    public final String getScaleType() {
        return this.scaleType;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final String getVideoUrl() {
        return this.videoUrl;
    }

    @NotNull
    public final ObservableBoolean getAttended() {
        return this.attended;
    }

    public final boolean isLandscape() {
        return this.isLandscape;
    }

    @NotNull
    public final ObservableBoolean getLike() {
        return this.like;
    }

    /**
     * Replaces the list only; keywords keeps its original value.
     */
    public final void setTags(@Nullable List<String> list) {
        this.tags = list;
    }

    public final void setAttended(@NotNull ObservableBoolean observableBoolean) {
        // A null argument causes an exception. Setting a new instance swaps the object, so code
        // still holding the previous ObservableBoolean keeps observing that one.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observableBoolean, "<set-?>");
        this.attended = observableBoolean;
    }

    /**
     * The dialog is only held here; this class does not create or dismiss it.
     */
    public final void setCommentDialog(@Nullable CommentDialog commentDialog) {
        this.commentDialog = commentDialog;
    }
}
