/*
 * Holds one list entry's id, year, name, cover, intro, creation text, hour and product code as
 * public fields with plain accessors. It also orders entries by id, so a list of them can be
 * sorted directly.
 */
package com.dalrotia.tikulib.learningpackage.beans;

import androidx.annotation.NonNull;

public class LearnPackageListBean implements Comparable<LearnPackageListBean> {

    public int for_year;
    public int id;
    public String pack_name;
    public String cover;
    public String intro;
    public String created_at;
    public String hour;
    public int product;

    public String getCover() {
        return cover;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getFor_year() {
        return for_year;
    }

    public String getHour() {
        return hour;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public String getPack_name() {
        return pack_name;
    }

    public int getProduct() {
        return product;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFor_year(int for_year) {
        this.for_year = for_year;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    /**
     * Orders ascending by id: ids 3 and 7 give -4, so 3 sorts first. Equal ids give 0 whatever the
     * other fields hold, and a null argument throws NullPointerException on reading its id.
     */
    @Override
    public int compareTo(@NonNull LearnPackageListBean learnPackageListBean) {
        return id - learnPackageListBean.id;
    }
}
