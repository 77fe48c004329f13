package com.dalrotia.tikulib.sdk.activity;

import android.app.Application;
import android.view.View;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** Target position: none chosen yet, then the job the user chose (office/department/position and its code). */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class TikuSdkChoosePositionActivityTest {

    @Test
    public void showsTheChosenJob() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000012");
        waitFor(() -> !LoginUtils.getLoginUserId().isEmpty());
        LoginUtils.saveUserExamId("11");

        TikuSdkChoosePositionActivity none = Robolectric.buildActivity(TikuSdkChoosePositionActivity.class).setup().get();
        assertTrue(waitFor(() -> none.tvNoJobInfo.getVisibility() == View.VISIBLE));

        // The job list (HireOrginizationJobActivity, practice part) saves the choice with this request.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.base.url") + "apiv3/position/userposition/positioninfo").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("user_id=" + LoginUtils.getLoginUserId() + "&exam_id=11&office_id=1&department_id=11&position_id=111").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());

        TikuSdkChoosePositionActivity chosen = Robolectric.buildActivity(TikuSdkChoosePositionActivity.class).setup().get();
        assertTrue(waitFor(() -> chosen.tvDetailJob.getText().length() > 0));
        assertEquals("国家税务总局/北京市税务局/一级行政执法员(300110001001)", chosen.tvDetailJob.getText().toString());
        assertEquals(View.GONE, chosen.tvNoJobInfo.getVisibility());
    }
}
