package com.dalrotia.tikulib.view.activity;

import com.dalrotia.tikulib.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/** My papers (我的 → 试题收藏 → a folder): the collected questions by type; a type opens its list. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPaperListActivityTest {

    @Test
    public void collectedQuestionsOfATypeAreListed() throws Exception {
        TikuLogin.openTikuHome("13900000004");
        // The user collected two 数量关系 questions while practising (the practice screen's request).
        for (String question : new String[]{"90002", "90003"}) {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.base.url") + "apiv3/notebook/mynotebook/setMyNotebook").openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("user_id=" + LoginUtils.getLoginUserId() + "&question_id=" + question).getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
        }
        Screen.tap("我的");
        Screen.tap("试题收藏");
        TikuLogin.follow();
        waitFor(() -> shows("共2题"));
        Screen.tap("默认收藏夹");
        assertTrue(TikuLogin.follow() instanceof MyPagersActivity);
        // Under Robolectric the stand-in's subject list comes before the first layout has made the pages
        // (so they miss the subject); the tab 全部题目 reloads them, as a user's tap would.
        Screen.tap("全部题目");
        assertTrue(Screen.text(), waitFor(() -> shows("数量关系")));
        TikuLogin.png("my_papers");
        Screen.tap("数量关系");
        assertTrue(TikuLogin.follow() instanceof MyPaperListActivity);
        assertTrue(Screen.text(), waitFor(() -> shows("共2套")));
        TikuLogin.png("my_paper_list");
    }
}
