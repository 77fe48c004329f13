/*
 * Holds one advertisement or pop-up entry: a banner string, a name, start and end time strings, a
 * goods id, ids for the pop record and pop window, an int type and a url. Values pass through
 * getters and setters unchanged.
 */
package com.dalrotia.tikulib.beans.youke;

import java.io.Serializable;

public class AdvertisementBean implements Serializable{

    public String banner;
    /**
     * Start and end times are plain strings; nothing here parses them or checks that start
     * precedes end.
     */
    public String end_time;//结束时间
    public String goods_id;
    public String name;//广告名称
    /**
     * pop_record_id is an int while popwindow_id and goods_id are strings, so relating them needs
     * a conversion first.
     */
    public int pop_record_id;
    public String popwindow_id;
    public String start_time;//开始时间
    public int type;
    public String url;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPop_record_id() {
        return pop_record_id;
    }

    public void setPop_record_id(int pop_record_id) {
        this.pop_record_id = pop_record_id;
    }

    public String getPopwindow_id() {
        return popwindow_id;
    }

    public void setPopwindow_id(String popwindow_id) {
        this.popwindow_id = popwindow_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }



}
