/*
 * A record stored through ObjectBox that holds one exam id with its first- and second-level
 * subject ids. The getters and setters read and write the public fields directly, with no checks.
 */
package com.dalrotia.tikulib.beans.exercisebook;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

@Entity
public class ExerciseBookShelfDB {

    /**
     * Stays 0 until the record is first put; the cursor then writes the assigned id back into this
     * field.
     */
    @FieldAssignable
    public long id;

    /**
     * 考试类型
     */
    public String examId;

    /**
     * 一级学科Id
     */
    public String levelOneId;

    /**
     * 二级学科Id
     */
    public String levelSecondId;

    public String getExamId() {
        return examId;
    }

    public String getLevelOneId() {
        return levelOneId;
    }

    public String getLevelSecondId() {
        return levelSecondId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setLevelOneId(String levelOneId) {
        this.levelOneId = levelOneId;
    }

    public void setLevelSecondId(String levelSecondId) {
        this.levelSecondId = levelSecondId;
    }
}
