/*
 * Turns a MainVideoBean and its Project into display-ready values for one video item in a
 * data-binding UI. The constructor reads everything once. Null strings mostly become "" and the
 * project name gets a fixed fallback. Counts and the like and attend flags are wrapped in
 * Observable fields so the UI can update them in place, and orientation decides the scale type.
 * Keywords are split on semicolons into keywordList. Only keywordList, commentDialog and attended
 * can be replaced afterward; every other field is final.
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

public final class VideoItemViewModel {
    /**
     * Chosen by orientation: landscape videos get centerInside, all others get centerCrop.
     */
    private static final String SCALE_CENTER_CROP = "centerCrop";
    private static final String SCALE_CENTER_INSIDE = "centerInside";
    /**
     * Keyword separator. Kotlin's split keeps empty pieces, so "a;;b" gives [a, "", b] and an
     * empty keywords string gives a single empty entry.
     */
    private static final String SEMICOLON = ";";
    /**
     * Used for projectName when the project has no name. projectTitle falls back to "" instead.
     */
    private static final String UNKNOWN_PROJECT = "\u4f5a\u540d";
    @NotNull
    public final String content;
    @NotNull
    public final String coverUrl;
    public final long createTime;
    @NotNull
    public final ObservableInt forwardCount;
    @NotNull
    public final String groundImg;
    @NotNull
    public final String headImg;
    public final int id;
    /**
     * Derived from keywords at construction, but setKeywordList can replace it, so it may no
     * longer match keywords.
     */
    @Nullable
    public List<String> keywordList;
    @NotNull
    public final String keywords;
    @NotNull
    public final ObservableInt likeCount;
    @NotNull
    public final MainVideoBean mainVideo;
    @NotNull
    public final String projectTitle;
    @NotNull
    public final Project project;
    public final int projectId;
    @NotNull
    public final String projectName;
    @NotNull
    public final String scaleType;
    @NotNull
    public final String videoUrl;
    /**
     * The constructor does not set it, so it stays null until setCommentDialog is called.
     */
    @Nullable
    public CommentDialog commentDialog;
    @NotNull
    public final ObservableInt commentCount;
    //判断是否是横屏视频
    public final boolean landscape;

    @NotNull
    public final ObservableBoolean isLiked;

    /**
     * Unlike isLiked, this field is not final. setAttended swaps the whole ObservableBoolean, so
     * views bound to the previous object keep observing that object.
     */
    @NotNull
    public ObservableBoolean attended;

    public final int getProjectId() {
        return this.projectId;
    }

    @NotNull
    public final String getProjectTitle() {
        return this.projectTitle;
    }

    @NotNull
    public final String getVideoUrl() {
        return this.videoUrl;
    }

    @NotNull
    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    @NotNull
    public final ObservableBoolean isLiked() {
        return this.isLiked;
    }

    public final boolean isLandscape() {
        return this.landscape;
    }

    /**
     * Named after Kotlin's destructuring convention. component1 and component2 return the two
     * constructor arguments in order.
     */
    @NotNull
    public final MainVideoBean component1() {
        return this.mainVideo;
    }

    @NotNull
    public final Project component2() {
        return this.project;
    }

    @NotNull
    public final ObservableInt getForwardCount() {
        return this.forwardCount;
    }

    @NotNull
    public final ObservableInt getLikeCount() {
        return this.likeCount;
    }

    @NotNull
    public final ObservableInt getCommentCount() {
        return this.commentCount;
    }

    @Nullable
    public final List<String> getKeywordList() {
        return this.keywordList;
    }

    public final void setKeywordList(@Nullable List<String> list) {
        this.keywordList = list;
    }

    @NotNull
    public final String getKeywords() {
        return this.keywords;
    }

    @Nullable
    public final CommentDialog getCommentDialog() {
        return this.commentDialog;
    }

    public final void setCommentDialog(@Nullable CommentDialog commentDialog) {
        this.commentDialog = commentDialog;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @NotNull
    public final String getProjectName() {
        return this.projectName;
    }

    @NotNull
    public final String getHeadImg() {
        return this.headImg;
    }

    @NotNull
    public final String getGroundImg() {
        return this.groundImg;
    }

    @NotNull
    public final String getScaleType() {
        return this.scaleType;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final ObservableBoolean getAttended() {
        return this.attended;
    }

    public final void setAttended(@NotNull ObservableBoolean observableBoolean) {
        this.attended = observableBoolean;
    }

    public VideoItemViewModel(@NotNull MainVideoBean mainVideoBean, @NotNull Project project) {
        this.mainVideo = mainVideoBean;
        this.project = project;
        // Counts are copied into new observables. Later changes to these observables are not
        // written back into mainVideo.
        this.forwardCount = new ObservableInt(this.mainVideo.getForwordCount());
        this.id = this.mainVideo.getId();

        // Null strings from the bean become "", so the NotNull fields hold a value.
        String keywords = this.mainVideo.getKeywords();
        this.keywords = keywords != null ? keywords : "";
        this.likeCount = new ObservableInt(this.mainVideo.getLikeCount());
        this.commentCount = new ObservableInt(this.mainVideo.getCommentCount());
        String videoUrl = this.mainVideo.getVideoUrl();
        this.videoUrl = videoUrl != null ? videoUrl : "";
        String coverUrl = this.mainVideo.getCoverUrl();
        this.coverUrl = coverUrl != null ? coverUrl : "";
        String content = this.mainVideo.getContent();
        this.content = content != null ? content : "";
        this.createTime = this.mainVideo.getCreateTime();
        this.isLiked = new ObservableBoolean(this.mainVideo.isLike());
        // Width strictly greater than height counts as landscape, so a square 720x720 video gets
        // centerCrop.
        this.landscape = this.mainVideo.getWidth() > this.mainVideo.getHeight();
        this.scaleType = this.landscape ? SCALE_CENTER_INSIDE : SCALE_CENTER_CROP;

        // With keywords "math;exam", keywordList becomes [math, exam]. With no keywords it becomes
        // [""], not an empty list.
        this.keywordList = StringsKt.split(this.keywords,

                new String[]{SEMICOLON}, false, 0);
        // The name is read once and used twice: projectName falls back to UNKNOWN_PROJECT, and
        // projectTitle falls back to "".
        String name = this.project.getName();
        this.projectName = name != null ? name : UNKNOWN_PROJECT;
        this.headImg = this.project.getHeadImg();
        this.groundImg = this.project.getGroundImg();
        this.projectId = this.project.getId();

        this.projectTitle = name != null ? name : "";
        // Taken from the project at construction. setAttended can replace it later.
        this.attended = new ObservableBoolean(this.project.isAttended());
    }


}
