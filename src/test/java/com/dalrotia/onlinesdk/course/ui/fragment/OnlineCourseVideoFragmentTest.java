package com.dalrotia.onlinesdk.course.ui.fragment;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.course.live.ui.VideoOnlineActivity;
import com.dalrotia.onlinesdk.course.ui.activity.LiveClassWebActivity;
import com.google.android.material.tabs.TabLayout;
import com.pelvavex.livingroom.LivingRoomActivity;
import com.pelvavex.mini.view.ReturningUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * The lesson list of a course: 我的课程 on the study tab, the course's row; its 目录 page lists its courses; the course's package opens the
 * chapters of its learning package; a chapter's recorded lesson plays in the course player (its media id's address, its length), an ended live lesson's replay in the replay screen
 * (or, kept as a web page, in the web replay).
 */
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
        Screen.tap("行测专项课");                                   // a course of two packages
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("行测专项精讲") && Screen.shows("申论学习包")));
        Screen.tap("行测专项精讲");                                 // one of them opens its chapters
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2个课件 | 2课时\n第一章 言语理解")));
        Screen.tap("言语理解精讲");                                 // another course opens: the first folds, its packages with it
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解精讲 录播课")) && !Screen.shows("行测专项精讲") && !Screen.shows("申论学习包"));
        Screen.tap("3个课件 | 3课时 | 2023-06-30到期");   // the course's package
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("第一章 言语理解") && Screen.shows("第二章 数量关系")));
        StudyLogin.png("course_catalogue");
        Screen.tap("2023省考笔试系统班 直播课>第一章 言语理解");   // the chapter opens its units
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("逻辑填空精讲")));
        Screen.tap("逻辑填空精讲");                                 // a recorded lesson plays in the course player
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("自动播放下一节") && Screen.text().indexOf("逻辑填空精讲") != Screen.text().lastIndexOf("逻辑填空精讲")));   // its name and its row in the play list
        assertTrue(Screen.text(), Screen.shows("逻辑填空精讲\n时长:  60"));   // its length in seconds
        assertTrue(Screen.text(), !Screen.shows("名称"));   // a row with a length: its divider is a line, not the text 名称
        ReturningUser.snap("course_lesson_list");
        Opened.png("course_play_video");
        Screen.tap(R.id.iv_back);
        Screen.tap("2023省考笔试系统班 直播课>第二章 数量关系");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("工程问题直播回放")));
        Screen.tap("工程问题");                                     // its media id's address fetched: on mobile data the player asks first
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("当前为移动网络，继续播放将消耗流量")));
        Screen.tap("当前为移动网络，继续播放将消耗流量");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("工程问题\n时长:  60") && Screen.shows("01:00")));   // it plays: the video's length
        ReturningUser.snap("course_play_lesson");
        Screen.tap(R.id.iv_back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);   // the user allows storage
        Screen.tap("工程问题直播回放");                            // an ended live lesson plays its replay
        android.app.Activity replay = Opened.next();
        assertEquals(VideoOnlineActivity.class, replay.getClass());
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("工程问题直播回放") && Screen.shows("00:00") && Screen.shows("言语理解精讲")));   // titled, the player over the course's list
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("继续播放")) && Screen.shows("获取视频信息 OK"));   // its play info; not on Wi-Fi: asked first
        Screen.tap("继续播放");
        Opened.settle();
        assertTrue(Screen.text(), Screen.shows("准备播放 OK") && Screen.text().indexOf("工程问题直播回放") != Screen.text().lastIndexOf("工程问题直播回放"));   // playlist and key fetched; the player titled from the play info
        Opened.png("course_replay");
        replay.onBackPressed();                                        // the phone's back key
        Screen.tap("3个课件 | 3课时 | 2023-06-30到期");              // the list came back folded
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2023省考笔试系统班 直播课>第二章 数量关系")));
        Screen.tap("2023省考笔试系统班 直播课>第二章 数量关系");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("资料分析直播回放")));
        Screen.tap("资料分析直播回放");                            // a replay kept as a web page
        LiveClassWebActivity web = Opened.next();
        assertTrue(Screen.text(), Screen.shows("资料分析直播回放") && "https://class.example/replay/4015".equals(shadowOf(web.webView).getLastLoadedUrl()));
        Opened.png("course_replay_web");
        web.onBackPressed();                                           // the chapter is still open
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("数量关系直播课")));
        Screen.tap("数量关系直播课");                              // a lesson live now: its IM identity, then the living room
        assertEquals(LivingRoomActivity.class, Opened.next().getClass());
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("今天全天直播数量关系，随时进来听课")));
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("老师发起了答题，请选择答案")));   // the room's open question, told by its live line
        Opened.png("course_living_room");
    }
}
