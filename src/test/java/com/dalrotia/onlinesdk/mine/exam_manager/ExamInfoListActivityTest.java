package com.dalrotia.onlinesdk.mine.exam_manager;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** 报考信息 from the study tab's platform icons: the student's exams; a tapped one opens its exam info. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExamInfoListActivityTest {

    @Test
    public void listsAndOpensExams() throws Exception {
        StudyLogin.studyTab();
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(1).view);
        Screen.tap("报考信息");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2023国考·税务局一级行政执法员") && Screen.shows("2023省考·乡镇综合岗")));
        StudyLogin.png("exam_list");
        Screen.tap("2023省考·乡镇综合岗");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2023省考·乡镇综合岗") && !Screen.shows("2023国考·税务局一级行政执法员")));
    }
}
