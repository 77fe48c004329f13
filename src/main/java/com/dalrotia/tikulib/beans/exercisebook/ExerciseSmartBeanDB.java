/*
 * Stores, per exam id, a list's data as one string in smartListData, persisted through ObjectBox
 * under a long id.
 */
package com.dalrotia.tikulib.beans.exercisebook;

import io.objectbox.annotation.Entity;

import java.io.Serializable;

import unnamed.FieldAssignable;

@Entity
public class ExerciseSmartBeanDB implements Serializable{

    /**
     * ObjectBox can create instances through this no-argument constructor.
     */
    public ExerciseSmartBeanDB() { }

    /*考试id*/
    public String exam_id;

    /*根据考试id保存的列表数据*/
    public String smartListData;

    public String getExam_id() {
        return exam_id;
    }

    public String getSmartListData() {
        return smartListData;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setSmartListData(String smartListData) {
        this.smartListData = smartListData;
    }

    /**
     * Leaves id at 0, so putting the result adds a new record.
     */
    public ExerciseSmartBeanDB(String exam_id, String smartListData) {
        this.exam_id = exam_id;
        this.smartListData = smartListData;
    }

    @FieldAssignable
    public long id;
}
