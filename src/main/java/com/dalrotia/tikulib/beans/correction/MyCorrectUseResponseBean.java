/*
 * Holds a list of records. In each record, scores, ids, pdf_report and pdf_report_size are all
 * kept as strings, release_time is a long, and the remaining codes are ints. Fields are public,
 * and each getter or setter reads or writes exactly one of them. ListBean has two setRelease_time
 * overloads, one taking long and one taking int, and both write the same field.
 */
package com.dalrotia.tikulib.beans.correction;

import java.util.List;

public class MyCorrectUseResponseBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        public String record_id;
        /**
         * Scores are strings, so arithmetic needs a parse first, and parsing a null or non-numeric
         * value throws.
         */
        public String full_score;
        public String title;
        public String question_id;
        public int expedited;
        /**
         * long field that defaults to 0 when never set.
         */
        public long release_time;
        public String origin_id;
        public int origin;
        public int paper_pattern;
        /**
         * The size is kept as text, not as a number.
         */
        public String pdf_report_size;
        public String pdf_report;
        public String id;
        public String score;
        /**
         * released and expedited are int codes; nothing here limits them to 0 or 1.
         */
        public int released;

        public int getExpedited() {
            return expedited;
        }

        public String getFull_score() {
            return full_score;
        }

        public String getId() {
            return id;
        }

        public int getOrigin() {
            return origin;
        }

        public String getOrigin_id() {
            return origin_id;
        }

        public int getPaper_pattern() {
            return paper_pattern;
        }

        public String getPdf_report() {
            return pdf_report;
        }

        public String getPdf_report_size() {
            return pdf_report_size;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public String getRecord_id() {
            return record_id;
        }

        public long getRelease_time() {
            return release_time;
        }

        public int getReleased() {
            return released;
        }

        public String getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }

        public void setExpedited(int expedited) {
            this.expedited = expedited;
        }

        public void setFull_score(String full_score) {
            this.full_score = full_score;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrigin(int origin) {
            this.origin = origin;
        }

        public void setOrigin_id(String origin_id) {
            this.origin_id = origin_id;
        }

        public void setPaper_pattern(int paper_pattern) {
            this.paper_pattern = paper_pattern;
        }

        public void setPdf_report(String pdf_report) {
            this.pdf_report = pdf_report;
        }

        public void setPdf_report_size(String pdf_report_size) {
            this.pdf_report_size = pdf_report_size;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public void setRelease_time(long release_time) {
            this.release_time = release_time;
        }

        public void setReleased(int released) {
            this.released = released;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Java picks this overload for int arguments. The value is widened to long before it is
         * stored, so setRelease_time(5) and setRelease_time(5L) leave the same field value.
         */
        public void setRelease_time(int release_time) {
            this.release_time = release_time;
        }
    }
}
