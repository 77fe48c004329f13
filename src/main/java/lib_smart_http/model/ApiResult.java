/*
 * Response envelope with a code, a message and a typed data payload. isOk treats only code 0 as
 * success, and BaseRequest also rejects a successful envelope whose data is null.
 */
package lib_smart_http.model;

/**
 * 接口返回的统一结构：code 为 0 表示成功，data 为数据。
 */
public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isOk() {
        return code == 0;
    }
}
