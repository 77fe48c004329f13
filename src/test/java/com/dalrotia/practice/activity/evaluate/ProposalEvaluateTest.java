package com.dalrotia.practice.activity.evaluate;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.dalrotia.practice.bean.evaluate.QuestionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import testing.AppTestRunner;
import testing.TikuLogin;
import testing.ShadowClassUtils;
import unnamed.AppConfig;
import unnamed.ServiceLocator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A score estimate (examine 50, paper 501): the start page, the scores the user gives each question handed in, the total ranked. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
public class ProposalEvaluateTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static QuestionBean estimated(String questionId, String userScore) {
        QuestionBean q = new QuestionBean();
        q.setQuestion_id(questionId);
        q.setUserScore(userScore);
        return q;
    }

    @Test
    public void theEstimatedScoresAreTotalledAndRanked() throws Exception {
        Application app = TikuLogin.signIn();
        Intent open = new Intent(app, ProposalEvaluateStartActivity.class).putExtra("examine_id", "50").putExtra("examine_paper_id", "501")
                .putExtra("paper_id", "501").putExtra("subject_name", "行测").putExtra("examin_name", "2026国考").putExtra("from", "估分");
        ProposalEvaluateStartActivity start = Robolectric.buildActivity(ProposalEvaluateStartActivity.class, open).setup().get();
        waitFor(() -> start.recordId != null);
        assertEquals("2026国考行测估分", start.tvTestName.getText().toString());

        start.rlStartAnswer.performClick();
        Intent answering = shadowOf(start).getNextStartedActivity();
        assertEquals(ProposalEvaluateActivity.class.getName(), answering.getComponent().getClassName());
        // What ProposalEvaluateActivity hands back on leaving (its question fragments use the split layout, not yet
        // laid out under Robolectric): the questions with the user's scores. 70 of 60 is capped.
        Bundle back = new Bundle();
        back.putString("record_id", answering.getStringExtra("record_id"));
        back.putString("examine_paper_id", "501");
        back.putSerializable("estimate_question", new ArrayList<>(Arrays.asList(estimated("e5011", "32.5"), estimated("e5012", "70"))));
        shadowOf(start).receiveResult(answering, 0, new Intent().putExtra("bundle", back));
        String rank = "";
        for (int i = 0; i < 40 && !rank.contains("\"self\""); i++) {   // the estimate is handed in in the background
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            rank = ServiceLocator2.getPrimaryService().getEvaluateRank(AppConfig.getUserId(), "50", "").execute().body();
        }
        assertTrue(rank, rank.contains("\"score\":\"92.5\",\"sort\":\"1\""));
    }
}
