package com.dalrotia.tikulib.view.activity.mockExam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertTrue;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/**
 * Mock contests (模考大赛, from the data report's empty 模考追踪: 我的 → 学情统计 → 模考追踪 → 去报名模考): the running contest, signing up for it, its 行测 taken (进入考试, the
 * paper answered 1 of 3 right and handed in), its tracking in the data report, the history, then 其他模考 and another
 * exam's contest.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MockExamDetailActivityTest {

    @Test
    public void signUpThenOtherContests() throws Exception {
        TikuLogin.openTikuHome("13900000005");
        Screen.tap("我的");
        Screen.tap("学情统计");
        TikuLogin.follow();
        Screen.tap("模考追踪");                 // no contest taken yet: the way to the contests
        testing.Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> shows("还没有参加过模考")));
        TikuLogin.png("mock_track_empty");
        Screen.tap("去报名模考");
        TikuLogin.follow();
        waitFor(() -> shows("国考全真模考（第一期）") && shows("已有0人报名"));
        TikuLogin.png("mock");
        assertTrue(Screen.text(), shows("国考全真模考（第一期）") && shows("已有0人报名"));
        Screen.tap("立即参加");
        assertTrue(waitFor(() -> shows("已有1人报名")));
        Screen.tap("行政职业能力测验");         // the subject's page: its entry open now
        android.app.Activity detail = TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("进入考试")));
        TikuLogin.png("mock_detail");
        Screen.tap("进入考试");
        Screen.tap("开始考试");                 // 确定开始模考？
        TikuLogin.follow();                     // the paper's cover, counting down to the user's start
        assertTrue(Screen.text(), waitFor(() -> shows("开始答题") && !shows("距离开考")));
        TikuLogin.png("mock_cover");
        Screen.tap("开始答题");
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("我国的首都是：")));
        Screen.tap("北京");                     // right; the next question and the first-use guide come
        testing.Opened.settle();
        TikuLogin.follow();
        Screen.tap("跳过");
        assertTrue(Screen.text(), waitFor(() -> shows("2, 4, 8, 16, ( )")));
        Screen.tap(com.dalrotia.exercise.R.id.rl_common_bottom_answer_card);
        TikuLogin.follow();
        Screen.tap("交卷并查看解析");
        Screen.tap("交卷");                     // 交卷后不能继续作答
        android.app.Activity paperReport = TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("答对1/3")));
        TikuLogin.png("mock_paper_report");
        TikuLogin.back(paperReport);
        TikuLogin.back(detail);
        Screen.tap("模考追踪");                 // the data report's mock tab: the contest signed up for, its 行测 handed in
        android.app.Activity report = TikuLogin.follow();
        testing.Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> shows("国考全真模考（第一期）")));
        TikuLogin.png("mock_track");
        assertTrue(Screen.text(), Screen.text().contains("国考全真模考（第一期）\n总分：1.0   平均分：1.0   排名：1/1\n行政职业...\n1.0\n1.0\n查看详情\n申论\n-\n-\n查看详情"));
        // the handed-in subject's 查看详情: its report
        Screen.tap(((android.view.View) Screen.findText("行政职业...").getParent()).findViewById(com.dalrotia.tikulib.R.id.tv_see_details));
        android.app.Activity mockReport = TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("国考全真模考（第一期）行政职业能力测验")));
        TikuLogin.png("mock_report");
        assertTrue(Screen.text(), shows("模考成绩报告") && shows("答对1/3"));
        Screen.tap(com.pelvavex.mini.R.id.compare_target);   // whom the report compares with: the exam's takers, a position not chosen yet
        android.app.Activity compare = TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("国家公务员") && shows("你还没有设置职位信息") && shows("选择职位")));
        TikuLogin.png("mock_compare");
        TikuLogin.back(compare);
        Screen.swipeUp();                       // its footer: the user holds no correction right, so it is offered for sale
        assertTrue(Screen.text(), waitFor(() -> shows("购买人工批改") && shows("已售1份")));
        TikuLogin.png("mock_report_footer");
        TikuLogin.back(mockReport);
        TikuLogin.back(report);

        Screen.tap("历史模考");                 // the ended contests of the exam
        android.app.Activity history = TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("国考冲刺模考（往期）")));
        TikuLogin.png("mock_history");
        TikuLogin.back(history);

        Screen.tap("其他模考");                 // the contests of the other exams: 北京公务员's, not begun yet
        assertTrue(Screen.text(), waitFor(() -> shows("北京市考模考（第二期）")));
        TikuLogin.png("mock_other");
        assertTrue(Screen.text(), Screen.text().matches("(?s).*北京市考模考（第二期）\n北京公务员\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d — \\d\\d:\\d\\d\n历史模考.*"));
        Screen.tap("北京市考模考（第二期）");
        TikuLogin.follow();
        waitFor(() -> shows("已有0人报名"));
        TikuLogin.png("mock_other_detail");
        assertTrue(Screen.text(), Screen.text().startsWith("其他模考\n全国\n北京市考模考（第二期）\n") && shows("已有0人报名") && shows("立即参加"));
    }
}
