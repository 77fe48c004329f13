/*
 * Holds a list of StatusBean records, each pairing one entry's state (is_response, status,
 * join_time, score and several ids) with a nested SubjectinfoBean giving a subject's title, score
 * and id. The outer class only stores the list, and each nested level is reached through its
 * parent's getter, as in getStatus().get(i).getSubjectinfo().getTitle(). Public fields and plain
 * accessors share one state with no validation. Unset references stay null, so every step of that
 * chain can return null.
 */
package com.dalrotia.tikulib.beans.mockExam;

import java.util.List;

public class MockStatusResponseBean {

        /**
         * A list here, unlike the int status inside each StatusBean and in MockJoinResponseBean.
         */
        public List<StatusBean> status;

        public List<StatusBean> getStatus() {
            return status;
        }

        public void setStatus(List<StatusBean> status) {
            this.status = status;
        }

        /**
         * A different class from MocklistBean.StatusBean despite the same simple name, so imports
         * must pick the intended one.
         */
        public static class StatusBean {

            public int is_response;
            public long join_time;
            /**
             * Score is kept as a String, so any arithmetic on it needs parsing by the caller.
             */
            public String score;
            /**
             * An int here, while other beans in this package hold mock_id as a String, so
             * comparing them needs a conversion.
             */
            public int mock_id;
            public String record_id;
            public int status;
            public String mock_subject_id;
            public String record_sub_id;
            public SubjectinfoBean subjectinfo;

            public int getIs_response() {
                return is_response;
            }

            public long getJoin_time() {
                return join_time;
            }

            public int getMock_id() {
                return mock_id;
            }

            public String getMock_subject_id() {
                return mock_subject_id;
            }

            public String getRecord_id() {
                return record_id;
            }

            public String getRecord_sub_id() {
                return record_sub_id;
            }

            public String getScore() {
                return score;
            }

            public int getStatus() {
                return status;
            }

            public SubjectinfoBean getSubjectinfo() {
                return subjectinfo;
            }

            public void setIs_response(int is_response) {
                this.is_response = is_response;
            }

            public void setJoin_time(long join_time) {
                this.join_time = join_time;
            }

            public void setMock_id(int mock_id) {
                this.mock_id = mock_id;
            }

            public void setMock_subject_id(String mock_subject_id) {
                this.mock_subject_id = mock_subject_id;
            }

            public void setRecord_id(String record_id) {
                this.record_id = record_id;
            }

            public void setRecord_sub_id(String record_sub_id) {
                this.record_sub_id = record_sub_id;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSubjectinfo(SubjectinfoBean subjectinfo) {
                this.subjectinfo = subjectinfo;
            }

            public static class SubjectinfoBean {

                public String score;
                public String title;
                /**
                 * An int, while the enclosing StatusBean keeps its mock_subject_id as a String.
                 */
                public int mock_subject_id;

                public int getMock_subject_id() {
                    return mock_subject_id;
                }

                public String getScore() {
                    return score;
                }

                public String getTitle() {
                    return title;
                }

                public void setMock_subject_id(int mock_subject_id) {
                    this.mock_subject_id = mock_subject_id;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
