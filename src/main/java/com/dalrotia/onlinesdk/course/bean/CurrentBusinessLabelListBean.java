/*
 * Holds the label list; nothing here fills or checks it.
 */
package com.dalrotia.onlinesdk.course.bean;

import java.util.List;

/**
 * 当前班级的标签列表（/api/v3/msh/class/detail）。
 */
public class CurrentBusinessLabelListBean {
    public List<CurrentBusinessLabelBean> list;
}
