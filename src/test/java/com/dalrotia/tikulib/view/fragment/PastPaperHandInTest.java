package com.dalrotia.tikulib.view.fragment;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertTrue;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/**
 * A past paper of 北京事业单位 (题库 → 事业单位 → 北京事业单位 → 历年真题) answered 0/2 and handed in: its one name on the
 * list, cover, report and records, the user's score on its row, its wrong answers in 错题记录 by their letters.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PastPaperHandInTest {

    @Test
    public void handedInPaperKeepsItsNameAndShowsTheUsersScoreAndAnswers() throws Exception {
        String name = "2023年北京事业单位《公共基础知识》真题";
        TikuLogin.openTikuTab("13900000051");
        assertTrue(waitFor(() -> shows("事业单位")));
        Screen.tap("事业单位");
        assertTrue(waitFor(() -> shows("北京事业单位")));
        Screen.tap("北京事业单位");
        assertTrue(Screen.text(), waitFor(() -> shows("历年真题")));
        Screen.tap("历年真题");
        Activity papers = TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows(name)));
        Screen.tap(name);
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("公共基础知识")));
        TikuLogin.png("past_paper_cover");
        assertTrue(Screen.text(), shows(name));                  // the cover names the paper as listed

        Screen.tap("公共基础知识");
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> shows("我国的根本大法是：")));
        Screen.tap("刑法");                                      // wrong (宪法); a single choice moves on by itself
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> shows("下列属于可再生能源的有：")));
        Screen.tap("太阳能");
        Screen.tap("煤炭");                                      // wrong (太阳能, 风能)
        Screen.tap(com.dalrotia.exercise.R.id.rl_common_bottom_answer_card);
        Opened.next();
        Screen.tap("交卷并查看解析");
        Screen.tap(Screen.findText("交卷"));
        Activity report = Opened.next();
        Opened.settle();
        TikuLogin.png("past_paper_report");
        assertTrue(Screen.text(), Screen.text().contains(name + "\n交卷时间：") && shows("难度：3.0"));

        report.onBackPressed();                                  // the list again: the user's score on the row
        assertTrue(Screen.text(), waitFor(() -> shows("2道题\n0分")));   // 0 of 2 right, not the paper's 100
        TikuLogin.png("past_papers_handed_in");

        TikuLogin.back(papers);
        Screen.tap("我的");
        Screen.tap("做题记录");
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows(name)));
        Screen.tap("错题记录");
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> shows("我国的根本大法是：")));
        TikuLogin.png("past_paper_error_records");
        assertTrue(Screen.text(), shows("你的答案：A　正确答案：B　正确率：0%") && shows("你的答案：AC　正确答案：AB　正确率：0%"));
    }
}
