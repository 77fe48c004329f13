/*
 * Lets the user browse the coupons for one course in two tabs, usable and not usable, during
 * payment. At start it attaches the usable tab and requests the course's tickets using the
 * "courseID" intent extra. On success it writes each tab's count into its label and posts both
 * lists into CouponModel's LiveData. The count of usable coupons is also stored in
 * ChatSessionState. Tab taps reuse one fragment per tab, adding the not-usable fragment only on
 * its first tap.
 */
package com.pelvavex.module_order.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.module_order.R;
import com.pelvavex.module_order.R2;
import com.pelvavex.module_order.bean.TicketInfoBean;
import com.pelvavex.module_order.fragment.CouponInOrderAvailableFragment;
import com.pelvavex.module_order.fragment.CouponInOrderNotAvailableFragment;
import com.pelvavex.module_order.viewModel.CouponModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import unnamed.ActivityComponent;
import unnamed.ChatSessionState;
import unnamed.OrderApi2;
import unnamed.RxHelper;

/**
 * 支付页面选择优惠券
 */
public class ChooseCouponActivity extends BaseActivity {

    @BindView(R2.id.nopay)
    public TextView nopay;
    @BindView(R2.id.payed)
    public TextView payed;
    public CouponInOrderAvailableFragment availableFragment;
    public CouponInOrderNotAvailableFragment notAvailableFragment;
    /**
     * Tracks the tab fragments already attached to R.id.fm, so the not-usable fragment is added
     * exactly once.
     */
    public List<Fragment> fragmentList;
    public CouponModel viewModel;

    /**
     * Only the usable tab is attached here; the not-usable fragment stays detached until the payed
     * tab is tapped.
     */
    private void initFragments() {
        fragmentList = new ArrayList<>();
        notAvailableFragment = new CouponInOrderNotAvailableFragment();
        availableFragment = new CouponInOrderAvailableFragment();
        fragmentList.add(availableFragment);
        getSupportFragmentManager().beginTransaction().add(R.id.fm, availableFragment).commit();
    }

    private void hideFragments(FragmentTransaction ft) {
        if (notAvailableFragment != null) ft.hide(notAvailableFragment);
        if (availableFragment != null) ft.hide(availableFragment);
        nopay.setSelected(false);
        payed.setSelected(false);
    }

    /**
     * Sends the course id as the form field "course_id". The response arrives in
     * NetObserver.onResponse and is cast to TicketInfoBean.
     */
    private void loadCoupons(String courseID) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("course_id", courseID);
        OrderApi2.getCourseTickets(ChooseCouponActivity.this, formBody)
                .compose(RxHelper.applyTransformer(ChooseCouponActivity.this))
                .subscribe(new NetObserver() {
                    @Override
                    public void onResponse(Object data) {
                        showTickets((TicketInfoBean) data);
                    }

                    // Network and server errors are ignored, so the tab labels and view model keep
                    // whatever they held before.
                    @Override
                    public void onNetError() {

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }

                    // Worked example: with 3 usable and 2 unusable tickets, the labels read
                    // "可用(3)" and "不可用(2)", and the status is set to 3. The null guards only cover
                    // the labels. If ticketInfoBean is null, the labels show 0, the next call
                    // throws, and the catch leaves the view model and status untouched.
                    public void showTickets(TicketInfoBean ticketInfoBean) {
                        try {
                            nopay.setText("可用(" + (ticketInfoBean == null ? 0 : ticketInfoBean.getAvailable().size()) + ")");
                            payed.setText("不可用(" + (ticketInfoBean == null ? 0 : ticketInfoBean.getNot_available().size()) + ")");
                            // getAllCoupons receives the not-available list and getLockedCoupons
                            // the available one. Observers must read them in that pairing.
                            viewModel.getAllCoupons().postValue(ticketInfoBean.getNot_available());
                            viewModel.getLockedCoupons().postValue(ticketInfoBean.getAvailable());
                            ChatSessionState.getInstance().setStatus(Integer.valueOf(ticketInfoBean.getAvailable().size()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        viewModel = ViewModelProviders.of(this).get(CouponModel.class);
        // Fragments are attached and the view model created before the request starts, so the
        // response always has somewhere to post.
        initFragments();
        String courseID = getIntent().getStringExtra("courseID");
        loadCoupons(courseID);
        nopay.setSelected(true);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.order_activity_orderconfirmticket;
    }

    /**
     * Every tap first hides both fragments and clears both highlights, then shows the chosen tab.
     * For the back button the transaction is never committed.
     */
    @OnClick({R2.id.iv_head_back, R2.id.nopay, R2.id.payed})
    public void onClick(View v) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragments(ft);
        int id = v.getId();
        if (id == R.id.iv_head_back) {
            finish();
        } else if (id == R.id.nopay) {
            nopay.setSelected(true);
            ft.show(availableFragment);
            ft.commit();
        } else if (id == R.id.payed) {
            payed.setSelected(true);
            // The first tap on the payed tab adds and shows the not-available fragment and records
            // it. Later taps only show the fragment already attached.
            if (!fragmentList.contains(notAvailableFragment)) {
                ft.add(R.id.fm, notAvailableFragment);
                ft.show(notAvailableFragment);
                ft.commit();
                fragmentList.add(notAvailableFragment);
            } else {
                ft.show(notAvailableFragment);
                ft.commit();
            }
        }
    }

}
