package com.pelvavex.course_details.bean;

import java.util.List;

/**
 * A course's catalogue: its lessons, the lesson types it has, the last lesson learnt and the live lessons.
 */
public class CatalogDataEntity {
    public List<CourseMuluLessonsBean> lessons;
    public List<String> have_type;
    public CourseMuluLessonsBean last_learn;
    public CourseMuluLessonsBean latest_live;
    public List<CourseMuluLessonsBean> latest_live_array;

    public List<CourseMuluLessonsBean> getLessons() {
        return lessons;
    }

    public List<String> getHave_type() {
        return have_type;
    }

    public CourseMuluLessonsBean getLast_learn() {
        return last_learn;
    }

    public CourseMuluLessonsBean getLatest_live() {
        return latest_live;
    }

    public List<CourseMuluLessonsBean> getLatest_live_array() {
        return latest_live_array;
    }
}
