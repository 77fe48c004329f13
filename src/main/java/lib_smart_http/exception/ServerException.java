/*
 * Unchecked exception carrying an error code and message. BaseRequest throws it both for
 * non-success HTTP statuses and for response bodies whose code is not 0.
 */
package lib_smart_http.exception;

/**
 * 服务端返回的业务错误（code 不为 0）
 */
public class ServerException extends RuntimeException {
    private final int errCode;
    private final String message;

    public ServerException(int errCode, String msg) {
        super(msg);
        this.errCode = errCode;
        this.message = msg;
    }

    public int getErrCode() {
        return errCode;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
