package com.dalrotia.onlinesdk.studyrecord.ui.activity;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** The study report from the study tab's title bar: this week's figures and the after-class reports; 更多 lists all the course reports. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyReportActivityTest {

    @Test
    public void weekFiguresAndReports() throws Exception {
        StudyLogin.studyTab();
        Screen.tap(R.id.tv_study_report);
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("行测阶段测评报告")));
        StudyLogin.png("study_report");
        Screen.tap("更多 >");                                   // all the course reports
        assertEquals(StudyReportListActivity.class, StudyLogin.follow().getClass());
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("7月第1周学情报告") && Screen.shows("行测阶段测评报告") && !Screen.shows("学习时长")));
        StudyLogin.png("study_report_list");
    }
}
