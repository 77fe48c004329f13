package com.dalrotia.onlinesdk.order_course.ui;

import android.view.View;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.google.android.material.tabs.TabLayout;
import com.dalrotia.onlinesdk.order_course.ui.fragment.CourseBookingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.AccountRoutes;
import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static com.dalrotia.logoff.AccountLogin.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** Booking a live class of a course package on its timetable, then seeing it among the appointment records and its class log. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeAnAppointmentActivityTest {

    /** The package's row on the 课程预约 list: its booking page. */
    private static MakeAnAppointmentActivity open() throws Exception {
        Screen.tap("行测直播小班");
        MakeAnAppointmentActivity activity = (MakeAnAppointmentActivity) StudyLogin.follow();
        waitFor(() -> text(activity.getWindow().getDecorView()).contains("已预约"));
        return activity;
    }

    @Test
    public void bookedClassIsInTheRecords() throws Exception {
        StudyLogin.studyTab();
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(1).view);   // 学习平台
        Screen.tap("课程预约");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("行测直播小班")));
        MakeAnAppointmentActivity activity = open();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("我已阅读并知晓")));   // the booking notice, read once
        Screen.tap("我已阅读并知晓");
        Screen.tap("确定");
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

        // reopened, the records tab lists the booked class; its menu opens the teacher's class log
        activity.finish();
        open();
        Screen.tap("预约记录");
        Opened.settle();                                                  // the records page slides in
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解（一）")));
        Opened.png("appointment_records");
        Screen.tap(R.id.iv_icon_menu);
        Screen.tap("查看课程日志");
        StudyLogin.follow();
        Opened.png("lesson_log");
        assertTrue(Screen.text(), Screen.shows("课堂日志") && Screen.shows("转折关系后的重点句常被忽略") && Screen.shows("下次课：逻辑填空的语境分析"));
    }
}
