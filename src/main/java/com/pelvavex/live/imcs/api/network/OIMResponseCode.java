/*
 * Numeric codes compared against OIMResponseBean.code; OTHER is also the code
 * OIMProgressSubscriber passes when a stream fails with an exception.
 */
package com.pelvavex.live.imcs.api.network;

public class OIMResponseCode {
    //请求成功的响应码
    public static final int SUCCESS = 0;
    //请求失败的响应码
    public static final int OTHER = 9999;
    //请求失败的响应码
    public static final int BAD_REQUEST = 400;
    //请求失败的响应码
    public static final int NOT_FOUND = 404;
    //access_token 失效
    public static final int ACCESS_TOKEN_INVALID = 400001045;
    //强制更新
    public static final int UPDATE_FORCE = 400009000;
}
