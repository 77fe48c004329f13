/*
 * Bundles a selected filter position with a list of YouKeExamBean, both public and set through
 * setters; position starts at zero and data at null.
 */
package com.dalrotia.tikulib.events.youke;

import com.dalrotia.tikulib.beans.youke.YouKeExamBean;

import java.util.ArrayList;

public class FilterEvent {

    //选中的筛选下标
    public int position;
    //添加选中的分类
    public ArrayList<YouKeExamBean> data;

    public ArrayList<YouKeExamBean> getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Keeps the list reference as given, so later changes to that list show through getData.
     */
    public void setData(ArrayList<YouKeExamBean> data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
