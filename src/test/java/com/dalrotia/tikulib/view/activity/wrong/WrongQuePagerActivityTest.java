package com.dalrotia.tikulib.view.activity.wrong;

import android.view.View;

import com.dalrotia.tikulib.R;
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

/** The wrong-question book (我的 → 错题本): the questions missed in a handed-in paper, by type and sub-type; a sub-type opens its list. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WrongQuePagerActivityTest {

    @Test
    public void wrongQuestionsAreListedByType() throws Exception {
        TikuLogin.openTikuHome("13900000002");
        // The user handed in paper 1001 (3 questions), answering only 2, 4, 8, 16 with A (24): the practice engine's save and submit, sent as it sends them.
        String user = LoginUtils.getLoginUserId();
        for (String[] call : new String[][]{{"submitPaperRecord", "data=" + java.net.URLEncoder.encode("[{\"user_id\":\"" + user
                + "\",\"orgin_id\":\"1001\",\"questions\":[{\"question_id\":\"90002\",\"user_answer\":\"5\",\"duration\":20}]}]", "UTF-8")},
                {"submitPaper", "user_id=" + user + "&paper_id=1001&record_id=w-1&duration=60"}}) {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.base.url") + "apiv3/user/exercise/" + call[0]).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(call[1].getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
        }

        Screen.tap("我的");
        Screen.tap("错题本");
        assertTrue(TikuLogin.follow() instanceof WrongQuePagerActivity);
        // Under Robolectric the stand-in's subject list comes before the first layout has made the pages
        // (so they miss the subject); the tab 全部题目 reloads them, as a user's tap would.
        Screen.tap("全部题目");
        assertTrue(Screen.text(), waitFor(() -> shows("共3道错题") && shows("数量关系")));
        // the type's arrow opens its sub-types (the second floor), each with its count
        Screen.tap(((View) Screen.findText("数量关系").getParent()).findViewById(R.id.ll_firstloor_mypaper_rv));
        assertTrue(Screen.text(), waitFor(() -> shows("数字推理") && shows("数学运算")));
        assertEquals("1道", Screen.text(((View) Screen.findText("数字推理").getParent()).findViewById(R.id.tv_mypaper_secondfloor_more)));
        TikuLogin.png("wrong_book");
        Screen.tap("数字推理");
        assertTrue(TikuLogin.follow() instanceof WrongQuePaperListActivity);
        assertTrue(Screen.text(), waitFor(() -> shows("共1道错题") && shows("2, 4, 8, 16, ( )")));
        TikuLogin.png("wrong_list");
        testing.Opened.settle();                       // the list's later loads (its end row) redraw the rows first
        Screen.tap("2, 4, 8, 16, ( )");                // the question itself, with its answer and analysis
        assertTrue(TikuLogin.follow() instanceof WrongPaperListDetailActivity);
        assertTrue(Screen.text(), waitFor(() -> shows("2, 4, 8, 16, ( )") && shows("公比为 2 的等比数列，下一项为 32。")));
        assertEquals("A", Screen.text(Screen.find(R.id.tv_your_answer)));   // the answer chosen, not 未作答
        TikuLogin.png("wrong_detail");
    }
}
