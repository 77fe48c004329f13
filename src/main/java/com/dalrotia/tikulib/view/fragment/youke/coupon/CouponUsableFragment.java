/*
 * Shows the user's usable coupons on one tab of CouPonActivity, always with the unscoped status-1
 * query. Starting the lazy load, tapping retry and getting a CouponDealSuccessEvent all call
 * autoRefresh, and each refresh goes through requestData and replaces the whole list. The result
 * is either rendered with its count sent to the host activity, or turned into an error view or a
 * toast. Tapping a coupon opens the goods detail page when the coupon names exactly one goods id,
 * and otherwise opens the general page through TikuSdkManager. The file also defines
 * SpaceItemDecoration, which the unusable tab reuses.
 */
package com.dalrotia.tikulib.view.fragment.youke.coupon;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.youke.coupon.CouponUsableAdapter;
import com.dalrotia.tikulib.base.BaseLazyRefreshFragment;
import com.dalrotia.tikulib.beans.youke.coupon.CouponModel;
import com.dalrotia.tikulib.events.youke.CouponDealSuccessEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.sdk.TikuSdkManager;
import com.dalrotia.tikulib.utils.ActionUtil;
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

public class CouponUsableFragment extends BaseLazyRefreshFragment {

    @BindView(R2.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R2.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;
    public CouponUsableAdapter adapter;
    /**
     * Set once initData has run, so a deal-success event that arrives before the first lazy load
     * does not start a request.
     */
    public boolean haveLoad = false;

    @Override
    public void initData() {
        haveLoad = true;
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback parameter shadows the field with the raw BaseQuickAdapter type, so
                // the outer field is used to get a typed CouponModel.
                CouponModel couponModel = CouponUsableFragment.this.adapter.getItem(position);
                // Items that are null or carry no coupon object ignore the click.
                if (couponModel != null && couponModel.getCoupon() != null) {
                    List<String> goodsIds = couponModel.getCoupon().getGoodsIds();
                    // Exactly one id opens that goods' detail page; a null, empty or multi-id
                    // list, e.g. ["a","b"], opens the general page instead.
                    if (goodsIds != null && goodsIds.size() == 1) {
                        ActionUtil.youKeGoodsDetail(mContext, goodsIds.get(0));
                    } else {
                        TikuSdkManager.getInstance().onYoukePage(mContext);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        smartrefreshlayout.setEnableLoadMore(false);//禁用加载更多

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // 15dp is converted to pixels once here, and the same spacing then applies to every item.
        recyclerview.addItemDecoration(new SpaceItemDecoration(UIUtils.dp2px(15.0F)));
        adapter = new CouponUsableAdapter(R.layout.item_coupon_usable);
        recyclerview.setAdapter(adapter);

        // 注册监听服务 (监听优惠券兑换成功的兑换接口)
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_coupon_usable;
    }

    @Override
    public void requestData(boolean refresh) {
        //1可使用优惠券
        Call<String> listCall = getYouKeNewApi().getCouponList("1");
        // A non-zero business code is treated like a network failure, and that code is passed on
        // to the error view.
        callEnqueue(listCall, new SimpleCallBackA() {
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
            ((CouPonActivity) activity).setUsableNum(data == null ? 0 : data.size());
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
     * Every item gets space on its left, right and bottom, and only the first item also gets it on
     * top. With space = 45px, this leaves a 45px gap above the first item, 45px between neighbours
     * (only the upper item's bottom counts), and 45px after the last.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // 第一项额外留出顶部间距
            if (parent.getChildAdapterPosition(view) == 0) {
                // A view with no adapter position, such as one being removed, gets -1 here and so
                // no top offset.
                outRect.top = space;
            }
            outRect.left = space;

            outRect.right = space;
            outRect.bottom = space;
        }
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
