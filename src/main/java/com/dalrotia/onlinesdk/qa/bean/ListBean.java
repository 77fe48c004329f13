/*
 * Holds one question of the answer list as public fields named after the response keys, with
 * getters. The flags is_read, enable_eval and record_status are Integer, so they can be null. By
 * contrast, enable_del and enable_append_ask are int and read 0 when unset.
 */
package com.dalrotia.onlinesdk.qa.bean;

import java.util.List;

/**
 * 我的答疑列表的一条提问：提问内容、追问、老师回复，以及能否评价 / 删除 / 追问
 */
public class ListBean {
    public int request_id;
    public String class_id;
    public String shop_id;
    public int correct_user_type;
    public int question_type;
    public Integer is_read;
    public Integer enable_eval;
    public int enable_del;
    public int enable_append_ask;
    public Integer record_status;
    public AskAppendBean ask;
    public List<AskAppendBean> ask_append;
    public List<TeacherReplay> teacher_replay;

    /**
     * This getter is named is_read, not getIs_read like the others.
     */
    public Integer is_read() {
        return is_read;
    }

    public Integer getEnable_eval() {
        return enable_eval;
    }

    public int getEnable_del() {
        return enable_del;
    }

    public int getEnable_append_ask() {
        return enable_append_ask;
    }

    public Integer getRecord_status() {
        return record_status;
    }

    public AskAppendBean getAsk() {
        return ask;
    }

    public List<AskAppendBean> getAsk_append() {
        return ask_append;
    }

    public List<TeacherReplay> getTeacher_replay() {
        return teacher_replay;
    }
}
