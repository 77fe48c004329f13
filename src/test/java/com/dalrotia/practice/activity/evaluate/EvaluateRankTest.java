package com.dalrotia.practice.activity.evaluate;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.activity.evaluate.EvaluateExamActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.ShadowClassUtils;
import testing.TikuLogin;
import unnamed.AppConfig;
import unnamed.ExamApiService;
import unnamed.ServiceLocator2;

import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** An evaluation's card once the user's estimate is in (examine 50, 92.5 of 100): the score and place, the place opening the ranking (/exercise/evaluate/rank). */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EvaluateRankTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void theCardShowsThePlaceAndOpensTheRanking() throws Exception {
        TikuLogin.signIn();
        LoginUtils.saveUserExamId("11");   // the exam chosen on TikuSdkChooseExamActivity
        // The estimate of paper 501 handed in as its start page does on coming back from the questions
        // (ProposalEvaluateStartActivity.submitEvaluation; ProposalEvaluateTest runs that page).
        ExamApiService api = ServiceLocator2.getPrimaryService();
        String user = AppConfig.getUserId();
        String blocks = api.getEstimatePaperBlocks(user, "50", "501").execute().body();
        String record = blocks.replaceAll(".*\"recordId\":\"([^\"]+)\".*", "$1");
        api.submitEstimateQuestions("{\"user_id\":\"" + user + "\",\"record_id\":\"" + record + "\",\"examine_paper_id\":\"501\",\"questions\":["
                + "{\"question_id\":\"e5011\",\"user_score\":\"32.5\"},{\"question_id\":\"e5012\",\"user_score\":\"60\"}]}").execute();

        // Nothing in the app opens the evaluations page (its caller isn't here): it is started as the question bank would.
        Robolectric.buildActivity(EvaluateExamActivity.class).setup();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2026国考笔试估分")));
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("我的排名\n1")));
        assertTrue(Screen.text(), Screen.shows("92.5\n平均分\n92.5\n最高分\n100%\n击败考生"));
        Opened.png("evaluate_card");
        Screen.tap(com.dalrotia.tikulib.R.id.rank);             // the place opens the ranking
        EvaluateRankActivity rank = Opened.next();
        assertTrue(Screen.text(), waitFor(() -> rank.contentView.getVisibility() == android.view.View.VISIBLE));
        Opened.png("evaluate_rank");
        assertTrue(Screen.text(), Screen.shows("估分排名") && Screen.shows("\n1\n92.5"));   // the first, then the user: place 1, 92.5
    }
}
