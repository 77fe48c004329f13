/*
 * Serializable wrapper around one list of OrderReportBean; Java serialization of it succeeds only
 * when the list and each element are themselves serializable.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderReportBean;

import java.io.Serializable;
import java.util.List;

public class StudyReportListBean implements Serializable {

    public List<OrderReportBean> order_report;

    public List<OrderReportBean> getOrder_report() {
        return order_report;
    }

    public void setOrder_report(List<OrderReportBean> order_report) {
        this.order_report = order_report;
    }

}
