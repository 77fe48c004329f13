/*
 * Holds the counts, progress values and text for one row shown in a list, with the public fields
 * also exposed through getters and setters. Implementing MultiItemEntity lets a multi-type adapter
 * from that library ask each row for its view type.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LearningPathItem implements MultiItemEntity {

    public int noStudyProgress;
    public int totalNum;
    public int studyProgress;
    public int userNum;
    public String title ;
    public String endText;

    /**
     * Returns 0 whatever the field values are, so an adapter that picks layouts by item type gives
     * every LearningPathItem the same layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }
    public int getUserNum() {
        return userNum;
    }
    public int getTotalNum() {
        return totalNum;
    }
    public int getStudyProgress() {
        return studyProgress;
    }
    public int getNoStudyProgress() {
        return noStudyProgress;
    }
    public String getTitle() {
        return title;
    }

    public String getEndText() {
        return endText;
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public void setNoStudyProgress(int noStudyProgress) {
        this.noStudyProgress = noStudyProgress;
    }

    public void setStudyProgress(int studyProgress) {
        this.studyProgress = studyProgress;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public String getItemTitle() {
        return "";
    }

    public int getItemPosition() {
        return 0;
    }
}
