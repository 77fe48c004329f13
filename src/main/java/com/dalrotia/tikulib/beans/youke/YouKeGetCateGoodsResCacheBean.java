/*
 * ObjectBox entity that caches one category-goods response as a string, stored under an exam id
 * and a level-1 navigation id. The id starts null for a new object and is filled in by the
 * cursor's put once the row is written.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

//youkeExamId,level1NavId,resData
@Entity
public class YouKeGetCateGoodsResCacheBean {

    /**
     * Null means not stored yet; put sends 0 in that case and then writes the assigned id back
     * here.
     */
    @FieldAssignable
    public Long id;
    public String youkeExamId;
    public String level1NavId;
    public String resData;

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

    public String getLevel1NavId() {
        return level1NavId;
    }

    public void setLevel1NavId(String level1NavId) {
        this.level1NavId = level1NavId;
    }

    public String getResData() {
        return resData;
    }

    public void setResData(String resData) {
        this.resData = resData;
    }
}
