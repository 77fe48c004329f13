package com.pelvavex.module_order.activity;

import android.app.Activity;

import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.course.SDKUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static com.pelvavex.module_order.activity.OrderConfirmActivityTest.courseDetail;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * My orders, opened by the host's SDKUtil.toAllOrder: an order just placed on the course detail and not paid is
 * listed under 待支付 with 去支付, its row opens its detail (未付款, the course, 取消订单 and 立即支付); the 已支付 tab
 * doesn't list it.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllOrderActivityTest {

    @Test
    public void anUnpaidOrderIsListedAsUnpaid() throws Exception {
        courseDetail("rk-13800000001");
        Screen.tap("立即报名");
        Opened.next();
        waitFor(() -> Screen.shows("提交订单"));
        Screen.tap("提交订单");
        OrderPayActivity pay = Opened.next();
        String orderCode = pay.getIntent().getStringExtra("order_code");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SDKUtil.getInstance().toAllOrder(host, "rk-13800000001", "10");
        Opened.next();
        waitFor(() -> Screen.shows(orderCode));
        Opened.png("all_orders");
        assertTrue(Screen.text(), Screen.shows("订单：" + orderCode) && Screen.shows("2023省考行测系统班")
                && Screen.shows("¥ 199.00") && Screen.shows("去支付"));
        Screen.tap("2023省考行测系统班");                                 // the order's row: its detail
        Activity detail = Opened.next();
        waitFor(() -> Screen.shows("订单状态：未付款"));
        Opened.png("order_detail");
        assertTrue(Screen.text(), Screen.shows("订单详情") && Screen.shows("订单：" + orderCode)
                && Screen.shows("2023省考行测系统班") && Screen.shows("取消订单") && Screen.shows("立即支付"));
        detail.finish();

        Screen.tap("已支付");
        waitFor(() -> !Screen.shows(orderCode));
        assertFalse(Screen.text(), Screen.shows(orderCode));
    }
}
