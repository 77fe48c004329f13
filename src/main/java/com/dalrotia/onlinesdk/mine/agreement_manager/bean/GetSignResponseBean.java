/*
 * Response holding the agreement signing url; data is null unless the response sets it.
 */
package com.dalrotia.onlinesdk.mine.agreement_manager.bean;

/**
 * 学习协议的签署地址
 */
public class GetSignResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
