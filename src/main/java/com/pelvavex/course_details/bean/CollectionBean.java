package com.pelvavex.course_details.bean;

/**
 * Answer of collecting or uncollecting a course.
 */
public class CollectionBean {

    /**
     * status is "1" when the course is now collected.
     */
    public static class DataBean {
        public String status;

        public String getStatus() {
            return status;
        }
    }
}
