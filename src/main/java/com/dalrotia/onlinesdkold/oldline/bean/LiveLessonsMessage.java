/*
 * Carries a lesson together with two free-form type strings, stateType and calendarType, so one
 * object can hand a lesson and its context to whatever receives it; it holds no logic beyond
 * getters and setters.
 */
package com.dalrotia.onlinesdkold.oldline.bean;

public class LiveLessonsMessage {
    public String stateType;
    public LiveLessonsEntity liveLessonsEntity;//老课程信息
    public String calendarType;

    public String getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(String calendarType) {
        this.calendarType = calendarType;
    }

    public String getStateType() {
        return stateType;
    }

    public void setStateType(String stateType) {
        this.stateType = stateType;
    }

    public LiveLessonsEntity getLiveLessonsEntity() {
        return liveLessonsEntity;
    }

    public void setLiveLessonsEntity(LiveLessonsEntity liveLessonsEntity) {
        this.liveLessonsEntity = liveLessonsEntity;
    }
}
