/*
 * Plain holder for five string fields that describe a room exit, with a getter and setter for
 * each.
 */
package com.pelvavex.itc_wx.live.bean;

public class ExitRoomBean {

    public String cid;

    public String info;

    public String meg;

    public String status;

    public String type;

    /**
     * Only cid, meg and type are set here; info and status stay null until setInfo or setStatus is
     * called.
     */
    public ExitRoomBean(String cid, String meg, String type) {
        this.cid = cid;
        this.meg = meg;
        this.type = type;
    }

    public String getCid() {
        return cid;
    }

    public String getInfo() {
        return info;
    }

    public String getMeg() {
        return meg;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMeg(String meg) {
        this.meg = meg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
