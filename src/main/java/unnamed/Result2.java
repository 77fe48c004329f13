package unnamed;

/**
 * An event of the live room and chat screens, posted on EventBus2: what happened (code), with an
 * optional payload (data) and text (message).
 */
public class Result2<T> {

    private final int code;
    private final T data;
    private final String message;

    public Result2(int code) {
        this(code, null, null);
    }

    public Result2(int code, T data) {
        this(code, data, null);
    }

    public Result2(int code, T data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
