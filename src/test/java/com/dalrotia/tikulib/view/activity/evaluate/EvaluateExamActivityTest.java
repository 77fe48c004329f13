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
 * (1 of 2 right), handed in from the card, and the estimate's report; then a mixed (主客观) paper's notice, its choice
 * answered and its case question's score estimated, handed in and reported. Nothing in the app's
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
        guide = TikuLogin.follow();                                // the practice screen's guide again (under the report)
        android.app.Activity report = TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("2026国考行测估分")));
        TikuLogin.png("evaluate_report");
        assertTrue(Screen.text(), Screen.text().contains("/100\n答对：\n1\n/2") && shows("平均分：40")
                && Screen.text().contains("常识判断\n答对1/1题") && Screen.text().contains("数量关系\n答对0/1题"));

        // a mixed (主客观) paper of another evaluation: its notice, the choice answered (right, 40), the case
        // question's score typed against its reference answer (45 of 60), handed in; objective and subjective scores
        TikuLogin.back(report);
        Screen.tap("跳过");                                        // the guide left over the evaluations
        TikuLogin.back(guide);
        Screen.swipeUp();
        TikuLogin.png("mixed_list");
        Screen.tap("公共基础知识");
        android.app.Activity mixed = TikuLogin.follow();
        assertTrue(mixed instanceof MixedEvaluateNotesBeforeActivity);
        assertTrue(Screen.text(), waitFor(() -> shows("2026事业单位公基估分") && shows("单项选择") && shows("案例分析")));
        TikuLogin.png("mixed_notice");
        Screen.tap("单项选择");
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("下列属于可再生能源的是：")));
        Screen.tap("太阳能");
        testing.Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> shows("某社区推行垃圾分类效果不佳，请分析原因并提出对策。")
                && shows("宣传不足、设施不便；应加强宣传、完善设施。")));
        Screen.type(com.pelvavex.mini.R.id.user_score, "45");
        TikuLogin.png("mixed_case");
        assertTrue(Screen.text(), Screen.text().contains("解析\n原因与对策各占一半分值。\n"));   // its explanation, its markup rendered
        Screen.tap(com.pelvavex.mini.R.id.rl_common_bottom_answer_card);
        TikuLogin.follow();
        Screen.tap("交卷");
        Screen.tap("交卷");                                        // the confirmation's
        TikuLogin.follow();                                        // the practice screen's guides (under the report)
        TikuLogin.follow();
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("2026事业单位公基估分")));
        TikuLogin.png("mixed_report");
        assertTrue(Screen.text(), Screen.text().contains("/100\n客观得分：\n40\n/40\n主观得分：\n45\n/60")
                && Screen.text().contains("单项选择\n答对1/1题") && Screen.text().contains("案例分析\n"));
    }
}
