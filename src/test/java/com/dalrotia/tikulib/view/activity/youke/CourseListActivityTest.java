package com.dalrotia.tikulib.view.activity.youke;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** My courses → the free course 申论公开课 (a category without sub-categories): its course list holds its own lesson only. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseListActivityTest {

    /** My courses, then a tap on the free course: its course list, shown. */
    static Activity openFreeCourse() throws Exception {
        MyCourseActivityTest.openMyCourses();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论公开课直播")));
        Wait.idle(1000);
        Screen.tap("申论公开课");
        Activity list = Opened.next();
        assertEquals(CourseListActivity.class, list.getClass());
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("归纳概括题型")));
        return list;
    }

    @Test
    public void theFreeCourseListsItsLessonOnly() throws Exception {
        openFreeCourse();
        Opened.png("courselist");
        assertTrue(Screen.text(), Screen.shows("申论公开课") && Screen.shows("下载"));
        assertTrue(Screen.text(), Screen.shows("视频") && Screen.shows("30:00"));      // the lesson row: its type and duration
        assertFalse(Screen.text(), Screen.shows("逻辑填空（一）"));       // another category's lesson
    }

    /** My courses, then a tap on the free course's live 申论公开课直播 (live type 3): its live page, under 我的课程. */
    @Test
    public void theFreeCoursesLiveOpensItsLivePage() throws Exception {
        MyCourseActivityTest.openMyCourses();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论公开课直播")));
        Wait.idle(1000);
        Screen.tap("申论公开课直播");
        LiveWebViewActivity live = Opened.next();
        Opened.png("freelive");
        assertTrue(Screen.text(), Screen.shows("我的课程"));
        assertEquals("http://127.0.0.1/live/ol1", shadowOf(live.webview).getLastLoadedUrl());
    }
}
