package com.dalrotia.books.activity;

import com.dalrotia.exercise.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** A book question with score sections (p2001, 第二章): handed in, each answer line is flagged against the model answer's sections, and the hand-in opens the section's report, whose back returns to the catalogue (the answer screens closed); the done section's row opens its report again, whose 下一节 opens the next section's practice. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZhuGuanEBookHFJGTest {

    @Test
    public void linesAreFlaggedAndTheReportShows() throws Exception {
        TikuLogin.openTikuHome("13900000083");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论主观题练习册")));
        Screen.tap("申论主观题练习册");                                  // the book's row under 老师推荐
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("目录")));
        Screen.tap("目录");
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("第二章 分析问题")));
        Screen.tap("第二章 分析问题");
        ZhuGuanEBookPracticeActivityTemp practice = Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("根据给定资料，分析居民参与率低的问题及原因。")));
        Screen.tap("点击输入答案");
        if (Screen.visible(practice.inputAnswerGreenHandGuide)) {
            Screen.tap(practice.inputAnswerGreenHandGuide);               // the first time, the input guide
        }
        Screen.type(R.id.input_answer, "居民参与率不足四成。\n宣传只靠张贴海报。");
        Screen.tap(R.id.see_ti_gan);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("宣传只靠张贴海报。")));
        Screen.tap("答题卡");
        Opened.png("ebook_answer_card");
        Screen.tap(R.id.submit_paper);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("确定交卷吗？")));
        Opened.png("ebook_confirm");
        Screen.tap("交卷");

        Opened.next();                                                    // the model answer, the answer in lines
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("原因")));
        Opened.png("ebook_hfjg");
        assertTrue(Screen.text(), Screen.shows("居民参与率不足四成。"));
        Screen.tap("问题");                                              // line 1
        Screen.tap("原因");                                              // line 2, the last: the answer card opens
        Opened.png("ebook_hfjg_card");
        Screen.tap(R.id.submit_paper);
        Opened.png("ebook_hfjg_confirm");
        Screen.tap("交卷");

        assertTrue(Opened.next() instanceof ZhuGuanEBookReportActivity);    // the section's report
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("用时")));
        Opened.png("ebook_report");
        assertTrue(Screen.text(), Screen.shows("第二章 分析问题\n") && Screen.shows("练习报告"));
        assertTrue(Screen.text(), Screen.text().matches("(?s).*\n用时：00:0[1-9]\n.*"));   // the seconds spent writing
        Screen.tap("全部解析");                                           // the section's questions corrected: their analysis
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("根据给定资料，分析居民参与率低的问题及原因。")));
        Opened.png("ebook_analysis");
        Screen.tap("答案解析");
        Screen.swipeUp();                                                 // the answer analysis's sections below the fold
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("问题：参与率不足四成；原因：宣传方式单一。")));   // the model answer
        Opened.png("ebook_analysis_answer");
        Screen.tap(R.id.back);                                            // back to the report

        Screen.tap(R.id.back);                                            // the answer screens closed on hand-in: back to the catalogue
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("第二章 分析问题") && Screen.shows("1/1题")));

        Screen.tap("第二章 分析问题");                                   // the section done: its row opens its report again
        assertTrue(Opened.next() instanceof ZhuGuanEBookReportActivity);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("下一节")));     // the next section (作业 提出对策) not begun
        Opened.png("ebook_report_next");
        Screen.tap("下一节");                                             // subjective too: its practice opens (PageLauncher.openZhuGuanEBookPracticeTemp)
        assertTrue(Opened.next() instanceof ZhuGuanEBookPracticeActivityTemp);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("针对居民参与率低的问题，提出对策。")));
        Opened.png("ebook_next_section");
        Screen.tap("点击输入答案");
        Screen.type(R.id.input_answer, "丰富宣传方式。");
        Screen.tap(R.id.see_ti_gan);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("丰富宣传方式。")));
    }
}
