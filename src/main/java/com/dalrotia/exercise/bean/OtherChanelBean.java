/*
 * Holds an sso_id, app_id and phone value together. The public fields and their getter and setter
 * pairs are two equivalent ways to access each value, and none of them checks input.
 */
package com.dalrotia.exercise.bean;

public class OtherChanelBean {

    public String sso_id;
    public String app_id;

    public String phone;

    public String getSso_id() {
        return sso_id;
    }

    public void setSso_id(String sso_id) {
        this.sso_id = sso_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
