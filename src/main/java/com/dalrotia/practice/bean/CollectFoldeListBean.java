/*
 * Holds a count, kept as a String, and a list of CollectFoldeBean entries. The count is set apart
 * from the list, so it need not match the list's size.
 */
package com.dalrotia.practice.bean;

import java.util.List;

public class CollectFoldeListBean {
    public String count;//个数
    public List<CollectFoldeBean> list;

    public String getCount() {
        return count;
    }

    public List<CollectFoldeBean> getList() {
        return list;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(List<CollectFoldeBean> list) {
        this.list = list;
    }
}
