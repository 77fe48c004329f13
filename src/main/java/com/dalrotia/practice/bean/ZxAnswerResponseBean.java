/*
 * Models an answer sheet response as a tree. The outer object carries paper and timing fields plus
 * a list of ListBean rows, and each row carries its answer fields and a list of ChoicesBean
 * options. All three levels are plain holders with public fields and accessors that do no
 * validation or conversion, so whatever a caller or mapper puts in comes back unchanged. The
 * nested classes are static, so rows and choices can be created without an outer instance.
 */
package com.dalrotia.practice.bean;

import java.util.List;

public class ZxAnswerResponseBean {
    /**
     * Set independently of list, so nothing keeps it equal to list.size(); treat it as the value
     * supplied, not a count computed here.
     */
    public int totalCount;
    public int mock_type;
    /**
     * The time fields are longs with no unit or conversion applied in this class; begin_time,
     * end_time, join_time, duration, consumetime and time_interval all read 0 when not set.
     */
    public long begin_time;
    public long duration;
    public String paper_name;
    public String mock_title;
    public String mock_sub_title;
    public String record_sub_id;
    public String record_id;
    public long end_time;
    public String mock_subject_title;
    public long join_time;
    public long consumetime;
    public long time_interval;
    /**
     * Null until assigned, and the setter keeps the given list reference, so a caller iterating it
     * should check for null first.
     */
    public List<ListBean> list;

    public long getBegin_time() {
        return begin_time;
    }

    public long getConsumetime() {
        return consumetime;
    }

    public long getDuration() {
        return duration;
    }

    public long getEnd_time() {
        return end_time;
    }

    public long getJoin_time() {
        return join_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMock_sub_title() {
        return mock_sub_title;
    }

    public String getMock_subject_title() {
        return mock_subject_title;
    }

    public String getMock_title() {
        return mock_title;
    }

    public int getMock_type() {
        return mock_type;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getRecord_sub_id() {
        return record_sub_id;
    }

    public long getTime_interval() {
        return time_interval;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public void setConsumetime(long consumetime) {
        this.consumetime = consumetime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setJoin_time(long join_time) {
        this.join_time = join_time;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMock_sub_title(String mock_sub_title) {
        this.mock_sub_title = mock_sub_title;
    }

    public void setMock_subject_title(String mock_subject_title) {
        this.mock_subject_title = mock_subject_title;
    }

    public void setMock_title(String mock_title) {
        this.mock_title = mock_title;
    }

    public void setMock_type(int mock_type) {
        this.mock_type = mock_type;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setRecord_sub_id(String record_sub_id) {
        this.record_sub_id = record_sub_id;
    }

    public void setTime_interval(long time_interval) {
        this.time_interval = time_interval;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One row of the list: question identifiers, block fields, answer strings, int flags and its
     * own list of choices.
     */
    public static class ListBean {
        //标记是否可以选择多个
        public int answerCountType;
        //标记显示是否显示文字 true显示
        public boolean visibletxt;
        /**
         * Both answerIds and answertxts are plain Strings rather than lists; this class neither
         * splits nor joins them.
         */
        public String answerIds;
        public String answertxts;
        public int form;
        /**
         * form, flagline and type are bare ints with no named constants in this file, so their
         * meanings are fixed by whatever code sets and reads them.
         */
        public int flagline;
        public int type;
        public String question_number;
        public int block_id;
        /**
         * Kept as a String here while ChoicesBean.question_id is an int, so matching a choice to
         * its row needs a conversion on one side.
         */
        public String question_id;
        public String block_name;
        /**
         * The score is a String, so any arithmetic on it needs parsing by the caller.
         */
        public String score;
        public List<ChoicesBean> choices;

        public int getAnswerCountType() {
            return answerCountType;
        }

        public String getAnswerIds() {
            return answerIds;
        }

        public String getAnswertxts() {
            return answertxts;
        }

        public int getBlock_id() {
            return block_id;
        }

        public String getBlock_name() {
            return block_name;
        }

        public List<ChoicesBean> getChoices() {
            return choices;
        }

        public int getFlagline() {
            return flagline;
        }

        public int getForm() {
            return form;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public String getQuestion_number() {
            return question_number;
        }

        public String getScore() {
            return score;
        }

        public int getType() {
            return type;
        }

        /**
         * The boolean getter uses the is prefix, so under JavaBeans naming the property is
         * visibletxt.
         */
        public boolean isVisibletxt() {
            return visibletxt;
        }

        public void setAnswerCountType(int answerCountType) {
            this.answerCountType = answerCountType;
        }

        public void setAnswerIds(String answerIds) {
            this.answerIds = answerIds;
        }

        public void setAnswertxts(String answertxts) {
            this.answertxts = answertxts;
        }

        public void setBlock_id(int block_id) {
            this.block_id = block_id;
        }

        public void setBlock_name(String block_name) {
            this.block_name = block_name;
        }

        public void setChoices(List<ChoicesBean> choices) {
            this.choices = choices;
        }

        public void setFlagline(int flagline) {
            this.flagline = flagline;
        }

        public void setForm(int form) {
            this.form = form;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setQuestion_number(String question_number) {
            this.question_number = question_number;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setType(int type) {
            this.type = type;
        }


        public void setVisibletxt(boolean visibletxt) {
            this.visibletxt = visibletxt;
        }

        /**
         * One option of a row; is_correct and select are ints rather than booleans, so callers
         * compare them against numbers, and both read 0 when never set.
         */
        public static class ChoicesBean {
            public int is_correct;
            public int select;
            public int choice_id;
            public String answerAbcd;
            public int question_id;

            public String getAnswerAbcd() {
                return answerAbcd;
            }

            public int getChoice_id() {
                return choice_id;
            }

            public int getIs_correct() {
                return is_correct;
            }

            public int getQuestion_id() {
                return question_id;
            }

            public int getSelect() {
                return select;
            }

            public void setAnswerAbcd(String answerAbcd) {
                this.answerAbcd = answerAbcd;
            }

            public void setChoice_id(int choice_id) {
                this.choice_id = choice_id;
            }

            public void setIs_correct(int is_correct) {
                this.is_correct = is_correct;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }

            public void setSelect(int select) {
                this.select = select;
            }
        }
    }
}
