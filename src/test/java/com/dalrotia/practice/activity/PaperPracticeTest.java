package com.dalrotia.practice.activity;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import com.dalrotia.exercise.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.ShadowClassUtils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** Objective paper 1001 from the question bank: options chosen by tapping their rows, the time on each question, the answer card with the answered questions. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaperPracticeTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void optionsTappedOnTheRowsShowAsAnsweredOnTheCard() throws Exception {
        PaperSteps.openPaper();
        PaperSteps.png("cover");
        Screen.tap("常识判断");                       // the paper's first block: its questions open
        PracticeActivity practice = PaperSteps.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("我国的首都是：")));
        PaperSteps.png("practice1");
        Screen.tap(R.id.ll_more);                       // 更多, 字号: 大, then 完成
        Screen.tap(R.id.more_font);
        assertTrue(Screen.text(), Screen.shows("字体大小\n完成\n小\n标准\n大\n超大"));
        PaperSteps.png("font_size");
        Screen.tap("大");
        Screen.tap("完成");
        for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {   // the back key closes 更多
            Screen.top().dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
        }
        assertFalse(Screen.text(), Screen.shows("下载"));
        Screen.tap("草稿");                             // the draft paper over the question, left by 退出草稿
        PaperSteps.next();
        assertTrue(Screen.text(), Screen.shows("退出草稿\n清空\n撤销\n恢复\n在此处演算"));
        PaperSteps.png("draft");
        Screen.tap("退出草稿");
        Screen.tap("北京");                             // right; a single choice moves on by itself
        PaperSteps.frames(1000);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2, 4, 8, 16, ( )")));
        Screen.tap("24");                               // wrong (32)
        PaperSteps.frames(1000);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("下列数中是质数的有：")));
        Screen.tap("2");
        Screen.tap("3");
        Screen.tap("5");                                // right: several choices, no moving on
        PaperSteps.png("practice3");
        assertTrue(Screen.text(), Screen.shows("3/3") && Screen.shows("秒"));   // the position and the time spent on this question
        Screen.tap(R.id.rl_common_bottom_answer_card);
        PaperAnswerCard card = PaperSteps.next();
        PaperSteps.png("card");
        // the card: each block with the numbers of its questions, and the hand-in button
        assertTrue(Screen.text(), Screen.shows("常识判断\n1\n数量关系\n2\n3\n交卷并查看解析"));
        for (android.widget.TextView number : new android.widget.TextView[]{find("1"), find("2"), find("3")}) {
            assertFalse("answered, not flagged: " + number.getText(), Screen.visible(((android.view.ViewGroup) number.getParent()).getChildAt(1)));
        }
        Screen.tap("1");                                // the card's number: back on question 1
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("1/3")));
        Screen.tap(R.id.font_size_ll);                  // 字号 in the title bar opens the sizes
        assertTrue(Screen.text(), Screen.shows("字体大小\n完成\n小\n标准\n大\n超大"));
        Screen.tap("完成");
        Screen.tap(R.id.flagRl);                        // 标记 in the title bar flags the question
        Screen.tap(R.id.rl_common_bottom_answer_card);
        PaperSteps.next();
        assertTrue("flagged: 1", Screen.visible(((android.view.ViewGroup) find("1").getParent()).getChildAt(1)));
    }

    private static android.widget.TextView find(String text) {
        return (android.widget.TextView) Screen.findText(text);
    }
}
