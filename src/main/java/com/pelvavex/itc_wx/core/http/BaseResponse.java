package com.pelvavex.itc_wx.core.http;

/**
 * The envelope of every course-server answer: flag "1" is success, any other flag is the error
 * code, infos the message and data the payload.
 */
public class BaseResponse<T> {

    private String flag;
    private String infos;
    private T data;

    public String getFlag() {
        return flag;
    }

    public String getInfos() {
        return infos;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return "1".equals(flag);
    }
}
