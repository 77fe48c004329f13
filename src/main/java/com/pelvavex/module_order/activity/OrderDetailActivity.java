/*
 * Shows the details of one order whose id comes from the launching intent's "order_id" extra, and
 * lets the user go back, cancel the order or open the related course. initData builds the loading
 * dialog, styles the status bar and calls setupAndLoad, which prepares the course list and creates
 * the presenter that requests the order. When the detail arrives through onDetailLoaded, the order
 * code, status block, course list and receiver block are filled in that order. courseId, read from
 * the "course_id" extra, is shared by the sign-up button and every course adapter built here, and
 * the presenter is released in onDestroy.
 */
package com.pelvavex.module_order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.module_order.R;
import com.pelvavex.module_order.R2;
import com.pelvavex.module_order.adapter.PackageCourseAdapter;
import com.pelvavex.module_order.bean.OrderDetailsBean;
import com.pelvavex.course_details.dialog.LoadingDialog2;
import com.pelvavex.router.navigation.CourseDetailsNavigator;

import unnamed.ActivityComponent;
import unnamed.DateFormatter;
import unnamed.OrderDetailPresenter;
import unnamed.OrderDetailView2;
import unnamed.ToastHelper;

public class OrderDetailActivity extends BaseActivity implements OrderDetailView2 {

    @BindView(R2.id.orderCodeTv)
    public TextView orderCodeTv;// 订单号
    @BindView(R2.id.payWayTv)
    public TextView payWayTv;// 支付方式
    @BindView(R2.id.courseMoneyTv)
    public TextView courseMoneyTv;// 课程金额
    @BindView(R2.id.youhuiTv)
    public TextView youhuiTv;
    @BindView(R2.id.payableTv)
    public TextView payableTv;// 实付金额
    @BindView(R2.id.payTimeTv)
    public TextView payTimeTv;// 付款时间
    @BindView(R2.id.courseRv)
    public RecyclerView courseRv;// 课程列表
    @BindView(R2.id.unusedRl)
    public LinearLayout unusedRl;
    @BindView(R2.id.tv2)
    public TextView tv2;// 课程名称
    @BindView(R2.id.packageLL)
    public LinearLayout packageLL;
    @BindView(R2.id.payableLL)
    public LinearLayout payableLL;
    @BindView(R2.id.signUp)
    public TextView signUp;// 去报名
    @BindView(R2.id.addressView)
    public RelativeLayout addressView;// 收货人信息
    @BindView(R2.id.receiver)
    public TextView receiver;// 收货人
    @BindView(R2.id.receiverPhone)
    public TextView receiverPhone;// 收货人电话
    @BindView(R2.id.receiverAddress)
    public TextView receiverAddress;// 收货人地址

