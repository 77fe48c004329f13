/*
 * Wraps one StudyReportBean under study_report. The bean holds finished and total counts for
 * homework and course ware, plus the total study time as a double. Every member is a plain field
 * with a getter and setter, and no ratio or progress is computed here.
 */
package com.dalrotia.onlinesdk.course.study.bean;

public class StudyReport {

    /**
     * Null until set, so callers must check it before reading the counts.
     */
    public StudyReportBean study_report;

    public StudyReportBean getStudy_report() {
        return study_report;
    }

    public void setStudy_report(StudyReportBean study_report) {
        this.study_report = study_report;
    }

    public static class StudyReportBean {

        /**
         * Defaults to 0 like the other counts, and integer division by a total of 0 throws
         * ArithmeticException, so a zero total needs a check before dividing finished by it.
         */
        public int homework_total;
        public int course_ware_finished;
        public int course_ware_total;
        public int homework_finished;
        /**
         * A double, unlike the int counts, so it can hold fractional amounts.
         */
        public double total_study_time;

        public int getHomework_total() {
            return homework_total;
        }

        public void setHomework_total(int homework_total) {
            this.homework_total = homework_total;
        }

        public int getCourse_ware_finished() {
            return course_ware_finished;
        }

        public void setCourse_ware_finished(int course_ware_finished) {
            this.course_ware_finished = course_ware_finished;
        }

        public int getCourse_ware_total() {
            return course_ware_total;
        }

        public void setCourse_ware_total(int course_ware_total) {
            this.course_ware_total = course_ware_total;
        }

        public int getHomework_finished() {
            return homework_finished;
        }

        public void setHomework_finished(int homework_finished) {
            this.homework_finished = homework_finished;
        }

        public double getTotal_study_time() {
            return total_study_time;
        }

        public void setTotal_study_time(double total_study_time) {
            this.total_study_time = total_study_time;
        }
    }
}
