/*
 * Holds one city entry for the pinyin index bar. Gson maps the JSON keys name and code onto city
 * and id. Entries flagged isTop skip pinyin conversion and suspension headers, and the setters
 * return this for chaining.
 */
package com.pelvavex.mini.model.data;

import com.google.gson.annotations.SerializedName;
import com.pelvavex.mini.view.widget.indexBar.bean.BaseIndexPinyinBean;

public class CityBean extends BaseIndexPinyinBean{
    @SerializedName(value = "name")
    public String city;
    public boolean isTop;
    @SerializedName(value = "code")
    public String id;

    public CityBean(){}
    public String getCity() {
        return city;
    }

    @Override
    public String getTarget() {
        return city;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    public boolean isTop() {
        return isTop;
    }

    public CityBean setCity(String city) {
        this.city = city;
        return this;
    }

    public CityBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    public CityBean(String city) {
        this.city = city;
    }

    public CityBean(String city, int id) {
        this.city = city;
        // The int id is stored as its decimal string, so 110 becomes "110".
        this.id = id+"";
    }
}
