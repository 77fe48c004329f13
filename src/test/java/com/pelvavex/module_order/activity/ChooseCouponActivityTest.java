/*
 * Takes a coupon on a course detail, uses it on that course's order, and checks that the next
 * course's order starts with no coupon. The coupon strip opens from 新人立减20, and the first list
 * item's get_coupon button takes the coupon. The confirm page then counts one usable coupon and
 * the picker lists it. Picking 20 lowers 199.00 to 179.00 on the confirm page, on the pay screen
 * and in the stored order read through OrderConfirmActivityTest.order. The confirm activity is
 * paused and resumed by hand around the picker.
 */
package com.pelvavex.module_order.activity;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.course.SDKUtil;
import com.pelvavex.mini.view.ReturningUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static com.pelvavex.module_order.activity.OrderConfirmActivityTest.courseDetail;
import static com.pelvavex.module_order.activity.OrderConfirmActivityTest.order;
import static com.pelvavex.module_order.activity.OrderConfirmActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * A coupon taken on the course detail (its coupon strip, 立即领取) is counted on the order confirm page, offered in
 * the coupon picker, and once picked takes its value off the order placed next; the next course's order starts without it.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseCouponActivityTest {

    @Test
    public void aCouponTakenOnTheCourseLowersTheOrder() throws Exception {
        courseDetail("rk-13800000001");
        Screen.tap("新人立减20");
        waitFor(() -> Screen.shows("立即领取"));
        Opened.png("course_coupons");
        // The button is reached through the list's first child, so the tap goes to that item's
        // get_coupon and not to another item's.
        android.view.ViewGroup coupons = (android.view.ViewGroup) Screen.find(com.pelvavex.course_details.R.id.coupon_list_ry);
        Screen.tap(coupons.getChildAt(0).findViewById(com.pelvavex.course_details.R.id.get_coupon)); // 新人立减's
        waitFor(() -> Screen.shows("已领取"));
        // The index picks the direction: three swipes up, then three down. The first row is read
        // again afterwards, so it must still show 已领取 after scrolling away and back.
        for (int i = 0; i < 6; i++) {                                     // the list scrolled on and back: still taken
            if (i < 3) Screen.swipeUp(); else Screen.swipeDown();
        }
        assertTrue(Screen.text(coupons), Screen.text(coupons.getChildAt(0)).contains("新人立减") && Screen.text(coupons.getChildAt(0)).contains("已领取"));
        Screen.tap(com.pelvavex.course_details.R.id.iv_close);

        Screen.tap("立即报名");
        Activity confirm = Opened.next();
        waitFor(() -> Screen.shows("1张可用"));
        assertTrue(Screen.text(), Screen.shows("1张可用") && Screen.shows("¥ 199.00"));

        Screen.tap("1张可用");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(confirm); // the picker covers it
        Activity choose = Opened.next();
        waitFor(() -> Screen.shows("可用(1)"));
        Opened.png("choose_coupon");
        assertTrue(Screen.text(), Screen.shows("不可用(0)") && Screen.shows("满100元可用"));
        // The coupon is picked by its value text 20, then the back button closes the picker, which
        // must then be finishing.
        Screen.tap("20");
        Screen.tap(com.pelvavex.module_order.R.id.iv_head_back);
        assertTrue(choose.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(confirm); // back on top

        waitFor(() -> Screen.shows("-20"));
        Opened.png("order_confirm_coupon");
        // 199.00 less the coupon's 20 gives 179.00, the total the confirm page must now show.
        assertTrue(Screen.text(), Screen.shows("-20") && Screen.shows("¥ 179.00"));
        Screen.tap("提交订单");
        OrderPayActivity pay = Opened.next();
        waitFor(() -> Screen.shows("确认支付"));
        assertTrue(Screen.text(), Screen.shows("¥ 179.00"));
        assertEquals("179.00", order(pay.getIntent().getStringExtra("order_code")).getPay_fee());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();   // the host, later: course 103's order starts with no coupon
        SDKUtil.getInstance().toCourseDetails(host, "rk-13800000001", "103", "10");
        Opened.next();
        waitFor(() -> Screen.shows("立即报名"));
        Screen.tap("立即报名");
        Opened.next();
        // Course 103 costs 299.00 and offers no coupon, so the earlier discount must not carry
        // over to this order.
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("学院路1号")) && Screen.shows("无可用优惠券") && Screen.shows("¥ 299.00") && !Screen.shows("-20"));
        ReturningUser.snap("order_confirm_next");
        Screen.tap("提交订单");
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("确认支付")) && Screen.shows("¥ 299.00"));
        assertEquals("下单成功", toast());   // not 无效的优惠券!
    }
}
