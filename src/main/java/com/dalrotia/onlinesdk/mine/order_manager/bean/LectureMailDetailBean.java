/*
 * Serializable holder for one lecture mail detail. It holds a title, cid, supply time, two string
 * lists, a status code and a remark, plus a package count, a list of PartPostBean parts and a
 * ReceiveMessageBean. Any non-null PartPostBean or ReceiveMessageBean it holds must also be
 * serializable, or serialization throws NotSerializableException.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 讲义邮寄详情得实体
 */
public class LectureMailDetailBean implements Serializable{
    /**
     * No serialVersionUID is declared, so Java computes one from the class shape. Adding or
     * changing fields changes that value, and data serialized before the change then fails to
     * deserialize.
     */
    public String leaf_title;
    public String cid;
    public String supply_time;
    public List<String> list;
    public List<String> wait_post;
    public int status;
    public String remark;

    /**
     * package_total is a separate count; nothing here ties it to the size of part_post.
     */
    public int package_total;
    public List<PartPostBean> part_post;
    public ReceiveMessageBean receive_message;

    public List<String> getWait_post() {
        return wait_post;
    }

    public void setWait_post(List<String> wait_post) {
        this.wait_post = wait_post;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPackage_total() {
        return package_total;
    }

    public void setPackage_total(int package_total) {
        this.package_total = package_total;
    }

    public List<PartPostBean> getPart_post() {
        return part_post;
    }

    public void setPart_post(List<PartPostBean> part_post) {
        this.part_post = part_post;
    }

    public ReceiveMessageBean getReceive_message() {
        return receive_message;
    }

    public void setReceive_message(ReceiveMessageBean receive_message) {
        this.receive_message = receive_message;
    }

    public String getLeaf_title() {
        return leaf_title;
    }

    public void setLeaf_title(String leaf_title) {
        this.leaf_title = leaf_title;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSupply_time() {
        return supply_time;
    }

    public void setSupply_time(String supply_time) {
        this.supply_time = supply_time;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
