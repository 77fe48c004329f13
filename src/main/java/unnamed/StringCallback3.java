/*
 * Callback that delivers a single String result through onResult.
 */
package unnamed;

public interface StringCallback3 {

    void onResult(String result);
}
