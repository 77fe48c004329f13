/*
 * Shows the orders requested with the code "31" in a pull-to-refresh list and opens an order
 * screen when a row is tapped. Loads come from refreshOrders and from refreshSubmitAddressList,
 * which runs when an AddressSubmittedEvent arrives. Both call initData, which passes "31" and the
 * session token to OrderListPresenter. showOrderList, showEmpty and showError stop the spinner and
 * pick between the rows and the empty view. orderList is shared with OrderAdapter and is cleared
 * and refilled in place on each load.
 */
package com.dalrotia.onlinesdk.mine.order_manager.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.order_manager.adapter.OrderAdapter;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderDetailBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderListBean;
import com.dalrotia.onlinesdk.mine.order_manager.ui.OrderPayApplyActivity;
import com.dalrotia.onlinesdk.mine.order_manager.ui.OrderSubstituteShipmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddressSubmittedEvent;
import unnamed.BasePresenter3;
import unnamed.ListUtils4;
import unnamed.OrderView;
import unnamed.OrderListPresenter;
import unnamed.UserSession;

/**
 * @描述 订单管理-待发货fragment
 */
public class OrderToBeShippedFragment extends BaseOrderFragment implements OrderView{

    public OrderAdapter adapter;
    public List<OrderBean> orderList = new ArrayList<>();
    /**
     * Added to the inherited items list by getPresenters.
     */
    public OrderListPresenter presenter = new OrderListPresenter(this);
    public Intent intent;
    /**
     * Both fields take the tapped row's values on every tap, even when that row's status opens
     * nothing.
     */
    public String systemSn ;
    public String orderType ;

    private void initItemClickListener() {
        // Statuses 11, 37, 13, 14, 31 and 32 open a screen and every other status is ignored. Both
        // target screens get the extras "systemSn" and "order_type".
        adapter.setOnItemClickListener((adapter, view, position) -> {
            OrderBean orderBean = orderList.get(position);
            int orderState = orderBean.getStatus();
            systemSn = orderBean.getSystemSn();
            orderType = orderBean.getOrder_type();
            switch (orderState) {
                case 11://待付款
                    // Status 11 is the only status that opens OrderPayApplyActivity.
                    intent = new Intent(context, OrderPayApplyActivity.class);
                    intent.putExtra("systemSn",systemSn);
                    intent.putExtra("order_type",orderType);
                    startActivity(intent);
                    break;
                case 37:
                case 13:
                case 14:
                case 31://待发货
                case 32://待收货
                    // For example, a row with status 31 and systemSn "C3" starts
                    // OrderSubstituteShipmentActivity with systemSn=C3 and that row's order_type.
                    intent = new Intent(context, OrderSubstituteShipmentActivity.class);
                    intent.putExtra("systemSn",systemSn);
                    intent.putExtra("order_type",orderType);
                    startActivity(intent);
                    break;
            }
        });
    }

    private void initData() {
        // Sends "31" and the token read at call time. No page or count is sent, so each call
        // reloads the whole list.
        presenter.fetchOrders("31",UserSession.getToken());
    }

    /**
     * The arguments bundle is empty because the list code is fixed in initData.
     */
    public static OrderToBeShippedFragment newInstance() {
        Bundle args = new Bundle();
        OrderToBeShippedFragment fragment = new OrderToBeShippedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_shop_order_list;
    }

    /**
     * Runs on the main thread when an AddressSubmittedEvent reaches this fragment, which requires
     * it to be registered with EventBus. It reloads directly, without starting the refresh
     * spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSubmitAddressList(AddressSubmittedEvent event) {
        initData();
    }

    @Override
    public void showOrderList(OrderListBean list) {
        // Hides the empty view and stops the spinner before the data changes; the empty view
        // returns below only for an empty response.
        emptyLayout.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        List<OrderBean> data = list.getList();
        // Cleared in place because this instance was handed to OrderAdapter in initView.
        if (!ListUtils4.isEmpty(orderList)) {
            orderList.clear();
        }
        //无数据
        if (ListUtils4.isEmpty(data)) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            orderList.addAll(data);
        }
        // Runs in both branches, so clearing the list also redraws the RecyclerView.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderDetail(OrderDetailBean data) {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The empty view starts visible with the not-to-be-shipped text until a response hides it.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(_mActivity.getString(R.string.not_to_be_shipped_order));
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(layoutManager);
        // Created before initItemClickListener, which sets its listener on this adapter.
        adapter = new OrderAdapter(R.layout.layout_order_to_be_shipped_item ,orderList);
        recyclerView.setAdapter(adapter);
        initItemClickListener();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load starts on lazy init, once the view and adapter exist.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        refreshLayout.finishRefresh();
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        // orderList is kept and the empty view hidden, so earlier rows stay visible after a failed
        // load.
        super.showError(msg);
        refreshLayout.finishRefresh();
        emptyLayout.setVisibility(View.GONE);
    }


    /**
     * Paging is not handled; every load replaces the whole list.
     */
    @Override
    public void loadOrders(int page, int count) {
    }

    /**
     * page and count are ignored by initData.
     */
    @Override
    public void refreshOrders(int page, int count) {
        initData();
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        items.add(presenter);
        return items;
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Runs the same spinner-driven refresh as lazy init.
        refreshLayout.autoRefresh();
    }
}
