package com.dalrotia.onlinesdk.mine.order_manager.ui;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.order_manager.bean.PartPostBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testing.AppTestRunner;

import static com.dalrotia.logoff.AccountLogin.login;
import static com.dalrotia.logoff.AccountLogin.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** Lectures shipped in parts: the shipment, then the logistics screen with each package's courier and tracking number. */
@RunWith(AppTestRunner.class)
public class LogisticsInformationActivityTest {

    @Test
    public void shippedLectureShowsItsCourier() throws Exception {
        login("13800000000", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubstituteShipmentActivity.class).putExtra("cid", "C2003");
        SubstituteShipmentActivity shipment = Robolectric.buildActivity(SubstituteShipmentActivity.class, intent).setup().get();
        waitFor(() -> text(shipment.getWindow().getDecorView()).contains("张三"));
        shipment.findViewById(R.id.order_logistics_information).performClick();
        Intent next = shadowOf(shipment).getNextStartedActivity();
        assertEquals(LogisticsInformationActivity.class.getName(), next.getComponent().getClassName());

        LogisticsInformationActivity logistics = Robolectric.buildActivity(LogisticsInformationActivity.class, next).setup().get();
        assertEquals("申论专项班讲义", ((TextView) logistics.findViewById(R.id.tv_lecture_title)).getText().toString());
        RecyclerView packages = logistics.findViewById(R.id.rv_logistics_information);
        List<?> rows = ((BaseQuickAdapter<?, ?>) packages.getAdapter()).getData();
        assertEquals(2, rows.size()); // the part still to ship, then the shipped package
        assertEquals("YT9876543210", ((PartPostBean) rows.get(1)).getCourier_number());
        assertEquals("圆通速递", ((PartPostBean) rows.get(1)).getLogistics_company());
    }
}
