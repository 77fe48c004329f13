package com.dalrotia.onlinesdk.mock;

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

/** Class mock exams from the study tab's 学习平台 icon 班级模考: all of the user's mocks (排序: the latest start first), then only the ended ones (filter 已结束). */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassMockListActivityTest {

    @Test
    public void listsTheMocksAndFiltersTheEnded() throws Exception {
        StudyLogin.studyTab();
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(1).view);
        Screen.tap("班级模考");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2023国考行测全真模考") && Screen.shows("2099省考申论模考")));
        StudyLogin.png("class_mocks");
        Screen.tap("排序");                                               // its drop-down: the latest start first
        Opened.settle();
        StudyLogin.png("class_mocks_sort");
        Screen.tap("开始时间倒序");
        assertTrue(Screen.text(), waitFor(() -> !Screen.shows("开始时间倒序") && Screen.text().indexOf("2099省考申论模考") < Screen.text().indexOf("2023国考行测全真模考")));
        Screen.tap("已结束");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2023国考行测全真模考") && !Screen.shows("2099省考申论模考")));
    }
}
