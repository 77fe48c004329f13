/*
 * Holds a list of entries. Each entry carries an int id, a title, an exam id and exam name as
 * strings, and integer pattern and exer_status codes. Unlike MyBuyCorrectResponseBean, neither
 * class here implements Serializable.
 */
package com.dalrotia.tikulib.beans.correction;

import java.util.List;

public class MyCorrectMockListResponseBean {

    /**
     * Null until set; the getter passes null through.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        public String exam_name;
        public int id;
        public String title;
        public int pattern;

        /**
         * exam_id is a String while id is an int, so the two cannot be compared directly.
         */
        public String exam_id;
        /**
         * Plain int code with no range check; any value the source sends is kept.
         */
        public int exer_status;

        public String getExam_id() {
            return exam_id;
        }

        public String getExam_name() {
            return exam_name;
        }

        public int getExer_status() {
            return exer_status;
        }

        public int getId() {
            return id;
        }

        public int getPattern() {
            return pattern;
        }

        public String getTitle() {
            return title;
        }

        public void setExam_id(String exam_id) {
            this.exam_id = exam_id;
        }

        public void setExam_name(String exam_name) {
            this.exam_name = exam_name;
        }

        public void setExer_status(int exer_status) {
            this.exer_status = exer_status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPattern(int pattern) {
            this.pattern = pattern;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
