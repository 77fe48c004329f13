/*
 * Retrofit callback that sends a call again until it succeeds or a retry limit is reached, then
 * reports through the abstract onSuccess or onFailure. Any non-200 response or transport failure
 * counts as one failed attempt. While retryCount stays below TOTAL_RETRIES, a clone of the call is
 * enqueued on the Timer after RETRY_INTERVAL milliseconds, reusing this callback so the count
 * carries over.
 */
package com.pelvavex.live.util;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ZGLCallbackWithRetry<T> implements Callback<T> {

    public static final String TAG = ZGLCallbackWithRetry.class.getSimpleName();
    /**
     * Counts attempts: with 3, the first two failures retry and the third reports failure.
     */
    public int TOTAL_RETRIES = 3;
    /**
     * Delay in milliseconds.
     */
    public int RETRY_INTERVAL = 2000;
    public int retryCount = 0;
    public final Call<T> call;
    /**
     * A cancelled Timer cannot schedule again, so an instance serves one request.
     */
    public Timer timer = new Timer();

    public ZGLCallbackWithRetry(Call<T> call) {
        this.call = call;
    }

    public ZGLCallbackWithRetry(Call<T> call, int retries) {
        this.call = call;
        this.TOTAL_RETRIES = retries;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A null response is reported as code 0 with an empty message, without retrying.
        if (response == null) {
            timer.cancel();
            this.onFailure(0, "");
            return;
        }
        ZGLLogUtils.e(TAG, "onResponse " + response.toString());
        // Only 200 counts as success; other 2xx codes are retried.
        if (response.code() == 200) {
            timer.cancel();
            this.onSuccess(response);
        } else {
            retryCount++;
            if (retryCount < TOTAL_RETRIES) {
                ZGLLogUtils.e(TAG, "Retrying... (" + retryCount + " out of " + TOTAL_RETRIES + ")");
                retry();
            } else {
                timer.cancel();
                this.onFailure(response.code(), response.message());
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        ZGLLogUtils.e(TAG, "onFailure " + t.getLocalizedMessage());
        retryCount++;

        if (retryCount < TOTAL_RETRIES) {
            ZGLLogUtils.e(TAG, "Retrying... (" + retryCount + " out of " + TOTAL_RETRIES + ")");
            retry();
        } else {
            timer.cancel();
            this.onFailure(0, t != null ? t.toString() : "");
        }
    }

    public abstract void onSuccess(Response<T> response);

    public abstract void onFailure(int code, String message);

    private void retry() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Re-enqueue a fresh copy of the original call after the delay
                synchronized (ZGLCallbackWithRetry.this) {
                    // Clone is needed because a Retrofit Call can be executed only once.
                    call.clone().enqueue(ZGLCallbackWithRetry.this);
                }
            }
        };
        timer.schedule(timerTask, RETRY_INTERVAL);
    }
}
