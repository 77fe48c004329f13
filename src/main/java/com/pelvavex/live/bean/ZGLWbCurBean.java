/*
 * Plain holder for a room number and a sequence string, with getters, setters and a toString that
 * quotes both values.
 */
package com.pelvavex.live.bean;

public class ZGLWbCurBean {
    public String room_no; // 房间号
    /**
     * Kept as a raw string here; nothing in this class parses it.
     */
    public String sequence;

    public String getRoom_no() {
        return room_no;
    }

    public String getSequence() {
        return sequence;
    }

    public void setRoom_no(String room_no) {
        this.room_no = room_no;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    @Override
    public String toString() {
        return "ZGLWbCurBean{" +
                "room_no='" + room_no + '\'' +
                ", sequence='" + sequence + '\'' +
                '}';
    }
}
