/*
 * One row of a course list, holding a display name and banner plus the course object the row came
 * from. courseType tells which of the two object fields is filled, and the other stays null.
 */
package com.dalrotia.tikulib.beans.youke;

public class MyCourseListBean {

    public String banner;
    public String name;
    public int courseType;//1 old;2 model

    /**
     * Filled when courseType is 1; OldCourseBean.getMyCourseListOld sets it and copies its banner
     * and name into the fields above.
     */
    public CourseBeanOld courseBeanOld;
    /**
     * The object for the other courseType; nothing shown here sets it.
     */
    public CourseModel courseModel;

    public String getBanner() {
        return banner;
    }

    public CourseBeanOld getCourseBeanOld() {
        return courseBeanOld;
    }

    public CourseModel getCourseModel() {
        return courseModel;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getName() {
        return name;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCourseBeanOld(CourseBeanOld courseBeanOld) {
        this.courseBeanOld = courseBeanOld;
    }

    public void setCourseModel(CourseModel courseModel) {
        this.courseModel = courseModel;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
