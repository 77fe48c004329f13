/*
 * Callback pair: onResult delivers a value, onFinish signals completion.
 */
package com.pelvavex.cache.callback;

public interface ResultCallback<T> {
    void onResult(T aBoolean);

    void onFinish();
}
