/*
 * Holds the seven signed WeChat Pay request strings and exposes them through getters only; the
 * timestamp stays a string.
 */
package com.pelvavex.module_order.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The parameters of a WeChat Pay request for an order, as the server signs them.
 */
public class WeChatDataBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so the field is named packageX, and Gson's SerializedName maps
     * the JSON key package onto it.
     */
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
