package com.dalrotia.onlinesdk.dynamic.services;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * A teacher's audio comment: from the study tab's 我的作业 (the homework list) a corrected work's
 * 答题详情 opens its report, 全部解析 the analysis, whose teacher's correction holds the audio; tapped, the audio
 * player plays it (a 90 s sound of Robolectric's media player), pauses on a tap and closes. The system's part (running
 * the started AudioService and handing its binder to bindService) is done here.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioPlayActivityTest {

    @Test
    public void playsTheTeachersAudioComment() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/audio/W13-90011.mp3"), new ShadowMediaPlayer.MediaInfo(90_000, 0));
        StudyLogin.myHomework();
        Application app = RuntimeEnvironment.getApplication();
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), service.onBind(null));
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解课后作业")));
        Screen.tap("言语理解课后作业");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解练习三")));
        Screen.tap("答题详情");                    // the corrected work's report
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("全部解析")));
        Screen.tap("全部解析");
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("老师批改")));
        Screen.tap("老师批改");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("沸点随气压变化，记住标准值") && Screen.shows("01:30")));
        Opened.png("homework_teacher_audio");
        Screen.tap("01:30");                      // the teacher's audio
        AudioPlayActivity player = Opened.next();
        Intent started;
        do started = shadowOf(app).getNextStartedService(); while (!AudioService.class.getName().equals(started.getComponent().getClassName()));
        service.onStartCommand(started, 0, 1);
        assertTrue(waitFor(service::isPlaying));
        assertTrue(Screen.text(), waitFor(() -> Screen.text(Screen.find(R.id.ll_audio_view)).matches("00:0\\d\n01:30")));
        Opened.png("audio_playing");
        Screen.tap(R.id.iv_play_pause);
        assertFalse(service.isPlaying());
        Screen.tap(R.id.iv_close);
        assertTrue(player.isFinishing());
    }
}
