/*
 * Generic single-method callback that hands one result of type T to onResult.
 */
package unnamed;

public interface Callback2<T> {

    void onResult(T response);
}
