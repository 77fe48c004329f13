/*
 * Holds one message node with its ids, text, flags and a child list, stored as public fields with
 * plain accessors.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;
import java.util.List;

public class ChildBean implements Serializable {
    /**
     * Typed List<?>, so its elements come out as Object and nothing but null can be added through
     * this reference; the element type is decided by whoever fills it.
     */
    public List<?> child;
    public int is_new;
    public String msg;
    public int msg_id;
    public int msg_object_type;
    /**
     * pid and question_id are ints and read 0 when never set.
     */
    public int pid;
    public int question_id;

    public List<?> getChild() {
        return child;
    }

    public int getIs_new() {
        return is_new;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public int getMsg_object_type() {
        return msg_object_type;
    }

    public int getPid() {
        return pid;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setChild(List<?> child) {
        this.child = child;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public void setMsg_object_type(int msg_object_type) {
        this.msg_object_type = msg_object_type;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }
}
