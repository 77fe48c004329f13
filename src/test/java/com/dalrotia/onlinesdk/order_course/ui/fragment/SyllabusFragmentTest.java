package com.dalrotia.onlinesdk.order_course.ui.fragment;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** The syllabus of a booked package, from the study tab's 课程预约: the package's row, the booking notice read, its 课时列表 tab lists the units. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SyllabusFragmentTest {

    @Test
    public void syllabusListsThePackagesUnits() throws Exception {
        StudyLogin.studyTab();
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(1).view);
        Screen.tap("课程预约");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("行测直播小班")));
        Screen.tap("行测直播小班");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("已预约 0 次课")));
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("我已阅读并知晓")));   // the booking notice comes up first
        Screen.tap("我已阅读并知晓");
        Screen.tap("确定");
        assertTrue(Screen.text(), waitFor(() -> !Screen.shows("预约须知")));
        Screen.tap("课时列表");
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解（一）\n数量关系（一）")));
        Opened.png("syllabus");
    }
}
