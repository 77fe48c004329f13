package com.dalrotia.practice.activity.shenlun.mock;

import android.app.Activity;
import android.widget.TextView;

import com.dalrotia.exercise.R;
import com.pelvavex.mini.view.ReturningUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/**
 * An essay mock answered by typing (the contest 国考全真模考（第一期）, its 申论 subject): signed up, the subject's 进入考试 →
 * 开始考试 → the cover's 开始答题; the first question's answer typed and handed in from the answer card; the subject's report
 * from 模考追踪 (nothing scored before the teacher corrects it), its 全部解析: the materials over the question's time and
 * score and the typed answer under 我的作答, and (the split's handle dragged up) under 答案解析, with the tab's marker, the reference answer and the thinking steps.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EssayMockTypedTest {

    @Test
    public void typedHandedInAndAnalysed() throws Exception {
        TikuLogin.openTikuHome("13900000071");
        Screen.tap("我的");
        Screen.tap("学情统计");
        TikuLogin.follow();
        Screen.tap("模考追踪");                 // no contest taken yet: the way to the contests
        testing.Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> shows("去报名模考")));
        Screen.tap("去报名模考");
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("国考全真模考（第一期）")));
        Screen.tap("立即参加");
        assertTrue(Screen.text(), waitFor(() -> shows("已有1人报名")));
        Screen.tap("申论");                     // the contest's essay subject
        Activity detail = TikuLogin.follow();
        Screen.tap("申论");                     // its tab on the contest's page
        assertTrue(Screen.text(), waitFor(() -> shows("进入考试")));
        Screen.tap("进入考试");
        Screen.tap("开始考试");                 // 确定开始模考？
        TikuLogin.follow();                     // the subject's cover, counting down to the user's start
        assertTrue(Screen.text(), waitFor(() -> shows("国考全真模考（第一期）申论") && shows("开始答题") && !shows("距离开考")));
        TikuLogin.png("essay_mock_cover");
        Screen.tap("开始答题");
        MockShenLunPracticeActivity practice = (MockShenLunPracticeActivity) TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("根据给定资料1，概括该市在推进垃圾分类中存在的问题。") && shows("点击输入答案")));
        TikuLogin.png("essay_mock_practice");
        Screen.tap(((android.view.View) Screen.findText("点击输入答案").getParent()).findViewById(R.id.mic_phone));   // 语音作答 first: the input guide, the voice panel asked for a second later
        testing.Wait.idle(1500);
        assertTrue(Screen.text(), Screen.visible(practice.inputAnswerGreenHandGuide) && !practice.isFinishing());
        Screen.tap("点击输入答案");
        if (Screen.visible(practice.inputAnswerGreenHandGuide)) {
            Screen.tap(practice.inputAnswerGreenHandGuide);   // the first time, the input guide
        }
        String answer = "居民分类意识不足，宣传方式单一。";
        Screen.type(R.id.input_answer, answer);
        assertTrue(Screen.text(), shows("最多200字") && Screen.text(Screen.find(R.id.input_char_count)).equals(String.valueOf(answer.length())));
        TikuLogin.png("essay_mock_typing");
        Screen.tap(R.id.see_ti_gan);            // back to the question: the answer kept under 我的答案
        assertTrue(Screen.text(), waitFor(() -> shows("我的答案\n修改答案\n" + answer)));
        Screen.tap(R.id.answerCardRl);
        assertTrue(Screen.text(), shows("国考全真模考（第一期）申论\n1\n2\n交卷"));
        TikuLogin.png("essay_mock_card");
        Screen.tap("交卷");
        assertTrue(waitFor(practice::isFinishing));   // handed in: back on the contest's page
        assertTrue(Screen.text(), waitFor(() -> shows("参加模考")));

        TikuLogin.back(detail);
        Screen.tap("模考追踪");
        Activity track = TikuLogin.follow();
        testing.Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> shows("国考全真模考（第一期）")));
        Screen.tap(((android.view.View) Screen.findText("申论").getParent()).findViewById(com.dalrotia.tikulib.R.id.tv_see_details));
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("全部解析")));
        TikuLogin.png("essay_mock_report");
        assertTrue(Screen.text(), shows("国考全真模考（第一期）申论\n模考成绩报告") && shows("满分 50") && shows("试卷概况\n总题量2"));
        Screen.tap("全部解析");
        MockShenLunAnalysisActivity analysis = (MockShenLunAnalysisActivity) TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("作答分析")));
        TikuLogin.png("essay_mock_analysis");
        assertTrue(Screen.text(), shows("解析\n1/2") && shows("近年来，某市推进垃圾分类") && shows("1. 文章写作")
                && shows("作答情况\n用时") && shows("总分：20")
                && shows("我的作答\n" + answer) && !shows("总体评价"));   // the typed answer; the correction's parts hidden while it is pending
        Screen.drag(Screen.find(R.id.handler), -350);   // the split's handle up: the question's pane taller than its list
        Screen.tap(R.id.da_an_jie_xi);          // the tab (the row under the answer is headed 答案解析 too)
        assertTrue(Screen.text(), waitFor(() -> shows("参考答案\n问题：居民分类意识不足、混投现象仍存在；宣传方式单一；监督与激励机制不健全。\n思路点拨")));
        ReturningUser.snap("essay_mock_analysis_tab");
        TextView answerTab = (TextView) Screen.find(R.id.da_an_jie_xi), analysisTab = (TextView) Screen.find(R.id.zuo_da_fen_xi);
        assertTrue(answerTab.getCompoundDrawables()[3] != null && analysisTab.getCompoundDrawables()[3] == null);   // the marker under 答案解析
        Screen.tap("思路点拨");                 // folded until tapped
        Screen.swipeUp();
        TikuLogin.png("essay_mock_analysis_answer");
        assertTrue(Screen.text(), shows("思路点拨\n找准资料中的问题表述\n按主体或环节归类\n语言简练，不超字数"));
        assertEquals(MockShenLunAnalysisActivity.class, analysis.getClass());
    }
}
