/*
 * Flattens one video feed entry into a view model built from a video bean, its project, an
 * optional section and an optional ad. The constructor copies or derives each value once and turns
 * most null strings into "". It wraps the counts and the like, collect and answered flags in
 * observables so data binding can watch later changes. It also derives the layout hints, the split
 * keyword list and a display label. Position, index, hasAd, attended and keywordList stay
 * replaceable, and the comment dialog, ad view and video controller are attached afterwards
 * through setters.
 */
package unnamed;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.pelvavex.mini.model.data.AdInfo;
import com.pelvavex.mini.model.data.MainVideoBean;
import com.pelvavex.mini.model.data.Project;
import com.pelvavex.mini.model.data.SectionInfo;
import com.pelvavex.mini.view.widget.comment.CommentDialog;
import com.pelvavex.mini.view.widget.video.CustomVideoController;

import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoItem {
    /**
     * Ad ints are 0 and ad strings are "" when ad is null, and a null ad string also becomes "".
     */
    public final int adCid;
    @NotNull
    public final String adContent;
    public final int adId;
    @NotNull
    public final String adSubTitle;
    @NotNull
    public final String adTitle;
    public final int adType;
    @NotNull
    public final String adUrl;
    /**
     * Unlike the other observables, this field can be replaced through setAttended, so bindings
     * still holding the old instance do not see the new one.
     */
    @NotNull
    public ObservableBoolean attended;
    @NotNull
    public final ObservableBoolean collect;
    /**
     * Null until set through setCommentDialog.
     */
    @Nullable
    public CommentDialog commentDialog;
    @NotNull
    public final ObservableInt commentCount;
    @NotNull
    public final String content;
    @NotNull
    public final String courseName;
    @NotNull
    public final String coverUrl;
    @NotNull
    public final ObservableInt forwardCount;
    @NotNull
    public final String groundImg;
    /**
     * True only for a non-null ad with a non-empty title, unless changed later through setHasAd.
     */
    public boolean hasAd;
    @NotNull
    public final ObservableBoolean hasAnswered;
    @NotNull
    public final ObservableBoolean hasQuestions;
    @NotNull
    public final String headImg;
    public final int id;
    /**
     * Index defaults to 1 through the default-argument constructor and can be changed with
     * setIndex.
     */
    public int index;
    @NotNull
    public final String keywords;
    /**
     * Starts as keywords split on ";" with no limit and no trimming. setKeywordList can replace it
     * without touching keywords, so the two may then differ.
     */
    @NotNull
    public List<String> keywordList;
    @NotNull
    public final ObservableInt likeCount;
    @NotNull
    public final ObservableBoolean like;
    /**
     * A prefix plus a name, chosen by adType and built at the end of the constructor.
     */
    @NotNull
    public final String label;
    /**
     * True when the video is wider than it is tall; a square counts as portrait.
     */
    public final boolean landscape;
    @NotNull
    public final MainVideoBean mainVideoBean;
    @NotNull
    public final String projectName;
    @NotNull
    public final Project project;
    public final int projectId;
    /**
     * Defaults to 0 through the default-argument constructor; setPosition changes it.
     */
    public int position;
    @NotNull
    public final ObservableInt remarkCount;
    /**
     * centerInside for landscape videos and centerCrop otherwise, derived from landscape.
     */
    @NotNull
    public final String scaleType;
    @NotNull
    public final String sectionDescription;
    /**
     * May be null when passed directly, but the default-argument constructor substitutes a
     * SectionInfo built from its defaults.
     */
    @Nullable
    public final SectionInfo section;
    public final int sectionId;
    public final int sectionLevel;
    @NotNull
    public final String sectionName;
    @NotNull
    public final String sectionTitle;
    /**
     * Null until set through setAdView.
     */
    @Nullable
    public AdWrapper adView;
    @NotNull
    public final String teacherName;
    @NotNull
    public final String videoUrl;
    /**
     * The default-argument constructor substitutes an AdInfo built from its defaults when none is
     * given, so ad may be non-null even when the caller passed none.
     */
    @Nullable
    public final AdInfo ad;
    /**
     * Null until set through setVideoController.
     */
    @Nullable
    public CustomVideoController videoController;

    public final Project getProject() {
        return this.project;
    }

    public final int getProjectId() {
        return this.projectId;
    }

    public final ObservableInt getRemarkCount() {
        return this.remarkCount;
    }

    public final String getScaleType() {
        return this.scaleType;
    }

    public final String getSectionDescription() {
        return this.sectionDescription;
    }

    public final int getSectionId() {
        return this.sectionId;
    }

    public final SectionInfo getSection() {
        return this.section;
    }

    public final int getSectionLevel() {
        return this.sectionLevel;
    }

    public final String getSectionName() {
        return this.sectionName;
    }

    public final String getSectionTitle() {
        return this.sectionTitle;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    @NotNull
    public final String getTeacherName() {
        return this.teacherName;
    }

    @Nullable
    public final CustomVideoController getVideoController() {
        return this.videoController;
    }

    public final int getPosition() {
        return this.position;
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

    @NotNull
    public final ObservableBoolean getCollect() {
        return this.collect;
    }

    /**
     * Returns the same bean as getMainVideoBean.
     */
    @NotNull
    public final MainVideoBean getVideo() {
        return this.mainVideoBean;
    }

    /**
     * Same value as getId.
     */
    public final int getVideoId() {
        return this.id;
    }

    /**
     * getLiked and getLike return the same observable, as do getCollected and getCollect, and
     * getAnswered and getHasAnswered.
     */
    public final ObservableBoolean getLiked() {
        return this.like;
    }

    public final ObservableBoolean getCollected() {
        return this.collect;
    }

    public final ObservableBoolean getAnswered() {
        return this.hasAnswered;
    }

    public final ObservableInt getCollectCount() {
        return this.remarkCount;
    }

    public final ObservableBoolean getLike() {
        return this.like;
    }

    public final boolean isLandscape() {
        return this.landscape;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @Nullable
    public final AdInfo getAdInfo() {
        return this.ad;
    }

    @NotNull
    public final String getAdSubTitle() {
        return this.adSubTitle;
    }

    @NotNull
    public final String getAdTitle() {
        return this.adTitle;
    }

    public final int getAdType() {
        return this.adType;
    }

    @NotNull
    public final String getAdUrl() {
        return this.adUrl;
    }

    public final int getAdCid() {
        return this.adCid;
    }

    public final int getIndex() {
        return this.index;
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
    public final String getCourseName() {
        return this.courseName;
    }

    @NotNull
    public final String getCoverUrl() {
        return this.coverUrl;
    }

    @NotNull
    public final ObservableInt getForwardCount() {
        return this.forwardCount;
    }

    @NotNull
    public final String getGroundImg() {
        return this.groundImg;
    }

    public final boolean isHasAd() {
        return this.hasAd;
    }

    @NotNull
    public final ObservableBoolean getHasAnswered() {
        return this.hasAnswered;
    }

    @NotNull
    public final ObservableBoolean getHasQuestions() {
        return this.hasQuestions;
    }

    @NotNull
    public final String getHeadImg() {
        return this.headImg;
    }

    @Nullable
    public final AdWrapper getAdView() {
        return this.adView;
    }

    @NotNull
    public final List<String> getKeywordList() {
        return this.keywordList;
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
    public final MainVideoBean getMainVideoBean() {
        return this.mainVideoBean;
    }

    @NotNull
    public final String getProjectName() {
        return this.projectName;
    }

    public final void setCommentDialog(@Nullable CommentDialog commentDialog) {
        this.commentDialog = commentDialog;
    }

    public final void setAdView(@Nullable AdWrapper adWrapper) {
        this.adView = adWrapper;
    }

    public final void setVideoController(@Nullable CustomVideoController customVideoController) {
        this.videoController = customVideoController;
    }

    public VideoItem(@NotNull MainVideoBean mainVideoBean, @NotNull Project project, @Nullable SectionInfo section, @Nullable AdInfo adInfo, int position, int index) {
        // mainVideoBean and project must be non-null; section and ad may be null, and then each of
        // their derived fields falls back to 0 or "".
        Intrinsics.checkParameterIsNotNull(mainVideoBean, "mainVideoBean");
        Intrinsics.checkParameterIsNotNull(project, "project");
        this.mainVideoBean = mainVideoBean;
        this.project = project;
        this.section = section;
        this.ad = adInfo;
        this.position = position;
        this.index = index;
        // Counts and flags are copied from the bean into new observables, so later changes go to
        // these observables and not back into the bean.
        this.forwardCount = new ObservableInt(mainVideoBean.getForwordCount());
        this.id = mainVideoBean.getId();
        String keywords = mainVideoBean.getKeywords();
        // Null strings from the bean become "", so these String fields are never null.
        this.keywords = keywords == null ? "" : keywords;
        this.likeCount = new ObservableInt(mainVideoBean.getLikeCount());
        this.remarkCount = new ObservableInt(mainVideoBean.getRemarkCount());
        this.hasQuestions = new ObservableBoolean(mainVideoBean.getHasQuestions());
        this.hasAnswered = new ObservableBoolean(mainVideoBean.getHasAnswered());
        this.commentCount = new ObservableInt(mainVideoBean.getCommentCount());
        String videoUrl = mainVideoBean.getVideoUrl();
        this.videoUrl = videoUrl == null ? "" : videoUrl;
        String coverUrl = mainVideoBean.getCoverUrl();
        this.coverUrl = coverUrl == null ? "" : coverUrl;
        this.like = new ObservableBoolean(mainVideoBean.isLike());
        this.collect = new ObservableBoolean(mainVideoBean.isCollect());
        // A 1920x1080 video is landscape and gets centerInside; 1080x1920 and 1080x1080 are
        // portrait and get centerCrop.
        this.landscape = mainVideoBean.getWidth() > mainVideoBean.getHeight();
        this.scaleType = this.landscape ? "centerInside" : "centerCrop";
        // Kotlin split keeps empty pieces: "a;b;" gives [a, b, ""], and an empty keywords string
        // gives a list with one empty string.
        this.keywordList = StringsKt.split(this.keywords, new String[]{";"}, false, 0);
        String content = mainVideoBean.getContent();
        this.content = content == null ? "" : content;
        String name = project.getName();
        // Only teacherName gets a placeholder for a null project name; projectName falls back to
        // "". groundImg and headImg are copied as returned, unlike the other strings.
        this.teacherName = name == null ? "佚名" : name;
        this.groundImg = project.getGroundImg();
        this.headImg = project.getHeadImg();
        this.projectId = project.getId();
        this.projectName = name == null ? "" : name;
        // attended comes from the project, not from the video bean.
        this.attended = new ObservableBoolean(project.isAttended());
        SectionInfo section2 = this.section;
        // Each section value is read separately; a null section yields 0 for the id and level and
        // "" for the text fields.
        this.sectionId = section2 == null ? 0 : section2.getId();
        SectionInfo section3 = this.section;
        String sectionTitle = section3 == null ? null : section3.getTitle();
        String str = "";
        this.sectionTitle = sectionTitle == null ? str : sectionTitle;
        SectionInfo section4 = this.section;
        String sectionName = section4 == null ? null : section4.getName();
        this.sectionName = sectionName == null ? str : sectionName;
        SectionInfo section5 = this.section;
        String sectionDescription = section5 == null ? null : section5.getDescription();
        this.sectionDescription = sectionDescription == null ? str : sectionDescription;
        SectionInfo section6 = this.section;
        this.sectionLevel = section6 == null ? 0 : section6.getLevel();
        AdInfo adInfo2 = this.ad;
        // An ad with a null or empty title counts as no ad, even if its other fields are set.
        this.hasAd = (adInfo2 == null || TextUtils.isEmpty(adInfo2.getTitle())) ? false : true;
        AdInfo adInfo3 = this.ad;
        this.adId = adInfo3 == null ? 0 : adInfo3.getId();
        AdInfo adInfo4 = this.ad;
        String adTitle = adInfo4 == null ? null : adInfo4.getTitle();
        this.adTitle = adTitle == null ? str : adTitle;
        AdInfo adInfo5 = this.ad;
        String adSubTitle = adInfo5 == null ? null : adInfo5.getSubTitle();
        this.adSubTitle = adSubTitle == null ? str : adSubTitle;
        AdInfo adInfo6 = this.ad;
        this.adType = adInfo6 == null ? 0 : adInfo6.getType();
        AdInfo adInfo7 = this.ad;
        String adUrl = adInfo7 == null ? null : adInfo7.getUrl();
        this.adUrl = adUrl == null ? str : adUrl;
        AdInfo adInfo8 = this.ad;
        String adContent = adInfo8 == null ? null : adInfo8.getContent();
        this.adContent = adContent == null ? str : adContent;
        AdInfo adInfo9 = this.ad;
        this.adCid = adInfo9 == null ? 0 : adInfo9.getCid();
        AdInfo adInfo10 = this.ad;
        String courseName = adInfo10 == null ? null : adInfo10.getCourseName();
        this.courseName = courseName != null ? courseName : str;
        // adType 2 picks "[课程]" with courseName, and any other type picks "[专辑]" with sectionName.
        // For example, adType 0 and sectionName "Intro" give "[专辑]Intro". With no ad, adType is 0,
        // so the section form is used.
        this.label = Intrinsics.stringPlus(this.adType == 2 ? "[课程]" : "[专辑]", this.adType == 2 ? this.courseName : this.sectionName);
    }

    /**
     * Default-argument bridge in which each set bit of i3 replaces one argument with its default.
     * Bit 4 gives section a default SectionInfo, 8 gives ad a default AdInfo, 16 sets position to
     * 0 and 32 sets index to 1. For example, i3 = 48 keeps the given section and ad but uses
     * position 0 and index 1. The bean and project are always taken as given.
     */
    public VideoItem(MainVideoBean mainVideoBean, Project project, SectionInfo sectionInfo, AdInfo adInfo, int i, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this(mainVideoBean, project, (i3 & 4) != 0 ? new SectionInfo(0, null, null, null, 0, 31, null) : sectionInfo, (i3 & 8) != 0 ? new AdInfo(0, null, null, 0, null, null, null, 0, 255, null) : adInfo, (i3 & 16) != 0 ? 0 : i, (i3 & 32) != 0 ? 1 : i2);
    }

    public final int getAdId() {
        return this.adId;
    }

    public final void setAttended(@NotNull ObservableBoolean observableBoolean) {
        // Rejects null, so attended is never null.
        Intrinsics.checkParameterIsNotNull(observableBoolean, "<set-?>");
        this.attended = observableBoolean;
    }

    /**
     * Overrides the value derived from the ad's title.
     */
    public final void setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
    }

    @NotNull
    public final String getAdContent() {
        return this.adContent;
    }

    /**
     * Replaces the list only; keywords keeps its original text.
     */
    public final void setKeywordList(@NotNull List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.keywordList = list;
    }
}
