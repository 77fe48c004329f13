package com.dalrotia.onlinesdk.mine.order_manager.ui;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.AccountRoutes;
import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static com.dalrotia.logoff.AccountLogin.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The shop orders: an unpaid order's row opens its payment application, which shows the order and cancels it on the
 * server. Nothing in the sources starts ShopOrderActivity (no row, route or bridge names it), so the test opens it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderPayApplyActivityTest {

    @Test
    public void unpaidOrderIsShownAndCancelled() throws Exception {
        login("13800000000", "123456");
        Robolectric.buildActivity(ShopOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopOrderActivity.class)).setup().visible();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("订单号：DS1001") && Screen.shows("立即付款")));
        Opened.png("shop_orders");
        Screen.tap("2023省考笔试系统班");
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("待付款") && Screen.shows("2023省考笔试系统班")));
        Opened.png("order_pay_apply");
        Screen.tap("取消订单");
        Opened.png("order_cancel_dialog");
        Screen.tap("确定");
        assertTrue(waitFor(() -> AccountRoutes.account("13800000000").getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsInt() != 11));
        assertEquals(13, AccountRoutes.account("13800000000").getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsInt());
    }
}
