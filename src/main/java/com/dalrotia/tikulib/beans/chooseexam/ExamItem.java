/*
 * Persisted exam entry with an ObjectBox-managed numeric key in dataId, a string id, a name and an
 * integer flag that isExam reads as true only when it equals 1.
 */
package com.dalrotia.tikulib.beans.chooseexam;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

/**
 * 本地存储的考试条目
 *
 */
@Entity
public class ExamItem {
    /**
     * Store key: ExamItemCursor.put writes the assigned key back here, and ExamItem_ reads it as
     * the id property.
     */
    @FieldAssignable
    public long dataId;
    //考试名称
    public String name;
    //是否为考试，1 表示是
    public int is_exam;
    //考试Id
    public String id;

    public String getId() {
        return id;
    }

    public int getIs_exam() {
        return is_exam;
    }

    public String getName() {
        return name;
    }

    public boolean isExam() {
        return is_exam == 1;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_exam(int is_exam) {
        this.is_exam = is_exam;
    }

    public void setName(String name) {
        this.name = name;
    }
}
