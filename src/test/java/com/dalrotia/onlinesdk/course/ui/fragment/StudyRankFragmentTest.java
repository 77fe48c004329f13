package com.dalrotia.onlinesdk.course.ui.fragment;

import com.dalrotia.onlinesdk.course.ui.activity.PDFListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** The class's diligence ranking (勤奋榜) on the course page's 排行 tab: the students of the current class in rank order; 签到榜 ranks them by live sign-ins. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyRankFragmentTest {

    @Test
    public void ranksTheStudentsOfTheClass() throws Exception {
        PDFListActivityTest.course();
        Screen.tap("排行");
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("勤奋榜") && Screen.shows("钱同学")));
        String shown = Screen.text();
        assertTrue(shown, shown.indexOf("张同学") < shown.indexOf("考生0000") && shown.contains("学习8.0小时"));
        Opened.png("study_rank");
        Screen.tap("签到榜");                                          // the live sign-ins: my place and count, then the class by count
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("考生0000\n名次\n2\n签到\n9") && Screen.shows("张同学\n12")));
        Opened.png("sign_in_rank");
    }
}
