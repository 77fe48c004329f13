/*
 * Carries a list of past mock exams as a plain response bean. Each MockBean holds times, counts,
 * texts, a nested record with a total, and subjects typed as MockStatusResponseBean.StatusBean.
 * Nothing here checks values or fills in defaults, so lists and nested objects stay null whenever
 * the source lacks them.
 */
package com.dalrotia.tikulib.beans.mockExam;

import java.util.List;

public class HistotyMockListResponseBean {


    /**
     * Returned as is by getMock, null included, so callers must check it before looping.
     */
    public List<MockBean> mock;

    public List<MockBean> getMock() {
        return mock;
    }

    public void setMock(List<MockBean> mock) {
        this.mock = mock;
    }

    public static class MockBean {

        /**
         * Held as a long like mock_end, create_time and nowtime; no unit is set here, so compare
         * these only with each other, such as nowtime against mock_begin and mock_end.
         */
        public long mock_begin; //申报开始时间
        /**
         * The id arrives as a String here, while HistoryExam keeps mockId as an int, so linking
         * the two needs a conversion such as parsing.
         */
        public String mock_id; //模考id
        public int makeup_num;  //漏考数量
        public int mock_category; //覆盖式模考已参加次数
        public int has_report; //是否有统计报告
        public String exam_id; //考试id
        public long mock_end; //申报结束时间
        public long create_time; //创建时间
        public String title; //模考名称
        public long nowtime; //当前时间
        public int apply_num; //申报数量
        public String mock_desc; //模考描述
        /**
         * May be null, and getRecord does no check.
         */
        public RecordBean record; //考试记录
        /**
         * Borrows the status item type from MockStatusResponseBean, so a change there changes what
         * this list holds.
         */
        public List<MockStatusResponseBean.StatusBean> subject; //考试科目信息

        public long getMock_begin() {
            return mock_begin;
        }

        public void setMock_begin(long mock_begin) {
            this.mock_begin = mock_begin;
        }

        public String getMock_id() {
            return mock_id;
        }

        public void setMock_id(String mock_id) {
            this.mock_id = mock_id;
        }

        public int getMakeup_num() {
            return makeup_num;
        }

        public void setMakeup_num(int makeup_num) {
            this.makeup_num = makeup_num;
        }

        public int getMock_category() {
            return mock_category;
        }

        public void setMock_category(int mock_category) {
            this.mock_category = mock_category;
        }

        public int getHas_report() {
            return has_report;
        }

        public void setHas_report(int has_report) {
            this.has_report = has_report;
        }

        public String getExam_id() {
            return exam_id;
        }

        public void setExam_id(String exam_id) {
            this.exam_id = exam_id;
        }

        public long getMock_end() {
            return mock_end;
        }

        public void setMock_end(long mock_end) {
            this.mock_end = mock_end;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getNowtime() {
            return nowtime;
        }

        public void setNowtime(long nowtime) {
            this.nowtime = nowtime;
        }

        public int getApply_num() {
            return apply_num;
        }

        public void setApply_num(int apply_num) {
            this.apply_num = apply_num;
        }

        public String getMock_desc() {
            return mock_desc;
        }

        public void setMock_desc(String mock_desc) {
            this.mock_desc = mock_desc;
        }

        public RecordBean getRecord() {
            return record;
        }

        public void setRecord(RecordBean record) {
            this.record = record;
        }

        public List<MockStatusResponseBean.StatusBean> getSubject() {
            return subject;
        }

        public void setSubject(List<MockStatusResponseBean.StatusBean> subject) {
            this.subject = subject;
        }




        /**
         * Holds one int that defaults to 0 when unset, so a missing total and a real 0 look the
         * same.
         */
        public static class RecordBean {

            public int total;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
