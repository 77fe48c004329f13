/*
 * Holds a page of study records: a total count, the list of entries, and an OldBean with a note
 * text and an int show value.
 */
package com.dalrotia.tikulib.beans.youke;

import java.util.List;

public class StudyRecordNewBean {

    public int total;
    public OldBean old;
    public List<StudyRecordNewListBean> list;

    /**
     * Unlike StudyRecordBean.getRecordlist, this returns the field as is, so it yields null when
     * no list was set.
     */
    public List<StudyRecordNewListBean> getList() {
        return list;
    }

    public OldBean getOld() {
        return old;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<StudyRecordNewListBean> list) {
        this.list = list;
    }

    public void setOld(OldBean old) {
        this.old = old;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class OldBean {

        public String note;
        /**
         * Left at 0 when never set, so an unset show value reads the same as an explicit 0.
         */
        public int show;

        public String getNote() {
            return note;
        }

        public int getShow() {
            return show;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setShow(int show) {
            this.show = show;
        }
    }
}
