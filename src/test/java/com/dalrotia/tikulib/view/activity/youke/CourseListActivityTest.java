package com.dalrotia.tikulib.view.activity.youke;

import android.app.Activity;
import android.app.Application;

import com.dalrotia.tikulib.R;
import com.dalrotia.view.widget.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    /** Edit mode: 全选, 删除 confirmed; the select-all mark is back to unticked, so 全选 again picks the lessons again and 删除 asks again. */
    @Test
    public void selectAllAfterADeletePicksTheLessonsAgain() throws Exception {
        openFreeCourse();
        Screen.tap("下载");
        Screen.tap(R.id.iv_dialog_select_all);
        Screen.tap("删除");
        assertTrue(Screen.text(), Screen.shows("确定删除所选下载任务吗？"));
        Screen.tap(((CustomDialog) ShadowDialog.getLatestDialog()).okView);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        Screen.tap(R.id.iv_dialog_select_all);
        Screen.tap("删除");
        assertTrue(Screen.text() + ShadowToast.getTextOfLatestToast(), Screen.shows("确定删除所选下载任务吗？"));
    }
}
