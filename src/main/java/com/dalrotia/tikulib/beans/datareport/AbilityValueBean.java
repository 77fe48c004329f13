/*
 * One node of a tree. Each AbilityValueBean has an int id, a name, rating and rating_avg as
 * strings, a pack_up flag and a children list of the same type. A whole tree is walked by
 * recursing into getChildren.
 */
package com.dalrotia.tikulib.beans.datareport;

import java.util.List;

public class AbilityValueBean {

    public int kp_id;

    public String kp_name;

    public String rating;

    public String rating_avg;

    public boolean pack_up;

    /**
     * Null for a leaf unless the source sends an empty list; recursive walkers must handle both
     * cases.
     */
    public List<AbilityValueBean> children;

    public List<AbilityValueBean> getChildren() {
        return children;
    }

    public int getKp_id() {
        return kp_id;
    }

    public String getKp_name() {
        return kp_name;
    }

    public String getRating() {
        return rating;
    }

    public String getRating_avg() {
        return rating_avg;
    }

    public boolean isPack_up() {
        return pack_up;
    }

    public void setChildren(List<AbilityValueBean> children) {
        this.children = children;
    }

    public void setKp_id(int kp_id) {
        this.kp_id = kp_id;
    }

    public void setKp_name(String kp_name) {
        this.kp_name = kp_name;
    }

    public void setPack_up(boolean pack_up) {
        this.pack_up = pack_up;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRating_avg(String rating_avg) {
        this.rating_avg = rating_avg;
    }
}
