/*
 * Response holding a list of entries. Each entry has a title, a remaining count and a checked
 * flag, read through getters only. The list stays null until it is filled.
 */
package com.dalrotia.practice.bean.mycorrect;

import java.util.List;

public class MyCorrectUsableResponseBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String title;
        public int remaining;
        public boolean checked;

        public String getTitle() {
            return title;
        }

        public int getRemaining() {
            return remaining;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
