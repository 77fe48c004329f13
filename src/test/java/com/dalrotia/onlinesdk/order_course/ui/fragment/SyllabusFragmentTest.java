package com.dalrotia.onlinesdk.order_course.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.order_course.bean.AppointmentLessonBean;
import com.dalrotia.onlinesdk.order_course.ui.MakeAnAppointmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import testing.AppTestRunner;

import static com.dalrotia.logoff.AccountLogin.login;
import static com.dalrotia.onlinesdk.order_course.ui.MakeAnAppointmentActivityTest.open;
import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/** The syllabus tab of a course package: its units with their times, none booked yet. */
@RunWith(AppTestRunner.class)
public class SyllabusFragmentTest {

    @Test
    public void syllabusListsThePackagesUnits() throws Exception {
        login("13800000000", "123456");
        MakeAnAppointmentActivity activity = open();
        activity.viewPager.setCurrentItem(1);
        RecyclerView units = activity.fragments.get(1).getView().findViewById(R.id.rc_base_recycle);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) units.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        AppointmentLessonBean.OutlineListBean first = (AppointmentLessonBean.OutlineListBean) adapter.getData().get(0);
        assertEquals("言语理解（一）", first.getUnit_name());
        assertEquals("2022-07-26 19:00", first.start_time);
        assertEquals(0, first.getAppointment_status());
    }
}
