package com.dalrotia.onlinesdk.course.ui.fragment;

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

/** The lesson list of a course: 我的课程 on the study tab, the course's row; its 目录 page lists its courses; the course's package opens the chapters of its learning package. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineCourseVideoFragmentTest {

    @Test
    public void listsTheCourseCatalogue() throws Exception {
        StudyLogin.studyTab();
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(2).view);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2023省考笔试系统班")));
        Screen.tap("2023省考笔试系统班");
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("3个课件 | 3课时 | 2023-06-30到期")));
        Screen.tap("3个课件 | 3课时 | 2023-06-30到期");   // the course's package
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("第一章 言语理解") && Screen.shows("第二章 数量关系")));
        StudyLogin.png("course_catalogue");
    }
}
