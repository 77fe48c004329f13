package com.dalrotia.tikulib.view.activity;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.activity.mycorrect.MyBuyCorrectListItemDetailAty;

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
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** My corrections: the bought right shows its times left after one is used, the used one is listed, the right's detail. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MyCorrectionActivityTest {

    static TextView shown(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = shown(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    static void post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.base.url") + "apiv3/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", LoginUtils.getToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void boughtRightCountsTheUsedCorrection() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13800000000");
        waitFor(() -> !LoginUtils.getLoginUserId().isEmpty());
        // The essay paper 2001 opened (record 9501), and its first question sent to manual correction with right 7001.
        post("mock/Answersheet/getOfflineSubjectIndex", "origin_id=2001&user_id=" + LoginUtils.getLoginUserId() + "&record_id=9501");
        post("correcting/manual/newCorrect", "right_id=7001&record_id=9501&question_id=92001");

        MyCorrectionActivity a = Robolectric.buildActivity(MyCorrectionActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(waitFor(() -> shown(root, "已购批改2次，剩余批改") != null && shown(root, "申论模拟卷（一）") != null));
        TextView remaining = (TextView) ((View) shown(root, "已购批改2次，剩余批改").getParent()).findViewById(R.id.tv_remaining);
        assertEquals("1", remaining.getText().toString());

        ((View) remaining.getParent()).performClick();
        MyBuyCorrectListItemDetailAty detail = Robolectric.buildActivity(MyBuyCorrectListItemDetailAty.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("1", detail.tv_remaining.getText().toString());
        assertTrue(detail.tv_mock_list_title.getText().toString().endsWith(">作文题>申论人工批改"));
    }
}
