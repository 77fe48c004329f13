package com.pelvavex.course_details.bean;

import java.io.Serializable;

/**
 * A teacher of a course: name and photo.
 */
public class TeacherInfoEntity implements Serializable {
    public String teacher_name;
    public String pic;

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getPic() {
        return pic;
    }
}
