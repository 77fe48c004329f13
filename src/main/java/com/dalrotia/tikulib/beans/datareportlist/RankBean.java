/*
 * ObjectBox entity for one ranking row of a position: how many people score below, how many are in
 * the position, and which position and item it refers to. RankBeanCursor writes these fields, and
 * RankBean_ describes them to the store.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

@Entity
public class RankBean {
    /**
     * Null until the bean is first put; RankBeanCursor.put then writes the assigned id back
     * through setId.
     */
    @FieldAssignable
    public Long id;
    /**
     * Kept as a float here, while MockBean stores its below_num as an int.
     */
    public float below_num;        //低于该岗位分数人数
    public String item_name;       //科目对应字段
    /**
     * Stored as a plain int, and nothing in this class limits it to 0 or 1.
     */
    public int is_position;        //是否是所选岗位
    public String position_name;   //岗位名称
    public int user_position_id;   //岗位id
    public float total_num;        //该岗位总人数

    public float getBelow_num() {
        return below_num;
    }

    public Long getId() {
        return id;
    }

    public int getIs_position() {
        return is_position;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getPosition_name() {
        return position_name;
    }

    public float getTotal_num() {
        return total_num;
    }

    public int getUser_position_id() {
        return user_position_id;
    }

    public void setBelow_num(float below_num) {
        this.below_num = below_num;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_position(int is_position) {
        this.is_position = is_position;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public void setTotal_num(float total_num) {
        this.total_num = total_num;
    }

    public void setUser_position_id(int user_position_id) {
        this.user_position_id = user_position_id;
    }
}
