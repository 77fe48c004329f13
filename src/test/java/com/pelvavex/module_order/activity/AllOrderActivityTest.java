package com.pelvavex.module_order.activity;

import android.content.Intent;
import android.view.View;

import com.pelvavex.course.CourseSdkApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import testing.AppTestRunner;

import static com.pelvavex.module_order.activity.OrderConfirmActivityTest.confirm;
import static com.pelvavex.module_order.activity.OrderConfirmActivityTest.submit;
import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/**
 * My orders (/order/AllOrderActivity): an order just placed and not paid is under "unpaid"; the "paid" tab is empty.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
public class AllOrderActivityTest {

    @Test
    public void anUnpaidOrderIsListedAsUnpaid() throws Exception {
        CourseSdkApp.login("rk-13800000001");
        Intent payPage = submit(confirm("0", "", ""));

        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        waitFor(() -> orders.noPayFragment.orderAdapter.orders != null && !orders.noPayFragment.orderAdapter.orders.isEmpty());
        assertEquals(1, orders.noPayFragment.orderAdapter.orders.size());
        assertEquals(payPage.getStringExtra("order_code"), orders.noPayFragment.orderAdapter.orders.get(0).getOrderCode());
        assertEquals("2023省考行测系统班", orders.noPayFragment.orderAdapter.orders.get(0).getCourseTitle());
        assertEquals(View.VISIBLE, orders.noPayFragment.orderRv.getVisibility());

        orders.payedTv.performClick();
        waitFor(() -> orders.payedFragment.isAdded() && orders.payedFragment.llnodata.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, orders.payedFragment.llnodata.getVisibility());
        assertEquals(true, orders.payedTv.isSelected());
    }
}
