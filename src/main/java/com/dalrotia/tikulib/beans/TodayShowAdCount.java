/*
 * An ObjectBox entity holding one int counter and a String date. Its id stays null until
 * TodayShowAdCountCursor stores the object and sets the assigned id.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;

@Entity
public class TodayShowAdCount {
    @Id
    public Long id;

    public int adShowCount;

    public String date;

    public int getAdShowCount() {
        return this.adShowCount;
    }

    public void setAdShowCount(int adShowCount) {
        this.adShowCount = adShowCount;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
