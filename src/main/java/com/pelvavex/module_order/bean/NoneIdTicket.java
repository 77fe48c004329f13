/*
 * Wraps a response made of a flag string, an infos string and a TicketInfoBean payload, with
 * getters, setters and a toString that nests the payload's own toString.
 */
package com.pelvavex.module_order.bean;

public class NoneIdTicket {

    public String flag;
    public String infos;
    /**
     * data stays null until set, and toString then prints data=null.
     */
    public TicketInfoBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public TicketInfoBean getData() {
        return data;
    }

    public void setData(TicketInfoBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "NoneIdTicket{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
