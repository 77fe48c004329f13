/*
 * List fragment base that places subclass content in a pull-to-refresh layout next to an
 * empty-state view, and tracks its Retrofit calls so they can be cancelled together. Content,
 * empty and API-error states each end the refresh indicator, and a RefreshDataEvent starts a
 * refresh through autoRefresh.
 */
package com.dalrotia.onlinesdk.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dalrotia.onlinesdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import lib_smart_http.exception.ApiException;

import retrofit2.Call;
import retrofit2.Callback;

import ui.wegit.OnlineClassEmptyLayout;

import unnamed.ApiCaller;
import unnamed.DialogHost;

public abstract class BaseCommonListFragment extends BaseAppFragment implements DialogHost {


    public OnlineClassEmptyLayout emptyLayout;
    public SmartRefreshLayout refreshLayout;
    public boolean isLoaded = false;

    /**
     * Weak references let finished calls be collected while still queued; the concurrent queue
     * allows offers while cancelCall iterates.
     */
    public Queue<WeakReference<Call>> callQueue = new ConcurrentLinkedQueue<>();

    @Override
    public void initView4(View view, ViewGroup container) {
        emptyLayout = view.findViewById(R.id.iv_empty_common);
        refreshLayout = view.findViewById(R.id.sr_list_common);
        // Load-more is turned off; only pull-to-refresh is used.
        refreshLayout.setEnableLoadMore(false);

        FrameLayout frameLayout = view.findViewById(R.id.fl_base_container_common);

        // The subclass layout is attached into fl_base_container_common of base_fragment_layout.
        LayoutInflater.from(context).inflate(getContentLayoutId(), frameLayout, true);


    }


    public abstract int getContentLayoutId();


    @Override
    public int getLayoutId() {
        return R.layout.base_fragment_layout;
    }



    @Override
    public <T> Call<T> callEnqueue(@NonNull Call<T> call, Callback<T> callback) {
        callQueue.offer(new WeakReference<Call>(call));
        return ApiCaller.enqueue(call, callback);
    }

    @Override
    public void cancelAllCall() {
        // Drains the queue, cancelling each call; a collected reference passes null to
        // ApiCaller.cancel. The queue is empty afterwards.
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

    @Override
    public <T> void cancelCall(@NonNull Call<T> call) {
        // Removes only the first matching entry; the call is cancelled whether or not it was
        // queued.
        for (WeakReference<Call> weakReference : callQueue) {
            if (weakReference == null) continue;
            if (call == weakReference.get()) {
                callQueue.remove(weakReference);
                break;
            }
        }
        ApiCaller.cancel(call);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onApiError(int errorCode) {
        // finishRefresh(0) ends the refresh indicator with no delay.
        refreshLayout.finishRefresh(0);
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
    }

    @Override
    public void onApiError(ApiException fe) {
        // super dismisses the loading dialog and sends 404 and 1009 to onApiError(int) above,
        // which sets the network-error view.
        super.onApiError(fe);

        refreshLayout.finishRefresh(0);

    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();

        refreshLayout.autoRefresh();
    }


    @Override
    public void showContent() {
        super.showContent();
        emptyLayout.hide();
        refreshLayout.finishRefresh(0);
    }


    @Override
    public void showEmpty() {
        super.showEmpty();
        refreshLayout.finishRefresh(0);
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
    }


    @Override
    public void showError(String msg) {

    }

}
