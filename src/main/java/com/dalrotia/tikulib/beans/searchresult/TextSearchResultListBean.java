/*
 * Wraps a single list of SearchResultListBean items behind a getter and setter. The class is
 * Serializable, so it can go into a Bundle, provided the items serialize too.
 */
package com.dalrotia.tikulib.beans.searchresult;

import java.io.Serializable;
import java.util.List;

/**
 * 文字搜题结果
 */
public class TextSearchResultListBean implements Serializable {

    public List<SearchResultListBean> list;

    public List<SearchResultListBean> getList() {
        return list;
    }

    public void setList(List<SearchResultListBean> list) {
        this.list = list;
    }
}
