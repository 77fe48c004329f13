/*
 * Holds a user id, a date, an exam id and a count of ads shown, stored by ObjectBox through
 * TodayXxExamShowAdCountCursor, which reads each field through the getters below and writes the
 * assigned id back with setId.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;

/**
 * 今日播出广告的数量
 */

@Entity //广告播出的数量
public class TodayXxExamShowAdCount {

    /**
     * Stays null until the object is first put; the store then assigns the id.
     */
    @Id
    public Long id;
    public  String  userId;//用户id
    public  String date;//播出广告的日期
    public  String  youKeExamId;//考试id
    /**
     * An int, so a new object starts at 0 rather than null.
     */
    public  int  theAdShowCount;//播出广告的次数

    public String getDate() {
        return date;
    }

    public Long getId() {
        return id;
    }

    public int getTheAdShowCount() {
        return theAdShowCount;
    }

    public String getUserId() {
        return userId;
    }

    public String getYouKeExamId() {
        return youKeExamId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTheAdShowCount(int theAdShowCount) {
        this.theAdShowCount = theAdShowCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYouKeExamId(String youKeExamId) {
        this.youKeExamId = youKeExamId;
    }
}
