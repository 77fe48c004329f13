/*
 * Process-wide holder of a course title, id, and lesson id, name and type, all starting as empty
 * strings. The single instance comes from the nested holder class, whose static field is
 * initialised the first time it is accessed. Callers change it through the setters or the public
 * fields and reset it with clear.
 */
package com.pelvavex.course_details.utils;

public class CourseCache {

    public String title = ""; //课程名
    public String id = "";
    public String lessonId = "";
    public String lessonName = "";
    public String lessonType = "";

    private CourseCache() {
    }

    public static class CourseCacheHolder {
        public static final CourseCache INSTANCE = new CourseCache();

        public static CourseCache getInstance() {
            return INSTANCE;
        }
    }

    public static CourseCache getInstance() {
        return CourseCacheHolder.getInstance();
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    /**
     * Resets every field to the empty string, the same as the initial values, so getters never
     * return null after a clear.
     */
    public void clear() {
        title = "";
        id = "";
        lessonId = "";
        lessonName = "";
        lessonType = "";
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLessonType() {
        return lessonType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }


}
