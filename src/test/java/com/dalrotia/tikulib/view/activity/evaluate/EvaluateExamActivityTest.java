package com.dalrotia.tikulib.view.activity.evaluate;

import android.content.Intent;

import com.pelvavex.mini.view.main.MainActivity;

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
 * Evaluations (估分) of the user's exam, then the notice before its 行测 section, a block's questions answered
 * (1 of 2 right), handed in from the card, and the estimate's report. Nothing in the app's
 * screens opens the list (it is registered, with no caller), so it is started as an activity of the app.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EvaluateExamActivityTest {

    @Test
    public void aSectionsQuestionsAreAnsweredHandedInAndReported() throws Exception {
        MainActivity main = TikuLogin.openTikuHome("13900000009");
        main.startActivity(new Intent(main, EvaluateExamActivity.class));
        TikuLogin.follow();
        waitFor(() -> shows("2026国考笔试估分"));
        TikuLogin.png("evaluate");
        assertTrue(Screen.text(), shows("2026国考笔试估分"));
        Screen.tap("行测");   // its 开始估分: the user has chosen no position (the stand-in sends an empty one)
        android.app.Activity notice = TikuLogin.follow();
        assertTrue(notice instanceof XingceEvaluateNotesBeforeActivity);
        waitFor(() -> shows("2026国考行测估分"));
        TikuLogin.png("evaluate_notice");
        assertTrue(Screen.text(), shows("2026国考行测估分") && shows("对照答案，逐题估出自己的得分。")
                && shows("常识判断") && shows("数量关系"));             // its sections, none estimated yet
        TikuLogin.back(notice);                                  // leaving keeps the estimate open: the subject offers to go on
        Screen.tap("保存并离开");
        assertTrue(Screen.text(), waitFor(() -> shows("继续估分")));

        Screen.tap("继续估分");                                    // back to the notice, then a section's questions
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("常识判断")));
        Screen.tap("常识判断");
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("我国最长的河流是：") && shows("长江")));
        TikuLogin.png("evaluate_practice");
        android.app.Activity guide = TikuLogin.follow();          // the first-use guide over the question, skipped
        Screen.tap("跳过");
        TikuLogin.back(guide);                                     // (closes the finished guide's window)
        Screen.tap("长江");                                        // right (40); a single choice moves on by itself
        testing.Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> shows("3, 6, 12, 24, ( )")));
        Screen.tap("36");                                          // wrong (48)
        Screen.tap(com.pelvavex.mini.R.id.rl_common_bottom_answer_card);
        TikuLogin.follow();
        Screen.tap("交卷");
        TikuLogin.png("evaluate_card");
        Screen.tap("交卷");                                        // the confirmation's
        TikuLogin.follow();                                        // the practice screen's guide again (under the report)
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("2026国考行测估分")));
        TikuLogin.png("evaluate_report");
        assertTrue(Screen.text(), Screen.text().contains("/100\n答对：\n1\n/2") && shows("平均分：40")
                && Screen.text().contains("常识判断\n答对1/1题") && Screen.text().contains("数量关系\n答对0/1题"));
    }
}
