/*
 * Holds a response shaped as a numeric code, a msg text and a data object that wraps a single
 * course. The nested CourseBean carries the course's counts, status, CourseInfo and its list of
 * LiveLessonsEntity. That list is the same lesson type that LiveCourseEntity uses for its tree
 * children, so the lessons can be placed directly under a course row. Every member is a plain
 * public field with a matching getter and setter, and nothing here validates or derives values.
 */
package com.dalrotia.onlinesdkold.oldline.bean;

import com.dalrotia.onlinesdk.old.bean.CourseInfo;

import java.util.List;

public class CourseUpdateEntity {

    /**
     * Left at 0 and null until set; nothing here checks code or reads msg.
     */
    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Extra layer between the response and the course, so reaching the lessons takes
     * getData().getCourse().getLive_lessons(), and any link in that chain may be null.
     */
    public static class DataBean {
        public CourseBean course;

        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        /**
         * Has the same course fields as LiveCourseEntity but no platform_id, user_id, live_type or
         * expansion state, and implements no adapter interface, so its values have to be copied
         * into a LiveCourseEntity before it can serve as a tree row.
         */
        public static class CourseBean {

            public String course_id;
            public String course_name;
            public int course_type;
            public int course_status;
            /**
             * The segment counts are Strings while course_type and course_status are ints; callers
             * must parse the counts before doing arithmetic.
             */
            public String total_segments;
            public String remain_segments;
            public CourseInfo course_info;
            public List<LiveLessonsEntity> live_lessons;

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public int getCourse_type() {
                return course_type;
            }

            public void setCourse_type(int course_type) {
                this.course_type = course_type;
            }

            public int getCourse_status() {
                return course_status;
            }

            public void setCourse_status(int course_status) {
                this.course_status = course_status;
            }

            public String getTotal_segments() {
                return total_segments;
            }

            public void setTotal_segments(String total_segments) {
                this.total_segments = total_segments;
            }

            public String getRemain_segments() {
                return remain_segments;
            }

            public void setRemain_segments(String remain_segments) {
                this.remain_segments = remain_segments;
            }

            public CourseInfo getCourse_info() {
                return course_info;
            }

            public void setCourse_info(CourseInfo course_info) {
                this.course_info = course_info;
            }

            public List<LiveLessonsEntity> getLive_lessons() {
                return live_lessons;
            }

            public void setLive_lessons(List<LiveLessonsEntity> live_lessons) {
                this.live_lessons = live_lessons;
            }

        }
    }
}
