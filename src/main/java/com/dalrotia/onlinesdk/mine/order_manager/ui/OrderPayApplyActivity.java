/*
 * Shows one order's detail page: consignee, items, amount and buyer remark, plus actions to cancel
 * the order or see a payment notice. attachContentView reads systemSn and order_type from the
 * intent, binds the views, shows an empty placeholder and asks OrderDetailPresenter2 for the
 * detail. The result comes back through showOrderDetail or onOrderDetail, which hide the
 * placeholder and fill the views. Binding stores statusText, which the app bar callback reads
 * later for the collapsed toolbar title. Confirming the cancel dialog passes the same systemSn and
 * orderType to OrderCancelPresenter.
 */
package com.dalrotia.onlinesdk.mine.order_manager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseToolBarActivity;
import com.dalrotia.onlinesdk.mine.address_manager.ui.activity.ChoiceAddressActivity;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderDetailBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderListBean;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.dalrotia.onlinesdk.weiget.NewOrderDetailBookLogisticsView;
import com.dalrotia.onlinesdk.weiget.SimpleAlertDialog;
import com.dalrotia.view.widget.ShapeTextView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.BasePresenter3;
import unnamed.OrderCancelPresenter;
import unnamed.OrderChangedEvent;
import unnamed.OrderDetailPresenter2;
import unnamed.OrderListView;
import unnamed.OrderView;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class OrderPayApplyActivity extends BaseToolBarActivity implements OrderView, OrderListView {
    /**
     * Order number from the launching intent; passed unchanged to both presenters and null when
     * the extra is missing.
     */
    public String systemSn;
    /**
     * Both presenters are built at field initialisation with this activity as their view, so their
     * results return through the OrderView and OrderListView callbacks below.
     */
    public OrderDetailPresenter2 orderDetailPresenter = new OrderDetailPresenter2(this);
    public OrderCancelPresenter orderCancelPresenter = new OrderCancelPresenter(this);
    public NewOrderDetailBookLogisticsView bookDetailView;
    public TextView statusNameView;
    public RelativeLayout addressLayout;
    public TextView addressView;
    public TextView userNameView;
    public TextView userPhoneView;
    public TextView applyPriceView;
    public LinearLayout totalMoneyLayout;
    public ShapeTextView payNowView;
    public TextView cancelOrderView;
    /**
     * Sent as the "address_id" extra when the address row is tapped.
     */
    public String addressId = "";
    public LinearLayout buyerRootLayout;
    public TextView buyerMessageView;
    public RelativeLayout emptyLayout;
    /**
     * Starts empty, so the collapsed toolbar shows a blank title until a recognised status has
     * been bound.
     */
    public String statusText = "";
    public SimpleAlertDialog cancelDialog;
    public SimpleAlertDialog paymentDialog;
    public String orderType;
    public RelativeLayout immediatePaymentLayout;
    public AppBarLayout appBarLayout;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_pay_apply;
    }

    @Override
    public void initParams() {

    }


    @Override
    public void attachContentView(View parent, Bundle savedInstanceState, int src) {
        Intent intent = getIntent();
        if(null != intent) {
            systemSn = intent.getStringExtra("systemSn");
            orderType = intent.getStringExtra("order_type");
        }
        appBarLayout = findViewById(R.id.app_bar_layout);
        statusNameView = findViewById(R.id.tv_status_name);
        addressLayout = findViewById(R.id.rl_user_address);
        addressView = findViewById(R.id.tv_user_address);
        userNameView = findViewById(R.id.tv_user_name);
        userPhoneView = findViewById(R.id.tv_user_phone);
        bookDetailView = findViewById(R.id.book_detail_view);
        applyPriceView = findViewById(R.id.tv_apply_price);
        totalMoneyLayout = findViewById(R.id.ll_apply_total_money);
        cancelOrderView = findViewById(R.id.tv_cancel_order);
        payNowView = findViewById(R.id.tv_immediate_payment);
        buyerRootLayout = findViewById(R.id.ll_buyer_root);
        buyerMessageView = findViewById(R.id.tv_buyer_message);
        immediatePaymentLayout = findViewById(R.id.rl_immediate_payment);
        emptyLayout = findViewById(R.id.rl_empty);
        // The placeholder stays visible until a detail result arrives and showOrderDetail hides
        // it.
        emptyLayout.setVisibility(View.VISIBLE);
        requestOrderDetail();
        initListener();
    }
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        requestOrderDetail();
    }

    private void initListener() {
        backButton.setOnClickListener(v -> {
            finish();
        });
        askButton.setVisibility(View.VISIBLE);
        askButton.setOnClickListener(v -> {
            openCustomService("https://downt.ntalker.com/t2d/chat.php?siteid=YOUR_SITE_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fxn6%2F&onlinesdk=1&lan=&ref=wxshouhou4&header=0");
        });
        // Opens ChoiceAddressActivity with the current addressId.
        addressLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChoiceAddressActivity.class);
            intent.putExtra("address_id", addressId);
            startActivity(intent);
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        getExpandedTitleView().setText("");
                        break;
                    case COLLAPSED:
                        // statusText is read when the callback fires, so the title reflects the
                        // latest bound detail, not the value at registration.
                        getCollapsedTitleView().setText(getStatusText());
                        break;
                    default:
                        break;
                }
            }
        });
        cancelOrderView.setOnClickListener(v -> showCancelDialog());
        payNowView.setOnClickListener(v -> showPaymentDialog());
    }

    private TextView getCollapsedTitleView() {
        return centerTitle;
    }

    private String getStatusText() {
        return statusText;
    }

    private TextView getExpandedTitleView() {
        return centerTitle;
    }
    /**
     * A new dialog is built on every tap and replaces the field. The close icon, the cancel button
     * and the background all only dismiss it. Only btn_ok dismisses and then calls cancelOrder
     * with systemSn, the current token and orderType.
     */
    private void showCancelDialog(){
        cancelDialog = new SimpleAlertDialog.Builder(context)
                .setContentViewLayout(R.layout.dialog_cancel_order_layout)
                .setCancelOnTouchOutside(true)
                .setOnClickListener2(R.id.iv_close_dialog, v -> {
                    cancelDialog.dismissIfAlive();
                })
                .setOnClickListener2(R.id.btn_cancel, v -> {//取消按钮
                    cancelDialog.dismissIfAlive();
                })
                .setOnClickListener2(R.id.root_rl, v -> {
                    cancelDialog.dismissIfAlive();
                })
                .setOnClickListener2(R.id.btn_ok, v -> {
                    cancelDialog.dismissIfAlive();
                    orderCancelPresenter.cancelOrder(systemSn,UserSession.getToken(),orderType);
                }).build();

        cancelDialog.showIfAlive();
    }
    /**
     * Informational dialog: the close icon, the background and btn_known all just dismiss it, and
     * no payment call is made here.
     */
    private void showPaymentDialog(){
        paymentDialog = new SimpleAlertDialog.Builder(context)
                .setContentViewLayout(R.layout.dialog_payment)
                .setCancelOnTouchOutside(true)
                .setOnClickListener2(R.id.iv_close_dialog, v -> {
                    paymentDialog.dismissIfAlive();
                })
                .setOnClickListener2(R.id.root_rl, v -> {
                    paymentDialog.dismissIfAlive();
                })
                .setOnClickListener2(R.id.btn_known,v -> {
                    paymentDialog.dismissIfAlive();
                }).build();
        paymentDialog.showIfAlive();
    }
    private void requestOrderDetail() {
        // The token is read from UserSession on each request, so a refresh uses whatever session
        // is current.
        orderDetailPresenter.fetchOrderDetail(systemSn, UserSession.getToken(),orderType);
    }

    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        // Hides the placeholder before binding, so the page shows even if some fields below stay
        // hidden.
        emptyLayout.setVisibility(View.GONE);
        bindOrderDetail(bean);
    }

    private void bindOrderDetail(OrderDetailBean bean) {
        String consignee = bean.getConsignee();
        String consigneeAddress = bean.getConsigneeAddress();
        String consigneePhone = bean.getConsigneePhone();
        String consigneeRemark = bean.getConsigneeRemark();
        int status = bean.getStatus();
        String payMoney = bean.getPayMoney();
        // Only statuses 11, 14 and 13 set statusText and the status label. For any other value
        // both keep what the previous bind left, which is the empty initial text on the first
        // bind.
        if (11 == status) {
            statusText = getString(R.string.payment_to_be_Made);
            statusNameView.setText(statusText);
        }else if (14 == status) {
            statusText = getString(R.string.order_finished);
            statusNameView.setText(statusText);
        }else if (13 == status) {
            statusText = getString(R.string.order_closed);
            statusNameView.setText(statusText);
        }
        // The name is always set, but the phone is only updated when an address exists. For
        // example, an empty address hides the whole row and leaves the phone text unchanged.
        userNameView.setText(consignee);
        bookDetailView.bindOrderDetail(bean);
        if (!TextUtils.isEmpty(consigneeAddress)) {
            addressLayout.setVisibility(View.VISIBLE);
            addressView.setText(consigneeAddress);
            userPhoneView.setText(consigneePhone);
        } else {
            addressLayout.setVisibility(View.GONE);
        }
        // The pay amount is shown as the string the bean returns, with no formatting; an empty or
        // null value hides the total row.
        if (!TextUtils.isEmpty(payMoney)) {
            totalMoneyLayout.setVisibility(View.VISIBLE);
            applyPriceView.setText(payMoney);
        } else {
            totalMoneyLayout.setVisibility(View.GONE);
        }
        // The buyer's remark section appears only when a remark is present.
        if (!TextUtils.isEmpty(consigneeRemark)) {
            buyerRootLayout.setVisibility(View.VISIBLE);
            buyerMessageView.setText(consigneeRemark);
        } else {
            buyerRootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String msg) {
        // Keeps the base class error handling and also shows the message as a toast.
        super.showError(msg);
        ToastUtils.show(msg);
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        // Adds both presenters to the inherited presenterList and returns that same list.
        presenterList.add(orderDetailPresenter);
        presenterList.add(orderCancelPresenter);
        return presenterList;
    }

    @Override
    public void onOrderDetail(OrderDetailBean detailBean) {
        // A null detail is ignored. Otherwise an OrderChangedEvent is posted on the default
        // EventBus, and the page is bound the same way as showOrderDetail. The pay-now bar is then
        // hidden.
        if (null != detailBean) {
            EventBus.getDefault().post(new OrderChangedEvent());
            showOrderDetail(detailBean);
            immediatePaymentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showOrderList(OrderListBean orderListBean) {

    }
}
