/*
 * Starts Retrofit calls through ApiCaller and records each one as a weak reference in a queue. A
 * later cancelAllCall drains that queue and cancels whatever calls are still reachable.
 */
package com.dalrotia.tikulib.basemvp;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import retrofit2.Call;
import retrofit2.Callback;

import unnamed.ApiCaller;

/**
 * retrofit执行管理 (presenter side): keeps the calls it started so the page can cancel them.
 */
public class BaseHttpRequestPresenter {

    /**
     * Weak references let finished calls be garbage-collected, and the concurrent queue lets calls
     * be offered and polled from different threads.
     */
    public Queue<WeakReference<Call>> retrofitCallQueue = new ConcurrentLinkedQueue<>();

    public <T> Call<T> callEnqueue(@NonNull Call<T> call, Callback<T> callback) {
        retrofitCallQueue.offer(new WeakReference<Call>(call));
        return ApiCaller.enqueue(call, callback);
    }

    public void cancelAllCall() {
        while (retrofitCallQueue.peek() != null) {
            WeakReference<Call> weakReference = retrofitCallQueue.poll();
            if (weakReference != null) {
                ApiCaller.cancel(weakReference.get());
            }
        }
    }
}
