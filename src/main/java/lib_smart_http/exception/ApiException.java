/*
 * Wraps any failure into one exception type with an integer code and a message. handleException
 * maps each kind of throwable to a code, and BaseSubscriber routes every error through it. Server
 * business codes pass through unchanged, while local failures use codes from 1000 up.
 */
package lib_smart_http.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 请求失败时交给订阅者的异常：code 为服务端的业务码，或下面的本地错误码。
 */
public class ApiException extends Exception {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;

    private final int code;
    private String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        // Starts with the cause's own message; handleException overwrites it for HTTP, parse and
        // IO failures.
        this.message = throwable.getMessage();
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public String getDisplayMessage() {
        // Appends the code in parentheses, so a parse failure shows its message followed by
        // (code:1001).
        return message + "(code:" + code + ")";
    }

    public static ApiException handleException(Throwable e) {
        // An ApiException is returned as is, so converting twice does not nest it.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        ApiException ex;
        // The branches are tested in order. ServerException keeps its own code and message,
        // HttpException uses the HTTP status (such as 404) as its code, and IOException is tested
        // after the parse types.
        if (e instanceof ServerException) {
            ex = new ApiException(e, ((ServerException) e).getErrCode());
        } else if (e instanceof HttpException) {
            ex = new ApiException(e, ((HttpException) e).code());
            ex.message = "网络错误";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ex = new ApiException(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof IOException) {
            ex = new ApiException(e, NETWORK_ERROR);
            ex.message = "网络连接失败，请稍后重试";
        } else {
            ex = new ApiException(e, UNKNOWN);
        }
        return ex;
    }
}
