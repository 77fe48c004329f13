/*
 * Holds sixteen string fields for one participant entry, with a getter and setter for each and a
 * toString that prints all of them. The class declares no constructor, so every field starts as
 * null until its setter runs or the fields are assigned directly.
 */
package com.pelvavex.itc_wx.live.bean;

public class RobMicroBean {

    public String ca;

    public String cid;

    public String head;

    public String km;

    public String mic;

    public String role;

    public String second;

    public String shichang;

    public String sort;

    public String status;

    public String sxm;

    /**
     * Every field is a String, including ones that may hold numbers. Nothing here converts or
     * checks values, so callers must parse them and handle null or malformed text themselves.
     */
    public String times;

    public String uc;

    public String uid;

    public String username;

    public String version;

    /**
     * Getters return the stored field as it is, including null for any field that was never set.
     */
    public String getCa() {
        return ca;
    }

    public String getCid() {
        return cid;
    }

    public String getHead() {
        return head;
    }

    public String getKm() {
        return km;
    }

    public String getMic() {
        return mic;
    }

    public String getRole() {
        return role;
    }

    public String getSecond() {
        return second;
    }

    public String getShichang() {
        return shichang;
    }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getSxm() {
        return sxm;
    }

    public String getTimes() {
        return times;
    }

    public String getUc() {
        return uc;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Setters store whatever they are given, including null or empty strings, without validation.
     * The fields are also public, so values can change without going through these methods.
     */
    public void setCa(String ca) {
        this.ca = ca;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public void setMic(String mic) {
        this.mic = mic;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setShichang(String shichang) {
        this.shichang = shichang;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSxm(String sxm) {
        this.sxm = sxm;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setUc(String uc) {
        this.uc = uc;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Fields print in a different order from their declarations, starting with uc, uid and cid.
     * Log lines therefore do not follow source order. Unset fields appear as the text null.
     */
    @Override
    public String toString() {
        return "RobMicroBean{" +
                "uc='" + uc + '\'' +
                ", uid='" + uid + '\'' +
                ", cid='" + cid + '\'' +
                ", head='" + head + '\'' +
                ", role='" + role + '\'' +
                ", username='" + username + '\'' +
                ", shichang='" + shichang + '\'' +
                ", second='" + second + '\'' +
                ", sort='" + sort + '\'' +
                ", km='" + km + '\'' +
                ", sxm='" + sxm + '\'' +
                ", ca='" + ca + '\'' +
                ", mic='" + mic + '\'' +
                ", times='" + times + '\'' +
                ", status='" + status + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
