package com.dalrotia.tikulib.view.activity;

import android.app.Application;

import com.dalrotia.tikulib.beans.datareport.AbilityValueRes;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.fragment.AbilityChartFragment;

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

/** Data report, ability chart: the exam's subject and the user's ability per knowledge point of what they handed in. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class DataReportActivityTest {

    @Test
    public void abilityChartShowsTheKnowledgePointsPractised() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000008");
        waitFor(() -> !LoginUtils.getLoginUserId().isEmpty());
        LoginUtils.saveUserExamId("11");
        // The user handed in paper 1001 (常识判断 + 数量关系): the practice engine's submit, sent as it sends it.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.base.url") + "apiv3/user/exercise/submitPaper").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("user_id=" + LoginUtils.getLoginUserId() + "&paper_id=1001&record_id=d-8&duration=90").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());

        DataReportActivity a = Robolectric.buildActivity(DataReportActivity.class).setup().get();
        AbilityChartFragment chart = (AbilityChartFragment) a.fragments.get(0);
        assertTrue(waitFor(() -> chart.abilityChartRcvAdapter != null && chart.abilityChartRcvAdapter.abilityValueRes != null));
        assertEquals("行测", chart.subjectName.getText().toString());
        AbilityValueRes ability = chart.abilityChartRcvAdapter.abilityValueRes;
        assertEquals("常识判断", ability.list.get(0).kp_name);
        assertEquals("数量关系", ability.list.get(1).kp_name);
    }
}
