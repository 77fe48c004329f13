/*
 * Response holder for the lecture mail query: a list of MailBookListBean rows and one
 * WaitApplyBean, stored in plain fields with getters and setters and no logic.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

import java.util.List;

/**
 * 描述: 讲义邮寄接口返回所用到的实体
 */
public class MailBookBean {
    public List<MailBookListBean> list;
    public WaitApplyBean wait_apply;

    public List<MailBookListBean> getList() {
        return list;
    }

    public void setList(List<MailBookListBean> list) {
        this.list = list;
    }

    public WaitApplyBean getWait_apply() {
        return wait_apply;
    }

    public void setWait_apply(WaitApplyBean wait_apply) {
        this.wait_apply = wait_apply;
    }
}
