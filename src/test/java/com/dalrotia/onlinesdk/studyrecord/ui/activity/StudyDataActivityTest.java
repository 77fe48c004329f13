package com.dalrotia.onlinesdk.studyrecord.ui.activity;


import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.course.ui.activity.WebsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** Study data from the study tab's report icon, then 学习数据: one row per bought course, each opening that course's report page. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyDataActivityTest {

    @Test
    public void listsMyCoursesWithTheirReports() throws Exception {
        StudyLogin.studyTab();
        Screen.tap(R.id.tv_study_report);
        StudyLogin.follow();
        Screen.tap(R.id.tv_study_data);
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("学习数据") && Screen.shows("2023省考笔试系统班")
                && Screen.shows("事业单位公基精讲") && Screen.shows("2022国考冲刺班")));
        StudyLogin.png("study_data");
        Screen.tap("2023省考笔试系统班");
        WebsActivity report = (WebsActivity) StudyLogin.follow();                  // the course's report page (an H5 page: nothing drawn here)
        String loaded = shadowOf(report.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded != null && loaded.contains("studydata/SO20220701001"));
    }
}
