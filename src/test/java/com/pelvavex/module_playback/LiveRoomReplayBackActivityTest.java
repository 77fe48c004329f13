package com.pelvavex.module_playback;

import android.app.Activity;

import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.course.SDKUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * A live replay (/PLAYBACK/LiveRoomReplayBackActivity), opened the way a host opens it
 * (SDKUtil.toLiveRoomReplayBack): its playlist, key, commands, chat and document come from the replay's
 * line, the player starts and the loading panel goes; as the replay plays, its chat history comes up.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveRoomReplayBackActivityTest {

    @Test
    public void replayPlaysWithItsChatHistory() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(70000, 0)); // the device's player
        CourseSdkApp.login("rk-13800000001");                              // the host's SDKUtil.login at its start
        SDKUtil.getInstance().toLiveRoomReplayBack("v9001", "rk-13800000001", "10");
        Opened.next();
        assertTrue(waitFor(() -> !Screen.shows("不停搜寻母星接口信号中…OK")));  // the loading panel goes once the player is prepared
        assertTrue(Screen.text(), Screen.shows("行测公开课回放"));             // the replay's title on the player
        Screen.tap("聊天");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("同学们好，今天讲数量关系"))); // said 5 s into the lesson
        Opened.png("replay");
        assertFalse(Screen.text(), Screen.shows("讲义在资料区下载"));          // said at 30 s: not yet
    }

    @Test
    public void aCourseLessonsReplayOpensFromItsStartHelper() throws Exception {
        CourseSdkApp.login("rk-13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomReplayBackActivity.start("101", "1013", "0", host, true);
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("不停搜寻母星接口信号中…NO"))); // the lesson's replay was asked for: the course isn't bought
    }
}
