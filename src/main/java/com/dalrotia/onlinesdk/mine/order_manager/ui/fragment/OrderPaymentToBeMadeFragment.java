/*
 * Lists orders requested with the code "11". Tapping a row opens the matching order screen, and a
 * row's pay or cancel button opens a dialog. Loading follows the path used by the other order
 * tabs: refreshOrders calls initData, OrderListPresenter2 is asked for orders, and showOrderList
 * replaces orderList in place for the adapter. A child-button tap first stores the row's systemSn
 * and orderType in fields. The cancel dialog's confirm button later reads those fields and passes
 * them to OrderCancelPresenter. onOrderDetail posts OrderChangedEvent, and refreshList, which
 * subscribes to that event, reloads the list.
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
import com.dalrotia.onlinesdk.weiget.SimpleAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BasePresenter3;
import unnamed.ListUtils4;
import unnamed.OrderCancelPresenter;
import unnamed.OrderChangedEvent;
import unnamed.OrderListPresenter2;
import unnamed.OrderView;
import unnamed.UserSession;

/**
 * @描述 订单管理-待付款fragment
 */
public class OrderPaymentToBeMadeFragment extends BaseOrderFragment implements OrderView{

    public OrderAdapter adapter;
    public List<OrderBean> orderList = new ArrayList<>();
    public OrderListPresenter2 presenter = new OrderListPresenter2(this);
    /**
     * Sends the cancel request built from systemSn and orderType when the cancel dialog is
     * confirmed.
     */
    public OrderCancelPresenter actionPresenter = new OrderCancelPresenter(this);
    public Intent intent;
    /**
     * Each dialog field is reassigned every time its dialog opens, and the click lambdas read the
     * field when clicked, so they act on the newest dialog.
     */
    public SimpleAlertDialog cancelOrderDialog;
    public SimpleAlertDialog paymentDialog;
    /**
     * Shared by the tap handlers and the cancel dialog. These fields hold the last tapped row, and
     * the confirm button uses whatever they hold at the moment it is pressed.
     */
    public String systemSn ;
    public String orderType ;
    private void initItemClickListeners() {
        // Only statuses 11, 37, 13, 14, 31 and 32 open a screen. Status 11 goes to
        // OrderPayApplyActivity and the other five go to OrderSubstituteShipmentActivity, each
        // with the "systemSn" and "order_type" extras.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            OrderBean orderBean = orderList.get(position);
            int orderState = orderBean.getStatus();
            systemSn = orderBean.getSystemSn();
            orderType = orderBean.getOrder_type();
            switch (orderState) {
                case 11://待付款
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
                    intent = new Intent(context, OrderSubstituteShipmentActivity.class);
                    intent.putExtra("systemSn",systemSn);
                    intent.putExtra("order_type",orderType);
                    startActivity(intent);
                    break;
            }
        });

        // Stores the row's identifiers before any dialog appears. The clicked view's id then picks
        // the payment or the cancel dialog, and any other child view does nothing.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            OrderBean orderBean = orderList.get(position);
            systemSn = orderBean.getSystemSn();
            orderType = orderBean.getOrder_type();

            int id = view.getId();
            if (id == R.id.tv_immediate_payment) {//立即付款
                showPaymentDialog();
            } else if (id == R.id.tv_cancel_order) {//取消订单
                showCancelOrderDialog();
            }
        });
    }

    private void showCancelOrderDialog() {
        // The close icon, cancel button, root area and an outside touch only dismiss the dialog;
        // btn_ok is the only path that sends a cancel.
        cancelOrderDialog = new SimpleAlertDialog.Builder(context)
                .setContentViewLayout(R.layout.dialog_cancel_order_layout)
                .setCancelOnTouchOutside(true)
                .setOnClickListener2(R.id.iv_close_dialog, view -> cancelOrderDialog.dismissIfAlive())

                .setOnClickListener2(R.id.btn_cancel, view -> cancelOrderDialog.dismissIfAlive())
                .setOnClickListener2(R.id.root_rl, view -> cancelOrderDialog.dismissIfAlive())

                .setOnClickListener2(R.id.btn_ok, view -> {
                    // Dismisses before sending, so the dialog is gone whatever the request's
                    // outcome. The request uses systemSn and orderType as set by the most recent
                    // child click.
                    cancelOrderDialog.dismissIfAlive();
                   actionPresenter.cancelOrder(systemSn,UserSession.getToken(),orderType);
                })
                .build();
        cancelOrderDialog.showIfAlive();
    }

    private void showPaymentDialog() {
        // Every handler in this dialog either dismisses it or does nothing; none calls a
        // presenter.
        paymentDialog = new SimpleAlertDialog.Builder(context)
                .setContentViewLayout(R.layout.dialog_payment)
                .setCancelOnTouchOutside(true)
                .setOnClickListener2(R.id.iv_close_dialog, view -> {
                    // Checks for null and isShowing before dismissing, so a click on a dialog that
                    // is already closed does nothing.
                    if(paymentDialog!=null && paymentDialog.isShowing()){
                        paymentDialog.dismiss();
                    }
                })
                .setOnClickListener2(R.id.cl_help_info, view -> {
                })
                .setOnClickListener2(R.id.root_rl, view -> {
                    if(paymentDialog!=null && paymentDialog.isShowing()){
                        paymentDialog.dismiss();
                    }
                })

                .setOnClickListener2(R.id.btn_known, view -> {
                    if(paymentDialog!=null && paymentDialog.isShowing()){
                        paymentDialog.dismiss();
                    }
                })
                .build();
        paymentDialog.showIfAlive();
    }

    private void initData() {
        // Uses the fixed code "11" and the token read at call time. It is also reached from
        // refreshList, which reloads without starting the refresh spinner.
        presenter.loadOrders("11",UserSession.getToken());
    }

    public static OrderPaymentToBeMadeFragment newInstance() {
        Bundle args = new Bundle();
        OrderPaymentToBeMadeFragment fragment = new OrderPaymentToBeMadeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_shop_order_list;
    }

    /**
     * Runs on the main thread when an OrderChangedEvent reaches this fragment. Delivery requires
     * the fragment to be registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(OrderChangedEvent event) {
        initData();
    }

    @Override
    public void showOrderList(OrderListBean list) {
        // Works the same way as the other order tabs: for example, 4 rows shown and an empty
        // response leave orderList empty and the empty view visible.
        emptyLayout.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        List<OrderBean> data = list.getList();
        if (!ListUtils4.isEmpty(orderList)) {
            orderList.clear();
        }
        //无数据
        if (ListUtils4.isEmpty(data)) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            orderList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderDetail(OrderDetailBean data) {
        // Posts on the default bus, so refreshList here receives the event and reloads this list
        // if the fragment is registered.
        EventBus.getDefault().post(new OrderChangedEvent());

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        emptyLayout.setVisibility(View.VISIBLE);
        // The empty view starts visible with the pending-payment text until a response hides it.
        emptyText.setText(_mActivity.getString(R.string.not_payment_to_be_made_order));
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(layoutManager);
        // Must be built before initItemClickListeners, which attaches both the row and the child
        // listeners to this adapter.
        adapter = new OrderAdapter(R.layout.layout_order_to_be_shipped_item ,orderList);
        recyclerView.setAdapter(adapter);
        initItemClickListeners();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load starts on lazy init, after initView has created the adapter.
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
        // Keeps orderList and hides the empty view, so the previous rows stay visible after an
        // error.
        super.showError(msg);
        refreshLayout.finishRefresh();
        emptyLayout.setVisibility(View.GONE);
    }


    /**
     * Paging does nothing; each load replaces the whole list.
     */
    @Override
    public void loadOrders(int page, int count) {
    }

    @Override
    public void refreshOrders(int page, int count) {
        // page and count are ignored by initData.
        initData();
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        // Only the list presenter is added to the inherited items list here.
        items.add(presenter);
        return items;
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Restarts the spinner-driven refresh used on lazy init.
        refreshLayout.autoRefresh();
    }

}
