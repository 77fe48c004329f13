package com.dalrotia.tikulib.view.activity.exerciserecord;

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

/** Practice records (我的 → 做题记录): a paper the user handed in is listed with its score, under the day it was handed in. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExerciseRecordActivityTest {

    @Test
    public void aHandedInPaperIsListed() throws Exception {
        TikuLogin.openTikuHome("13900000007");
        // The user handed in paper 1002 (2 questions) unanswered: the practice engine's submit, sent as it sends it.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.base.url") + "apiv3/user/exercise/submitPaper").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("user_id=" + LoginUtils.getLoginUserId() + "&paper_id=1002&record_id=r-7&duration=90").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());

        Screen.tap("我的");
        Screen.tap("做题记录");
        assertTrue(TikuLogin.follow() instanceof ExerciseRecordActivity);
        waitFor(() -> shows("行测模拟卷（二）"));
        TikuLogin.png("records");
        assertTrue(Screen.text(), shows("行测模拟卷（二）") && shows("答对0/2题"));

        Screen.tap("错题记录");                         // the questions answered wrong, each opening its analysis
        testing.Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> shows("1, 3, 5, 7, ( )")));
        TikuLogin.png("error_records");
        Screen.tap("1, 3, 5, 7, ( )");
        assertTrue(TikuLogin.follow() instanceof ErrorExerciseRecordDetialActivity);
        assertTrue(Screen.text(), waitFor(() -> shows("公差为 2 的等差数列，下一项为 9。")));
        TikuLogin.png("error_record_detail");
    }
}
