package com.pelvavex.mini.model.data;

import java.io.Serializable;

/**
 * Answer without payload: code 200 is success, msg the server's text.
 */
public class BaseData implements Serializable {

    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
