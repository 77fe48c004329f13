/*
 * Pairs a list of TikuSdkRecentStudyBean entries with the int ifMore; both fields are public and
 * the accessors pass them through unchecked, so the list may be null.
 */
package com.dalrotia.tikulib.sdk.bean;

import java.util.List;

/**
 * Function : 题库sdk 练习册最近学习数据结构
 */

public class TikuSdkExerciseBookRecent {
    public int ifMore;
    public List<TikuSdkRecentStudyBean> list;

    public int getIfMore() {
        return ifMore;
    }

    public List<TikuSdkRecentStudyBean> getList() {
        return list;
    }

    public void setIfMore(int ifMore) {
        this.ifMore = ifMore;
    }

    public void setList(List<TikuSdkRecentStudyBean> list) {
        this.list = list;
    }
}
