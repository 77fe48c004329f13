package com.dalrotia.tikulib.view.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dalrotia.tikulib.beans.mypaper.SkipMyPaper;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;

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

/** My papers: the collected questions of one type (knowledge point), and removing one of them. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MyPaperListActivityTest {

    @Test
    public void collectedQuestionsOfATypeAreListedAndRemoved() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000004");
        waitFor(() -> !LoginUtils.getLoginUserId().isEmpty());
        // The user collected two 数量关系 questions while practising (the practice screen's request).
        for (String question : new String[]{"90002", "90003"}) {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.base.url") + "apiv3/notebook/mynotebook/setMyNotebook").openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("user_id=" + LoginUtils.getLoginUserId() + "&question_id=" + question).getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
        }
        SkipMyPaper type = new SkipMyPaper();
        type.setLevel(1);
        type.setCate_id("2");
        type.setName("数量关系");
        Intent intent = new Intent(app, MyPaperListActivity.class).putExtra("my_paper_skip", type).putExtra("subject_id", "1");

        MyPaperListActivity a = Robolectric.buildActivity(MyPaperListActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> "共2套".contentEquals(a.categoryNum.getText())));
        assertEquals("数量关系", a.typeCategory.getText().toString());
        // The row's swipe-menu "删除"; the swipe itself is not simulated.
        a.mMenuItemClickListener.onItemClick(new SwipeMenuBridge(0, 0));
        assertTrue(waitFor(() -> "共1套".contentEquals(a.categoryNum.getText())));

        MyPaperListActivity again = Robolectric.buildActivity(MyPaperListActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> "共1套".contentEquals(again.categoryNum.getText())));
        assertEquals(View.VISIBLE, again.rcvMyPaperView.getVisibility());
    }
}
