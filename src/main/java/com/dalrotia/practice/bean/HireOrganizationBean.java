/*
 * Holds three lists of the same element type, OfficesBean, for positions, offices and departments;
 * each list is exposed by a getter and setter that pass the reference through unchanged, and any
 * of them is null until it is set.
 */
package com.dalrotia.practice.bean;

import java.util.List;

/**
 * 机构相关信息实体类
 */

public class HireOrganizationBean {

    public List<OfficesBean> positions;
    public List<OfficesBean> offices;
    public List<OfficesBean> departments;

    public List<OfficesBean> getPositions() { return positions; }

    public void setPositions(List<OfficesBean> positions) {
        this.positions = positions;
    }

    public List<OfficesBean> getOffices() {
        return offices;
    }

    public void setOffices(List<OfficesBean> offices) {
        this.offices = offices;
    }

    public List<OfficesBean> getDepartments() {
        return departments;
    }

    public void setDepartments(List<OfficesBean> departments) {
        this.departments = departments;
    }

}
