/*
 * Describes one attached file record with its ids, name, URL, type fields and timestamps as public
 * fields with plain accessors. It implements Serializable, and every field except deleted_at is a
 * String or an int, so serializing an instance can only fail on a non-serializable value stored in
 * deleted_at.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;

public class AppendantBean implements Serializable {

    public int cm_id;
    /**
     * create_time is an int while updated_at is a String, so the two timestamps come in different
     * forms and cannot be compared without converting one.
     */
    public int create_time;
    /**
     * Declared as Object, so it can hold any type or null; readers must check the runtime type
     * before casting.
     */
    public Object deleted_at;
    public String file_encr;
    public String file_name;
    /**
     * file_type, is_lock and pop_flag are bare ints with no constants here, and each reads 0 when
     * never set.
     */
    public int file_type;
    public String file_url;
    public int id;
    public int is_lock;
    public String media_id;
    public int pop_flag;
    public String type_icon;
    public String updated_at;

    public int getCm_id() {
        return cm_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public String getFile_encr() {
        return file_encr;
    }

    public String getFile_name() {
        return file_name;
    }

    public int getFile_type() {
        return file_type;
    }

    public String getFile_url() {
        return file_url;
    }

    public int getId() {
        return id;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public String getMedia_id() {
        return media_id;
    }

    public int getPop_flag() {
        return pop_flag;
    }

    public String getType_icon() {
        return type_icon;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setCm_id(int cm_id) {
        this.cm_id = cm_id;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setFile_encr(String file_encr) {
        this.file_encr = file_encr;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public void setPop_flag(int pop_flag) {
        this.pop_flag = pop_flag;
    }

    public void setType_icon(String type_icon) {
        this.type_icon = type_icon;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
