/*
 * Pairs the exam progress of one registration with the job it was made for. Either part may be
 * null until it is set.
 */
package com.dalrotia.onlinesdk.mine.exam_manager.bean;

/**
 * description : 岗位信息和报考信息
 */
public class ExamInfoDetailBean {
    public ExamInfoBean exam_info;
    public JobInfoBean job_info;

    public ExamInfoBean getExam_info() {
        return exam_info;
    }

    public JobInfoBean getJob_info() {
        return job_info;
    }

    public void setExam_info(ExamInfoBean exam_info) {
        this.exam_info = exam_info;
    }

    public void setJob_info(JobInfoBean job_info) {
        this.job_info = job_info;
    }
}
