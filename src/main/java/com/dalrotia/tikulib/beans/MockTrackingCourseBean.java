/*
 * One course within a MockTrackingBean: title, group id and group title, score, average score,
 * submit flag, ids and a list of MockTrackingBlocksBean. It also carries isPackUp, a display flag
 * that starts true. The accessors only read or assign fields.
 */
package com.dalrotia.tikulib.beans;

import java.util.List;

public class MockTrackingCourseBean {

    public String score;
    /**
     * group_id is an int and defaults to 0. The other identifiers, including id and record_sub_id,
     * are strings.
     */
    public int group_id;
    public String avg_score;
    public String title;
    public String group_title;
    /**
     * is_submit is a string, not a boolean. Callers must compare its text rather than test it
     * directly.
     */
    public String is_submit;
    public String id;
    public String record_sub_id;
    public List<MockTrackingBlocksBean> blocks;

    /**
     * Reads the field declared just below. The field is public, so it can also change without
     * going through setPackUp.
     */
    public boolean isPackUp() {
        return isPackUp;
    }

    public void setPackUp(boolean packUp) {
        isPackUp = packUp;
    }

    /**
     * Every new instance starts with isPackUp set to true, unlike the other fields, which start
     * null or 0.
     */
    public boolean isPackUp = true;

    public String getAvg_score() {
        return avg_score;
    }

    public List<MockTrackingBlocksBean> getBlocks() {
        return blocks;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getGroup_title() {
        return group_title;
    }

    public String getId() {
        return id;
    }

    public String getIs_submit() {
        return is_submit;
    }

    public String getRecord_sub_id() {
        return record_sub_id;
    }

    public String getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public void setAvg_score(String avg_score) {
        this.avg_score = avg_score;
    }

    public void setBlocks(List<MockTrackingBlocksBean> blocks) {
        this.blocks = blocks;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setGroup_title(String group_title) {
        this.group_title = group_title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_submit(String is_submit) {
        this.is_submit = is_submit;
    }

    public void setRecord_sub_id(String record_sub_id) {
        this.record_sub_id = record_sub_id;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
