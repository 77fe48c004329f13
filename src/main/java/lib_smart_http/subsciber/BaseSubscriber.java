/*
 * Observer base for requests. Every override is optional except onError(ApiException), because the
 * final onError(Throwable) first converts each failure through ApiException.handleException. An
 * optional Context is held only weakly.
 */
package lib_smart_http.subsciber;

import android.content.Context;

import java.lang.ref.WeakReference;

import io.reactivex.observers.DisposableObserver;
import lib_smart_http.exception.ApiException;

/**
 * 请求的订阅者：任何失败都先转成 {@link ApiException} 再交给 {@link #onError(ApiException)}。
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {
    public WeakReference<Context> contextWeakReference;

    public BaseSubscriber() {
    }

    public BaseSubscriber(Context context) {
        if (context != null) {
            // A null context leaves the reference null, and get() may also return null later, so
            // subclasses must check both.
            contextWeakReference = new WeakReference<>(context);
        }
    }

    /**
     * Called by DisposableObserver when subscription begins, before any item arrives.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public final void onError(Throwable e) {
        onError(ApiException.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onError(ApiException e);
}
