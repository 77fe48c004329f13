/*
 * Wraps one page of the answer list as a list of ListBean entries.
 */
package com.dalrotia.onlinesdk.qa.bean;

import java.util.List;

/**
 * 我的答疑列表的一页
 */
public class QAAnswerBean {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }
}
