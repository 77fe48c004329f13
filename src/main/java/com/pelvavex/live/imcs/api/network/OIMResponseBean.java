/*
 * Generic server reply envelope holding a status code, a payload and message text.
 */
package com.pelvavex.live.imcs.api.network;

import android.text.TextUtils;

public class OIMResponseBean<T> {
    public int code; //接口返回码
    public String msg;
    public String message;
    public T data; //接口数据

    /**
     * Prefers msg and falls back to message when msg is null or empty.
     */
    public String getMsg() {
        if (!TextUtils.isEmpty(msg)) {
            return msg;
        } else {
            return message;
        }
    }

    @Override
    public String toString() {
        return "code: " + code + ", msg: " + msg;
    }
}
