package com.dalrotia.practice.activity.evaluate;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import testing.AppTestRunner;
import testing.TikuLogin;
import testing.ShadowClassUtils;
import unnamed.AppConfig;
import unnamed.ExamApiService;
import unnamed.ServiceLocator2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The ranking of a paper (/exercise/evaluate/rank): the user's place among those who handed it in. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
public class EvaluateRankTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static EvaluateRankActivity openRank(String examineId) throws InterruptedException {
        Application app = TikuLogin.signIn();
        Intent intent = new Intent(app, EvaluateRankActivity.class).putExtra("examine_id", examineId).putExtra("position_id", "0");
        return Robolectric.buildActivity(EvaluateRankActivity.class, intent).setup().get();
    }

    @Test
    public void beforeAnyoneHandsInThereIsNoRankingThenTheUserIsFirst() throws Exception {
        EvaluateRankActivity rank = openRank("1002");
        waitFor(() -> rank.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rank.contentView.getVisibility());
        // hand in paper 1002 (one right of two) through the app's own API, as the answer card does
        ExamApiService api = ServiceLocator2.getPrimaryService();
        String user = AppConfig.getUserId();
        api.saveRecord("[{\"user_id\":\"" + user + "\",\"orgin_id\":\"1002\",\"questions\":[{\"question_id\":\"90011\",\"user_answer\":\"22\"},"
                + "{\"question_id\":\"90012\",\"user_answer\":\"25\"}]}]").execute();
        api.submitPaper(1, "1002", "8101", user, "60", 0, null, 1, 0, null, null, null).execute();
        rank.emptyView.retryTextview.performClick();
        waitFor(() -> rank.contentView.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, rank.selfContainer.getVisibility());
        assertEquals("1", rank.selfRankText.getText().toString());
        assertEquals("1", rank.selfScoreText.getText().toString());
        assertEquals("1", rank.firstScoreText.getText().toString());
        assertEquals(View.GONE, rank.divideLine.getVisibility());   // the first is the user
    }
}
