package com.dalrotia.tikulib.view.activity.evaluate;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evaluations (估分): those of the user's exam, with the subject to estimate; an exam without any shows the empty view. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class EvaluateExamActivityTest {

    static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    @Test
    public void listsTheEvaluationsOfTheUsersExam() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000009");
        until(() -> !LoginUtils.getLoginUserId().isEmpty());
        LoginUtils.saveUserExamId("11");

        EvaluateExamActivity a = Robolectric.buildActivity(EvaluateExamActivity.class).setup().get();
        assertTrue(until(() -> a.evaluateExams.size() == 1));
        assertEquals("2026国考笔试估分", a.evaluateExams.get(0).getName());
        assertEquals("501", a.evaluateExams.get(0).getSubjects().get(0).examine_paper_id);

        LoginUtils.saveUserExamId("12");
        EvaluateExamActivity none = Robolectric.buildActivity(EvaluateExamActivity.class).setup().get();
        assertTrue(until(() -> none.errorView.getVisibility() == View.VISIBLE));
        assertEquals(0, none.evaluateExams.size());
    }
}
