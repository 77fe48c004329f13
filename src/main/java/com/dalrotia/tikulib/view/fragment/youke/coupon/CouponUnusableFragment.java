/*
 * Shows the coupons the user cannot use yet, on one tab of CouPonActivity. If the arguments carry
 * a goods id, the list is scoped to that goods, order and price; otherwise it covers all coupons.
 * Starting the lazy load, tapping retry and getting a CouponDealSuccessEvent all call autoRefresh,
 * and each refresh goes through requestData and replaces the whole list. The result is either
 * rendered with its count sent to the host activity, or turned into an error view or a toast. The
 * EventBus registration made in initView is undone in onDestroyView.
 */
package com.dalrotia.tikulib.view.fragment.youke.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.youke.coupon.CouponUnusableAdapter;
import com.dalrotia.tikulib.base.BaseLazyRefreshFragment;
import com.dalrotia.tikulib.beans.youke.coupon.CouponModel;
import com.dalrotia.tikulib.events.youke.CouponDealSuccessEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.activity.youke.CouPonActivity;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;

public class CouponUnusableFragment extends BaseLazyRefreshFragment {

    @BindView(R2.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R2.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;
    public CouponUnusableAdapter adapter;
    /**
     * Set once initData has run, so a deal-success event that arrives before the first lazy load
     * does not start a request.
     */
    public boolean haveLoad = false;

    /**
     * Filled from the arguments in initData and left null when there is no bundle; orderid and
     * sellprice are sent only by the scoped query.
     */
    public String goodsid;
    public String orderid;
    public String sellprice;

    @Override
    public void initData() {
        haveLoad = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsid = bundle.getString("coupon_goodsid");
            orderid = bundle.getString("coupon_orderid");
            sellprice = bundle.getString("COUPON_SELLPRICE");
        }
        // autoRefresh fires the listener set in initListener, which calls requestData; it is
        // skipped while the bound layout field is still null.
        if (smartrefreshlayout != null) {
            smartrefreshlayout.autoRefresh();
        }
    }

    @Override
    public void initListener() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // requestData ignores this flag, so every refresh refetches and replaces the full
                // list.
                requestData(true);
            }
        });
    }

    @Override
    public void initView() {
        smartrefreshlayout.setEnableLoadMore(false);//禁用加载更多

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Reuses the usable tab's decoration with 15dp converted to pixels, so both tabs share the
        // same item spacing.
        recyclerview.addItemDecoration(new CouponUsableFragment.SpaceItemDecoration(UIUtils.dp2px(15.0F)));
        adapter = new CouponUnusableAdapter(R.layout.item_coupon_unusable);
        recyclerview.setAdapter(adapter);

        // 注册监听服务 (监听优惠券兑换成功的兑换接口)
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_coupon_unusable;
    }

    @Override
    public void requestData(boolean refresh) {
        // isEmpty is true for both null and "", so missing arguments fall back to the unscoped
        // query.
        if (TextUtils.isEmpty(goodsid)) {
            requestAllData();
        } else {
            requestSpecialData();
        }
    }

    /**
     * 全部不可使用的优惠券
     */
    private void requestAllData() {
        // 2不可使用优惠券
        Call<String> call = getYouKeNewApi().getCouponList("2");
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                refreshFailed(code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                // A non-zero business code is treated like a network failure, and that code is
                // passed on to the error view.
                if (code == 0) {
                    List<CouponModel> list = JsonUtils.parseList(data, CouponModel.class);
                    showRefreshData(list);
                } else {
                    refreshFailed(code);
                }
            }
        });
    }

    /**
     * 按商品、订单和价格查询不可使用的优惠券
     */
    private void requestSpecialData() {
        // 2不可使用优惠券
        Call<String> call = getYouKeNewApi().getCouponList("2",
                goodsid, orderid, sellprice);
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                refreshFailed(code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                if (code == 0) {
                    List<CouponModel> list = JsonUtils.parseList(data, CouponModel.class);
                    showRefreshData(list);
                } else {
                    refreshFailed(code);
                }
            }
        });
    }

    public void showRefreshData(List<CouponModel> data) {
        // setNewData replaces the items instead of appending them, which matches load-more being
        // disabled.
        smartrefreshlayout.finishRefresh();
        adapter.setNewData(data);
        if (data == null || data.size() == 0) {
            // An empty or null result shows the no-coupon view with the fixed code 3 instead of a
            // failure code.
            showErrorView(3);
        }

        FragmentActivity activity = getActivity();
        // Only a CouPonActivity host receives the count; a null list counts as 0.
        if (activity instanceof CouPonActivity) {
            ((CouPonActivity) activity).setUnusableNum(data == null ? 0 : data.size());
        }
    }

    public void refreshFailed(int code) {
        // A failed refresh keeps any items already shown: the full error view appears only when
        // the list is empty, and otherwise a toast reports the error.
        smartrefreshlayout.finishRefresh(false);
        if (adapter.getData().size() == 0) {
            showErrorView(code);
        } else {
            ToastUtils.showToast(getString(R.string.course_net_error));
        }
    }

    public void showErrorView(int code) {
        // The retry button goes through autoRefresh, so it takes the same listener path as a
        // pull-down refresh.
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder().setErrorCode(code)
                .setShowImageId(R.mipmap.icon_no_coupon).setEmptyString(R.string.you_ke_no_promo_code)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (smartrefreshlayout != null) {
                            smartrefreshlayout.autoRefresh();
                        }
                    }
                });
        ViewErrorView emptyView = new ViewErrorView(mContext);
        emptyView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cf3f3f5));
        emptyView.setConfig(builder.build());
        // A new empty view is built on each call and takes the place of the adapter's previous
        // one.
        adapter.setEmptyView(emptyView);
    }

    /**
     * Delivered on the main thread because it touches the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponExchangeSuccessEvent(CouponDealSuccessEvent event) {
        if (haveLoad) {
            if (smartrefreshlayout != null) {
                smartrefreshlayout.autoRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initView, so the bus stops holding this fragment once its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

}
