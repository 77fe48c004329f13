/*
 * Wraps one MockBean, which carries a mock's title, ids, counts and time values plus a list of
 * MocklistBean entries, so a single object links this header to its entry beans. Every field is
 * public, and each accessor only reads or writes it with no checks or copying. Code that touches a
 * field directly and code that uses the accessors therefore share the same state. Unset values
 * keep Java defaults: zero for numbers and null for the String and list fields.
 */
package com.dalrotia.tikulib.beans.mockExam;

import java.util.List;

public class MockResponseBean {

    /**
     * Null until setMock runs or the field is assigned, so readers of getMock must handle that
     * case.
     */
    public MockBean mock;

    public MockBean getMock() {
        return mock;
    }

    public void setMock(MockBean mock) {
        this.mock = mock;
    }

    /**
     * Static nested, so it can be built without an outer MockResponseBean and attached later with
     * setMock.
     */
    public static class MockBean {
        public int apply_num;
        public int has_report;
        public String title;
        public String mock_id;
        public String exam_id;
        /**
         * Time values and is_onsell are long while counts such as apply_num are int; keep these
         * widths when adding setters so large values are not narrowed.
         */
        public long create_time;
        public long is_onsell;
        public int makeup_num;
        public String mock_desc;
        public long nowtime;
        public long onsell_time;
        public long mock_end;
        public long mock_begin;
        public int mock_category;

        public int getApply_num() {
            return apply_num;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getExam_id() {
            return exam_id;
        }

        public int getHas_report() {
            return has_report;
        }

        public long getIs_onsell() {
            return is_onsell;
        }

        public int getMakeup_num() {
            return makeup_num;
        }

        public long getMock_begin() {
            return mock_begin;
        }

        public int getMock_category() {
            return mock_category;
        }

        public String getMock_desc() {
            return mock_desc;
        }

        public long getMock_end() {
            return mock_end;
        }

        public String getMock_id() {
            return mock_id;
        }

        /**
         * Returns the list object itself, so changes a caller makes to it show up in this bean.
         */
        public List<MocklistBean> getMocklist() {
            return mocklist;
        }

        public long getNowtime() {
            return nowtime;
        }

        public long getOnsell_time() {
            return onsell_time;
        }

        public String getTitle() {
            return title;
        }

        public void setApply_num(int apply_num) {
            this.apply_num = apply_num;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setExam_id(String exam_id) {
            this.exam_id = exam_id;
        }

        public void setHas_report(int has_report) {
            this.has_report = has_report;
        }

        public void setIs_onsell(long is_onsell) {
            this.is_onsell = is_onsell;
        }

        public void setMakeup_num(int makeup_num) {
            this.makeup_num = makeup_num;
        }

        public void setMock_begin(long mock_begin) {
            this.mock_begin = mock_begin;
        }

        public void setMock_category(int mock_category) {
            this.mock_category = mock_category;
        }

        public void setMock_desc(String mock_desc) {
            this.mock_desc = mock_desc;
        }

        public void setMock_end(long mock_end) {
            this.mock_end = mock_end;
        }

        public void setMock_id(String mock_id) {
            this.mock_id = mock_id;
        }

        public void setMocklist(List<MocklistBean> mocklist) {
            this.mocklist = mocklist;
        }

        public void setNowtime(long nowtime) {
            this.nowtime = nowtime;
        }

        public void setOnsell_time(long onsell_time) {
            this.onsell_time = onsell_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Declared after the accessors that use it, which Java allows; it defaults to null, not an
         * empty list.
         */
        public List<MocklistBean> mocklist;
    }
}
