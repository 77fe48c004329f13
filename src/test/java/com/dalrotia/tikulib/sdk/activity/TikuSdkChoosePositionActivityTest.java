package com.dalrotia.tikulib.sdk.activity;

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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Target position: none chosen yet, then the job the user chose (office/department/position and its code). */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class TikuSdkChoosePositionActivityTest {

    static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    @Test
    public void showsTheChosenJob() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000012");
        until(() -> !LoginUtils.getLoginUserId().isEmpty());
        LoginUtils.saveUserExamId("11");

        TikuSdkChoosePositionActivity none = Robolectric.buildActivity(TikuSdkChoosePositionActivity.class).setup().get();
        assertTrue(until(() -> none.tvNoJobInfo.getVisibility() == View.VISIBLE));

        // The job list (HireOrginizationJobActivity, practice part) saves the choice with this request.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.base.url") + "apiv3/position/userposition/positioninfo").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("user_id=" + LoginUtils.getLoginUserId() + "&exam_id=11&office_id=1&department_id=11&position_id=111").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());

        TikuSdkChoosePositionActivity chosen = Robolectric.buildActivity(TikuSdkChoosePositionActivity.class).setup().get();
        assertTrue(until(() -> chosen.tvDetailJob.getText().length() > 0));
        assertEquals("国家税务总局/北京市税务局/一级行政执法员(300110001001)", chosen.tvDetailJob.getText().toString());
        assertEquals(View.GONE, chosen.tvNoJobInfo.getVisibility());
    }
}
