/*
 * Shows the user's orders in three tabs: unpaid, paid and cancelled. Each tab's fragment is
 * created up front, but only the unpaid one is attached at start; the others are attached on their
 * first tap and tracked in fragmentList. Every tab switch and every refresh asks OrderPresenter to
 * load orders for the status code of that tab ("0", "1" or "4"). The presenter calls back through
 * the OrderView post methods, which push the lists into AllOrderModel's LiveData. An order-status
 * event or a successful result for request code 0 triggers the same reloads.
 */
package com.pelvavex.module_order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.module_order.R;
import com.pelvavex.module_order.R2;
import com.pelvavex.module_order.bean.OrderDeatailBean;
import com.pelvavex.module_order.fragment.CancelOrderfragment;
import com.pelvavex.module_order.fragment.NoPayedOrderfragment;
import com.pelvavex.module_order.fragment.PayedOrderfragment;
import com.pelvavex.module_order.viewModel.AllOrderModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityComponent;
import unnamed.OrderPresenter;
import unnamed.OrderStatusEvent;
import com.pelvavex.module_order.view.OrderView;

/**
 * 全部订单
 */
@Route(path = "/order/AllOrderActivity", name = "我的订单")
public class AllOrderActivity extends BaseActivity implements OrderView {

    @BindView(R2.id.nopayTv)
    public TextView nopayTv;
    @BindView(R2.id.payedTv)
    public TextView payedTv;
    @BindView(R2.id.cancelTv)
    public TextView cancelTv;
    @BindView(R2.id.fm)
    public FrameLayout fm;

    /**
     * Created in initFragments; only those already listed in fragmentList are attached to the
     * container.
     */
    public NoPayedOrderfragment noPayFragment;
    public PayedOrderfragment payedFragment;
    public CancelOrderfragment cancelFragment;
    /**
     * Holds the tab fragments already added to R.id.fm, in the order they were attached. The
     * unpaid fragment is always first. onViewClicked checks this list so a fragment is never added
     * twice, and onActivityResult uses it to pick which statuses to reload.
     */
    public List<Fragment> fragmentList;
    public OrderPresenter orderPresenter;
    public AllOrderModel viewModel;

    /**
     * Attaches only the unpaid tab; the paid and cancelled fragments exist but stay detached until
     * their tab is first tapped.
     */
    private void initFragments() {
        fragmentList = new ArrayList<>();
        payedFragment = new PayedOrderfragment();
        cancelFragment = new CancelOrderfragment();
        noPayFragment = new NoPayedOrderfragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fm, noPayFragment).commit();
        fragmentList.add(noPayFragment);
    }

    /**
     * Only queues hide operations on the caller's transaction; nothing changes until that
     * transaction is committed. The tab highlights, by contrast, are cleared at once.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (payedFragment != null) ft.hide(payedFragment);
        if (noPayFragment != null) ft.hide(noPayFragment);
        if (cancelFragment != null) ft.hide(cancelFragment);
        cancelTv.setSelected(false);
        nopayTv.setSelected(false);
        payedTv.setSelected(false);
    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // The view model is scoped to this activity and must exist before any post* callback
        // arrives, so it is created before the first load is started.
        viewModel = ViewModelProviders.of(AllOrderActivity.this).get(AllOrderModel.class);
        orderPresenter = new OrderPresenter(AllOrderActivity.this);
        orderPresenter.loadOrders(this, "0");
        // Matches the unpaid fragment attached by initFragments on the next line, so the
        // highlighted tab and the visible list agree on first show.
        nopayTv.setSelected(true);
        initFragments();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.order_activity_allorder;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads every attached tab, not just the visible one. For example, if the paid tab has
        // been opened, fragmentList is [unpaid, paid], so statuses "0" and "1" are requested; the
        // cancelled status "4" is skipped because that fragment was never attached.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            //刷新所有已加载的订单列表
            for (int i = 0; i < fragmentList.size(); i++) {
                if (fragmentList.get(i) instanceof PayedOrderfragment) {
                    orderPresenter.loadOrders(AllOrderActivity.this, "1");
                } else if (fragmentList.get(i) instanceof NoPayedOrderfragment) {
                    orderPresenter.loadOrders(AllOrderActivity.this, "0");
                } else if (fragmentList.get(i) instanceof CancelOrderfragment) {
                    orderPresenter.loadOrders(AllOrderActivity.this, "4");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister is only called when this activity was actually
        // registered with the default bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R2.id.back, R2.id.nopayTv, R2.id.payedTv, R2.id.cancelTv})
    public void onViewClicked(View v) {
        // A fresh transaction is begun and hideFragments queues hides on it for every click. For
        // the back button it is never committed, so only the cleared highlights take effect before
        // finish.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragments(ft);
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.nopayTv) {
            nopayTv.setSelected(true);
            ft.show(noPayFragment);
            ft.commit();
            orderPresenter.loadOrders(this, "0");
        } else if (id == R.id.payedTv) {
            payedTv.setSelected(true);
            // The first tap adds and shows the paid fragment and records it in fragmentList. Later
            // taps only show it again, which avoids a second add of the same instance.
            if (!fragmentList.contains(payedFragment)) {
                ft.add(R.id.fm, payedFragment);
                ft.show(payedFragment);
                ft.commit();
                fragmentList.add(payedFragment);
            } else {
                ft.show(payedFragment);
                ft.commit();
            }
            orderPresenter.loadOrders(this, "1");
        } else if (id == R.id.cancelTv) {
            cancelTv.setSelected(true);
            if (!fragmentList.contains(cancelFragment)) {
                ft.add(R.id.fm, cancelFragment);
                ft.show(cancelFragment);
                ft.commit();
                fragmentList.add(cancelFragment);
            } else {
                ft.show(cancelFragment);
                ft.commit();
            }
            orderPresenter.loadOrders(this, "4");
        }
    }

    @Override
    public void postAllOrders(List<OrderDeatailBean> allItems) {
        // postValue hands the list to the LiveData so that observers receive it on the main
        // thread, whichever thread the presenter calls back on.
        viewModel.getFirstOrders().postValue(allItems);
    }

    @Override
    public void postPaidOrders(List<OrderDeatailBean> paidOrders) {
        viewModel.getSecondOrders().postValue(paidOrders);
    }

    @Override
    public void postUnpaidOrders(List<OrderDeatailBean> unpaidOrders) {
        viewModel.getThirdOrders().postValue(unpaidOrders);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. The event's status string is passed
     * unchanged to loadOrders, so it must be one of the codes the presenter accepts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOrderRefreshEvent(OrderStatusEvent event) {
        orderPresenter.loadOrders(AllOrderActivity.this, event.getStatus());
    }
}
