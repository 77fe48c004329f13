package com.dalrotia.books.activity;

import com.dalrotia.practice.activity.PracticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** An exercise book (p1001 of books.json, sections unlocked one after another) from its row on the 题库 home: its catalogue, a locked section's message, a section answered and its score report, then the teacher's remark on the book from the begun chapter's ⋯. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookSectionTest {

    @Test
    public void aLockedSectionSaysWhyAndAnOpenOneIsAnsweredToItsReport() throws Exception {
        TikuLogin.openTikuHome("13800000000");   // the stand-in's user the teacher remarked on
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解专项练习册")));
        TikuLogin.png("book_recommended");
        Screen.tap("言语理解专项练习册");                                // the book's row under 老师推荐
        assertTrue(TikuLogin.follow() instanceof ExerciseBookDetailActivity);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("目录")));
        Screen.tap("目录");
        Opened.settle();                                                  // the catalogue tab slides in
        waitFor(() -> Screen.shows("第一章 逻辑填空"));
        Opened.png("book_catalogue");
        assertTrue(Screen.text(), Screen.shows("第一章 逻辑填空"));
        assertTrue(Screen.text(), Screen.shows("言语理解专项练习册"));

        Screen.tap("第一章 逻辑填空");                                   // the chapter opens into its sections
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("第二节 成语辨析")));
        Opened.png("book_catalogue_open");
        Screen.tap("第二节 成语辨析");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("完成上一节后解锁")));
        Opened.png("book_locked_section");
        Screen.tap("我知道了");

        Screen.tap("第一节 实词辨析");
        PracticeActivity practice = Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("干脆")));
        Opened.png("book_practice");
        String[] picks = {"干脆", "解除", "随意"};                         // right, right, wrong (严谨)
        for (int i = 0; i < 3; i++) {
            String pick = picks[i];
            assertTrue(Screen.text(), waitFor(() -> Screen.shows(pick)));
            Screen.tap(pick);
            Opened.settle();                                             // the next question slides in
        }
        // the wrong pick: the question and its options, both answers, then the analysis, one page that scrolls
        assertTrue(Screen.text(), Screen.shows("科学研究需要______的态度") && Screen.shows("正确答案是B ，您的答案是 A"));
        Screen.swipeUp();
        Opened.png("book_wrong_pick");
        assertTrue(Screen.text(), Screen.shows("“来不得半点虚假”要求态度严密谨慎，应填“严谨”。"));
        Screen.tap(com.dalrotia.exercise.R.id.rl_common_bottom_answer_card);
        Opened.png("book_hand_in");
        Screen.tap("交卷");
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("/3")));
        Opened.png("book_score_report");

        Screen.tap(com.dalrotia.exercise.R.id.back);                     // back to the catalogue, reloaded: the chapter is begun
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("3/5题")));
        Screen.tap(com.dalrotia.exercise.R.id.exercise_write_card_more_lockable_first);   // the begun chapter's ⋯
        Opened.png("book_chapter_options");
        Screen.tap("查看点评");                                          // the teacher remarked on this user's book
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("先看语境的褒贬")));
        Opened.png("book_comment");
        assertTrue(Screen.text(), Screen.text().startsWith("总评"));
    }
}
