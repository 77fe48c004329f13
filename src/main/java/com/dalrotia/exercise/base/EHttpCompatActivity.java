package com.dalrotia.exercise.base;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import me.yokeyword.fragmentation.SupportActivity;

import retrofit2.Call;
import retrofit2.Callback;

import unnamed.ApiCaller;
import unnamed.DialogHost;

public class EHttpCompatActivity extends SupportActivity implements DialogHost {
    /**
     * Holds weak references to enqueued calls so cancelAllCall can cancel them later without
     * keeping finished calls alive. The queue is concurrent, so calls can be added and cancelled
     * from different threads.
     */
    public Queue<WeakReference<Call>> retrofitCallQueue = new ConcurrentLinkedQueue<>();

    @Override
    public <T> Call<T> callEnqueue(@NonNull Call<T> call, Callback<T> callback) {
        // The call is tracked before it is enqueued. The Call returned by ApiCaller is what
        // callers get back.
        this.retrofitCallQueue.offer(new WeakReference<>(call));
        return ApiCaller.enqueue(call, callback);
    }

    @Override
    public void cancelAllCall() {
        // Drains the whole queue. A reference whose call has been collected passes null to
        // ApiCaller.cancel.
        while (this.retrofitCallQueue.peek() != null) {
            WeakReference<Call> weakReference = this.retrofitCallQueue.poll();
            if (weakReference != null) {
                ApiCaller.cancel(weakReference.get());
            }
        }

    }

    @Override
    public <T> void cancelCall(@NonNull Call<T> call) {
        Iterator<WeakReference<Call>> iterator = this.retrofitCallQueue.iterator();

        while (iterator.hasNext()) {
            WeakReference<Call> w = iterator.next();
            // Matches by identity and removes only the first entry. The call is cancelled even
            // when no entry matched.
            if (w != null && call == w.get()) {
                this.retrofitCallQueue.remove(w);
                break;
            }
        }

        ApiCaller.cancel(call);
    }
}
