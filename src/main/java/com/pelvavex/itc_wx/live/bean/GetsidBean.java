/*
 * Holds a response made of a flag, an infos string and a nested DataBean that carries a sid. The
 * outer toString includes the nested one, so printing the bean also shows the sid.
 */
package com.pelvavex.itc_wx.live.bean;

public class GetsidBean {

    /**
     * Null until set; toString then prints data=null, and getData().getSid() throws
     * NullPointerException, so callers must check for null first.
     */
    public DataBean data;

    public String flag;

    public String infos;

    public DataBean getData() {
        return data;
    }

    public String getFlag() {
        return flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    @Override
    public String toString() {
        return "GetsidBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class, so it can be created without an enclosing GetsidBean.
     */
    public static class DataBean {

        public String sid;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "sid='" + sid + '\'' +
                    '}';
        }
    }
}
