/*
 * Describes one course entry shown in a multi-type list adapter. Implementing Serializable lets it
 * be written by Java serialization. Besides the flat course fields, it holds a list of sections
 * (ListBeanX), each with a subtitle and its own list of CourseChild entries. getItemType always
 * returns 2, and the adapter uses that code to choose this entry's layout among the other
 * MultiItemEntity types.
 */
package com.dalrotia.onlinesdk.old.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class NewCourse implements MultiItemEntity, Serializable {

    public String course_id;
    public String course_name;
    public String course_type;
    public String cover;
    public String expired;
    /**
     * expired_flag is the only int flag. The similar is_buy and is_class flags are strings, so
     * they must be compared as text.
     */
    public int expired_flag;
    public String is_buy;
    public String is_class;
    /**
     * Kept as a long, unlike expired, which holds its value as a string.
     */
    public long live_time;
    public String live_type;
    public String papertype;
    public String parent_id;
    public String sequence;
    public String sub_title;
    /**
     * List of ids; null unless the payload supplies it.
     */
    public List<String> has_new_cid;
    public List<ListBeanX> list;

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getCover() {
        return cover;
    }

    public String getExpired() {
        return expired;
    }

    public int getExpired_flag() {
        return expired_flag;
    }

    public List<String> getHas_new_cid() {
        return has_new_cid;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public String getIs_class() {
        return is_class;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public long getLive_time() {
        return live_time;
    }

    public String getLive_type() {
        return live_type;
    }

    public String getPapertype() {
        return papertype;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getSequence() {
        return sequence;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setExpired_flag(int expired_flag) {
        this.expired_flag = expired_flag;
    }

    public void setHas_new_cid(List<String> has_new_cid) {
        this.has_new_cid = has_new_cid;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_class(String is_class) {
        this.is_class = is_class;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public void setLive_time(long live_time) {
        this.live_time = live_time;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public void setPapertype(String papertype) {
        this.papertype = papertype;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    @Override
    public int getItemType() {
        // Fixed type code 2 for every instance. A multi-type adapter maps this value to a layout,
        // so changing it moves these entries to a different view type.
        return 2;
    }

    /**
     * One section of a course: a subtitle and its child entries. It also implements Serializable
     * because it is reachable from the list field of a Serializable NewCourse, and Java
     * serialization throws NotSerializableException on any reachable object that does not
     * implement it.
     */
    public static class ListBeanX implements Serializable{

        public String sub_title;
        public List<CourseChild> list;

        public List<CourseChild> getList() {
            return list;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setList(List<CourseChild> list) {
            this.list = list;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }
    }

}
