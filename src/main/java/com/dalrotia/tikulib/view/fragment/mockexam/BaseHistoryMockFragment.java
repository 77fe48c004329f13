/*
 * Common base for past mock exam lists, built on BaseRefreshFragment. initView finds the list
 * inside flContent and then asks the subclass for its adapter, and each refresh or page load is
 * forwarded to fetchData. Instances stay registered with the default EventBus from onCreate to
 * onDestroy.
 */
package com.dalrotia.tikulib.view.fragment.mockexam;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseRefreshFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 往期模考列表的公共部分：下拉刷新、分页加载的列表（recyclerView），子类建适配器并按页取数据，并接收 EventBus 事件。
 */
public abstract class BaseHistoryMockFragment extends BaseRefreshFragment {

    public RecyclerView recyclerView;

    /**
     * 取一页数据；isRefresh 为 true 时从第一页重新取
     */
    public abstract void fetchData(boolean isRefresh);

    /**
     * recyclerView 已就绪，建立适配器
     */
    public abstract void initAdapter();

    @Override
    public int getLayout() {
        return R.layout.fragment_recycle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it the bus would keep referring to a
        // destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // recyclerView is assigned first so that initAdapter can use it.
        recyclerView = flContent.findViewById(R.id.lrv_list);
        initAdapter();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void requestData(boolean isRefresh) {
        fetchData(isRefresh);
    }
}
