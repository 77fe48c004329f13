/*
 * Holds three lists of id strings: a generic list, plus the all and wrong id lists described
 * below, each with a plain getter and setter.
 */
package com.dalrotia.practice.bean.oldexambean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部id（包含错题数据数据），错题id
 */

public class ReportRecordIdsBean {
    public List<String> list;
    public ArrayList<String> all_id;
    public ArrayList<String> wrong_id;

    public ArrayList<String> getAll_id() {
        return all_id;
    }

    public List<String> getList() {
        return list;
    }

    public ArrayList<String> getWrong_id() {
        return wrong_id;
    }

    /**
     * Takes an ArrayList, not any List, for all_id and wrong_id, while setList accepts any List.
     */
    public void setAll_id(ArrayList<String> all_id) {
        this.all_id = all_id;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setWrong_id(ArrayList<String> wrong_id) {
        this.wrong_id = wrong_id;
    }

}
