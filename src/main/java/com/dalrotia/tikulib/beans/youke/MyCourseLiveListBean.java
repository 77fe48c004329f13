/*
 * One row of a live list, holding a name, a start time kept as text, and either a LiveBean or a
 * CourseLiveModel, chosen by liveType. getStartTimeL gives the start time as a number for sorting
 * or comparing.
 */
package com.dalrotia.tikulib.beans.youke;

public class MyCourseLiveListBean {

    public String name;
    public int liveType;//1 old;2 model
    public String startTime;


    /**
     * Set when liveType is 1, as LiveOldBean.getMyCourseLive does.
     */
    public LiveBean liveBean;
    public CourseLiveModel orderLiveBean;


    public LiveBean getLiveBean() {
        return liveBean;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getName() {
        return name;
    }

    public CourseLiveModel getOrderLiveBean() {
        return orderLiveBean;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Parses startTime as a decimal long; "1700" gives 1700. A null, empty or non-numeric value
     * such as "12:30" throws inside Long.valueOf and is turned into 0.
     */
    public long getStartTimeL() {
        try {
            return Long.valueOf(startTime);
        }catch (Exception e){
            return 0;
        }
    }

    public void setLiveBean(LiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderLiveBean(CourseLiveModel orderLiveBean) {
        this.orderLiveBean = orderLiveBean;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
