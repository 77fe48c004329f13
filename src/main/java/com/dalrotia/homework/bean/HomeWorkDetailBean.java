/*
 * Getter-only pair of a header and an item list. Neither field has a default, so each stays null
 * when absent from the parsed data.
 */
package com.dalrotia.homework.bean;

import java.util.List;

/**
 * 作业包详情：作业包信息和其下的作业列表
 */
public class HomeWorkDetailBean {
    private HomePackageInfo home_package_info;
    private List<HomeWorkDetail> list;

    public HomePackageInfo getHome_package_info() {
        return home_package_info;
    }

    public List<HomeWorkDetail> getList() {
        return list;
    }
}
