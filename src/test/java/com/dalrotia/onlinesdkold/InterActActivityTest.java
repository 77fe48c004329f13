package com.dalrotia.onlinesdkold;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdkold.oldline.ui.InterActActivity;
import com.google.android.material.tabs.TabLayout;
import com.pelvavex.live.biz.ZGLLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** The study tab's 学习平台 icon 互动课: my interactive courses opened to their lessons, 我的信息 edited and sent, booking today's arrangement in the
 *  calendar, cancelling a booked arrangement, the lessons to come and 进入课堂 of the one in progress (its small-class room). */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InterActActivityTest {

    @Test
    public void myInteractiveCourses() throws Exception {
        StudyLogin.studyTab("13800000010");                                           // a classmate whose first icons hold it
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(1).view);   // 学习平台
        Screen.tap("互动课");
        assertEquals(InterActActivity.class, StudyLogin.follow().getClass());
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("行测1对1互动课") && Screen.shows("申论批改互动课") && Screen.shows("已结课")));
        Screen.tap("行测1对1互动课");                                                  // the course opens to its lessons
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解（互动）") && Screen.shows("判断推理（互动）")));
        Opened.png("interact_courses");
        Screen.tap("我的信息 >");                                                      // the information I gave for the course, from the stand-in's choices
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("张三") && Screen.shows("北京 - 海淀区") && Screen.shows("法学 - 法学理论") && Screen.shows("编辑")));
        Opened.png("interact_person");
        Screen.tap("编辑");                                                           // the form edited and sent: the stand-in keeps it
        Screen.type(R.id.ev_info_qq, "20002");
        Screen.tap("提交");
        Screen.tap("确认无误");
        assertTrue(Screen.text(), waitFor(() -> !Screen.shows("判断推理（互动）")));    // back on the list, reloaded
        Screen.tap("行测1对1互动课");
        Screen.tap("我的信息 >");                                                      // opened again: the sent form
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("20002") && Screen.shows("张三")));
        Screen.tap(R.id.ib_titlebar_left);
        Screen.tap("在日历里预约");                                                    // 判断推理's arrangement, in the booking calendar
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("预约：判断推理（互动）") && Screen.shows("1个安排")));
        Opened.png("interact_calendar");
        Screen.tap("今天");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("（可预约）判断推理（互动）")));
        Opened.png("interact_day");
        Screen.tap("预约");
        Screen.tap("确定");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("预约课程成功")));
        Opened.png("interact_booked");
        Screen.tap("关闭");                                                            // the list, reloaded: the booking took 2 of the 6 sessions left
        assertTrue(Screen.text(), waitFor(() -> Screen.text().contains("行测1对1互动课\n可预约\n剩余课时\n4\n/ 共\n10")));
        Screen.tap("预约：判断推理（互动）");                                           // the timetable bar folds the calendar away
        Screen.tap("行测1对1互动课");
        Screen.tap("资料分析（互动）");                                                 // its arrangement, booked two days ahead, cancelled
        Opened.png("interact_arrangement");
        Screen.tap("取消预约（2学时）");
        Screen.tap("确定");
        Screen.tap("关闭");                                                            // its 2 sessions given back
        assertTrue(Screen.text(), waitFor(() -> Screen.text().contains("行测1对1互动课\n可预约\n剩余课时\n6\n/ 共\n10")));
        Screen.tap("即将上课");                                                        // my booked lessons to come, the new one among them, the cancelled one gone
        Opened.settle();                                                               // the page slides in
        assertTrue(Screen.text(), waitFor(() -> Screen.text().contains("即将开课\n判断推理（互动）") && Screen.text().contains("即将开课\n言语理解（互动）")
                && !Screen.shows("资料分析")));
        Opened.png("interact_coming");
        Screen.tap("进入课堂");                                                        // the lesson in progress: its small-class room
        assertEquals(ZGLLiveActivity.class, StudyLogin.follow().getClass());
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("结构化面试小班课")));
    }
}
