package com.lanrazo.weixinrecorded.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs work off the main thread and reports back on it.
 */
public class RxJavaUtil {

    public interface OnRxAndroidListener<T> {
        T doInBackground() throws Throwable;

        void onFinish(T result);

        void onError(Throwable e);
    }

    public interface OnRxLoopListener {
        Boolean takeWhile();

        void onExecute();

        void onFinish();

        void onError(Throwable e);
    }

    /**
     * doInBackground on an io thread, then onFinish (or onError) on the main thread. A null
     * result reaches onFinish as null.
     */
    public static <T> void run(final OnRxAndroidListener<T> listener) {
        Observable.fromCallable(() -> {
            try {
                return new Object[]{listener.doInBackground()};
            } catch (Throwable e) {
                throw new Exception(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> listener.onFinish((T) result[0]), listener::onError);
    }

    /**
     * Calls onExecute on the main thread every periodMs while takeWhile holds, then onFinish.
     */
    public static void loop(long periodMs, final OnRxLoopListener listener) {
        Observable.interval(periodMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(tick -> listener.takeWhile())
                .subscribe(tick -> listener.onExecute(), listener::onError, listener::onFinish);
    }
}
