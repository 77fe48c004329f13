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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
