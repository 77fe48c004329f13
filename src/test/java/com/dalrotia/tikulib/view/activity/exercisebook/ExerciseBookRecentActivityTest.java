package com.dalrotia.tikulib.view.activity.exercisebook;

import com.dalrotia.tikulib.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;
import testing.Wait;

import static org.junit.Assert.assertTrue;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/** Recent books: a user who answered in both books sees the last one on the 题库 home; 查看更多 lists both; a book's practice record opens its AI report. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExerciseBookRecentActivityTest {

    /** A section's questions asked for, then one answer handed in, as the practice screens send them. */
    private static void answer(String book, int section, String question, String given) throws Exception {
        String questions = post("apiv3/workbook/practicequestion/getPracticequestion",
                "user_id=" + LoginUtils.getLoginUserId() + "&practice_id=" + book + "&cate_id=" + section + "&type=1&is_return=1");
        String record = questions.replaceAll("(?s).*\"record_id\":\"([^\"]+)\".*", "$1");
        post("apiv3/user/exercise/doExercise", "channel=1&data=" + URLEncoder.encode("{\"record_id\":\"" + record
                + "\",\"questions\":[{\"question_id\":\"" + question + "\",\"user_answer\":" + given + "}]}", "UTF-8"));
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.base.url") + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void moreListsEveryBookAnsweredIn() throws Exception {
        TikuLogin.openTikuTab("13900000031");
        answer("p2001", 21, "s1", "[{\"content\":\"参与率低。\"}]");        // the essay book, every section
        answer("p2001", 22, "s2", "[{\"content\":\"宣传不足。\"}]");
        answer("p2001", 23, "t1", "[{\"content\":\"加强宣传。\"}]");
        Wait.idle(1100);
        answer("p1001", 111, "q1", "\"A\"");                                 // then one question of the other, the last
        assertTrue(waitFor(() -> shows("公务员")));                      // then the exam is chosen: its home
        Screen.tap("公务员");
        assertTrue(waitFor(() -> shows("国家公务员")));
        Screen.tap("国家公务员");
        assertTrue(Screen.text(), waitFor(() -> shows("查看更多")));
        TikuLogin.png("home_recent");
        assertTrue(Screen.text(), shows("更多精选练习册等你发掘"));      // the recent book under the section's description
        Screen.tap("查看更多");
        android.app.Activity recent = TikuLogin.follow();
        assertTrue(recent instanceof ExerciseBookRecentActivity);
        assertTrue(Screen.text(), waitFor(() -> shows("申论主观题练习册") && shows("言语理解专项练习册")));
        TikuLogin.png("recent_books");
        assertTrue(Screen.text(), shows("最近学习") && shows("1/7题") && shows("3/3题"));

        TikuLogin.back(recent);                                           // 我的 → 做题记录: the smart book's record opens its AI report
        Screen.tap("我的");
        Screen.tap("做题记录");
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> shows("答对1/7题")));
        TikuLogin.png("records_books");
        Screen.tap("言语理解专项练习册");
        android.app.Activity report = TikuLogin.follow();
        assertTrue(report.getClass() + " " + Screen.text(), report instanceof com.dalrotia.books.activity.AiExerciseScoreReportActivity);
        assertTrue(Screen.text(), waitFor(() -> shows("言语理解专项练习册")));
        TikuLogin.png("ai_report");
        assertTrue(Screen.text(), shows("答对1/7题") && shows("全部解析") && shows("错题解析"));
        assertTrue(Screen.text(), shows("\n1\n2\n3\n4\n5\n6\n7\n"));      // the book's questions numbered through its sections
    }
}
