package unnamed;

/**
 * Result of a data request: the data, or the status and message of a failure; onComplete follows
 * either.
 */
public abstract class DataCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(int statusCode, String errMsg);

    public void onComplete() {
    }
}
