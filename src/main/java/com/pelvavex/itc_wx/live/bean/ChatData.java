/*
 * Holds three chat login strings (accid, token, appkey), with a getter and setter for each and a
 * toString that prints all three.
 */
package com.pelvavex.itc_wx.live.bean;

public class ChatData {

    /**
     * Each field starts as an empty string, not null, so a fresh instance prints as empty values;
     * a setter can still store null.
     */
    public String accid = "";

    public String token = "";

    public String appkey = "";

    public String getAccid() {
        return accid;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getToken() {
        return token;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "ChatData{" +
                "accid='" + accid + '\'' +
                ", token='" + token + '\'' +
                ", appkey='" + appkey + '\'' +
                '}';
    }
}
