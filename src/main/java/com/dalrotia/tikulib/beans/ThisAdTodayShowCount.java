/*
 * Same shape as ThisAdShowCount plus a String date: an ObjectBox entity holding an int counter
 * alongside userId, youKeExamId, youKeAdId and date. ThisAdTodayShowCountCursor reads these
 * getters on put and writes the assigned id back through setId.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;

@Entity
public class ThisAdTodayShowCount {
    @Id
    public Long id;

    public String userId;

    public String youKeExamId;

    public String youKeAdId;

    /**
     * Stored as free text and nothing here fixes its format, so code that looks rows up by date
     * must build the string the same way each time.
     */
    public String date;

    public int theAdShowCount;

    public String getUserId() {
        return this.userId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getYouKeAdId() {
        return this.youKeAdId;
    }

    public void setYouKeAdId(String youKeAdId) {
        this.youKeAdId = youKeAdId;
    }

    public int getTheAdShowCount() {
        return this.theAdShowCount;
    }

    public void setTheAdShowCount(int theAdShowCount) {
        this.theAdShowCount = theAdShowCount;
    }

    public String getYouKeExamId() {
        return this.youKeExamId;
    }

    public void setYouKeExamId(String youKeExamId) {
        this.youKeExamId = youKeExamId;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
