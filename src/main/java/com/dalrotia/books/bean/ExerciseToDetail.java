/*
 * Serializable set of identifiers and flags for one practice: its id, book name, package id, work
 * id, task flag and correct status. Both constructors take the practice id; the package id and
 * book name may also come from the second constructor, and the remaining values come only from
 * setters.
 */
package com.dalrotia.books.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ExerciseToDetail implements Serializable {


    public String practice_id;
    public String bookName;
    public String packageId;
    public String workId;
    public boolean isTask;
    public int correctStatus;

    public String getBookName() {
        return bookName;
    }

    public int getCorrectStatus() {
        return correctStatus;
    }

    public String getPackageId() {
        // A null or empty package id reads as "", so callers never get null from this getter.
        if (!TextUtils.isEmpty(packageId)) {
            return packageId;
        }
        return "";
    }

    public String getPractice_id() {
        return practice_id;
    }

    public String getWorkId() {
        return workId;
    }

    public boolean isTask() {
        return isTask;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCorrectStatus(int correctStatus) {
        this.correctStatus = correctStatus;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public void setTask(boolean task) {
        isTask = task;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    /**
     * Leaves every other field at its default: null strings, false and 0.
     */
    public ExerciseToDetail(String practice_id) {
        this.practice_id = practice_id;
    }

    public ExerciseToDetail(String practice_id, String packageId, String bookName) {
        this.practice_id = practice_id;
        this.packageId = packageId;
        this.bookName = bookName;
    }
}
