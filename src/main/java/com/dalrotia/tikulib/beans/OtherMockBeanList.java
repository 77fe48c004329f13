/*
 * Holds a list of MockBean records, each with nested ExaminfoBean and RecordBean objects, as plain
 * mutable data with no logic. Every field is public, and each getter and setter only reads or
 * assigns that field, so code may use either path and sees the same value. Nothing validates or
 * copies values on the way in. No type here calls another's methods: the outer object owns the
 * list, each MockBean owns its two nested objects, and the nesting of the static classes mirrors
 * that containment.
 */
package com.dalrotia.tikulib.beans;

import java.util.List;

public class OtherMockBeanList {

    /**
     * Stays null until setMock or a direct assignment, so callers must null-check before
     * iterating. getMock hands back the stored reference itself, not a copy.
     */
    public List<MockBean> mock;

    public List<MockBean> getMock() {
        return mock;
    }

    public void setMock(List<MockBean> mock) {
        this.mock = mock;
    }

    /**
     * One entry of the list. Its int fields read 0 and its String and object fields read null
     * until set, so a 0 here cannot be told apart from a value that was never filled in.
     */
    public static class MockBean {
        public int apply_num;
        public int create_time;
        public String exam_id;
        /**
         * Nested object that is null until assigned, so getExaminfo().getName() throws
         * NullPointerException when it was never set.
         */
        public ExaminfoBean examinfo;
        public int has_report;
        public int is_onsell;
        public int makeup_num;
        public int mock_begin;
        public int mock_category;
        public String mock_desc;
        public int mock_end;
        /**
         * Held as an int here while RecordBean keeps mock_id as a String. Matching a record to its
         * entry needs a conversion, such as String.valueOf(mock_id), before comparing.
         */
        public int mock_id;
        public int onsell_time;
        /**
         * May be null for an entry that has no record, so check it before reading its fields.
         */
        public RecordBean record;
        public String title;

        public int getApply_num() {
            return apply_num;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getExam_id() {
            return exam_id;
        }

        public ExaminfoBean getExaminfo() {
            return examinfo;
        }

        public int getHas_report() {
            return has_report;
        }

        public int getIs_onsell() {
            return is_onsell;
        }

        public int getMakeup_num() {
            return makeup_num;
        }

        public int getMock_begin() {
            return mock_begin;
        }

        public int getMock_category() {
            return mock_category;
        }

        public String getMock_desc() {
            return mock_desc;
        }

        public int getMock_end() {
            return mock_end;
        }

        public int getMock_id() {
            return mock_id;
        }

        public int getOnsell_time() {
            return onsell_time;
        }

        public RecordBean getRecord() {
            return record;
        }

        public String getTitle() {
            return title;
        }

        public void setApply_num(int apply_num) {
            this.apply_num = apply_num;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setExam_id(String exam_id) {
            this.exam_id = exam_id;
        }

        public void setExaminfo(ExaminfoBean examinfo) {
            this.examinfo = examinfo;
        }

        public void setHas_report(int has_report) {
            this.has_report = has_report;
        }

        public void setIs_onsell(int is_onsell) {
            this.is_onsell = is_onsell;
        }

        public void setMakeup_num(int makeup_num) {
            this.makeup_num = makeup_num;
        }

        public void setMock_begin(int mock_begin) {
            this.mock_begin = mock_begin;
        }

        public void setMock_category(int mock_category) {
            this.mock_category = mock_category;
        }

        public void setMock_desc(String mock_desc) {
            this.mock_desc = mock_desc;
        }

        public void setMock_end(int mock_end) {
            this.mock_end = mock_end;
        }

        public void setMock_id(int mock_id) {
            this.mock_id = mock_id;
        }

        public void setOnsell_time(int onsell_time) {
            this.onsell_time = onsell_time;
        }

        public void setRecord(RecordBean record) {
            this.record = record;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Two String values, both null until set.
         */
        public static class ExaminfoBean {
            public String id;
            public String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * All four values are Strings, including total, so any arithmetic on total needs parsing
         * first; Integer.parseInt throws NumberFormatException on non-numeric text.
         */
        public static class RecordBean {
            public String mock_id;
            public String record_id;
            public String status;
            public String total;

            public String getMock_id() {
                return mock_id;
            }

            public String getRecord_id() {
                return record_id;
            }

            public String getStatus() {
                return status;
            }

            public String getTotal() {
                return total;
            }

            public void setMock_id(String mock_id) {
                this.mock_id = mock_id;
            }

            public void setRecord_id(String record_id) {
                this.record_id = record_id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }
    }
}
