/*
 * Dialog fragment base that tracks its Retrofit calls so they can be cancelled all together or one
 * at a time. Calls are held as weak references in a concurrent queue and sent through ApiCaller.
 */
package com.dalrotia.tikulib.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import retrofit2.Call;
import retrofit2.Callback;

import unnamed.ApiCaller;

/**
 * Fragment的retrofit网络请求管理类
 */
public class HttpDialogFragment extends DialogFragment {

    /**
     * Weak references let a call be collected even while its entry is still queued; get() may then
     * return null.
     */
    public Queue<WeakReference<Call>> retrofitCallQueue = new ConcurrentLinkedQueue<>();

    /**
     * 入队call任务
     *
     * @param call      the call
     * @param retryable the callback
     */
    public <T> Call<T> callEnqueue(@NonNull Call<T> call, Callback<T> retryable) {
        // The queue records the call passed in, while the method returns the call that
        // ApiCaller.enqueue gives back. A null call is returned unchanged and is not queued.
        if (null != call) {
            retrofitCallQueue.offer(new WeakReference<Call>(call));
            call = ApiCaller.enqueue(call, retryable);
        }
        return call;
    }

    /**
     * 取消所有retrofit的队内
     */
    public void cancelAllCall() {
        // Drains the queue, so it is empty afterwards; entries whose call was already collected
        // pass null to ApiCaller.cancel.
        while ((retrofitCallQueue.peek()) != null) {
            WeakReference<Call> callWeakReference = retrofitCallQueue.poll();
            if (callWeakReference != null) {
                Call call = callWeakReference.get();
                ApiCaller.cancel(call);
            }
        }
    }

    /**
     * 取消指定的call
     *
     * @param call the call
     */
    public <T> void cancelCall(@NonNull Call<T> call) {
        // Removes the first entry holding this exact instance, then cancels the call whether or
        // not it was found.
        for (WeakReference<Call> callWeakReference : retrofitCallQueue) {
            if (callWeakReference != null) {
                Call curCall = callWeakReference.get();
                if (call == curCall) {
                    retrofitCallQueue.remove(callWeakReference);
                    break;
                }
            }
        }
        ApiCaller.cancel(call);
    }

}
