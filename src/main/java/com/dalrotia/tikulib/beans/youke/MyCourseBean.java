/*
 * Two parallel lists that group a user's courses (CourseBeanOld) and live sessions (LiveBean); the
 * class only holds them and does no conversion.
 */
package com.dalrotia.tikulib.beans.youke;

import java.util.List;

public class MyCourseBean {

    public List<CourseBeanOld> course;
    public List<LiveBean> live;

    public List<CourseBeanOld> getCourse() {
        return course;
    }

    public List<LiveBean> getLive() {
        return live;
    }

    public void setCourse(List<CourseBeanOld> course) {
        this.course = course;
    }

    public void setLive(List<LiveBean> live) {
        this.live = live;
    }
}
