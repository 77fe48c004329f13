/*
 * Seeds two saved addresses on the fake server, then goes from the order page to lecture mailing
 * and submits an application. It checks that the server stored the chosen receiver. Because the H5
 * page draws nothing, its old-orders link is triggered by calling the bridge. On the apply screen
 * the test swaps the shown address for the second one.
 */
package com.dalrotia.onlinesdk.mine.order_manager.ui;

import android.webkit.WebView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.mine.order_manager.OrderManagerH5Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import server.AccountRoutes;
import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import unnamed.JsBridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * 我的 → 我的订单 → the page's old-orders link → 讲义邮寄 → 去申请 → 提交申请: the course's lectures are sent to the user's
 * address. The order page is an H5 page, which draws nothing under Robolectric: its link calls the page's bridge
 * (toOldOrder) as the page would.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LectureMailingApplyActivityTest {

    @Test
    public void lecturesAreSentToTheAddress() throws Exception {
        // Each row holds an address id, a name, a street and the is_default flag. 张三 is seeded
        // with 1 and 李四 with 0.
        for (String[] person : new String[][]{{"A1", "张三", "建国路1号", "1"}, {"A2", "李四", "长安街2号", "0"}}) {
            JsonObject address = new JsonObject(); // addresses the user saved (see AddAndUpdateAddressActivityTest)
            // Both addresses share the phone and the region; only the four row values differ.
            for (String[] kv : new String[][]{{"address_id", person[0]}, {"person_name", person[1]}, {"contact_phone", "13800000000"},
                    {"province", "北京市"}, {"city", "北京市"}, {"district", "朝阳区"}, {"location_detail", person[2]}, {"is_default", person[3]}}) {
                address.addProperty(kv[0], kv[1]);
            }
            // The addresses go into the account's addresses array before any screen is opened.
            AccountRoutes.account("13800000000").getAsJsonArray("addresses").add(address);
        }
        StudyLogin.studyTab();
        Screen.tap(com.pelvavex.mini.R.id.mineLL);
        Screen.tap("我的订单");
        // follow returns the activity that was just opened, and the WebView is looked up in it.
        WebView page = StudyLogin.follow().findViewById(R.id.wv_order_manager);
        ((JsBridge2) shadowOf(page).getJavascriptInterface(OrderManagerH5Activity.JS_INTERFACE)).toOldOrder();
        // Opened.next moves on to the screen that toOldOrder started.
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2023省考笔试系统班讲义")));
        Opened.png("mail_books");
        Screen.tap("去申请");
        Opened.next();
        // The apply screen first shows 张三, the address seeded with is_default 1.
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("张三") && Screen.shows("行测讲义（上）")));
        Screen.tap("张三");                                                  // the address row: the user's addresses to choose from
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("选择收货地址") && Screen.shows("李四")));
        Opened.png("choice_address");
        Screen.tap("李四");
        Opened.settle();                                                    // the chooser closes
        // The chosen address replaces 张三 on the apply screen.
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("李四") && !Screen.shows("张三")));
        Opened.png("lecture_mailing_apply");
        Screen.tap("提交申请");
        Opened.next();
        assertTrue(Screen.text(), Screen.shows("申请成功"));
        Opened.png("lecture_mailing_success");
        // get(0) is the first mailed record, the one this application created.
        JsonObject mailed = AccountRoutes.account("13800000000").getAsJsonArray("mail_books").get(0).getAsJsonObject();
        assertEquals(1, mailed.get("status").getAsInt());
        // The receiver must be 李四, the address picked in the chooser, not the one shown first.
        assertEquals("李四", mailed.getAsJsonObject("receive_message").get("username").getAsString());
    }
}
