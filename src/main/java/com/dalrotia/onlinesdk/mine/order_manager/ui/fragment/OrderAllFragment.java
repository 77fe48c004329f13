/*
 * Shows the full order list for the all tab. Pull-to-refresh calls refreshOrders; that path, lazy
 * init, onRefreshData, onOrderDetail and the two order events all fetch with "0" through
 * OrderListPresenter, and load-more does nothing. showOrderList replaces the list, toggles the
 * empty layout and posts a BookStatusEvent carrying the response's has_book_status. Row taps open
 * a detail or payment screen depending on status. The cancel button opens a dialog whose confirm
 * calls OrderCancelPresenter with the last tapped order; the pay button opens a notice dialog.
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

import unnamed.AddressSubmittedEvent;
import unnamed.BasePresenter3;
import unnamed.BookStatusEvent;
import unnamed.ListUtils4;
import unnamed.OrderCancelPresenter;
import unnamed.OrderChangedEvent;
import unnamed.OrderListPresenter;
import unnamed.OrderListView;
import unnamed.UserSession;

public class OrderAllFragment extends BaseOrderFragment implements OrderListView {

    public List<OrderBean> orderList = new ArrayList<>();
    public OrderAdapter adapter;
    public SimpleAlertDialog cancelDialog;
    public SimpleAlertDialog paymentDialog;
    /**
     * Both presenters take this fragment as their view and are registered together in
     * getPresenters.
     */
    public OrderListPresenter presenter = new OrderListPresenter(this);
    public OrderCancelPresenter cancelPresenter = new OrderCancelPresenter(this);
    /**
     * systemSn and orderType are set on every row or button tap and read later by the cancel
     * confirm, so they always refer to the most recently tapped order.
     */
    public String systemSn;
    public Intent intent;
    public String orderType;

    private void initListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            OrderBean orderBean = orderList.get(position);
            int status = orderBean.getStatus();
            systemSn = orderBean.getSystemSn();
            orderType = orderBean.getOrder_type();
            // Statuses 37, 13, 14, 31 and 32 open OrderSubstituteShipmentActivity, 11 opens
            // OrderPayApplyActivity, and any other status does nothing; both screens get systemSn
            // and order_type.
            switch (status) {
                case 37:
                case 13:
                case 14:
                case 31:
                case 32:
                    intent = new Intent(context, OrderSubstituteShipmentActivity.class);
                    intent.putExtra("systemSn", systemSn);
                    intent.putExtra("order_type",orderType);
                    startActivity(intent);
                    break;
                case 11:
                    intent = new Intent(context, OrderPayApplyActivity.class);
                    intent.putExtra("systemSn", systemSn);
                    intent.putExtra("order_type",orderType);
                    startActivity(intent);
                    break;
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderBean orderBean = orderList.get(position);
            systemSn = orderBean.getSystemSn();
            orderType = orderBean.getOrder_type();
            int viewId = view.getId();
            // Only the cancel and payment buttons react; other child views are ignored.
            if (viewId == R.id.tv_cancel_order) {
                showCancelDialog();
            } else if (viewId == R.id.tv_immediate_payment) {
                showPaymentDialog();//去付款
            }
        });
    }

    private void showCancelDialog() {
        // A new dialog is built on each tap; the close icon, the cancel button and the root area
        // all just dismiss it.
        cancelDialog = new SimpleAlertDialog.Builder(context)
                .setContentViewLayout(R.layout.dialog_cancel_order_layout)
                .setCancelOnTouchOutside(true)
                .setOnClickListener2(R.id.iv_close_dialog, v -> cancelDialog.dismiss())
                .setOnClickListener2(R.id.btn_cancel, view -> cancelDialog.dismiss())
                .setOnClickListener2(R.id.root_rl, view -> cancelDialog.dismiss())
                .setOnClickListener2(R.id.btn_ok, view -> {
                    // The dialog is dismissed first, then the cancel request is sent with the
                    // session token and the stored order type.
                    cancelDialog.dismiss();
                    cancelPresenter.cancelOrder(systemSn, UserSession.getToken(),orderType);
                })
                .build();
        cancelDialog.show();
    }

    /**
     * 支付提示框
     */
    private void showPaymentDialog() {
        // This dialog only informs: each of its three click targets dismisses it, and no payment
        // request is sent.
        paymentDialog = new SimpleAlertDialog.Builder(context)
                .setContentViewLayout(R.layout.dialog_payment)
                .setCancelOnTouchOutside(true)
                .setOnClickListener2(R.id.iv_close_dialog, v -> paymentDialog.dismiss())
                .setOnClickListener2(R.id.root_rl, view -> paymentDialog.dismiss())
                .setOnClickListener2(R.id.btn_known, view -> paymentDialog.dismiss())
                .build();
        paymentDialog.show();
    }

    private void initData() {
        // Always sends "0" and the session token; the page index and size from the base class are
        // not passed.
        presenter.fetchOrders("0", UserSession.getToken());
    }

    public static OrderAllFragment newInstance() {
        Bundle args = new Bundle();
        OrderAllFragment fragment = new OrderAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_shop_order_list;
    }

    @Override
    public void loadOrders(int pageIndex, int pageSize) {

    }

    @Override
    public void refreshOrders(int pageIndex, int pageSize) {
        initData();
    }

    @Override
    public void showOrderList(OrderListBean orderListBean) {
        emptyLayout.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        List<OrderBean> list = orderListBean.getList();
        // Old entries are dropped first, so an empty response leaves an empty list behind the
        // visible empty layout.
        if (!ListUtils4.isEmpty(orderList)) {
            orderList.clear();
        }
        if (ListUtils4.isEmpty(list)) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            orderList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // Posted after every list response, so other subscribers receive has_book_status each
        // time.
        BookStatusEvent event = new BookStatusEvent();
        event.setHasBookStatus(orderListBean.getHas_book_status());
        EventBus.getDefault().post(event);
    }

    @Override
    public void onOrderDetail(OrderDetailBean orderDetailBean) {
        // Reloads the list whenever the presenter reports an order detail.
        initData();
    }

    @Override
    public void initView(View view) {
        // super binds the shared views first; the adapter, empty text and listeners below need
        // them.
        super.initView(view);
        // Empty layout starts visible and is hidden only by showOrderList or showError.
        emptyLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderAdapter(R.layout.layout_order_to_be_shipped_item, orderList);
        recyclerView.setAdapter(adapter);
        emptyText.setText(_mActivity.getString(R.string.not_order));
        initListeners();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Auto-refreshes on every lazy init, whatever the saved state; the refresh listener then
        // calls refreshOrders.
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresCloseOrderhList(OrderChangedEvent changedEvent) {
        initData();
    }

    /**
     * 地址提交成功后刷新列表状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSubmitAddressList(AddressSubmittedEvent submitEvent) {
        initData();
    }

    @Override
    public void showEmpty() {
        // Ends the refresh and shows the empty layout after the base class's own handling.
        super.showEmpty();
        refreshLayout.finishRefresh();
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String errorCode) {
        // On error the refresh ends and the empty layout is hidden, so rows from the previous load
        // stay visible.
        super.showError(errorCode);
        refreshLayout.finishRefresh();
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        // Both presenters are added to the base class's items list and that list is returned.
        items.add(presenter);
        items.add(cancelPresenter);
        return items;
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Goes through autoRefresh, so the reload runs through the refresh listener and its
        // animation.
        refreshLayout.autoRefresh();
    }
}
