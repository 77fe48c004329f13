package com.dalrotia.onlinesdk.mine.order_manager.ui;

import android.content.Intent;

import com.dalrotia.onlinesdk.R;

import com.google.gson.JsonObject;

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
 * The shop orders: books waiting for their address get the user's default one with a note; a shipped order's row opens its shipment (receiver, books), whose parcels tip lists each parcel's
 * courier; an unpaid order's row opens its payment application, which shows the order and cancels it on the
 * server. Nothing in the sources starts ShopOrderActivity (no row, route or bridge names it), so the test opens it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderPayApplyActivityTest {

    @Test
    public void unpaidOrderIsShownAndCancelled() throws Exception {
        JsonObject address = new JsonObject(); // an address the user saved (see AddAndUpdateAddressActivityTest)
        for (String[] kv : new String[][]{{"address_id", "A1"}, {"person_name", "张三"}, {"contact_phone", "13800000000"},
                {"province", "北京市"}, {"city", "北京市"}, {"district", "朝阳区"}, {"location_detail", "建国路1号"}, {"is_default", "1"}}) {
            address.addProperty(kv[0], kv[1]);
        }
        AccountRoutes.account("13800000000").getAsJsonArray("addresses").add(address);
        login("13800000000", "123456");
        Robolectric.buildActivity(ShopOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopOrderActivity.class)).setup().visible();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("订单号：DS1001") && Screen.shows("立即付款")));
        Opened.png("shop_orders");
        Screen.tap("申论教材套装");                                          // books waiting for their address
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("张三") && Screen.shows("北京市北京市朝阳区建国路1号")));
        Screen.type(R.id.et_buyer_message, "工作日送达");
        Opened.png("order_address");
        Screen.tap("提交地址");
        Opened.next();
        assertTrue(Screen.text(), Screen.shows("提交成功"));
        JsonObject books = AccountRoutes.account("13800000000").getAsJsonArray("orders").get(1).getAsJsonObject();
        assertEquals("张三", books.get("consignee").getAsString());
        assertEquals("工作日送达", books.get("consigneeRemark").getAsString());
        Screen.tap("查看详情");                                              // the order again, then back to the list
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("张三")));
        Screen.tap(R.id.iv_back);
        Screen.swipeUp();                                                    // the shipped order lies below the fold
        Screen.tap("行测教材套装");
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("张三") && Screen.shows("行测教材（上）")));
        Opened.png("order_shipment");
        Screen.swipeUp();
        Screen.tap("包裹分多次发出，查看物流详情");                       // two parcels: the list of them
        Opened.next();
        Opened.png("order_logistics");
        assertTrue(Screen.text(), Screen.shows("顺丰速运") && Screen.shows("SF1234567890") && Screen.shows("中通快递"));
        Screen.tap(R.id.iv_back);
        Screen.tap(R.id.iv_back);
        Screen.swipeLeft(Screen.find(R.id.lecture_mailing_tab_layout));     // the tab strip scrolls its last tab into view
        Screen.tap("已完成");                                                // the finished orders' tab
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("行测专项课") && !Screen.shows("2023省考笔试系统班")));
        Screen.tap("待付款");                                                // the unpaid orders' tab
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2023省考笔试系统班")));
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
