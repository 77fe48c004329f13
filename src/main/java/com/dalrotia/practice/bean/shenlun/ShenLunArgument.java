/*
 * Bundles the values passed to ShenLunNotesActivity: the teacher-correction flag, paper name,
 * record ids, submit time, correction paper id, origin, channel and part settings. It is a plain
 * holder with public fields and matching getters and setters. Unlike ShenLunNotesBeforeArgument,
 * it does not implement Serializable.
 */
package com.dalrotia.practice.bean.shenlun;

/**
 * 描述：申论进入ShenLunNotesActivity需要的参数
 */

public class ShenLunArgument {
    /**
     * 老师批改结果页面
     */
    public boolean teacherCorrect;
    /**
     * 试卷名字 用于我的批改的显示
     */
    public String paperName;
    /**
     * 记录id
     */
    public String recordId;
    /**
     * 记录sub id
     */
    public String recordSubId;

    /**
     * 提交时间
     */
    public long submitTime;

    /**
     * 批改的小分id：4(省申论)， 5(国申论)
     */
    public String paper_id;
    /**
     * orgin_id is a String and orgin an int, both spelled as declared. Renaming either field means
     * renaming its getter and setter pair too.
     */
    public String orgin_id;
    public int orgin;
    public int channel;
    /**
     * channel and showPartId are ints that read 0 until set, and nothing in this class limits
     * their values.
     */
    public int showPartId;

    public int getChannel() {
        return channel;
    }

    public int getOrgin() {
        return orgin;
    }

    public String getOrgin_id() {
        return orgin_id;
    }

    public String getPaperName() {
        return paperName;
    }

    /**
     * paper_id holds the correction paper id as a String, so the documented values 4 and 5 arrive
     * as "4" and "5".
     */
    public String getPaper_id() {
        return paper_id;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRecordSubId() {
        return recordSubId;
    }

    public int getShowPartId() {
        return showPartId;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public boolean isTeacherCorrect() {
        return teacherCorrect;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setOrgin(int orgin) {
        this.orgin = orgin;
    }

    public void setOrgin_id(String orgin_id) {
        this.orgin_id = orgin_id;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRecordSubId(String recordSubId) {
        this.recordSubId = recordSubId;
    }

    public void setShowPartId(int showPartId) {
        this.showPartId = showPartId;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public void setTeacherCorrect(boolean teacherCorrect) {
        this.teacherCorrect = teacherCorrect;
    }
}
