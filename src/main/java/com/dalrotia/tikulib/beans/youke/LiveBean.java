/*
 * Holds one live course entry for a multi-type BaseRecyclerViewAdapterHelper list. It carries
 * course and lesson identifiers, name, date, live type, a live URL, an untyped live_info value and
 * a list of levels, all with plain accessors.
 */
package com.dalrotia.tikulib.beans.youke;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class LiveBean implements MultiItemEntity {

    public String course_type;
    public String cid;
    public String name;
    public String id;
    public String date;
    /**
     * live_type starts as 0 and has no effect on getItemType.
     */
    public int live_type;
    public String liveUrl;
    /**
     * live_info is typed as Object, so callers must check or cast its runtime type before use.
     */
    public Object live_info;

    public ArrayList<LevelsBean> levels;

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    /**
     * Always returns 0, so the adapter puts every LiveBean in the same view type whatever its
     * live_type or course_type.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<LevelsBean> getLevels() {
        return levels;
    }

    public void setLevels(ArrayList<LevelsBean> levels) {
        this.levels = levels;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getLiveInfo() {
        return live_info;
    }

    public void setLiveInfo(Object live_info) {
        this.live_info = live_info;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }
}
