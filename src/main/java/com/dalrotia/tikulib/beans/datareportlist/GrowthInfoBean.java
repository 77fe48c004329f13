/*
 * Groups a list of DatainfoBean records with a PreScoreBean and a few name and position values in
 * one plain holder. Unlike the beans around it, it carries no @Entity, so ObjectBox does not store
 * it through this class, and it only passes data through its getters and setters.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import java.util.List;

public class GrowthInfoBean {

    public int is_position;
    public String item_name;
    public String position_name;
    public PreScoreBean pre_score;
    public int user_position_id;

    /**
     * May be null until it is set. getDatainfo returns this same list object, so changes made
     * through it affect this bean.
     */
    public List<DatainfoBean> datainfo;

    public List<DatainfoBean> getDatainfo() {
        return datainfo;
    }

    public int getIs_position() {
        return is_position;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getPosition_name() {
        return position_name;
    }

    public PreScoreBean getPre_score() {
        return pre_score;
    }

    public int getUser_position_id() {
        return user_position_id;
    }

    public void setDatainfo(List<DatainfoBean> datainfo) {
        this.datainfo = datainfo;
    }

    public void setIs_position(int is_position) {
        this.is_position = is_position;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public void setPre_score(PreScoreBean pre_score) {
        this.pre_score = pre_score;
    }

    public void setUser_position_id(int user_position_id) {
        this.user_position_id = user_position_id;
    }
}
