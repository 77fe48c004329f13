/*
 * ObjectBox entity that keeps one string, mainpagedata, under a long id. MainPageBeanDb_ describes
 * the entity to ObjectBox, and MainPageBeanDbCursor writes it.
 */
package com.dalrotia.tikulib.beans.mainpagelist;

import io.objectbox.annotation.Entity;

import java.io.Serializable;

import io.objectbox.annotation.Id;

@Entity
public class MainPageBeanDb implements Serializable {
    /**
     * An id of 0 marks an object that has not been stored yet. A put replaces it with the id the
     * store assigns.
     */
    @Id
    public long id;
    public String mainpagedata;

    public String getMainpagedata() {
        return mainpagedata;
    }

    public void setMainpagedata(String mainpagedata) {
        this.mainpagedata = mainpagedata;
    }
    /**
     * ObjectBox uses this no-argument constructor to build instances when it reads them.
     */
    public MainPageBeanDb() {
    }
    public MainPageBeanDb(String mainpagedata) {
        this.mainpagedata = mainpagedata;
    }
}
