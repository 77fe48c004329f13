package com.pelvavex.course_details.bean;

/**
 * One row of a course's basic info: icon, label and value.
 */
public class CourseBasicInfoEntity {
    public int rID;
    public String infoName;
    public String infoContent;

    public int getrID() {
        return rID;
    }

    public String getInfoName() {
        return infoName;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public CourseBasicInfoEntity(int rID, String infoName, String infoContent) {
        this.rID = rID;
        this.infoName = infoName;
        this.infoContent = infoContent;
    }
}
