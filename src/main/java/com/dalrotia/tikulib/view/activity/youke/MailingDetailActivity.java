/*
 * Shows the mailing details of one order, taken from the serializable "order_detail_bean" intent
 * extra. The order drives the header text, the creation time and a RecyclerView of its mail data.
 * A shipment header is added only when the shipment view reports data. The app bar listener puts
 * the goods name in the title bar while the bar is collapsed and fades the middle text during
 * scrolling.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.youke.MailingDetailAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.youke.OrderDetailBean;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.youke.OrderDetailBookLogisticsView;
import com.dalrotia.tikulib.view.widget.youke.OrderLogisticsInformationView;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.DensityUtil;

public class MailingDetailActivity extends BaseActivity {
    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;
    @BindView(R2.id.tv_mailing_detail_title)
    public TextView tvMailingDetailTitle;
    @BindView(R2.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.tv_create_time)
    public TextView tvCreateTime;
    /**
     * Not bound by ButterKnife: these are looked up inside the inflated header view in initData.
     */
    public OrderDetailBookLogisticsView ovShipmentsOrder;
    public OrderLogisticsInformationView olvShipmentsOrder;
    public OrderDetailBean orderDetailBean;
    public MailingDetailAdapter detailAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_mailing_detail;
    }

    @Override
    public void initView() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.TEXT);
        commonTitleBar.setLeftText(getString(R.string.main_my_order));
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setBackgroundColor(Color.WHITE);
        commonTitleBar.setMiddleTextMaxEms(8);
        commonTitleBar.setLeftClick(v -> finish());
    }

    @Override
    public void initListener() {
        // Expanded clears the middle text. Collapsed shows the goods name at full opacity. Any
        // other state dims the middle text to 0.2 alpha. The collapsed branch reads
        // orderDetailBean, so it relies on initData having set it.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    commonTitleBar.setMiddleText("");
                } else if (state == State.COLLAPSED) {
                    commonTitleBar.setMiddleText(orderDetailBean.getGoods_name());
                    commonTitleBar.getMiddleTextView().setAlpha(1);
                } else {
                    commonTitleBar.getMiddleTextView().setAlpha(0.2f);
                }
            }
        });
    }

    @Override
    public void initData() {
        // With no extra the cast yields null and the whole block is skipped, leaving the list
        // without an adapter.
        orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("order_detail_bean");
        if (orderDetailBean != null) {
            // Inflated with no parent, so layout params are built by hand instead of being taken
            // from a container.
            View headerView = LayoutInflater.from(mActivity).inflate(R.layout.layout_mailing_detail_item, null, false);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Only a top margin is set, converted from 10dp to pixels for the device density.
            params.setMargins(0, DensityUtil.dp2px(10), 0, 0);
            headerView.setLayoutParams(params);
            ovShipmentsOrder = headerView.findViewById(R.id.ov_has_been_shipped_order);
            olvShipmentsOrder = headerView.findViewById(R.id.olv_has_been_shipped_order);
            tvMailingDetailTitle.setText(orderDetailBean.getGoods_name());
            tvCreateTime.setText(getString(R.string.order_create_time) + orderDetailBean.getCreate_time());
            // The adapter uses the same item layout as the header, with the order's mail data as
            // its rows.
            detailAdapter = new MailingDetailAdapter(R.layout.layout_mailing_detail_item, orderDetailBean.getMail_data());
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(detailAdapter);
            // setData returns a count; when it is zero or less, neither the logistics view nor the
            // header is set up, and the header is never attached.
            if (ovShipmentsOrder.setData(orderDetailBean, 2) > 0) {

                olvShipmentsOrder.setShipmentData();
                detailAdapter.addHeaderView(headerView);
            }

        }
    }
}
