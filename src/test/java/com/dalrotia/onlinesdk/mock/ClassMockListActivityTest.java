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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * Class mock exams from the study tab's 学习平台 icon 班级模考: all of the user's mocks (排序: the latest start first), then only the ended ones
 * (filter 已结束); a running one (进行中) taken (the first-use guide paged through), and its report (the class mock's, MockSdkReportActivity) with the teacher's 整体点评
 * and its 错题解析 (ErrorAnalysisSdkPage).
 */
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
        Screen.tap("进行中");                                             // a running mock: signed up, its 行测 answered 1 of 3 right and handed in
        Screen.tap("国考全真模考（第一期）");
        android.app.Activity detail = StudyLogin.follow();
        Screen.tap("立即参加");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("进入考试")));
        Screen.tap("进入考试");
        Screen.tap("开始考试");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("开始答题") && !Screen.shows("距离开考")));
        Screen.tap("开始答题");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("我国的首都是：")));
        Screen.tap("北京");
        Opened.settle();
        android.app.Activity guide = StudyLogin.follow();                // the study centre's first-use guide, paged by 我知道了
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("左右滑动切换题目")));
        assertEquals(com.dalrotia.practice.activity.LearnPracticeGuideActivity.class, guide.getClass());
        StudyLogin.png("learn_guide");
        Screen.tap("我知道了");
        Opened.settle();
        assertTrue(Screen.text(), Screen.shows("点击底部的答题卡，查看作答情况"));
        Screen.tap("我知道了");
        Opened.settle();
        StudyLogin.png("learn_guide_last");
        assertTrue(Screen.text(), Screen.shows("练习中可随时收藏题目，查看每题用时"));
        Screen.tap("开始练习");
        assertTrue(guide.isFinishing());
        Screen.tap(com.dalrotia.exercise.R.id.rl_common_bottom_answer_card);
        StudyLogin.follow();
        Screen.tap("交卷并查看解析");
        Screen.tap("交卷");
        android.app.Activity paperReport = Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("答对1/3")));
        paperReport.onBackPressed();                                      // the phone's back key, twice: the class mock list
        testing.Wait.idle(300);
        detail.onBackPressed();
        testing.Wait.idle(300);
        Screen.tap("国考全真模考（第一期）");                               // the class mock again: its 行测's report, the teacher's remark
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("查看报告")));
        Screen.tap("查看报告");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("模考详情") && Screen.shows("答对1/3")));
        StudyLogin.png("class_mock_report");
        Screen.swipeUp();                                                 // the blocks' rows, then 整体点评 below them
        Screen.tap("整体点评");
        android.app.Activity comment = StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("常识判断掌握扎实；数量关系两题均错：数字推理先看相邻项的比，质数题注意 9 = 3 × 3。")));
        comment.onBackPressed();
        testing.Wait.idle(300);
        Screen.tap("错题解析");                                            // the report's wrong questions, the first of them (2 of 3, unanswered)
        assertEquals(com.dalrotia.practice.activity.ErrorAnalysisSdkPage.class, StudyLogin.follow().getClass());
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2/3") && Screen.shows("2, 4, 8, 16, ( )")
                && Screen.text().contains("正确答案\nB\n你的答案\n未作答") && Screen.shows("公比为 2 的等比数列，下一项为 32。")));
        StudyLogin.png("class_mock_wrong");
    }
}
