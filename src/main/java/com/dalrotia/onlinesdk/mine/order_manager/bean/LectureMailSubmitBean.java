/*
 * Request body for submitting a lecture mail declaration: one address id and a list of DetailList
 * entries, each pairing a cid with a remark.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

import java.util.List;

/**
 * 描述: 讲义邮寄申报提交接口用到的实体
 */
public class LectureMailSubmitBean {

    public String address_id;
    public List<DetailList> detail_list;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public List<DetailList> getDetail_list() {
        return detail_list;
    }

    public void setDetail_list(List<DetailList> detail_list) {
        this.detail_list = detail_list;
    }

    /**
     * Static nested, so instances can be created without an outer LectureMailSubmitBean when
     * building detail_list.
     */
    public static class DetailList {

        public String remark;
        public String cid;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }
    }
}
