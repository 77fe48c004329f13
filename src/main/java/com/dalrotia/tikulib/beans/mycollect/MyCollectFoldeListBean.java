/*
 * Serializable wrapper for the list of favourites folders; the list stays null until set.
 */
package com.dalrotia.tikulib.beans.mycollect;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏夹列表
 */
public class MyCollectFoldeListBean implements Serializable {

    public List<MyCollectFoldeDetailBean> list;

    public List<MyCollectFoldeDetailBean> getList() {
        return list;
    }

    public void setList(List<MyCollectFoldeDetailBean> list) {
        this.list = list;
    }
}
