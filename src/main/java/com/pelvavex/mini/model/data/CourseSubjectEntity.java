package com.pelvavex.mini.model.data;

import java.io.Serializable;

/**
 * A subject within a semester of a course: the name shown in the subject list.
 */
public class CourseSubjectEntity implements Serializable {
    private String name;

    public CourseSubjectEntity() {
    }

    public String getName() {
        return name;
    }
}
