/*
 * Holds one exam's id, type, name and subject id, with the three numeric fields stored as ints, so
 * unset numbers read as 0. A subject_id of 0, as in the sample, therefore cannot be told apart
 * from one that was never set.
 */
package com.dalrotia.practice.bean.evaluate;

/**
 * Estimate页面--试卷详情--网络响应
 */
public class ExamBean {
    /**
     * id : 12
     * exam_type : 1
     * name : 陕西省
     * subject_id : 0
     */

    public int id;
    public int exam_type;
    public String name;
    public int subject_id;

    public int getExam_type() {
        return exam_type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setExam_type(int exam_type) {
        this.exam_type = exam_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }
}
