/*
 * Holds one msg string, which getMsgId returns unchanged.
 */
package com.pelvavex.live.imcskit.bean;

/**
 * @desc: 私聊数据service请求得到的结果
 */
public class OKPmPostResultBean {
    public String msg;

    public String getMsgId() {
        return msg;
    }
}
