/*
 * Describes one entry in a mock list: a mock's ids, title, counts and times, a nested StatusBean
 * with the entry's record state, and a list of MockSubjectBean subjects. positionCard and
 * firstJoin sit alongside these fields, with positionCard as an int and firstJoin as a boolean
 * read through isFirstJoin. Public fields and plain accessors share one state. Unset references
 * stay null, numbers 0 and firstJoin false. MockResponseBean.MockBean holds these entries in its
 * mocklist.
 */
package com.dalrotia.tikulib.beans.mockExam;

import java.util.List;

public class MocklistBean {

    /**
     * apply_num and makeup_num are long here, while MockResponseBean.MockBean holds fields of the
     * same names as int.
     */
    public long apply_num;
    public int has_report;
    public String title;
    public String mock_id;
    public long create_time;
    public String mock_sub_id;
    /**
     * A String here, while MockSubjectBean keeps paper_pattern as an int.
     */
    public String paper_pattern;
    /**
     * This class's own nested StatusBean, not MockStatusResponseBean.StatusBean; the two share a
     * simple name but have different fields.
     */
    public StatusBean status;
    public String card_title;
    public long makeup_num;
    /**
     * Same element type as MockSubjectReponseBean.subject; the setter stores the caller's list
     * object itself.
     */
    public List<MockSubjectBean> subject;
    public long mock_sub_end;
    public long mock_sub_begin;

    public int positionCard;

    /**
     * A String here but an int in MockSubjectBean, so sorting these values as text puts "10"
     * before "9".
     */
    public String sort;
    /**
     * 是否是第一次加入的标识
     */
    public boolean firstJoin;

    public long getApply_num() {
        return apply_num;
    }

    public String getCard_title() {
        return card_title;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getHas_report() {
        return has_report;
    }

    public long getMakeup_num() {
        return makeup_num;
    }

    public String getMock_id() {
        return mock_id;
    }

    public long getMock_sub_begin() {
        return mock_sub_begin;
    }

    public long getMock_sub_end() {
        return mock_sub_end;
    }

    public String getMock_sub_id() {
        return mock_sub_id;
    }

    public String getPaper_pattern() {
        return paper_pattern;
    }

    public int getPositionCard() {
        return positionCard;
    }

    public String getSort() {
        return sort;
    }

    public StatusBean getStatus() {
        return status;
    }

    public List<MockSubjectBean> getSubject() {
        return subject;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The boolean accessor uses the is-prefix form rather than get; the field is false until
     * setFirstJoin(true) runs.
     */
    public boolean isFirstJoin() {
        return firstJoin;
    }

    public void setApply_num(long apply_num) {
        this.apply_num = apply_num;
    }

    public void setCard_title(String card_title) {
        this.card_title = card_title;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFirstJoin(boolean firstJoin) {
        this.firstJoin = firstJoin;
    }

    public void setHas_report(int has_report) {
        this.has_report = has_report;
    }

    public void setMakeup_num(long makeup_num) {
        this.makeup_num = makeup_num;
    }

    public void setMock_id(String mock_id) {
        this.mock_id = mock_id;
    }

    public void setMock_sub_begin(long mock_sub_begin) {
        this.mock_sub_begin = mock_sub_begin;
    }

    public void setMock_sub_end(long mock_sub_end) {
        this.mock_sub_end = mock_sub_end;
    }

    public void setMock_sub_id(String mock_sub_id) {
        this.mock_sub_id = mock_sub_id;
    }

    public void setPaper_pattern(String paper_pattern) {
        this.paper_pattern = paper_pattern;
    }

    public void setPositionCard(int positionCard) {
        this.positionCard = positionCard;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public void setSubject(List<MockSubjectBean> subject) {
        this.subject = subject;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Carries the record state for one entry: record_id, mock_sub_id, num and total counts,
     * attribute, status and a String score.
     */
    public static class StatusBean {

        public String record_id;
        public int num;
        public int total;
        public String mock_sub_id;
        public int attribute;
        /**
         * A String, like the other score fields in this package, so numeric use needs parsing.
         */
        public String score;
        public int status;

        public int getAttribute() {
            return attribute;
        }

        public String getMock_sub_id() {
            return mock_sub_id;
        }

        public int getNum() {
            return num;
        }

        public String getRecord_id() {
            return record_id;
        }

        public String getScore() {
            return score;
        }

        public int getStatus() {
            return status;
        }

        public int getTotal() {
            return total;
        }

        public void setAttribute(int attribute) {
            this.attribute = attribute;
        }

        public void setMock_sub_id(String mock_sub_id) {
            this.mock_sub_id = mock_sub_id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

}
