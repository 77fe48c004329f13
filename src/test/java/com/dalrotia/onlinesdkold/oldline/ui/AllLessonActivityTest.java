package com.dalrotia.onlinesdkold.oldline.ui;

import com.dalrotia.onlinesdk.course.ui.activity.PDFListActivityTest;
import com.pelvavex.mini.view.ReturningUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** A legacy course (the older online SDK) filed in a bought course's catalogue: its row, then its package's row, lists its catalogue and lessons; a lesson plays in the course player. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllLessonActivityTest {

    @Test
    public void boughtCourseListsItsLessons() throws Exception {
        PDFListActivityTest.course();
        Screen.tap("言语理解精讲");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解精讲 录播课")));
        Screen.tap("言语理解精讲 录播课");
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("片段阅读") && Screen.shows("逻辑填空")));
        String shown = Screen.text();
        assertTrue(shown, shown.indexOf("第一章 言语理解") < shown.indexOf("片段阅读") && shown.indexOf("片段阅读") < shown.indexOf("逻辑填空"));
        Opened.png("legacy_lessons");
        Screen.tap("逻辑填空");                                        // its player fetches the lesson's media address; on mobile data it asks first
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("当前为移动网络，继续播放将消耗流量")));
        Screen.tap("当前为移动网络，继续播放将消耗流量");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("逻辑填空\n时长") && Screen.shows("01:00")));   // it plays: the video's length
        ReturningUser.snap("legacy_lesson_play");
    }
}
