package com.dalrotia.picture.entity;

import java.util.ArrayList;

/**
 * 涂鸦数据: the pages the editor uploaded, posted on the EventBus for the screen that opened it
 * (named by actionFromTag).
 */
public class DoodleData {

    public ArrayList<SingleDataToServer> data;
    public String actionFromTag;

    public DoodleData(ArrayList<SingleDataToServer> data, String actionFromTag) {
        this.data = data;
        this.actionFromTag = actionFromTag;
    }

    public ArrayList<SingleDataToServer> getData() {
        return data;
    }

    public String getActionFromTag() {
        return actionFromTag;
    }
}
