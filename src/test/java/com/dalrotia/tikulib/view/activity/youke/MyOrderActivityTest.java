package com.dalrotia.tikulib.view.activity.youke;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.youke.OrderAdapter;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.fragment.youke.OrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** My orders: the unpaid tab holds the order still to pay, and its detail stays a payment order. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MyOrderActivityTest {

    @Test
    public void anUnpaidOrderStaysUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDomainConfig.setServerMode("Local");
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.getTokenData("13800000000");
        waitFor(() -> !TextUtils.isEmpty(LoginUtils.getAuthCode()));

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        OrderFragment unpaid = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && ((OrderFragment) f).orderType == 1) {
                unpaid = (OrderFragment) f;
            }
        }
        OrderFragment tab = unpaid;
        waitFor(() -> !tab.orderList.isEmpty());
        assertEquals(1, tab.orderList.size());
        assertEquals("申论精讲班", tab.orderList.get(0).getGoods_name());

        tab.recyclerView.measure(0, 0);
        tab.recyclerView.layout(0, 0, 1080, 1920);
        OrderAdapter.OrderViewHolder row = (OrderAdapter.OrderViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(app.getString(R.string.to_payment), row.tvCheckTheDetails.getText().toString());
        row.tvCheckTheDetails.performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("order_type", -1));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        waitFor(() -> detail.llContent.getVisibility() == View.VISIBLE);
        assertEquals("申论精讲班", detail.tvCommodityName.getText().toString());
        assertEquals(app.getString(R.string.payment_order), detail.tvTitle.getText().toString());
        assertEquals(View.GONE, detail.rlLogisticsInformation.getVisibility());
    }
}
