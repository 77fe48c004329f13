/*
 * Carries one live lesson entry as text and int fields with get and set accessors, and has no
 * logic of its own. CourseOrderLiveListBean.getMyCourseLive turns each instance into a
 * MyCourseLiveListBean. It copies lesson_name and start_time into that item and keeps the whole
 * model with it. Times stay as the strings they were set to, with no parsing or range checks.
 */
package com.dalrotia.tikulib.beans.youke;

public class CourseLiveModel {

    /**
     * Every text field stays null until set, and the getters return it unchanged, so callers must
     * handle null.
     */
    public String cid;

    public String system_order;
    public String lesson_id;
    /**
     * The int fields lesson_type and package_course_type read as 0 when never set, so a real 0
     * cannot be told apart from a missing value.
     */
    public int lesson_type;
    public String lesson_name;
    public String course_id;
    /**
     * getMyCourseLive copies start_time verbatim as the list item's start time; it does not copy
     * end_time.
     */
    public String start_time;
    public String end_time;
    public String url_online;
    public String url_liveshow;
    public String offline_code;
    public String course_type;
    public String extend_xiaoyu;
    public int package_course_type;

    public String getCid() {
        return cid;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getExtend_xiaoyu() {
        return extend_xiaoyu;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public int getLesson_type() {
        return lesson_type;
    }

    public String getOffline_code() {
        return offline_code;
    }

    public int getPackage_course_type() {
        return package_course_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getSystem_order() {
        return system_order;
    }

    public String getUrl_liveshow() {
        return url_liveshow;
    }

    public String getUrl_online() {
        return url_online;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExtend_xiaoyu(String extend_xiaoyu) {
        this.extend_xiaoyu = extend_xiaoyu;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public void setLesson_type(int lesson_type) {
        this.lesson_type = lesson_type;
    }

    public void setOffline_code(String offline_code) {
        this.offline_code = offline_code;
    }

    public void setPackage_course_type(int package_course_type) {
        this.package_course_type = package_course_type;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setSystem_order(String system_order) {
        this.system_order = system_order;
    }

    public void setUrl_liveshow(String url_liveshow) {
        this.url_liveshow = url_liveshow;
    }

    public void setUrl_online(String url_online) {
        this.url_online = url_online;
    }
}
