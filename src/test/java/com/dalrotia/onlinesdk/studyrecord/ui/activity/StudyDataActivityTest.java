package com.dalrotia.onlinesdk.studyrecord.ui.activity;

import com.dalrotia.onlinesdk.StudyLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** Study data: one row per bought course, each opening that course's report page. */
@RunWith(AppTestRunner.class)
public class StudyDataActivityTest {

    @Test
    public void listsMyCoursesWithTheirReports() throws Exception {
        StudyLogin.login();
        StudyDataActivity screen = Robolectric.buildActivity(StudyDataActivity.class).setup().get();
        waitFor(() -> screen.adapter.getItemCount() > 0);
        assertEquals("学习数据", screen.titleView.getText().toString());
        assertEquals(3, screen.adapter.getItemCount());
        assertEquals("2023省考笔试系统班", screen.study_report_list.get(0).getName());
        assertTrue(screen.study_report_list.get(0).getReport_h5_url().endsWith("studydata/SO20220701001"));
    }
}
