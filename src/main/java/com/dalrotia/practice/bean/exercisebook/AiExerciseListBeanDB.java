/*
 * An ObjectBox entity that stores a practice id, a record id, a single string of list data and a
 * total count, keyed by a long id. AiExerciseListBeanDBCursor writes its properties and
 * AiExerciseListBeanDB_ describes them.
 */
package com.dalrotia.practice.bean.exercisebook;

import io.objectbox.annotation.Entity;

import java.io.Serializable;

import unnamed.FieldAssignable;

@Entity
public class AiExerciseListBeanDB implements Serializable {
    /**
     * The entity key. The cursor's put writes the assigned id back into this field and the id
     * getter reads it from here; 0 marks an object that has not been stored yet.
     */
    @FieldAssignable
    public long id;
    public String practice_id;
    public String record_id;
    /**
     * Kept as one String column, so any structure inside it is opaque to queries.
     */
    public String smartListData;
    public int totalCount;

    public String getPractice_id() {
        return this.practice_id;
    }

    public String getRecord_id() {
        return this.record_id;
    }

    public String getSmartListData() {
        return this.smartListData;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setSmartListData(String smartListData) {
        this.smartListData = smartListData;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Leaves id at 0, the three strings null and totalCount at 0.
     */
    public AiExerciseListBeanDB() {
    }


    /**
     * Sets only practice_id and smartListData; record_id stays null, and totalCount and id stay 0,
     * so storing the object creates a new row.
     */
    public AiExerciseListBeanDB(String practice_id, String smartListData ) {

        this.practice_id = practice_id;

        this.smartListData = smartListData;
    }
}
