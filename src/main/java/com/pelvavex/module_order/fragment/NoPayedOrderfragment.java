/*
 * Shows the getFirstOrders list of the activity-scoped AllOrderModel in a pull-to-refresh
 * RecyclerView, tagging the rows "unused" when handing them to OrderAdapter. initData builds the
 * adapter, starts observing, and makes a pull post an OrderStatusEvent carrying "0" on the default
 * EventBus. Each list that arrives afterwards either fills the adapter or swaps in the no-data
 * layout, and then ends the refresh. The views must be bound before initData, which uses orderRv
 * and refresh directly.
 */
package com.pelvavex.module_order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.pelvavex.itc_wx.coreframework.base.BaseFragment;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.module_order.R;
import com.pelvavex.module_order.R2;
import com.pelvavex.module_order.adapter.OrderAdapter;
import com.pelvavex.module_order.bean.OrderDeatailBean;
import com.pelvavex.module_order.viewModel.AllOrderModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityComponent;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.OrderStatusEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NoPayedOrderfragment extends BaseFragment {
    @BindView(R2.id.orderRv)
    public RecyclerView orderRv;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.ll_nodata)
    public LinearLayout llnodata;

    public AllOrderModel orderModel;
    public OrderAdapter orderAdapter;

    @Override
    public void setupFragmentComponent(@NonNull ActivityComponent ActivityComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_fragment_order, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        orderModel = ViewModelProviders.of(getActivity()).get(AllOrderModel.class);
        orderRv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        orderAdapter = new OrderAdapter(getActivity());
        orderRv.setAdapter(orderAdapter);

        // Called after the adapter exists, because a LiveData that already holds a value delivers
        // it as soon as the observer becomes active.
        observeOrders();

        // Pull-to-refresh asks for this list to be reloaded
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                EventBus.getDefault().post(new OrderStatusEvent("0"));
            }
        });
        // With load-more disabled, only the refresh gesture is active, and the list changes only
        // through the observer.
        refresh.setEnableLoadMore(false);
    }

    private void observeOrders() {
        orderModel.getFirstOrders().observe(getViewLifecycleOwner(), new Observer<List<OrderDeatailBean>>() {
            @Override
            public void onChanged(@Nullable List<OrderDeatailBean> orderBeans) {
                LogUtils.e(orderBeans);
                // Null and empty lists are treated alike: both hide orderRv and show llnodata,
                // leaving the adapter's earlier rows in place but out of sight.
                if (orderBeans != null && orderBeans.size() > 0) {
                    orderRv.setVisibility(View.VISIBLE);
                    llnodata.setVisibility(View.GONE);
                    orderAdapter.setData(orderBeans,"unused");
                    orderAdapter.notifyDataSetChanged();
                } else {
                    orderRv.setVisibility(View.GONE);
                    llnodata.setVisibility(View.VISIBLE);
                }
                // Called on both branches so a pull ends its spinner even when the reloaded list
                // is empty.
                refresh.finishRefresh();
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }


}
