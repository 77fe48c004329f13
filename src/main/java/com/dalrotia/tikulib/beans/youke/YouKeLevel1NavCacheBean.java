/*
 * ObjectBox entity that caches the level-1 navigation data for one exam as a single string. A new
 * object has a null id until a cursor put writes the row and sets it.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

//youkeExamId,level1NavsData
@Entity
public class YouKeLevel1NavCacheBean {
    /**
     * Null until the first put, which writes back the id ObjectBox assigns.
     */
    @FieldAssignable
    public Long id;
    public String youkeExamId;
    public String level1NavsData;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getYoukeExamId() {
        return youkeExamId;
    }

    public void setYoukeExamId(String youkeExamId) {
        this.youkeExamId = youkeExamId;
    }

    public String getLevel1NavsData() {
        return level1NavsData;
    }

    public void setLevel1NavsData(String level1NavsData) {
        this.level1NavsData = level1NavsData;
    }
}
