package com.dalrotia.onlinesdk.mine.order_manager.ui;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.mine.order_manager.OrderManagerH5Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import unnamed.JsBridge2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * Lectures shipped in parts: 我的 → 我的订单 → the page's old-orders link (its bridge's toOldOrder, as the H5 page
 * calls it) → the lectures' row → its shipment → the logistics screen with each package's courier and tracking number.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogisticsInformationActivityTest {

    @Test
    public void shippedLectureShowsItsCourier() throws Exception {
        StudyLogin.studyTab();
        Screen.tap(com.pelvavex.mini.R.id.mineLL);
        Screen.tap("我的订单");
        WebView page = StudyLogin.follow().findViewById(R.id.wv_order_manager);
        ((JsBridge2) shadowOf(page).getJavascriptInterface(OrderManagerH5Activity.JS_INTERFACE)).toOldOrder();
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("部分发货申论专项班讲义")));   // the title after its state tag
        Opened.png("mail_books_all");
        Screen.tap(detailsButtons(Screen.top()).get(1));                      // its row's 查看详情 (the second row's is first)
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("张三")));
        Opened.png("lecture_shipment");
        Screen.tap("包裹分多次发出，查看物流详情");                            // sent in parts: the list of its packages
        Opened.next();
        Opened.png("lecture_logistics");
        assertTrue(Screen.text(), Screen.shows("申论专项班讲义") && Screen.shows("YT9876543210") && Screen.shows("圆通速递"));
    }

    /** The rows' 查看详情 buttons, top to bottom. */
    private static List<View> detailsButtons(View v) {
        List<View> found = new ArrayList<>();
        if (v instanceof TextView && "查看详情".contentEquals(((TextView) v).getText()) && Screen.visible(v)) {
            found.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(detailsButtons(((ViewGroup) v).getChildAt(i)));
            }
        }
        return found;
    }
}
