/*
 * Groups a list of OfficeListBean records under a sort string; both fields are public and stored
 * as given, so either may be null.
 */
package com.dalrotia.practice.bean;

import java.util.List;

public class OfficesBean {

    public String sort;
    public List<OfficeListBean> list;

    public List<OfficeListBean> getList() {
        return list;
    }

    public String getSort() {
        return sort;
    }


    public void setList(List<OfficeListBean> list) {
        this.list = list;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

}
