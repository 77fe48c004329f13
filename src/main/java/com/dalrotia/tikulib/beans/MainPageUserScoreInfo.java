/*
 * ObjectBox entity holding a user's score summary: the primitive long userScoreId is the stored
 * id, seven fields are strings and three int fields carry a has_ prefix.
 * MainPageUserScoreInfoCursor writes each string only when non-null and writes the three ints
 * every time.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

@Entity
public class MainPageUserScoreInfo {

    @FieldAssignable
    public long userScoreId;

    public String encourage;
    public String today;
    public String total;
    /**
     * cup_num, study_days, today and total are strings, not numbers; code doing arithmetic on them
     * must parse them and handle null first.
     */
    public String cup_num;
    public String study_days;
    public String user_id;
    public String cup_url;
    /**
     * No range check: any int is accepted, an unset one reads 0, and all three are stored even
     * when 0.
     */
    public int has_ai_practice;
    public int has_cup;
    public int has_position;

    public String getCup_num() {
        return cup_num;
    }

    public String getCup_url() {
        return cup_url;
    }

    public String getEncourage() {
        return encourage;
    }

    public int getHas_ai_practice() {
        return has_ai_practice;
    }

    public int getHas_cup() {
        return has_cup;
    }

    public int getHas_position() {
        return has_position;
    }

    public String getStudy_days() {
        return study_days;
    }

    public String getToday() {
        return today;
    }

    public String getTotal() {
        return total;
    }

    public long getUserScoreId() {
        return userScoreId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCup_num(String cup_num) {
        this.cup_num = cup_num;
    }

    public void setCup_url(String cup_url) {
        this.cup_url = cup_url;
    }

    public void setEncourage(String encourage) {
        this.encourage = encourage;
    }

    public void setHas_ai_practice(int has_ai_practice) {
        this.has_ai_practice = has_ai_practice;
    }

    public void setHas_cup(int has_cup) {
        this.has_cup = has_cup;
    }

    public void setHas_position(int has_position) {
        this.has_position = has_position;
    }

    public void setStudy_days(String study_days) {
        this.study_days = study_days;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUserScoreId(long userScoreId) {
        this.userScoreId = userScoreId;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
