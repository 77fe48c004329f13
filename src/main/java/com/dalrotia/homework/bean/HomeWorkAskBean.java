/*
 * Getter-only holder for one question's discussion. Neither list has a default, so each stays null
 * when the data lacks it.
 */
package com.dalrotia.homework.bean;

import java.util.List;

/**
 * 作业里一道题的问答：题号、题型（form）、题干，学员的提问（msg）和连同回复在内的全部问答（all_list）
 */
public class HomeWorkAskBean {
    private int number;
    private int form;
    private String stem;
    private List<HomeWorkAsKItemBean> msg;
    private List<HomeWorkAsKItemBean> all_list;

    public int getNumber() {
        return number;
    }

    public int getForm() {
        return form;
    }

    public String getStem() {
        return stem;
    }

    public List<HomeWorkAsKItemBean> getMsg() {
        return msg;
    }

    /**
     * Unlike the other getters, this one is named getAllList rather than getAll_list.
     */
    public List<HomeWorkAsKItemBean> getAllList() {
        return all_list;
    }
}
