/*
 * Runs a label-state request in the background for a navigation filter and broadcasts the results.
 * Work is queued through enqueueWork. onHandleWork then reads four string extras from the intent
 * and calls the filter-label API. On success, each parsed item is posted as a FilterChoiceEvent on
 * LiveEventBus.
 */
package com.dalrotia.commoncomponent.sevices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.dalrotia.cp_navigation.event.FilterChoiceEvent;
import com.dalrotia.cp_navigation.filter.bean.NaviFilterNewStateBean;
import com.dalrotia.data.bean.RNaviLabelStateBean;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.ApiCaller;
import com.jeremyliao.liveeventbus.LiveEventBus;
import unnamed.ResponseCallback;
import unnamed.ServiceGenerator;

public final class CommonPonentService extends JobIntentService {

    /**
     * JobIntentService expects the same job ID for all work enqueued to one service class.
     */
    public final int JOBID = 1000;

    @Override
    public void onHandleWork(@NotNull Intent intent) {
        this.filterChoice(intent);
    }

    public final void enqueueWork(@NotNull Context context, @NotNull Intent work) {
        enqueueWork(context, CommonPonentService.class, this.JOBID, work);
    }

    /**
     * 筛选接口数据
     */
    private final void filterChoice(Intent intent) {
        // The intent must carry extras; a missing key yields a null string, which is passed to the
        // request as is.
        Bundle extras = intent.getExtras();
        final String specifi_id = extras.getString("specifi_id");
        final String id = extras.getString("id");
        final String level = extras.getString("level");
        final String station_id = extras.getString("station_id");
        ApiCaller.enqueue(ServiceGenerator.getDefaultService().getFilterLabelState(specifi_id, id, level, station_id), new ResponseCallback() {
            @Override
            public void onSuccess(@NotNull String responseData) {
                List<RNaviLabelStateBean.DataBean.ListBeanX> items = CommonPonentService.this.parsingLabelState(responseData);

                // Posts one event per item, carrying the item's own id, its map of label states
                // and the flag set to true; an empty list posts nothing. The int specifi_id here
                // is the item's, not the request's string.
                for (RNaviLabelStateBean.DataBean.ListBeanX it : items) {
                    int specifi_id = it.getSpecifi_id();
                    Map<String, Boolean> list = it.getList();
                    NaviFilterNewStateBean bean = new NaviFilterNewStateBean(specifi_id, true, list);
                    LiveEventBus.get(FilterChoiceEvent.class).post(new FilterChoiceEvent(bean));
                }

            }

            /**
             * 错误回调
             */
            @Override
            public void onFailure(int statusCode, @NotNull String errorMsg) {
                // Failures get only the base callback's handling, and no event is posted.
                super.onFailure(statusCode, errorMsg);
            }
        });
    }

    /**
     * 解析数据
     */
    private final List<RNaviLabelStateBean.DataBean.ListBeanX> parsingLabelState(String responseData) {
        RNaviLabelStateBean stateBean = new Gson().fromJson(responseData, RNaviLabelStateBean.class);
        RNaviLabelStateBean.DataBean data = stateBean.getData();
        return data.getList();
    }
}
