/*
 * Drives CountUpTextView in real time: the test thread sleeps, then idles the main looper so that
 * ticks posted there reach a listener that records each value. One test checks that a single tick
 * of 1 arrives within 300 ms and that count stays at 1 through a 1200 ms pause. The other sets the
 * timer as an activity's content, closes the activity without calling stop(), and checks that no
 * second tick arrives.
 */
package com.dalrotia.view.widget;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The practice timer: counts seconds on the main thread, and not while paused, nor once its screen has closed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountUpTextViewTest {

    @Test
    public void ticksAtOnceThenHoldsWhilePaused() throws Exception {
        CountUpTextView timer = new CountUpTextView(RuntimeEnvironment.getApplication());
        List<Long> ticks = new ArrayList<>();
        timer.setOnTickListener(ticks::add);
        timer.start();
        // 300 ms is under a second, so one recorded tick shows the first tick fires right at
        // start.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ticks.size());
        assertEquals(1L, (long) ticks.get(0));

        timer.pause();
        // 1200 ms is longer than a second, so a running timer would have ticked again; count still
        // at 1 shows the pause held.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1L, timer.count);
        timer.stop();
    }

    @Test
    public void stopsWhenItsScreenCloses() throws Exception {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        CountUpTextView timer = new CountUpTextView(screen.get());
        screen.get().setContentView(timer);
        List<Long> ticks = new ArrayList<>();
        timer.setOnTickListener(ticks::add);
        timer.start();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The timer is attached to this activity, so only the activity's pause, stop and destroy
        // can halt it here.
        screen.pause().stop().destroy();                             // the screen closed without stop()
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        // A second tick would mean the timer kept running after its activity was destroyed.
        assertEquals(1, ticks.size());
    }
}
