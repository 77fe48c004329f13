package com.pelvavex.module_video;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.course.SDKUtil;
import com.pelvavex.course.model.entity.LoginSDKBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * The SDK's video fragment in a host's screen (SDKUtil.getVideoFragment, then SDKUtil.toPlay with a 趣码 lesson):
 * the fragment shows the player with its controls for the lesson.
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
        waitFor(() -> Screen.shows("00:00"));
        Opened.settle();
        Opened.png("video_fragment");
        assertTrue(Screen.text(), Screen.shows("00:00"));
    }
}
