/*
 * Signs in on the 题库 home, opens a book's first section, answers its three questions with the
 * third one wrong, hands them in and opens the third question's analysis from the report. Tapping
 * play must start VideoPlayActivity with a Lesson extra whose online URL is the question's video,
 * and the player built from that intent must load the same URL. Each screen is followed through
 * the Opened and TikuLogin helpers, so PaperSteps' record of started screens is not used.
 */
package com.dalrotia.practice.activity;

import android.app.Application;
import android.content.Intent;


import com.dalrotia.onlinesdk.course.ui.activity.VideoPlayActivity;
import com.dalrotia.onlinesdk.old.bean.Lesson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import testing.ShadowClassUtils;
import testing.TikuLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** The video analysis (视频解析) of a book question answered wrong, from the book's score report: the server resolves its media id, the app's online-class SDK hands the video to the player. */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowClassUtils.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoAnalysisTest {

    @Test
    public void theQuestionsVideoGoesToThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Book p1001's first section from its row on the 题库 home, answered right, right, wrong.
        TikuLogin.openTikuHome("13800000000");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解专项练习册")));
        Screen.tap("言语理解专项练习册");
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("目录")));
        Screen.tap("目录");
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("第一章 逻辑填空")));
        Screen.tap("第一章 逻辑填空");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("第一节 实词辨析")));
        Screen.tap("第一节 实词辨析");
        Opened.next();
        // Each option is waited for before it is tapped, and settle lets the tap finish before the
        // next option is looked for.
        for (String pick : new String[]{"干脆", "解除", "随意"}) {
            assertTrue(Screen.text(), waitFor(() -> Screen.shows(pick)));
            Screen.tap(pick);
            Opened.settle();
        }
        Screen.tap(com.dalrotia.exercise.R.id.rl_common_bottom_answer_card);
        Screen.tap("交卷");
        Opened.next();
        // "/3" is the report's score out of the three questions answered.
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("/3")));
        Opened.png("video_report");
        Screen.tap("3");                                                  // the wrong one (the third): its analysis
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("应填“严谨”。")));
        Screen.swipeUp();                                                  // the video lies under the analysis
        Opened.png("video_analysis");
        assertTrue(Screen.text(), Screen.shows("应填“严谨”。\n视频解析"));
        Screen.tap("▶ 播放视频");

        // The player is not brought up through Opened.next, so its intent is taken straight off
        // the queue to check its extra before the screen is built.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://video.example/explain/q3.mp4", ((Lesson) play.getSerializableExtra("video_info")).getUrl_online());
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        // Building the player from that same intent shows the Lesson's URL reaching its media
        // player.
        assertEquals("https://video.example/explain/q3.mp4", player.mediaPlayer.url);
    }
}
