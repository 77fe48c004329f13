/*
 * ObjectBox entity that pairs a subtype_id string with an int itemDataPosition under a
 * store-assigned long id. MainPageListSort_ and MainPageListSortCursor describe and write it.
 */
package com.dalrotia.tikulib.beans.mainpagelist;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;
import io.objectbox.annotation.NameInDb;

@Entity
public class MainPageListSort {
    public MainPageListSort() {
    }

    /**
     * Leaves id at 0, so the first put of the new object inserts a row.
     */
    public MainPageListSort(String subtype_id, int  itemDataPosition) {
        this.subtype_id = subtype_id;
        this.itemDataPosition = itemDataPosition;
    }

    @Id
    public long id;
    public int getItemDataPosition() {
        return itemDataPosition;
    }

    public String getSubtype_id() {
        return subtype_id;
    }

    public void setItemDataPosition(int itemDataPosition) {
        this.itemDataPosition = itemDataPosition;
    }

    public void setSubtype_id(String subtype_id) {
        this.subtype_id = subtype_id;
    }

    /**
     * In the database this field is stored under the name cata_id. Java code and MainPageListSort_
     * still refer to it as subtype_id.
     */
    @NameInDb("cata_id")
    public String subtype_id;
    /**
     * Because it is a primitive int, an unset position is stored as 0, never as null.
     */
    public int itemDataPosition;

}
