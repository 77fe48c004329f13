/*
 * Shows one order's details, loaded from the server by the order id passed in the intent. initData
 * hides the content and calls getOrderDetail, which parses the response into orderDetailBean. It
 * then fills the screen through showData or shows the error view, whose retry repeats the request.
 * showData also sets isPartShipment from the logistics information view, and that flag decides the
 * title and whether tapping the logistics row opens MailingDetailActivity. The app bar listener
 * changes the title bar text as the header collapses and expands.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.youke.OrderDetailBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.dalrotia.tikulib.view.widget.youke.OrderDetailBookLogisticsView;
import com.dalrotia.tikulib.view.widget.youke.OrderLogisticsInformationView;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;

import retrofit2.Call;

import unnamed.JsonUtils;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R2.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;
    @BindView(R2.id.tv_commodity_name)
    public TextView tvCommodityName;
    @BindView(R2.id.tv_receiver_detail_address)
    public TextView tvReceiverDetailAddress;
    @BindView(R2.id.tv_receiver_name)
    public TextView tvReceiverName;
    @BindView(R2.id.tv_receiver_phone)
    public TextView tvReceiverPhone;
    @BindView(R2.id.tv_create_time)
    public TextView tvCreateTime;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_price)
    public TextView tvPrice;
    @BindView(R2.id.tv_time_section)
    public TextView tvTimeSection;
    @BindView(R2.id.rl_information)
    public RelativeLayout rlLogisticsInformation;
    @BindView(R2.id.rl_receiving_information)
    public RelativeLayout rlReceivingInformation;
    @BindView(R2.id.ll_content)
    public LinearLayout llContent;
    @BindView(R2.id.view_line)
    public View viewLine;
    @BindView(R2.id.tv_more_package_tip)
    public TextView tvMorePackageTip;

    @BindView(R2.id.order_detail_book_logistics_view)
    public OrderDetailBookLogisticsView orderDetailBookLogisticsView;

    @BindView(R2.id.error_view)
    public ViewErrorView errorView;

    /**
     * Null until a successful response parses; onClick passes it on as a Serializable.
     */
    public OrderDetailBean orderDetailBean;
    public String orderId;
    /**
     * Read from the "order_type" extra, -1 when absent; getOrderTitle maps 1 to 4 to specific
     * titles and any other value to the generic order title.
     */
    public int orderType;
    /**
     * Set only in showData from OrderLogisticsInformationView.setData; stays false before data
     * loads or after a failed request.
     */
    public boolean isPartShipment;

    public final String TAG = OrderDetailActivity.class.getSimpleName();

    @BindView(R2.id.tv_main_order_information)
    public OrderLogisticsInformationView orderLogisticsInformationView;


    @Override
    public int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("order_id");
        orderType = getIntent().getIntExtra("order_type", -1);
        // Content stays hidden until showData runs, so a failed load shows only the error view.
        llContent.setVisibility(View.GONE);
        getOrderDetail();
    }

    private void getOrderDetail() {
        showLoadingDialog();
        callEnqueue(getYouKeApi().getYouKeOrderDetail(orderId), new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                // The server's message is shown and its own code is passed to the error view,
                // whereas onSuccess always passes 1.
                super.onFailed(code, msg);
                ToastUtils.showToast(msg);
                showError(code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                dismissLoadingDialog();
                // Only code 0 with JSON that parses to a non-null bean counts as success; a
                // non-zero code or a null parse both show error code 1.
                if (code == 0) {
                    orderDetailBean = JsonUtils.fromJson(data, OrderDetailBean.class);
                    if (orderDetailBean != null) {
                        // Hides an error view left from an earlier failed attempt, e.g. after a
                        // retry.
                        errorView.setVisibility(View.GONE);
                        showData();
                    } else {
                        llContent.setVisibility(View.GONE);
                        showError(1);
                    }
                } else {
                    showError(1);
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    @Override
    public void initListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded: the title text is cleared. Collapsed: the text from getOrderTitle is
                // shown at full opacity. In between: whatever text the bar holds is dimmed to 20%
                // opacity.
                if (state == State.EXPANDED) {
                    //展开状态
                    commonTitleBar.setMiddleText("");
                } else if (state == State.COLLAPSED) {
                    commonTitleBar.setMiddleText(getOrderTitle());
                    commonTitleBar.getMiddleTextView().setAlpha(1f);
                    //折叠状态
                } else {
                    //中间状态
                    commonTitleBar.getMiddleTextView().setAlpha(.2f);
                }
            }
        });
    }

    @Override
    public void initView() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.TEXT);
        commonTitleBar.setLeftText(getString(R.string.main_my_order));
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setBackgroundColor(Color.WHITE);
        commonTitleBar.setLeftClick(v -> {
            finish();
        });
    }

    @OnClick({R2.id.rl_information})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_information) {
            // Only split shipments open the mailing detail screen; otherwise the tap does nothing.
            if (isPartShipment) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("order_detail_bean", orderDetailBean);
                toNextActivity(mActivity, MailingDetailActivity.class, bundle);
            }
        }
    }

    private String getOrderTitle() {
        // Split shipment overrides the title only for type 2; e.g. type 4 with isPartShipment true
        // still gets the completed title.
        if (isPartShipment && 2 == orderType) {
            return getResources().getString(R.string.part_of_shipment);
        } else {
            switch (orderType) {
                case 1://付款
                    // Besides returning the title, type 1 hides the logistics row; showData calls
                    // this after setting row visibility, so payment orders never show that row,
                    // even with has_book 1.
                    rlLogisticsInformation.setVisibility(View.GONE);
                    return getResources().getString(R.string.payment_order);
                case 2://发货
                    return getResources().getString(R.string.shipments_order);
                case 3:
                    return getResources().getString(R.string.has_been_shipped_order);
                case 4://已完成
                    return getResources().getString(R.string.complete_order);
                default:
                    return getResources().getString(R.string.main_my_order);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showData() {
        // Only has_book equal to 1 shows the logistics and receiving rows; any other value hides
        // both.
        if (orderDetailBean.getHas_book() == 1) {
            rlLogisticsInformation.setVisibility(View.VISIBLE);
            rlReceivingInformation.setVisibility(View.VISIBLE);
        } else {
            rlLogisticsInformation.setVisibility(View.GONE);
            rlReceivingInformation.setVisibility(View.GONE);
        }
        llContent.setVisibility(View.VISIBLE);
        tvCreateTime.setText(getString(R.string.order_create_time) + orderDetailBean.getCreate_time());
        // The boolean from setData becomes isPartShipment and also decides whether the
        // extra-package tip is shown.
        isPartShipment = orderLogisticsInformationView.setData(orderDetailBean);
        if (orderLogisticsInformationView.setData(orderDetailBean)) {
            tvMorePackageTip.setVisibility(View.VISIBLE);
        } else {
            tvMorePackageTip.setVisibility(View.GONE);
        }
        tvTitle.setText(getOrderTitle());
        tvReceiverName.setText(orderDetailBean.getReceiver());
        tvReceiverPhone.setText(orderDetailBean.getPhone());
        tvReceiverDetailAddress.setText(orderDetailBean.getAddress());
        tvCommodityName.setText(orderDetailBean.getGoods_name());
        // With no time section only the class-count text is shown; otherwise the time section
        // comes first, followed by three spaces.
        if (TextUtils.isEmpty(orderDetailBean.getTime_section())) {
            tvTimeSection.setText(String.format(getString(R.string.class_times), orderDetailBean.getChapter_num()));
        } else {
            tvTimeSection.setText(orderDetailBean.getTime_section() + "   " + String.format(getString(R.string.class_times), orderDetailBean.getChapter_num()));
        }
        tvPrice.setText(orderDetailBean.getPrice());

        // A return of 0 from setData hides the book logistics view; the divider becomes INVISIBLE
        // rather than GONE, so it keeps its space.
        if (orderDetailBookLogisticsView.setData(orderDetailBean, -1) == 0) {
            orderDetailBookLogisticsView.setVisibility(View.GONE);
            viewLine.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Used both for failed requests and for unusable responses; each call builds a fresh config,
     * and retry calls getOrderDetail, which shows the loading dialog again.
     */
    private void showError(int errorCode) {
        errorView.setVisibility(View.VISIBLE);
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                .setShowImageId(R.mipmap.icon_empty_order)
                .setErrorCode(errorCode)
                .setEmptyString(R.string.string_have_not_order)
                .setRetryClickListener(v -> getOrderDetail());
        errorView.setConfig(builder.build());
    }
}
