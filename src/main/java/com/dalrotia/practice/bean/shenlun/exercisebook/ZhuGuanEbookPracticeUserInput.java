/*
 * Declares an ObjectBox entity with six String properties and a long id. The companion cursor
 * writes each non-null property and, on put, copies the assigned id back into id.
 */
package com.dalrotia.practice.bean.shenlun.exercisebook;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

/**
 * 本地保存用户的输入实体
 */
@Entity
public class ZhuGuanEbookPracticeUserInput {

    /**
     * ObjectBox treats an id of 0 as a new object. The six-argument constructor leaves it at 0,
     * and put replaces it with the assigned id.
     */
    @FieldAssignable
    public long id;

    public String userId;

    public String examId;

    public String bookId;

    public String recordId;

    public String questionId;

    public String userInput;
    public String getBookId() {
        return this.bookId;
    }
    public String getExamId() {
        return this.examId;
    }
    public String getQuestionId() {
        return this.questionId;
    }
    public String getRecordId() {
        return this.recordId;
    }
    public String getUserId() {
        return this.userId;
    }
    public String getUserInput() {
        return this.userInput;
    }
    public void setBookId(String bookId) {
        this.bookId = bookId;
    }
    public void setExamId(String examId) {
        this.examId = examId;
    }
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setUserInput(String userInput) {
        this.userInput = userInput;
    }
    /**
     * Sets every property except id, which stays 0, so a following put inserts rather than
     * updates.
     */
    public ZhuGuanEbookPracticeUserInput(String userId, String examId, String bookId,
            String recordId, String questionId, String userInput) {
        this.userId = userId;
        this.examId = examId;
        this.bookId = bookId;
        this.recordId = recordId;
        this.questionId = questionId;
        this.userInput = userInput;
    }
    /**
     * Leaves every String null and id at 0. ObjectBox can create entities through a no-argument
     * constructor when reading them back.
     */
    public ZhuGuanEbookPracticeUserInput() {
    }
}
