/*
 * Bundles five strings into one parameter object: a title, a component id, an app id, a user id
 * and a phone. The single constructor takes all five in that order. No argument is checked, so any
 * may be null, and the public fields and setters can replace each one later.
 */
package com.dalrotia.component_exercise_book.bean;

public class ExerciseBookMoreListParam {
    public String title; // 标题
    public String componentId;
    public String appId;
    public String userId;
    public String phone;

    public ExerciseBookMoreListParam(String title, String componentId, String appId, String userId, String phone) {
        this.title = title;
        this.componentId = componentId;
        this.appId = appId;
        this.userId = userId;
        this.phone = phone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
