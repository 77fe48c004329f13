/*
 * Serializable bean for one message in a tree of messages: each node holds its text, its ids and
 * type, a newness flag and a child list of the same type. Nesting can therefore go to any depth,
 * and walking it means recursing into child, which may be null.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;
import java.util.List;

/**
 * 名称：消息
 */

public class MsgListBean implements Serializable {

    /**
     * Each child is itself a MsgListBean, so a loop over this list that also visits each child's
     * children reaches the whole tree.
     */
    public List<MsgListBean> child; // 子消息集合
    public int is_new; // 是不是最新消息
    public String msg; // 图文内容
    public int msg_id; // 图文内容id
    public int msg_object_type; // 图文类型
    /**
     * Holds the id of the parent message; code that links children to parents compares it with the
     * parent's msg_id.
     */
    public int pid; // 父消息id
    public int question_id; // 问题id

    public List<MsgListBean> getChild() {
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

    public void setChild(List<MsgListBean> child) {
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
