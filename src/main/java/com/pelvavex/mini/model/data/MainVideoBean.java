/*
 * Plain data for one feed video, with a getter and a setter for each field and no other logic. The
 * boolean fields isLand, isLike and isCollect use isX()/setX(boolean) accessors, while hasAnswered
 * and hasQuestions use getHasX(), so the two groups follow different bean naming. Every count is
 * an int that starts at 0 and changes only through its setter, and nothing here keeps related
 * fields in step.
 */
package com.pelvavex.mini.model.data;

import java.io.Serializable;

/**
 * One short video of the feed: its file, counters and the user's like/collect/answer flags.
 */
public class MainVideoBean implements Serializable {
    private String videoUrl;

    private String content;

    private String coverUrl;

    private boolean isLand;

    private long createTime;

    /**
     * width and height are kept as sent, and isLand is a separate flag that nothing here derives
     * from them. Their ratio is width/height, for example 720 by 1280 gives 0.5625, so a height of
     * 0 must be guarded before dividing.
     */
    private int width;

    private int height;

    private int forwordCount;

    private int id;

    private String keywords;

    /**
     * Not tied to isLike here, so a like toggle has to update both fields. For example, isLike
     * going from false to true goes with likeCount moving from 10 to 11.
     */
    private int likeCount;

    private int remarkCount;

    private boolean isLike;

    private boolean isCollect;

    private boolean hasAnswered;

    /**
     * Independent of hasAnswered: nothing here stops hasAnswered from being true while
     * hasQuestions is false.
     */
    private boolean hasQuestions;

    /**
     * Kept alongside remarkCount, with no link between the two, so each caller chooses which count
     * to show.
     */
    private int commentCount;

    /**
     * 0 when unset, and the bean cannot tell that apart from a real album id of 0.
     */
    private int albumId;

    public MainVideoBean() {
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isLand() {
        return isLand;
    }

    public void setLand(boolean isLand) {
        this.isLand = isLand;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getForwordCount() {
        return forwordCount;
    }

    public void setForwordCount(int forwordCount) {
        this.forwordCount = forwordCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getRemarkCount() {
        return remarkCount;
    }

    public void setRemarkCount(int remarkCount) {
        this.remarkCount = remarkCount;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public boolean getHasAnswered() {
        return hasAnswered;
    }

    public void setHasAnswered(boolean hasAnswered) {
        this.hasAnswered = hasAnswered;
    }

    public boolean getHasQuestions() {
        return hasQuestions;
    }

    public void setHasQuestions(boolean hasQuestions) {
        this.hasQuestions = hasQuestions;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }
}
