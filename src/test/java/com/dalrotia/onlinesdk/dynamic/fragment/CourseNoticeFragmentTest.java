package com.dalrotia.onlinesdk.dynamic.fragment;

import android.view.ViewGroup;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.course.ui.activity.VideoPlayActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * Class notices (the class dynamics' 课程通知 tab), from the study tab's 学习平台 icon 班级动态: the notices newest first
 * under their tags; a tag tapped keeps its notices; 学习任务 the class's tasks, 班级管理 its rules; 备考资料 lists the study materials, and a material's video plays full screen.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseNoticeFragmentTest {

    @Test
    public void noticesByTagAndMaterials() throws Exception {
        StudyLogin.studyTab("13800000010");   // a classmate whose first icons hold it
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(1).view);
        Screen.tap("班级动态");
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("今晚19:00直播：片段阅读") && Screen.shows("本周学习任务已发布")));
        String shown = Screen.text();
        assertTrue(shown, shown.indexOf("今晚19:00直播：片段阅读") < shown.indexOf("本周学习任务已发布") && shown.contains("#班级通知#"));
        Opened.png("course_notices");
        ViewGroup tags = (ViewGroup) Screen.find(R.id.rv_tag);
        assertTrue(Screen.text(tags), Screen.text(tags.getChildAt(1)).equals("#班级通知#"));
        Screen.tap(tags.getChildAt(1));   // the tag bar's #班级通知#
        assertTrue(Screen.text(), waitFor(() -> !Screen.shows("今晚19:00直播：片段阅读") && Screen.shows("本周学习任务已发布")));
        Screen.tap("学习任务");                                          // the class's tasks
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("第3周打卡：言语理解20题") && Screen.shows("#打卡任务#")));
        Screen.tap("班级管理");                                          // the class's rules
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("班级群公约") && Screen.shows("#班级公约#")));
        Opened.png("class_manager");
        Screen.tap("备考资料");
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论范文合集")));
        Screen.tap(R.id.fl_video);                                    // the material's video plays full screen
        assertEquals(VideoPlayActivity.class, Opened.next().getClass());
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("00:00") && !Screen.shows("申论范文合集")));
        Opened.png("material_video");
    }
}
