package com.dalrotia.tikulib.view.activity.mockExam;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertTrue;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/** Mock contests (模考大赛, as the host opens them): the running contest, signing up for it, then 其他模考. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MockExamDetailActivityTest {

    @Test
    public void signUpThenOtherContests() throws Exception {
        MainActivity main = TikuLogin.openTikuHome("13900000005");
        TikuSdkUtil.toMockPage(main);
        TikuLogin.follow();
        waitFor(() -> shows("国考全真模考（第一期）") && shows("已有0人报名"));
        TikuLogin.png("mock");
        assertTrue(Screen.text(), shows("国考全真模考（第一期）") && shows("已有0人报名"));
        Screen.tap("立即参加");
        assertTrue(waitFor(() -> shows("已有1人报名")));

        Screen.tap("其他模考");                 // the stand-in holds no contest of another exam
        assertTrue(Screen.text(), waitFor(() -> shows("暂无数据")));
    }
}
