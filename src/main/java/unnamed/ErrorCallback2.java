/*
 * Single-method callback that is handed a Throwable through onError.
 */
package unnamed;

public interface ErrorCallback2 {

    void onError(Throwable th);
}
