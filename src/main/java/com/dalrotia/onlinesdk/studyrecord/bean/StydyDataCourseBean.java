/*
 * Describes one course row in the study data list, with cover, name, dates, order number and the
 * report page address opened on tap. expired_flag is an int and reads 0 when never set, while
 * every String field reads null.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

public class StydyDataCourseBean {

    public String cover;
    public int expired_flag;
    public String expires;
    public String live_time;
    public String name;
    public String system_order_num;
    /**
     * StudyDataActivity passes this value unchanged as the "url" extra to WebsActivity when the
     * row is tapped, including when it is null.
     */
    public String report_h5_url;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getExpired_flag() {
        return expired_flag;
    }

    public void setExpired_flag(int expired_flag) {
        this.expired_flag = expired_flag;
    }


    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getSystem_order_num() {
        return system_order_num;
    }

    public void setSystem_order_num(String system_order_num) {
        this.system_order_num = system_order_num;
    }

    public String getReport_h5_url() {
        return report_h5_url;
    }

    public void setReport_h5_url(String report_h5_url) {
        this.report_h5_url = report_h5_url;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }
}
