/*
 * ObjectBox entity that keeps one string, mianlistData, under a store-assigned long id. Unlike
 * MainPageBeanDb, it is not Serializable and has only the implicit no-argument constructor.
 */
package com.dalrotia.tikulib.beans.mainpagelist;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;

@Entity
public class MainPageListBean{
    @Id
    public long id;
    public String mianlistData;

    public String getMianlistData() {
        return mianlistData;
    }

    public void setMianlistData(String mianlistData) {
        this.mianlistData = mianlistData;
    }
}
