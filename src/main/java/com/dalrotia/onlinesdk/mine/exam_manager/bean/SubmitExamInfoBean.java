/*
 * Carries one registration for submission: the exam id, the year, and the exam and job parts. It
 * also holds two string values that Gson reads and writes under the names given in their
 * SerializedName annotations instead of the Java field names.
 */
package com.dalrotia.onlinesdk.mine.exam_manager.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 提交的报考信息，包含岗位信息与报考信息
 */

public class SubmitExamInfoBean {
    /**
     * Gson maps this field to the annotated name in both directions, so renaming the Java field
     * does not change the key.
     */
    @SerializedName("pelvavex-dateTime")
    public String pelvavexDateTime;
    /**
     * The same applies here: the key used in JSON is the annotated string, not offcnticket.
     */
    @SerializedName("x-dalrotia-sso-gateway-token")
    public String offcnticket;
    public String exam_id;
    public ExamInfoBean exam_info;
    public JobInfoBean job_info;
    public String year;

    public String getExam_id() {
        return exam_id;
    }

    public ExamInfoBean getExam_info() {
        return exam_info;
    }

    public JobInfoBean getJob_info() {
        return job_info;
    }

    public String getPelvavexDateTime() {
        return pelvavexDateTime;
    }

    public String getOffcnticket() {
        return offcnticket;
    }

    public String getYear() {
        return year;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setExam_info(ExamInfoBean exam_info) {
        this.exam_info = exam_info;
    }

    public void setJob_info(JobInfoBean job_info) {
        this.job_info = job_info;
    }

    public void setPelvavexDateTime(String pelvavexDateTime) {
        this.pelvavexDateTime = pelvavexDateTime;
    }

    public void setOffcnticket(String offcnticket) {
        this.offcnticket = offcnticket;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
