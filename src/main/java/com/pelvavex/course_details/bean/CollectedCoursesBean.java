/*
 * Groups the nested types for collected courses. The outer class holds no fields, so a page is
 * held by CoursesDataBean, whose course_list has one CourseListBean per course.
 */
package com.pelvavex.course_details.bean;

import java.util.List;

/**
 * The courses the user collected.
 */
public class CollectedCoursesBean {

    /**
     * A page of collected courses.
     */
    public static class CoursesDataBean {
        public List<CourseListBean> course_list;

        public List<CourseListBean> getCourse_list() {
            return course_list;
        }
    }

    /**
     * A collected course.
     */
    public static class CourseListBean {
        public String id;
        public String title;
        public String images;
        /**
         * Counts and flags such as lessonnum, is_expired and is_buy are strings. Tests compare
         * text, e.g. "1".equals(is_buy), and a lessonnum of "12" needs parsing before it can be
         * counted.
         */
        public String lessonnum;
        public String course_validity;
        public String course_monthly;
        public String remaining_time;
        public String is_expired;
        public String is_buy;
        /**
         * latest_live is a list even for one course, and may be null or empty.
         */
        public List<LatestLiveBean> latest_live;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public String getLessonnum() {
            return lessonnum;
        }

        public String getCourse_validity() {
            return course_validity;
        }

        public String getCourse_monthly() {
            return course_monthly;
        }

        public String getRemaining_time() {
            return remaining_time;
        }

        public String getIs_expired() {
            return is_expired;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public List<LatestLiveBean> getLatest_live() {
            return latest_live;
        }
    }
}
