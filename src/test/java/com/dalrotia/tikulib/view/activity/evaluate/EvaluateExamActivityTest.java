package com.dalrotia.tikulib.view.activity.evaluate;

import android.app.Application;
import android.view.View;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** Evaluations (估分): those of the user's exam, with the subject to estimate; an exam without any shows the empty view. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class EvaluateExamActivityTest {

    @Test
    public void listsTheEvaluationsOfTheUsersExam() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000009");
        waitFor(() -> !LoginUtils.getLoginUserId().isEmpty());
        LoginUtils.saveUserExamId("11");

        EvaluateExamActivity a = Robolectric.buildActivity(EvaluateExamActivity.class).setup().get();
        assertTrue(waitFor(() -> a.evaluateExams.size() == 1));
        assertEquals("2026国考笔试估分", a.evaluateExams.get(0).getName());
        assertEquals("501", a.evaluateExams.get(0).getSubjects().get(0).examine_paper_id);

        LoginUtils.saveUserExamId("12");
        EvaluateExamActivity none = Robolectric.buildActivity(EvaluateExamActivity.class).setup().get();
        assertTrue(waitFor(() -> none.errorView.getVisibility() == View.VISIBLE));
        assertEquals(0, none.evaluateExams.size());
    }
}
