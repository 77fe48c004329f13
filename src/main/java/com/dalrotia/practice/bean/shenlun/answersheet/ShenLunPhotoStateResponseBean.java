/*
 * Models a response that gives a paper's header text, its name, a URL for its JSON, and a list of
 * per-question entries. Each entry carries a question number string, an int points value, a
 * question id and an int status. The field names are snake_case as they stand, so if a name-based
 * mapper fills this bean, renaming a field would change which key it reads.
 */
package com.dalrotia.practice.bean.shenlun.answersheet;

import java.util.List;

public class ShenLunPhotoStateResponseBean {

    public String header_text;
    public String paper_json_url;
    public String paper_name;
    /**
     * Null until set, so callers that loop over it need a null check first.
     */
    public List<QuestionDataBean> question_data;

    public String getHeader_text() {
        return header_text;
    }

    public String getPaper_json_url() {
        return paper_json_url;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public List<QuestionDataBean> getQuestion_data() {
        return question_data;
    }

    public void setHeader_text(String header_text) {
        this.header_text = header_text;
    }

    public void setPaper_json_url(String paper_json_url) {
        this.paper_json_url = paper_json_url;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public void setQuestion_data(List<QuestionDataBean> question_data) {
        this.question_data = question_data;
    }

    /**
     * Holds the same num, question_id and status fields as SubjectiveSheetStatus, plus points. It
     * is a static nested class, so an instance can be created without an outer object.
     */
    public static class QuestionDataBean {

        public String num;
        /**
         * Points and status are primitive ints, so a missing value reads as 0.
         */
        public int points;
        public String question_id;
        public int status;

        public String getNum() {
            return num;
        }

        public int getPoints() {
            return points;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public int getStatus() {
            return status;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
