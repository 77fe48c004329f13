/*
 * Holds its fields as public strings that both direct access and the setters write. num is text,
 * so it must be parsed before being used as a count.
 */
package com.pelvavex.itc_wx.live.bean;

/**
 * One courseware (PPT) of the living room: its id, name, page count (num) and page image url
 * pattern (turl).
 */
public class PptInfoBean {

    public String cid;
    public String id;
    public String name;
    public String num;
    public String title;
    public String turl;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTurl() {
        return turl;
    }

    public void setTurl(String turl) {
        this.turl = turl;
    }

    @Override
    public String toString() {
        // Leaves out cid and title.
        return "PptInfoBean{id=" + id + ", name=" + name + ", num=" + num + ", turl=" + turl + "}";
    }
}
