/*
 * Fragment base with no list or empty view that inflates subclass content into a plain container
 * and keeps its own weak queue of Retrofit calls for bulk or single cancellation. Its show and
 * dismiss helpers take the animated LoadingDialog type, so they overload the Dialog versions in
 * BaseAppFragment rather than replace them.
 */
package com.dalrotia.onlinesdk.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dalrotia.common.widget.dialog.LoadingDialog;
import com.dalrotia.onlinesdk.R;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import retrofit2.Call;
import retrofit2.Callback;

import unnamed.ApiCaller;

public abstract class BaseSimpleCommonFragment extends BaseAppFragment {

    public Queue<WeakReference<Call>> callQueue = new ConcurrentLinkedQueue<>();

    @Override
    public void initView4(View view, ViewGroup container) {

        // The subclass layout is attached into fl_base_container of
        // base_simple_common_fragment_layout.
        FrameLayout frameLayout = view.findViewById(R.id.fl_base_container);

        LayoutInflater.from(context).inflate(getContentLayoutId(), frameLayout, true);
    }

    public abstract int getContentLayoutId();

    public void onViewPrepared() {
    }

    public void dismissDialog(LoadingDialog dialog) {
        try {
            // stopAndDismiss runs even if the dialog is not showing; any exception it throws is
            // dropped.
            if (dialog != null) {
                dialog.stopAndDismiss();
            }
        } catch (Exception e) {
        }
    }

    public void showDialog(LoadingDialog dialog) {
        try {
            if (dialog != null && !dialog.isShowing()) {
                // The animation starts before show; any exception from either call is dropped.
                dialog.startAnimation();
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_simple_common_fragment_layout;
    }


    /**
     * Empty, so a RefreshDataEvent does nothing here unless a subclass overrides this again.
     */
    @Override
    public void onRefreshData() {

    }


    public <T> Call<T> callEnqueue(@NonNull Call<T> call, Callback<T> callback) {
        callQueue.offer(new WeakReference<Call>(call));
        return ApiCaller.enqueue(call, callback);
    }

    /**
     * Polls until the queue is empty, cancelling each live call or passing null for a collected
     * one.
     */
    public void cancelAllCall() {
        while (true) {
            if (callQueue.peek() == null) {
                break;
            }
            WeakReference<Call> weakReference = callQueue.poll();
            if (weakReference == null) {
                continue;
            }
            Call call = weakReference.get();
            ApiCaller.cancel(call);
        }
    }

    public <T> void cancelCall(@NonNull Call<T> call) {
        for (WeakReference<Call> weakReference : callQueue) {
            if (weakReference == null) continue;
            if (call == weakReference.get()) {
                callQueue.remove(weakReference);
                break;
            }
        }
        ApiCaller.cancel(call);
    }
}
