package com.pelvavex.module_video;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.course.SDKUtil;
import com.pelvavex.course.model.entity.LoginSDKBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.Wait;

import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The SDK's video fragment in a host's screen (SDKUtil.getVideoFragment, then SDKUtil.toPlay with a 趣码 lesson):
 * the fragment fetches the lesson's play info, playlist and key, asks before using mobile data, then shows the
 * lesson in the player with its controls.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoOnlineFragmentTest {

    @Test
    public void aHostPlaysALessonInTheSdksVideoFragment() throws Exception {
        LoginSDKBean user = CourseSdkApp.login("rk-13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment video = SDKUtil.getInstance().getVideoFragment(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, video).commitNow();
        SDKUtil.getInstance().toPlay(video, "{\"course_id\":\"101\",\"lesson_id\":\"1011\",\"sid\":\"" + user.getSid() + "\"}", "", "28");
        waitFor(() -> Screen.shows("继续播放"));                            // not on Wi-Fi: the player asks first
        assertTrue(Screen.text(), Screen.shows("获取视频信息 OK"));
        Screen.tap("继续播放");
        Opened.settle();
        Opened.png("video_fragment");
        assertTrue(Screen.text(), Screen.shows("片段阅读") && Screen.shows("00:00")); // the lesson's title over the player's controls
    }

    @Test
    public void aHostLeavingTheLessonKeepsWhereItWasLeft() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0)); // the device's player
        LoginSDKBean user = CourseSdkApp.login("rk-13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment video = SDKUtil.getInstance().getVideoFragment(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, video).commitNow();
        String lesson = "{\"course_id\":\"101\",\"lesson_id\":\"1011\",\"sid\":\"" + user.getSid() + "\"}";
        SDKUtil.getInstance().toPlay(video, lesson, "", "28");
        waitFor(() -> Screen.shows("继续播放"));
        Screen.tap("继续播放");
        Wait.idle(6000);                                                   // the lesson plays on for some seconds
        SDKUtil.getInstance().toFinish(video);                             // the host leaves it
        long left = SPStaticUtils.getLong("study_video_" + lesson + "_position"); // the host's study record
        assertTrue(String.valueOf(left), left >= 5);
    }
}
