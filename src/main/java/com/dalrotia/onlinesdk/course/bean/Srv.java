/*
 * Serializable service entry. The getters return the parsed fields; only show and isSelected can
 * be changed after parsing.
 */
package com.dalrotia.onlinesdk.course.bean;

import java.io.Serializable;

/**
 * 班级的一项服务（课堂配套、答疑、直播…）：type 服务类型，show 0 未开通，count 未读数（need_update 为 "1" 时点开清零）。
 */
public class Srv implements Serializable {
    public int type;
    public String name;
    public String avatar;
    public int show;
    public String count;
    public String need_update;
    /**
     * UI selection state; false until setSelected is called.
     */
    public boolean isSelected;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getCount() {
        return count;
    }

    /** 类型 1–7 的服务页（资料、课程服务）可以筛选/排序，筛选按钮只对它们显示 */
    public boolean isUsable() {
        // Inclusive range: types 1 and 7 pass, while 0 and 8 fail.
        return type >= 1 && type <= 7;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
