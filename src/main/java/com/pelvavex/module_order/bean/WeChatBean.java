/*
 * Wraps a flag string, an infos string and a WeChatDataBean payload with plain getters and
 * setters; no toString is declared, so printing it uses Object's default form.
 */
package com.pelvavex.module_order.bean;

/**
 * 微信返回bean对象
 */
public class WeChatBean {

    public String flag;
    public String infos;
    public WeChatDataBean data;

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

    public WeChatDataBean getData() {
        return data;
    }

    public void setData(WeChatDataBean data) {
        this.data = data;
    }


}
