package com.dalrotia.tikulib.view.activity.exerciserecord;

import android.app.Application;

import com.dalrotia.tikulib.beans.analysis.GroupItem;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.fragment.exerciserecord.ExerciseRecordFragment;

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

/** Practice records: a paper the user handed in shows up with its score, under the day it was handed in. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ExerciseRecordActivityTest {

    @Test
    public void aHandedInPaperIsListed() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000007");
        waitFor(() -> !LoginUtils.getLoginUserId().isEmpty());
        // The user handed in paper 1002 (2 questions) unanswered: the practice engine's submit, sent as it sends it.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.base.url") + "apiv3/user/exercise/submitPaper").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("user_id=" + LoginUtils.getLoginUserId() + "&paper_id=1002&record_id=r-7&duration=90").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());

        ExerciseRecordActivity a = Robolectric.buildActivity(ExerciseRecordActivity.class).setup().get();
        ExerciseRecordFragment records = (ExerciseRecordFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExerciseRecordFragment).findFirst().get();
        assertTrue(waitFor(() -> records.groups.size() == 1));
        GroupItem item = records.groups.get(0).getGroupItems().get(0);
        assertEquals("行测模拟卷（二）", item.getTitle1());
        assertEquals("0", item.getRight());
        assertEquals("2", item.getTotal());
        assertEquals("r-7", item.getRecord_id());
    }
}
