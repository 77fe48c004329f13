/*
 * Checks that the practice screen starts the first-use guide only on the first visit. The first
 * run signs in, and the second reuses that sign-in through openPaperAgain. practiseAndGetGuide
 * looks for the guide in two places: the class names PaperSteps.next has already taken off the
 * queue into PaperSteps.started, and the intents still queued after the first answer. The test
 * builds the guide itself, pages it twice with 我知道了 and closes it with 开始练习.
 */
package com.dalrotia.practice.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** The first-use guide over an objective paper: shown over the first question the first time only, paged by 我知道了, closed by 开始练习. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class, shadows = ShadowClassUtils.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PracticeGuideTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** Opens paper 1001's first block from its cover (常识判断) and answers the first question; the guide the practice screen started, or null. */
    private static Intent practiseAndGetGuide(boolean signIn) throws InterruptedException {
        if (signIn) {
            PaperSteps.openPaper();
        } else {
            PaperSteps.openPaperAgain();
        }
        Screen.tap("常识判断");
        // Cleared so that only screens started from tapping the block onward are searched, not
        // ones recorded while the paper was being opened.
        PaperSteps.started.clear();
        PaperSteps.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("我国的首都是：")));
        Screen.tap("北京");
        PaperSteps.frames(1000);
        Application app = RuntimeEnvironment.getApplication();
        Intent guide = null, started;
        // PaperSteps.next takes every queued intent and builds only the last one that is not a
        // guide, so a guide started with the practice screen survives only as its name. It is
        // rebuilt here as an intent that carries just its class.
        for (String name : PaperSteps.started) {
            if (name.contains("GuideActivity")) {
                guide = new Intent().setClassName(app, name);
            }
        }
        // A guide started after the answer is still queued and is taken with its extras; it
        // replaces any match found by name.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (started.getComponent().getClassName().contains("GuideActivity")) {
                guide = started;
            }
        }
        return guide;
    }

    @Test
    public void theGuideShowsOnceAndHidesItsIndicatorOnTheLastPage() throws Exception {
        Intent guideIntent = practiseAndGetGuide(true);
        assertEquals(PracticeGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        PracticeGuideActivity guide = Robolectric.buildActivity(PracticeGuideActivity.class, guideIntent).setup().get();
        Opened.settle();
        Opened.png("guide1");
        assertTrue(Screen.text(), Screen.shows("左右滑动切换题目") && Screen.visible(guide.circlePageIndicator));
        Screen.tap("我知道了");
        Opened.settle();
        assertTrue(Screen.text(), Screen.shows("点击底部的答题卡"));
        Screen.tap("我知道了");
        Opened.settle();
        Opened.png("guide3");
        assertTrue(Screen.text(), Screen.shows("开始练习"));
        assertEquals(View.GONE, guide.circlePageIndicator.getVisibility());   // no dots on the last page
        Screen.tap("开始练习");
        assertTrue(guide.isFinishing());

        // Null shows that neither the recorded names nor the queue held a GuideActivity.
        assertNull(practiseAndGetGuide(false));   // the second time, no guide
    }
}
