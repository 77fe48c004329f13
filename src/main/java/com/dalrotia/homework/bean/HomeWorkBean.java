/*
 * Holds one homework package row as parsed, plus two values the client can change after parsing.
 * is_new can be overwritten through set_new, and oldDataBean is attached through setOldDataBean.
 * The status fields are raw int codes whose meanings are in the class comment, and the count
 * fields are plain numbers read as received.
 */
package com.dalrotia.homework.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业列表的一项（作业包）。is_expiration 1 未过期 2 已过期；finish_status 1 已完成 2 未完成；
 * lock_status 2 锁定。旧版作业包在 oldDataBean 中
 */
public class HomeWorkBean {
    private String homework_package_id;
    private String homework_package_name;
    private String belonged_live;
    private String homework_create_at;
    private String homework_submit_at;
    private String lock_prompt;
    private int is_expiration;
    private int is_new;
    private int finish_status;
    private int lock_status;
    private int total;
    private int undo;
    private int new_replay_count;
    private int new_pigai_count;
    private int new_reject_count;
    /**
     * Starts as an empty list, so callers can iterate it without a null check unless parsing
     * explicitly sets it to null.
     */
    private List<DataTag> filterTag = new ArrayList<>();
    /**
     * Stays null until setOldDataBean is called.
     */
    private OldDataBean oldDataBean;

    public String getHomework_package_id() {
        return homework_package_id;
    }

    public String getHomework_package_name() {
        return homework_package_name;
    }

    public String getBelonged_live() {
        return belonged_live;
    }

    public String getHomework_create_at() {
        return homework_create_at;
    }

    public String getHomework_submit_at() {
        return homework_submit_at;
    }

    public String getLock_prompt() {
        return lock_prompt;
    }

    /**
     * Returns the raw code rather than a boolean, so callers compare it against 1 and 2
     * themselves.
     */
    public int is_expiration() {
        return is_expiration;
    }

    public int is_new() {
        return is_new;
    }

    public void set_new(int is_new) {
        this.is_new = is_new;
    }

    public int getFinish_status() {
        return finish_status;
    }

    public int getLock_status() {
        return lock_status;
    }

    public int getTotal() {
        return total;
    }

    public int getUndo() {
        return undo;
    }

    public int getNew_replay_count() {
        return new_replay_count;
    }

    public int getNew_pigai_count() {
        return new_pigai_count;
    }

    public int getNew_reject_count() {
        return new_reject_count;
    }

    public List<DataTag> getFilterTag() {
        return filterTag;
    }

    public OldDataBean getOldDataBean() {
        return oldDataBean;
    }

    public void setOldDataBean(OldDataBean oldDataBean) {
        this.oldDataBean = oldDataBean;
    }
}
