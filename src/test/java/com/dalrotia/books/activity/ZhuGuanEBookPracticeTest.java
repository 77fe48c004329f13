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

/** The subjective e-book from its catalogue (p2001, section 21): the section opens the essay screen, an answer is typed and kept on the question, 查看解析 shows the analysis under them. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZhuGuanEBookPracticeTest {

    @Test
    public void aSectionOfTheCatalogueIsWrittenIn() throws Exception {
        TikuLogin.openTikuHome("13900000082");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论主观题练习册")));
        Screen.tap("申论主观题练习册");                                  // the book's row under 老师推荐
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("目录")));
        Screen.tap("目录");
        Opened.settle();                                                  // the catalogue tab slides in
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("第一章 归纳概括")));
        Opened.png("ebook_catalogue");

        Screen.tap("第一章 归纳概括");
        ZhuGuanEBookPracticeActivityTemp practice = Opened.next();    // what the catalogue opens (PageLauncher.openZhuGuanEBookPracticeTemp)
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("根据给定资料，归纳社区垃圾分类存在的问题。")));
        Opened.png("ebook_practice");
        Screen.tap("点击输入答案");
        if (Screen.visible(practice.inputAnswerGreenHandGuide)) {
            Screen.tap(practice.inputAnswerGreenHandGuide);               // the first time, the input guide
        }
        Screen.type(R.id.input_answer, "居民参与率低，宣传方式单一。");
        Opened.png("ebook_writing");
        assertTrue(Screen.text(), Screen.shows(practice.getString(R.string.exercise_shenlun_practice_max_char_count, "200")));   // the section's word limit
        Screen.tap(R.id.see_ti_gan);                                      // back to the question: the answer is kept and saved
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("居民参与率低，宣传方式单一。")));
        Opened.png("ebook_answered");
        Screen.tap("查看解析");                                          // the analysis under the question and the answer
        assertTrue(Screen.text(), Screen.shows("根据给定资料，归纳社区垃圾分类存在的问题。"));
        Screen.swipeUp();
        Opened.png("ebook_analysis");
        assertTrue(Screen.text(), Screen.shows("居民参与率低，宣传方式单一。") && Screen.shows("参与率低；宣传方式单一。"));
    }
}
