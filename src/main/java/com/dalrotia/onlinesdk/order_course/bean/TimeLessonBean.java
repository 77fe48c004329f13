/*
 * Holds course duration data and builds a one-line label from it in getLessonInfo.
 */
package com.dalrotia.onlinesdk.order_course.bean;

public class TimeLessonBean {

    public String course_duration_info;
    public int day;
    public int night;
    public int have_class_type;//0住宿，1走读

    public String getCourse_duration_info() {
        return course_duration_info;
    }

    public int getDay() {
        return day;
    }

    public int getNight() {
        return night;
    }

    public int getHave_class_type() {
        return have_class_type;
    }

    public String getLessonInfo(){
        // Joins the info text, the day count followed by 天, the night count followed by 晚, and the
        // class type: 1 gives 走读 and any other value gives 住宿. For example, info "A", day 3, night
        // 2 and type 1 give "A3天2晚走读"; a null info prints as "null".
        return  course_duration_info + day +"天" +night+"晚" + ( have_class_type == 1 ? "走读":"住宿");
    }

    public void setCourse_duration_info(String course_duration_info) {
        this.course_duration_info = course_duration_info;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setNight(int night) {
        this.night = night;
    }

    public void setHave_class_type(int have_class_type) {
        this.have_class_type = have_class_type;
    }

    @Override
    public String toString() {
        // Debug text listing all four fields, with course_duration_info in single quotes.
        return "TimeLessonBean{" +
                "course_duration_info='" + course_duration_info + '\'' +
                ", day=" + day +
                ", night=" + night +
                ", have_class_type=" + have_class_type +
                '}';
    }
}
