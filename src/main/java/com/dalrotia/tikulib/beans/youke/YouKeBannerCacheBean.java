/*
 * ObjectBox entity that stores one banners data string per youkeExamId, with a Long id so that
 * null can mark an object not yet put.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;

@Entity
public class YouKeBannerCacheBean {
    /**
     * The cursor's put sends 0 when this is null and then writes the assigned id back here.
     */
    @Id
    public Long id;

    public String youkeExamId;
    public String youkeBannersData;

    public String getYoukeExamId() {
        return this.youkeExamId;
    }

    public void setYoukeExamId(String youkeExamId) {
        this.youkeExamId = youkeExamId;
    }

    public String getYoukeBannersData() {
        return this.youkeBannersData;
    }

    public void setYoukeBannersData(String youkeBannersData) {
        this.youkeBannersData = youkeBannersData;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
