package com.dalrotia.onlinesdk.mine.order_manager.ui;

import android.content.Intent;
import android.view.View;

import com.dalrotia.onlinesdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AccountRoutes;
import testing.AppTestRunner;

import static com.dalrotia.logoff.AccountLogin.login;
import static com.dalrotia.logoff.AccountLogin.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** An unpaid order's payment application: its detail is shown, and cancelling closes it on the server. */
@RunWith(AppTestRunner.class)
public class OrderPayApplyActivityTest {

    @Test
    public void unpaidOrderIsShownAndCancelled() throws Exception {
        login("13800000000", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayApplyActivity.class)
                .putExtra("systemSn", "SN1001").putExtra("order_type", "1");
        OrderPayApplyActivity activity = Robolectric.buildActivity(OrderPayApplyActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> text(root).contains("订单号：DS1001"));
        assertTrue(text(root).contains("2023省考笔试系统班"));

        activity.findViewById(R.id.tv_cancel_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> AccountRoutes.account("13800000000").getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsInt() != 11);
        assertEquals(13, AccountRoutes.account("13800000000").getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsInt());
    }
}
