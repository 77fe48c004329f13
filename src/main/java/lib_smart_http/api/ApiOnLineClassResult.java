/*
 * Holds an integer code and a message string, exposed only through getters; the class declares no
 * data field.
 */
package lib_smart_http.api;

/**
 * 在线课堂接口的外层结构：只读 code 和 msg，data 由调用方按需要的类型再解析。
 */
public class ApiOnLineClassResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
