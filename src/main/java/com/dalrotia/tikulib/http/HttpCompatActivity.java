/*
 * Activity base that keeps track of the Retrofit calls it starts, so they can be cancelled
 * together or one at a time. callEnqueue records a weak reference in a concurrent queue and hands
 * the call to ApiCaller. cancelAllCall drains the queue and cancels each entry, and cancelCall
 * removes one entry by identity before cancelling that call.
 */
package com.dalrotia.tikulib.http;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import me.yokeyword.fragmentation.SupportActivity;

import retrofit2.Call;
import retrofit2.Callback;

import unnamed.ApiCaller;
import unnamed.DialogHost;

/**
 * retrofit执行管理
 */
public class HttpCompatActivity extends SupportActivity implements DialogHost {

    /**
     * retrofit call queue.
     */
    public Queue<WeakReference<Call>> retrofitCallQueue = new ConcurrentLinkedQueue<>();

    @Override
    public <T> Call<T> callEnqueue(@NonNull Call<T> call, Callback<T> callback) {
        // A weak reference lets a finished call be collected, but its entry stays in the queue
        // until it is drained or removed.
        retrofitCallQueue.offer(new WeakReference<Call>(call));
        return ApiCaller.enqueue(call, callback);
    }

    @Override
    public void cancelAllCall() {
        while (retrofitCallQueue.peek() != null) {
            // poll can still return null if another thread empties the queue between peek and
            // poll, which is why the result is checked.
            WeakReference<Call> weakReference = retrofitCallQueue.poll();
            if (weakReference != null) {
                // A collected reference yields null, and that null is passed to ApiCaller.cancel
                // as it is.
                ApiCaller.cancel(weakReference.get());
            }
        }
    }

    @Override
    public <T> void cancelCall(@NonNull Call<T> call) {
        for (WeakReference<Call> reference : retrofitCallQueue) {
            // Matches by identity and removes only the first matching entry; the call is cancelled
            // even when no entry matched.
            if (reference != null && call == reference.get()) {
                retrofitCallQueue.remove(reference);
                break;
            }
        }
        ApiCaller.cancel(call);
    }
}
