package com.pelvavex.module_order.activity;

import android.content.Intent;
import android.widget.TextView;

import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.module_order.R;
import com.pelvavex.module_order.bean.OrderDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import testing.AppTestRunner;
import unnamed.AppComponents;
import unnamed.ChatSessionState;
import unnamed.OrderDetailPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * Order confirm (/order/OrderConfirmActivity): placing an order leads to the pay page, paying there is not
 * granted and the order stays unpaid; a book goes to the first saved address; a coupon the user does not hold is refused.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
public class OrderConfirmActivityTest {

    static OrderConfirmActivity confirm(String complimentaryBook, String coupon, String value) {
        ChatSessionState.getInstance().setName(coupon); // the coupon list's choice
        ChatSessionState.getInstance().setValue(value);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class)
                .putExtra("courseId", "101").putExtra("coursePrice", "199.00").putExtra("courseName", "2023省考行测系统班")
                .putExtra("courseHour", "3").putExtra("courseMonthly", "365").putExtra("complimentaryBook", complimentaryBook);
        return Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
    }

    static Intent submit(OrderConfirmActivity confirm) throws InterruptedException {
        confirm.findViewById(R.id.submitOrder).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = shadowOf(confirm).getNextStartedActivity()) != null); // getNextStartedActivity takes the intent: once taken, keep it
        assertEquals(OrderPayActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static OrderDetailBean order(Intent payPage) {
        return AppComponents.get(RuntimeEnvironment.getApplication()).repositoryManager().obtainService(OrderDetailPresenter.Service.class)
                .getOrderInfo(new FormBody.Builder().add("order_id", payPage.getStringExtra("order_code")).build()).blockingFirst().getData();
    }

    static String toast() {
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toastText); // ToastHelper's own toast view
        return toast.getText().toString();
    }

    @Test
    public void placedOrderIsNotPaidByThePayPage() throws Exception {
        CourseSdkApp.login("rk-13800000001");
        OrderConfirmActivity confirm = confirm("0", "", "");
        assertEquals("¥ 199.00", confirm.moneySymbol.getText().toString());
        Intent payPage = submit(confirm);
        assertEquals("199.00", order(payPage).getPay_fee());

        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, payPage).setup().get();
        ShadowToast.reset();
        pay.findViewById(R.id.confirmPay).performClick(); // Alipay, the default
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("订单支付失败", toast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("0", order(payPage).getOrder_status());
    }

    @Test
    public void aCourseWithABookIsSentToTheSavedAddress() throws Exception {
        CourseSdkApp.login("rk-13800000002");
        OrderConfirmActivity confirm = confirm("1", "", "");
        waitFor(() -> confirm.selectedAddress != null);
        assertEquals("上海市上海市徐汇区 漕溪路2号", confirm.addressDetailText.getText().toString());
        OrderDetailBean order = order(submit(confirm));
        assertEquals("学员二", order.getReceive_name());
        assertEquals("上海市上海市徐汇区 漕溪路2号", order.getReceive_address());
    }

    @Test
    public void aCouponNotHeldIsRefused() throws Exception {
        CourseSdkApp.login("rk-13800000001");
        OrderConfirmActivity confirm = confirm("0", "cp2", "50");
        confirm.findViewById(R.id.submitOrder).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("无效的优惠券!", toast());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }
}
