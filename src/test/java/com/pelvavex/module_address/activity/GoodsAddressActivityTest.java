/*
 * Follows a course order in the course SDK from the course detail through the address editor to
 * payment, checking that an edited street reaches the stored order. CourseSdkApp.login and
 * SDKUtil.toCourseDetails open the course from a bare host Activity, and Opened.next returns each
 * activity the flow starts. The editor's result is handed back to the confirm page by hand. The
 * order is then fetched through OrderDetailPresenter.Service with the order_code from
 * OrderPayActivity's intent, so the last check reads the order the service returns and not the
 * screen.
 */
package com.pelvavex.module_address.activity;

import android.app.Activity;

import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.course.SDKUtil;
import com.pelvavex.module_order.activity.OrderPayActivity;
import com.pelvavex.module_order.bean.OrderDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import okhttp3.FormBody;
import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import unnamed.AppComponents;
import unnamed.OrderDetailPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * Goods address (/address/GoodsAddressActivity), opened from the order confirm of a course that comes with a book
 * (修改 on the saved address): the changed street is saved, shown back on the order, and the order is sent there.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsAddressActivityTest {

    @Test
    public void theChangedAddressIsWhereTheBookGoes() throws Exception {
        CourseSdkApp.login("rk-13800000002");
        // A plain Activity serves as the host the SDK is launched from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SDKUtil.getInstance().toCourseDetails(host, "rk-13800000002", "103", "10");
        Opened.next();
        waitFor(() -> Screen.shows("立即报名"));
        Screen.tap("立即报名");
        Activity confirm = Opened.next();
        waitFor(() -> Screen.shows("漕溪路2号"));
        Opened.png("order_confirm_address");
        // The confirm page joins the region parts with no spaces and puts one space before the
        // street, while the editor shows the region parts spaced.
        assertTrue(Screen.text(), Screen.shows("学员二") && Screen.shows("上海市上海市徐汇区 漕溪路2号"));

        Screen.tap("修改");
        GoodsAddressActivity edit = Opened.next();
        waitFor(() -> Screen.shows("编辑收货地址"));
        Opened.png("goods_address");
        assertTrue(Screen.text(), Screen.shows("学员二") && Screen.shows("上海市 上海市 徐汇区") && Screen.shows("保存并使用"));
        Screen.type(com.pelvavex.module_address.R.id.detail_address, "漕溪路8号");
        Screen.tap("保存并使用");
        waitFor(edit::isFinishing);
        // The result is passed back by hand: the editor's result code and intent are delivered to
        // the confirm page's shadow, as the system would do when the editor closes.
        shadowOf(confirm).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(() -> Screen.shows("漕溪路8号"));
        assertTrue(Screen.text(), Screen.shows("上海市上海市徐汇区 漕溪路8号"));

        Screen.tap("提交订单");
        OrderPayActivity pay = Opened.next();
        // blockingFirst waits for the service's first emission, so the assertions below run on the
        // returned order detail.
        OrderDetailBean order = AppComponents.get(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainService(OrderDetailPresenter.Service.class)
                .getOrderInfo(new FormBody.Builder().add("order_id", pay.getIntent().getStringExtra("order_code")).build())
                .blockingFirst().getData();
        assertEquals("学员二", order.getReceive_name());
        assertEquals("上海市上海市徐汇区 漕溪路8号", order.getReceive_address());
    }
}
