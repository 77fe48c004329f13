/*
 * Dialog fragment that tracks its enqueued Retrofit calls as weak references in a concurrent
 * queue. It can cancel one tracked call or all of them.
 */
package com.dalrotia.exercise.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import retrofit2.Call;
import retrofit2.Callback;

import unnamed.ApiCaller;

public class EHttpDialogFragment extends DialogFragment {
    public Queue<WeakReference<Call>> retrofitCallQueue = new ConcurrentLinkedQueue<>();

    public <T> Call<T> callEnqueue(@NonNull Call<T> call, Callback<T> callback) {
        // A null call is skipped and null is returned. Otherwise the original call is tracked
        // before it is handed to ApiCaller.
        if (call != null) {
            this.retrofitCallQueue.offer(new WeakReference<>(call));
            call = ApiCaller.enqueue(call, callback);
        }

        return call;
    }

    public void cancelAllCall() {
        // Polls until the queue is empty and passes each referenced call to ApiCaller.cancel.
        while (this.retrofitCallQueue.peek() != null) {
            WeakReference<Call> weakReference = this.retrofitCallQueue.poll();
            if (weakReference != null) {
                ApiCaller.cancel(weakReference.get());
            }
        }

    }

    public <T> void cancelCall(@NonNull Call<T> call) {
        Iterator<WeakReference<Call>> iterator = this.retrofitCallQueue.iterator();

        while (iterator.hasNext()) {
            WeakReference<Call> w = iterator.next();
            // Matching is by identity, so only the instance that was passed to callEnqueue is
            // found. The call is cancelled even if it was never tracked.
            if (w != null && call == w.get()) {
                this.retrofitCallQueue.remove(w);
                break;
            }
        }

        ApiCaller.cancel(call);
    }
}
