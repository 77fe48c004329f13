package com.dalrotia.practice.activity.shenlun.paper.canwrite;

import com.dalrotia.exercise.R;
import com.dalrotia.papercover.ui.CoverActivity;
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

/** An essay paper from its row in the past papers (2002) with its answer split into its score sections (HFJG: 问题 / 原因) before hand-in; then it waits for correction. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaperShenLunHFJGTest {

    @Test
    public void eachLineGetsItsSectionAndThePaperGoesToCorrection() throws Exception {
        TikuLogin.openPastPapers("13900000085");
        Screen.tap("申论");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论专项练习（分段）")));
        Screen.tap("申论专项练习（分段）");                                  // the paper's row
        assertTrue(TikuLogin.follow() instanceof CoverActivity);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("开始答题")));
        Screen.tap("开始答题");
        PracticeActivity practice = Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("点击输入答案")));
        Screen.tap("点击输入答案");
        if (Screen.visible(practice.inputAnswerGreenHandGuide)) {
            Screen.tap(practice.inputAnswerGreenHandGuide);   // the first time, the input guide
        }
        Screen.type(R.id.input_answer, "居民反映的问题得不到回应。\n网格员职责不清，流程不畅。");
        Screen.tap(R.id.see_ti_gan);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("网格员职责不清，流程不畅。")));

        Screen.tap(R.id.rl_common_bottom_answer_card);   // one question: straight to the hand-in confirmation
        Opened.png("hfjg_confirm");
        Screen.tap(Screen.findText("交卷"));
        Opened.next();                                    // each line of the answer against the model answer's sections
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("原因")));
        Opened.png("hfjg");
        assertTrue(Screen.text(), Screen.shows("居民反映的问题得不到回应。"));
        Screen.tap("问题");                                // line 1
        Screen.tap("原因");                                // line 2, the last: the answer card of the paper's blocks opens
        Opened.next();
        Opened.png("hfjg_card");
        assertTrue(Screen.text(), Screen.shows("申论\n1\n提交"));
        Screen.tap("提交");
        Opened.next();
        Opened.png("hfjg_correcting");
        assertTrue(Screen.text(), Screen.shows("提交成功，老师批改后会通知你"));
    }
}