    /**
     * Created in setupAndLoad, so it is null until initData has run; the cancel button and
     * onDestroy both use it.
     */
    public OrderDetailPresenter presenter;// 请求数据
    /**
     * Created at the start of initData, so it already exists when setupAndLoad sends the first
     * request.
     */
    public LoadingDialog2 loadingDialog;// 加载框
    public String courseId;
    /**
     * Taken from the loaded detail, so it stays null until onDetailLoaded runs.
     */
    public String orderCode;// 订单号
    /**
     * Set by showOrderStatus whatever the status, but shown on screen only for paid orders.
     */
    public String payFee;// 实际支付的金额

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are null-checked so teardown does not throw if setup never got as far as creating
        // them.
        if (null != loadingDialog)
            loadingDialog.dismiss();
        if (null != presenter)
            presenter.onDestroy();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog2(this);
        //=====================设置沉浸式====================
        // 状态栏透明
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        setupAndLoad();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.order_activity_orderdetial;
    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent appComponent) {
    }

    @OnClick({R2.id.back, R2.id.cancelTv, R2.id.payTv, R2.id.signUp})
    public void onClick(View view) {
        int id = view.getId();
        // Back returns RESULT_OK, the same code onCancelled returns, so the caller sees one result
        // code however this screen closes through these paths.
        if (id == R.id.back) {
            setResult(RESULT_OK);
            finish();
        } else if (id == R.id.cancelTv) {// 取消订单
            // Relies on the presenter created in setupAndLoad; a tap before initData has run would
            // find it null.
            presenter.cancelOrder();
        } else if (id == R.id.payTv) {// 立即支付

        } else if (id == R.id.signUp) {// 去报名
            // Uses the course id from the launching intent rather than one from the loaded order,
            // so it works even before the detail has arrived.
            CourseDetailsNavigator.openCourseDetails(courseId);
        }
    }

    private void setupAndLoad() {
        courseRv.setLayoutManager(new WrapContentLinearLayoutManager(this));
        courseRv.setNestedScrollingEnabled(false);// 防止滚动冲突

        Intent intent = getIntent();
        // A missing extra gives null, which is passed to the presenter unchanged.
        String orderId = intent.getStringExtra("order_id");// 订单id
        courseId = intent.getStringExtra("course_id");// 课程id
        presenter = new OrderDetailPresenter(this, this, orderId);
        presenter.requestOrderDetail();
    }

    @Override
    public void onBlankResult() {

    }

    @Override
    public void onDetailLoaded(Object data) {
        // The cast assumes the result is an OrderDetailsBean; any other type throws
        // ClassCastException.
        OrderDetailsBean orderDetailsBean = (OrderDetailsBean) data;
        orderCode = orderDetailsBean.getData().getOrder_code();
        orderCodeTv.setText("订单：" + orderCode);// 订单号
        showOrderStatus(orderDetailsBean);
        showCourses(orderDetailsBean);
        showAddress(orderDetailsBean);
    }

    /**
     * 订单状态：0=待支付,1=已支付,4=已取消
     * 显示订单当前的状态
     */
    private void showOrderStatus(OrderDetailsBean orderDetailsBean) {
        // Statuses other than "0", "1" and "4" match no branch, so every view keeps the visibility
        // and text it already had.
        String orderState = orderDetailsBean.getData().getOrder_status();
        payFee = orderDetailsBean.getData().getPay_fee();
        if ("1".equals(orderState)) { // 已支付 状态 显示 支付方式 课程金额 优惠金额 实付金额 付款时间
            signUp.setVisibility(View.GONE);// 隐藏 去报名
            unusedRl.setVisibility(View.GONE);
            courseRv.setVisibility(View.VISIBLE);

            // 订单详情返回的1是线上支付，其他都是银行支付
            if ("1".equals(orderDetailsBean.getData().getPay_type())) { // 线上支付
                payWayTv.setText("支付方式：在线支付");
            } else {
                payWayTv.setText("支付方式：银行付款");
            }

            // Prices are shown as the server sends them, with only the exact string "0" rewritten:
            // "50.00" shows as "课程金额：¥ 50.00", "0" shows as "¥ 0.00", but "0.0" is shown
            // unchanged.
            if (TextUtils.equals(orderDetailsBean.getData().getCourse_price(), "0")) {
                courseMoneyTv.setText("课程金额：¥ 0.00");// ¥50.00
            } else {
                courseMoneyTv.setText("课程金额：¥ " + orderDetailsBean.getData().getCourse_price());// ¥50.00
            }

            if (TextUtils.equals(orderDetailsBean.getData().getCoupon_price(), "0")) {
                youhuiTv.setText("优惠金额：¥ 0.00");
            } else {
                youhuiTv.setText("优惠金额：¥ " + orderDetailsBean.getData().getCoupon_price());
            }

            payableTv.setText("¥ " + payFee);// 实付金额
            payTimeTv.setText("付款时间：" + DateFormatter.formatTime(orderDetailsBean.getData().getPay_time()));// 付款时间
        } else if ("0".equals(orderState)) { // 待支付 状态 不显示课程金额 优惠金额 实付金额 付款时间
            signUp.setVisibility(View.GONE);// 隐藏 去报名
            unusedRl.setVisibility(View.VISIBLE);
            payWayTv.setText("订单状态：未付款");
            courseMoneyTv.setVisibility(View.GONE);
            youhuiTv.setVisibility(View.GONE);
            payableLL.setVisibility(View.GONE);
            payTimeTv.setVisibility(View.GONE);
            courseRv.setVisibility(View.VISIBLE);
        } else if ("4".equals(orderState)) {  //订单已取消 隐藏课程金额 优惠金额 实付金额 付款时间
            signUp.setVisibility(View.VISIBLE);
            unusedRl.setVisibility(View.GONE);
            payWayTv.setText("订单状态：已取消");
            courseMoneyTv.setVisibility(View.GONE);
            youhuiTv.setVisibility(View.GONE);
            payableLL.setVisibility(View.GONE);
            payTimeTv.setVisibility(View.GONE);
            courseRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示课程信息
     */
    private void showCourses(OrderDetailsBean orderDetailsBean) {
        // 是否是课程包： 1、课程包  2、单个课程
        String isPackage = orderDetailsBean.getData().getCourses().get(0).getIs_package();
        // Only the first course decides the layout, so the courses list must have at least one
        // entry or get(0) throws; values other than "1" and "2" leave the list without an adapter.
        if ("1".equals(isPackage)) {// 课程包
            PackageCourseAdapter packageCourseAdapter;
            packageLL.setVisibility(View.VISIBLE);
            courseRv.setVisibility(View.VISIBLE);
            tv2.setText(orderDetailsBean.getData().getCourses().get(0).getCourse_title());// 课程包名
            // For a package the adapter gets the package's inner course list in the second slot
            // and null in the third; the single-course branch below passes them the other way
            // round.
            packageCourseAdapter = new PackageCourseAdapter(this, orderDetailsBean.getData().getCourses().get(0).getCourse_package_list(), null, courseId);
            courseRv.setAdapter(packageCourseAdapter);
        } else if ("2".equals(isPackage)) {// 普通单个课程
            PackageCourseAdapter packageCourseAdapter;
            courseRv.setVisibility(View.VISIBLE);
            packageLL.setVisibility(View.GONE);
            // Here the whole courses list is passed, so every course in the order becomes a row.
            packageCourseAdapter = new PackageCourseAdapter(this, null, orderDetailsBean.getData().getCourses(), courseId);
            courseRv.setAdapter(packageCourseAdapter);
        }
    }

    /**
     * 显示收货人信息
     */
    private void showAddress(OrderDetailsBean orderDetailsBean) {
        String address = orderDetailsBean.getData().getReceive_address();// 收货地址
        String name = orderDetailsBean.getData().getReceive_name();// 收货人名字
        String phone = orderDetailsBean.getData().getReceive_phone();// 收货人手机号

        // The block is shown when any one of the three fields is non-empty, and all three are then
        // set as they are, empty ones included; when all are empty the view keeps its layout
        // visibility.
        if (!TextUtils.isEmpty(address) || !TextUtils.isEmpty(name) || !TextUtils.isEmpty(phone)) {
            addressView.setVisibility(View.VISIBLE);
            receiver.setText(name);
            receiverPhone.setText(phone);
            receiverAddress.setText(address);
        }
    }

    @Override
    public void onCancelled(String msg) {
        // Shows the given message, then closes with RESULT_OK, the same code the back button
        // returns.
        ToastHelper.getInstance().show(msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        // loadingDialog is created in initData, so these two must not be called before it.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }
}
