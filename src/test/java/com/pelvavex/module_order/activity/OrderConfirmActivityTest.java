package com.pelvavex.module_order.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.course.SDKUtil;
import com.pelvavex.module_order.R;
import com.pelvavex.module_order.bean.OrderDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import unnamed.AppComponents;
import unnamed.OrderDetailPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * Order confirm (/order/OrderConfirmActivity), reached by the course detail's 立即报名: placing the order leads to
 * the pay page (leaving first asks, 我再想想 stays); paying there is not granted and the order stays unpaid.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderConfirmActivityTest {

    /** The course detail of course 101, opened by the host with the user's realkey after its SDKUtil.login. */
    static Activity courseDetail(String realkey) throws InterruptedException {
        CourseSdkApp.login(realkey);
        // The bare host Activity stands in for the host app's screen that toCourseDetails starts
        // the detail from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SDKUtil.getInstance().toCourseDetails(host, realkey, "101", "10");
        Activity detail = Opened.next();
        // Returns only once 立即报名 is on screen, so callers can tap it at once.
        waitFor(() -> Screen.shows("立即报名"));
        return detail;
    }

    static OrderDetailBean order(String orderCode) {
        // Builds a form body holding order_id, calls getOrderInfo and blocks on the first
        // emission, so the test sees the server's record rather than the screen's.
        return AppComponents.get(RuntimeEnvironment.getApplication()).repositoryManager().obtainService(OrderDetailPresenter.Service.class)
                .getOrderInfo(new FormBody.Builder().add("order_id", orderCode).build()).blockingFirst().getData();
    }

    static String toast() {
        // Reads the newest toast's own text view; getLatestToast is null until a toast is shown,
        // so callers wait for one first.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toastText); // ToastHelper's own toast view
        return toast.getText().toString();
    }

    @Test
    public void placedOrderIsNotPaidByThePayPage() throws Exception {
        courseDetail("rk-13800000001");
        Screen.tap("立即报名");
        Opened.next();
        waitFor(() -> Screen.shows("2023省考行测系统班"));
        Opened.png("order_confirm");
        assertTrue(Screen.text(), Screen.shows("订单确认") && Screen.shows("3课时") && Screen.shows("¥ 199.00"));
        Screen.tap(R.id.back);                               // leaving asks first: 我再想想 keeps the order
        Opened.png("order_leave");
        Screen.tap("我再想想");

        Screen.tap("提交订单");
        OrderPayActivity pay = Opened.next();
        waitFor(() -> Screen.shows("确认支付"));
        Opened.png("order_pay");
        assertTrue(Screen.text(), Screen.shows("订单支付") && Screen.shows("¥ 199.00"));
        String orderCode = pay.getIntent().getStringExtra("order_code");
        // The pay page's order_code extra ties the screen to the server's order; its fee must
        // match the 199.00 shown.
        assertEquals("199.00", order(orderCode).getPay_fee());

        // Clearing earlier toasts makes the wait below catch only the toast from this tap.
        ShadowToast.reset();
        Screen.tap("确认支付"); // Alipay, the default
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("订单支付失败", toast());
        // No further screen is started, so the failed payment leaves the user on the pay page.
        assertNull(shadowOf(pay).getNextStartedActivity());
        // The order is read again after the failed payment, and its status is still "0".
        assertEquals("0", order(orderCode).getOrder_status());
    }
}
