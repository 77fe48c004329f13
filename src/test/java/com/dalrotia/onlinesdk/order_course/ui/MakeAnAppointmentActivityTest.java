package com.dalrotia.onlinesdk.order_course.ui;

import android.content.Intent;
import android.view.View;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.order_course.ui.fragment.CourseBookingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AccountRoutes;
import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static com.dalrotia.logoff.AccountLogin.login;
import static com.dalrotia.logoff.AccountLogin.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** Booking a live class of a course package on its timetable, then seeing it among the appointment records. */
@RunWith(AppTestRunner.class)
public class MakeAnAppointmentActivityTest {

    public static MakeAnAppointmentActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeAnAppointmentActivity.class)
                .putExtra("NWN_ID", "P1001").putExtra("orderID", "SO20220701001").putExtra("coding", "XC01");
        MakeAnAppointmentActivity activity = Robolectric.buildActivity(MakeAnAppointmentActivity.class, intent).setup().get();
        waitFor(() -> text(activity.getWindow().getDecorView()).contains("行测直播小班"));
        return activity;
    }

    @Test
    public void bookedClassIsInTheRecords() throws Exception {
        login("13800000000", "123456");
        MakeAnAppointmentActivity activity = open();
        View root = activity.getWindow().getDecorView();
        assertTrue(text(root).contains("已预约 0 次课，剩余 3 次课可约"));
        // the timetable page (H5) reports the tapped free slot through its JS bridge
        ((CourseBookingFragment) activity.fragments.get(0)).onAppointmentStatus("{\"table_id\":\"1\",\"table_appointment_status\":0,"
                + "\"appointment_time\":1658797200000,\"period\":\"19:00-21:00\",\"util_name\":\"言语理解（一）\",\"is_deduction\":\"1\"}");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_info) != null);
        Screen.tap(R.id.btn_right);
        waitFor(() -> text(root).contains("已预约 1 次课"));
        assertTrue(text(root).contains("已预约 1 次课，剩余 2 次课可约"));
        assertEquals(1, AccountRoutes.account("13800000000").getAsJsonArray("appointments").size());

        // reopened, the records tab lists the booked class
        activity.finish();
        open();
        Screen.tap("预约记录");
        Opened.settle();                                                  // the records page slides in
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解（一）")));
    }
}
