/*
 * Holds a weekly study report made of user info, a footer of type ShareBean and a list of per-week
 * entries. Each entry pairs a week label String with an InfoBean of String totals. Fields are
 * public with pass-through accessors, so nothing is validated and unset references stay null. The
 * list may be null as well as empty, so callers should check for both.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

import java.util.List;

public class StudyWeekReportBean {

    public SrudyReportUserInfo user_info;
    public ShareBean foot;
    /**
     * Entries keep whatever order the list holds; nothing here sorts them by week.
     */
    public List<StudyReportBean> study_report;

    public SrudyReportUserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(SrudyReportUserInfo user_info) {
        this.user_info = user_info;
    }

    public ShareBean getFoot() {
        return foot;
    }

    public void setFoot(ShareBean foot) {
        this.foot = foot;
    }

    public List<StudyReportBean> getStudy_report() {
        return study_report;
    }

    public void setStudy_report(List<StudyReportBean> study_report) {
        this.study_report = study_report;
    }

    /**
     * week is free text that nothing parses into a date, so comparing two entries by week compares
     * Strings, where "10" sorts before "9".
     */
    public static class StudyReportBean {

        public String week;
        public InfoBean info;

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Repeats the three total fields of StudyReportDetailBean.CourseTotalBean and adds two
         * live fields, but shares no type with it, so values must be copied field by field to move
         * between the two.
         */
        public static class InfoBean {

            public String study_day_total;
            public String course_finish_total;
            public String study_duration_total;
            public String live_not_attendance;
            public String effective_live_attendance;

            public String getStudy_day_total() {
                return study_day_total;
            }

            public void setStudy_day_total(String study_day_total) {
                this.study_day_total = study_day_total;
            }

            public String getCourse_finish_total() {
                return course_finish_total;
            }

            public void setCourse_finish_total(String course_finish_total) {
                this.course_finish_total = course_finish_total;
            }

            public String getStudy_duration_total() {
                return study_duration_total;
            }

            public void setStudy_duration_total(String study_duration_total) {
                this.study_duration_total = study_duration_total;
            }

            public String getLive_not_attendance() {
                return live_not_attendance;
            }

            public void setLive_not_attendance(String live_not_attendance) {
                this.live_not_attendance = live_not_attendance;
            }

            public String getEffective_live_attendance() {
                return effective_live_attendance;
            }

            public void setEffective_live_attendance(String effective_live_attendance) {
                this.effective_live_attendance = effective_live_attendance;
            }
        }
    }
}
