/*
 * A summary of one column for its page: like, follow and share counts, two flags for which tabs
 * exist, and the sections list behind the course tab. The boolean getters use the get prefix
 * (getHasCourse, getHasVideo), so their bean property names stay hasCourse and hasVideo.
 */
package com.pelvavex.mini.model.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A column's counts and its tabs: course sections (hasCourse) and works (hasVideo).
 */
public class ColumnInfo implements Serializable {
    private int likesNum;
    private int followNum;
    private int shareNum;
    private boolean hasCourse;
    private boolean hasVideo;
    /**
     * Null until set. Readers therefore face two distinct cases, a missing list and an empty one,
     * and nothing here ties either case to hasCourse.
     */
    private ArrayList<SectionBean> sections;

    public ColumnInfo() {
    }

    public int getLikesNum() {
        return likesNum;
    }

    public void setLikesNum(int likesNum) {
        this.likesNum = likesNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public boolean getHasCourse() {
        return hasCourse;
    }

    public void setHasCourse(boolean hasCourse) {
        this.hasCourse = hasCourse;
    }

    public boolean getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public ArrayList<SectionBean> getSections() {
        return sections;
    }

    public void setSections(ArrayList<SectionBean> sections) {
        this.sections = sections;
    }
}
