package unnamed;

/**
 * The answer of an address request: the parsed data, or the status and message of a failure.
 */
public interface ApiCallback<T> {

    void onSuccess(T t);

    void onError(int status, String msg);

    default void onNetworkError() {
    }
}
