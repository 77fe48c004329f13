/*
 * Adapts a BaseSubscriber stream to an HttpCallback. The base class handles start, next and
 * complete first, and each event is then forwarded to the matching callback method; nothing is
 * forwarded while callback is null. A callback that is also a SubscriberRegistrar receives this
 * subscriber during construction.
 */
package unnamed;

import android.content.Context;

import io.reactivex.annotations.NonNull;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 包装 {@link HttpCallback} 的实现
 */
public class CallbackSubscriber<T> extends BaseSubscriber<T> {
    public HttpCallback<T> callback;

    public CallbackSubscriber(Context cxt, HttpCallback<T> callback) {
        super(cxt);
        this.callback = callback;
        // Registration happens in the constructor, so the callback holds the subscriber before the
        // stream can deliver any event to it.
        if (callback instanceof SubscriberRegistrar) {
            ((SubscriberRegistrar) callback).setSubscriber(this);
        }
    }

    @Override
    public void onError(ApiException e) {
        if (callback!=null){
            callback.onError(e);
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (callback!=null){
            callback.onComplete();
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        super.onNext(t);
        if (callback!=null){
            callback.onSuccess(t);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (callback!=null){
            callback.onStart();
        }
    }
}
