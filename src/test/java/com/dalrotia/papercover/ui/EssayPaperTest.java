package com.dalrotia.papercover.ui;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.activity.PracticeActivity;
import testing.Opened;
import com.dalrotia.practice.bean.DoPaperArgument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;
import unnamed.AppConfig;
import unnamed.ServiceLocator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** An essay paper (2001) from its row in the past papers (题库 of an exam with no exercise books → 历年真题 → 申论): its cover, two written answers within their word limits, handed in from the answer card for correction. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EssayPaperTest {

    @Test
    public void twoAnswersWrittenWithinTheirLimitsAreHandedIn() throws Exception {
        TikuLogin.openPastPapers("13900000082");
        Screen.tap("申论");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论模拟卷（一）")));
        TikuLogin.png("essay_past_papers");
        Screen.tap("申论模拟卷（一）");
        assertTrue(TikuLogin.follow() instanceof CoverActivity);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("开始答题")));
        Opened.png("essay_cover");
        assertTrue(Screen.shows("申论模拟卷（一）") && Screen.shows("请阅读给定资料"));

        Screen.tap("开始答题");
        PracticeActivity practice = Opened.next();
        String recordId = ((DoPaperArgument) practice.getIntent().getSerializableExtra("paper_practice_arguments")).getRecord_id();
        waitFor(() -> Screen.shows("点击输入答案"));
        Opened.png("essay_practice");
        assertTrue(Screen.text(), Screen.shows("点击输入答案"));
        String[] answers = {"居民分类意识不足，宣传方式单一。", "降低物流成本，培育品牌，开展培训。"};
        for (int i = 0; i < 2; i++) {
            Screen.tap("点击输入答案");
            if (Screen.visible(practice.inputAnswerGreenHandGuide)) {
                Screen.tap(practice.inputAnswerGreenHandGuide);   // the first time, the input guide
            }
            Screen.type(R.id.input_answer, answers[i]);
            assertTrue(Screen.text(), Screen.shows(practice.getString(R.string.exercise_shenlun_practice_max_char_count, i == 0 ? "200" : "300")));
            assertEquals(String.valueOf(answers[i].length()), Screen.text(Screen.find(R.id.input_char_count)));   // the typed count beside it
            if (i == 0) {
                Opened.png("essay_writing");
            }
            Screen.tap(R.id.see_ti_gan);                             // back to the question: the answer is kept
            String typed = answers[i];
            assertTrue(Screen.text(), waitFor(() -> Screen.shows(typed)));
            if (i == 0) {
                Screen.swipeLeft(practice.viewPager);                // a swipe to the second question
                Opened.settle();
            }
        }

        Screen.tap(R.id.rl_common_bottom_answer_card);          // hand in from the answer card
        Opened.next();
        Opened.png("essay_card");
        assertTrue(Screen.text(), Screen.shows("申论\n1\n2\n交卷"));
        Screen.tap("交卷");
        assertTrue(Screen.text(), Screen.shows("交卷后不能继续作答"));
        Screen.tap(Screen.findText("交卷"));                     // the dialog's, topmost
        Opened.next();
        Opened.png("essay_correcting");
        assertTrue(Screen.text(), Screen.shows("提交成功") && Screen.shows("返回试卷列表"));
        // the handed-in record carries both answers (its questions' records, as the server reports them)
        String saved = ServiceLocator2.getPrimaryService().getPaperQuestions("2001", AppConfig.getUserId(), recordId, 1).execute().body();
        assertTrue(saved, saved.contains("\"user_answer\":\"" + answers[0]) && saved.contains("\"user_answer\":\"" + answers[1]));
    }
}
