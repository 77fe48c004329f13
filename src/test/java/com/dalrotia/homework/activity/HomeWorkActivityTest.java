package com.dalrotia.homework.activity;

import com.dalrotia.onlinesdk.StudyLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import com.google.gson.JsonObject;

import server.AccountRoutes;
import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The homework list from the study tab's 学习平台 icon 我的作业: a tapped package is marked read
 * and opens its works; a sent-back work that may be retaken asks first, each time its package is opened;
 * a sent-back work shows why; a work not done yet opens its paper, which is answered and
 * handed in as that work.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeWorkActivityTest {

    @Test
    public void opensAPackageAndItsWorks() throws Exception {
        StudyLogin.myHomework();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解课后作业")));
        Opened.png("homework_list");
        // a sent-back work that may be retaken asks first, again when its package's screen is opened anew
        for (int round = 1; round <= 2; round++) {
            Screen.tap("申论大作文练习");
            StudyLogin.follow();
            assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论归纳概括练习")));
            Screen.tap("已驳回申论归纳概括练习");
            Opened.png("homework_retake_" + round);
            assertEquals("round " + round, "重新作答后，完成进度会被清零，是否重新作答吗？\n取消\n重新作答", Screen.text(Screen.top()));
            Screen.tap("取消");
            Screen.tap(com.dalrotia.onlinesdk.R.id.iv_back);
        }
        Screen.tap("言语理解课后作业");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解练习一") && Screen.shows("言语理解练习二")));
        Opened.png("homework_detail");
        assertEquals(0, AccountRoutes.account("13800000000").getAsJsonArray("homework").get(0).getAsJsonObject().get("is_new").getAsInt());
        Screen.tap("查看驳回原因");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("作答不完整，请补全后重新提交")));
        Screen.tap("我知道了");

        // a work not done yet (未完成言语理解练习二): its paper answered and handed in
        Screen.tap("去作答");
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("常识判断")));
        Opened.png("homework_paper_cover");
        Screen.tap("常识判断");
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("我国的首都是：")));
        Screen.tap("北京");
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2, 4, 8, 16, ( )")));
        Screen.tap("32");
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("下列数中是质数的有：")));
        Screen.tap("2");
        Screen.tap(com.dalrotia.exercise.R.id.rl_common_bottom_answer_card);
        Opened.next();
        Screen.tap("交卷并查看解析");
        Screen.tap("交卷");
        Opened.next();
        Opened.png("homework_report");
        assertTrue(Screen.text(), waitFor(() -> Screen.text().contains("言语理解练习二\n交卷时间：")));
        Screen.swipeUp();                                                 // each block shows its time, everyone's and this hand-in's correct rates as bars
        assertTrue(Screen.text(), Screen.text().matches("(?s).*数量关系\n答对1/2    用时\\d\\d:\\d\\d\n平均正确率\n你的正确率\n.*"));
        JsonObject work = AccountRoutes.account("13800000000").getAsJsonArray("homework_works").get(1).getAsJsonObject();
        assertEquals("W12", work.get("work_id").getAsString());
        assertEquals(1, work.get("status").getAsInt());                  // handed in: waiting for its correction
    }
}
