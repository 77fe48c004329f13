/*
 * Supplies a retryWhen handler for an RxJava observable. Each error is delayed and then
 * resubscribed until the retry budget runs out, after which the error is passed downstream.
 */
package com.pelvavex.live.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class ZGLRxRetryWithDelay implements
        io.reactivex.functions.Function<Observable<Throwable>, ObservableSource<?>> {
    public int maxRetries =3;
    public int retryDelayMillis =1000;
    /**
     * Counts errors over the whole life of the instance and is never reset, so reusing one
     * instance shares one budget.
     */
    public int retryCount =0;

    public ZGLRxRetryWithDelay() {}

    public ZGLRxRetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                if (++retryCount <= maxRetries) {
                    // When this Observable calls onNext, the original Observable will be retried (i.e. re-subscribed).
                    ZGLLogUtils.eas(ZGLRxRetryWithDelay.class.getSimpleName(),
                            "get error, it will try after " + retryDelayMillis * retryCount
                                    + " millisecond, retry count " + retryCount);
                    // The delay grows linearly with the count. With the defaults the waits are
                    // 1000, 2000 and 3000 ms, and the fourth error fails.
                    return Observable.timer(retryDelayMillis * retryCount,
                            TimeUnit.MILLISECONDS);
                }
                // Max retries hit. Just pass the error along.
                return Observable.error(throwable);
            }
        });
    }
}
