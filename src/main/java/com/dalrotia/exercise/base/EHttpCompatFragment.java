/*
 * Fragment that tracks the Retrofit calls it enqueues through ApiCaller in a concurrent queue of
 * weak references. It can cancel one of them, or drain the queue and cancel them all.
 */
package com.dalrotia.exercise.base;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import me.yokeyword.fragmentation.SupportFragment;

import retrofit2.Call;
import retrofit2.Callback;

import unnamed.ApiCaller;
import unnamed.DialogHost;

public class EHttpCompatFragment extends SupportFragment implements DialogHost {
    public Queue<WeakReference<Call>> retrofitCallQueue = new ConcurrentLinkedQueue<>();

    @Override
    public <T> Call<T> callEnqueue(@NonNull Call<T> call, Callback<T> callback) {
        // A null call is neither tracked nor enqueued, and null is returned.
        if (call != null) {
            this.retrofitCallQueue.offer(new WeakReference<>(call));
            // The returned Call comes from ApiCaller, but the queue keeps the original one, so
            // cancelCall must be given the original to find its entry.
            call = ApiCaller.enqueue(call, callback);
        }

        return call;
    }

    @Override
    public void cancelAllCall() {
        // Empties the queue; after this call no earlier call stays tracked.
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
            // Only the first entry holding this exact instance is removed. ApiCaller.cancel runs
            // whether or not an entry was found.
            if (w != null && call == w.get()) {
                this.retrofitCallQueue.remove(w);
                break;
            }
        }

        ApiCaller.cancel(call);
    }
}
