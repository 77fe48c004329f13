package com.dalrotia.tikulib.view.activity.mockExam;

import android.app.Application;
import android.content.Intent;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.fragment.mockexam.AllHistoryMockExam;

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

/** Mock contests: a contest's detail (origin 2, as the history list opens it) and signing up for it; the history of past contests. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MockExamDetailActivityTest {

    @Test
    public void signingUpCountsTheUserIn() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000005");
        waitFor(() -> !LoginUtils.getLoginUserId().isEmpty());
        Intent intent = new Intent(app, MockExamDetailActivity.class).putExtra("origin", 2).putExtra("mock_id", "701")
                .putExtra("mock_sub_id", "7011").putExtra("exam_id", "11").putExtra("from", "模考大赛");

        MockExamDetailActivity a = Robolectric.buildActivity(MockExamDetailActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> "已有0人报名".contentEquals(a.mockDetailHead.tv_mock_join_number.getText())));
        assertEquals("国考全真模考（第一期）", a.mockDetailHead.tv_mock_name.getText().toString());
        a.mockDetailHead.shape_btn_join.performClick();
        assertTrue(waitFor(() -> a.mockDetailPresenter.mockRecordId != null)); // the sign-up's record

        MockExamDetailActivity again = Robolectric.buildActivity(MockExamDetailActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> "已有1人报名".contentEquals(again.mockDetailHead.tv_mock_join_number.getText())));
    }

    @Test
    public void historyListsThePastContestsOfTheExam() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000014");
        waitFor(() -> !LoginUtils.getLoginUserId().isEmpty());

        MockExamListActivity a = Robolectric.buildActivity(MockExamListActivity.class,
                new Intent(app, MockExamListActivity.class).putExtra("exam_id", "11").putExtra("from", "模考大赛")).setup().get();
        AllHistoryMockExam history = (AllHistoryMockExam) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AllHistoryMockExam).findFirst().get();
        assertTrue(waitFor(() -> history.historyMockList.size() > 0));
        assertEquals(1, history.historyMockList.size()); // 701 is still running
        assertEquals("国考冲刺模考（往期）", history.historyMockList.get(0).getTitle());
    }
}
