package com.dalrotia.onlinesdk.dynamic.services;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * Audio lesson: the player shows the lesson's length once it plays, pauses on a tap and stops on close.
 * The media player is Robolectric's stand-in (a 90 s lesson); the system's part (running the started
 * AudioService and handing its binder to bindService) is done here.
 */
@RunWith(AppTestRunner.class)
public class AudioPlayActivityTest {

    @Test
    public void playsPausesAndCloses() throws Exception {
        StudyLogin.login();
        String url = "https://media.example/audio/L1.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(90_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), service.onBind(null));

        Intent intent = new Intent(app, AudioPlayActivity.class).putExtra("AUDIO_NAME", "言语理解：片段阅读").putExtra("AUDIO_URL", url);
        AudioPlayActivity player = Robolectric.buildActivity(AudioPlayActivity.class, intent).setup().get();
        Intent started;
        do started = shadowOf(app).getNextStartedService(); while (!AudioService.class.getName().equals(started.getComponent().getClassName()));
        service.onStartCommand(started, 0, 1);
        waitFor(service::isPlaying);
        assertEquals("01:30", ((TextView) player.findViewById(R.id.tv_duration)).getText().toString());

        player.findViewById(R.id.iv_play_pause).performClick();
        assertFalse(service.isPlaying());
        player.findViewById(R.id.iv_close).performClick();
        assertTrue(player.isFinishing());
    }
}
