package com.pelvavex.module_order.activity;

import android.content.Intent;
import android.view.View;

import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.course_details.api.CourseRequests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.FormBody;
import testing.AppTestRunner;
import unnamed.ChatSessionState;

import static com.pelvavex.module_order.activity.OrderConfirmActivityTest.confirm;
import static com.pelvavex.module_order.activity.OrderConfirmActivityTest.order;
import static com.pelvavex.module_order.activity.OrderConfirmActivityTest.submit;
import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/**
 * Choosing a coupon for an order (ChooseCouponActivity): a coupon the user holds and the price reaches is offered
 * as usable; picking it takes its value off the order placed next.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
public class ChooseCouponActivityTest {

    @Test
    public void aChosenCouponLowersTheOrder() throws Exception {
        CourseSdkApp.login("rk-13800000001");
        CourseRequests.receiveCoupon(RuntimeEnvironment.getApplication(), new FormBody.Builder().add("id", "cp1")).blockingFirst().close();
        ChatSessionState.getInstance().setName("");

        ChooseCouponActivity choose = Robolectric.buildActivity(ChooseCouponActivity.class,
                new Intent().putExtra("courseID", "101")).setup().get();
        waitFor(() -> choose.availableFragment.couponAdapter != null);
        assertEquals("可用(1)", choose.nopay.getText().toString());
        assertEquals("不可用(0)", choose.payed.getText().toString());

        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        choose.availableFragment.recyclerView.measure(exactly, exactly); // lay the list out, as the screen does
        choose.availableFragment.recyclerView.layout(0, 0, 1000, 1000);
        choose.availableFragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("cp1", ChatSessionState.getInstance().getName());

        assertEquals("179.00", order(submit(confirm("0", "cp1", ChatSessionState.getInstance().getValue()))).getPay_fee());
    }
}
