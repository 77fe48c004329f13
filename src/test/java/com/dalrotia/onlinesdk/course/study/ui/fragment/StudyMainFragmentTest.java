package com.dalrotia.onlinesdk.course.study.ui.fragment;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.course.ui.activity.CoursePlayVideoActivity;
import com.dalrotia.onlinesdk.studyrecord.StudyRecordCollectActivity;
import com.google.android.material.tabs.TabLayout;
import com.pelvavex.live.biz.ZGLLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import unnamed.PlaybackManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The study-centre tab after a login: 继续学习 resumes the record studied last; the floating button's class services (a service's handouts); today's lessons (the first, then all of them by 展开更多; the one live now opens its live room) and, under
 * 我的课程, my courses; 收藏课程 lists the collected one; 学习记录 lists my study records by day (a record reopens its lesson), 浏览记录 the pages I looked at.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyMainFragmentTest {

    @Test
    public void todaysLessonsAndMyCourses() throws Exception {
        StudyLogin.studyTab();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("展开更多") && Screen.shows("上次学到\n工程问题\n继续学习")));   // the record studied last
        Screen.tap("继续学习");                                          // resumes it: its package's video plays
        assertEquals(CoursePlayVideoActivity.class, Opened.next().getClass());
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("自动播放下一节") && Screen.shows("工程问题\n时长")));   // its name over its length
        StudyLogin.png("resume_study");
        Screen.tap(R.id.iv_back);
        String first = Screen.text();
        assertTrue(first.contains("公基：法律常识") != first.contains("言语理解：片段阅读"));   // one lesson of two
        StudyLogin.png("study_tab");
        Screen.tap(R.id.iv_flat_btn);                                   // the floating button: my class's services
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("省考笔试1班\n开班中省考笔试\n班主任：李班主任") && Screen.shows("班级服务\n课堂\n答疑")));
        StudyLogin.png("class_services");
        Screen.tap("课堂");                                              // a service of the class: its handout
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("班级服务-课堂") && Screen.shows("开班须知")));
        Screen.tap(R.id.iv_preview_back);                                // (the services closed as it opened)
        Screen.tap("展开更多");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("公基：法律常识") && Screen.shows("言语理解：片段阅读")));
        Screen.tap("申论：大作文冲刺");                                 // today's lesson that is live now: its live room
        ZGLLiveActivity room = (ZGLLiveActivity) StudyLogin.follow();
        assertNotNull(PlaybackManager.getInstance().callback);           // the live lesson's study record is kept while the room runs
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("今晚 19:00 开讲申论大作文，请提前准备纸笔")));   // the room's announcements, from the live server
        Screen.tap("关闭");
        assertTrue(Screen.text(), Screen.shows("[0001教室] 王老师(老师)：同学们好，我们开始上课"));   // and its chat, under the dialogs the room opens on entry
        Screen.tap("继续播放");                                             // on mobile data the player asks first; then the room's stream plays
        assertTrue(Screen.text(), waitFor(() -> room.mPlayerPortraitFragment.mZGLPlayerManager.getMediaPlayer().state == 3) && !Screen.shows("重新加载"));
        room.onBackPressed();                                             // the phone's back key
        assertTrue(waitFor(room::isFinishing));

        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(2).view);   // the tab, not the list's title
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2023省考笔试系统班") && Screen.shows("行测+申论 | 120课时")));
        StudyLogin.png("study_tab_courses");
        Screen.tap("收藏课程");
        assertTrue(Screen.text(), waitFor(() -> !Screen.shows("2023省考笔试系统班") && Screen.shows("事业单位公基精讲")));

        Screen.tap("学习记录 >");                                   // my study records, by day, the newest first
        assertEquals(StudyRecordCollectActivity.class, StudyLogin.follow().getClass());
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2022-07-05") && Screen.shows("逻辑填空精讲")));
        String records = Screen.text();
        assertTrue(records, records.indexOf("工程问题") < records.indexOf("2022-07-04"));
        StudyLogin.png("study_collect");
        Screen.tap("逻辑填空精讲");                                      // a record reopens its lesson
        assertEquals(CoursePlayVideoActivity.class, Opened.next().getClass());
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("自动播放下一节") && Screen.shows("逻辑填空精讲\n时长")));
        Screen.tap(R.id.iv_back);
        Screen.tap("浏览记录");                                      // the goods and pages I looked at, by day
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2022-07-03") && Screen.shows("申论高分答题技巧") && Screen.shows("行测模考大赛")));
        Screen.tap("2022-07-03");                                    // a day's header row opens nothing: the list stays
        assertTrue(Screen.text(), Screen.shows("2022-07-05") && Screen.shows("行测模考大赛"));
        StudyLogin.png("browsing_history");
    }
}
