/*
 * Callback contract that receives a single String result through onStringResult.
 */
package unnamed;

/**
 * 回调
 */
public interface StringCallback {
    void onStringResult(String result);
}
