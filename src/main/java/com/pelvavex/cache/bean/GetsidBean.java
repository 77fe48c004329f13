/*
 * Plain holder for a response carrying a flag, an info string and a nested data object whose only
 * value is sid.
 */
package com.pelvavex.cache.bean;

public class GetsidBean {

    public String flag;
    public String infos;
    /**
     * Null until set or filled in; toString then prints data=null.
     */
    public DataBean data;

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
     * Holds the sid value; its toString is nested inside the outer one.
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
