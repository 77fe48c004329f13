/*
 * Holds the study report list as Serializable beans, so the whole list can travel as an Intent or
 * Bundle extra. ListBean must stay Serializable too, or serializing the outer bean throws
 * NotSerializableException.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The study report list: one entry per lesson report (type 1 or 2, room number, title).
 */
public class StudyReportBean implements Serializable {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * This is a static nested class, so it serializes without needing an enclosing instance.
     */
    public static class ListBean implements Serializable {
        public int type;
        public String room_number;
        public String title;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getRoom_number() {
            return room_number;
        }

        public void setRoom_number(String room_number) {
            this.room_number = room_number;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
