package com.dalrotia.practice.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.pelvavex.course.SDKUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import testing.AppTestRunner;
import unnamed.AppConfig;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The first-use guide over an objective paper: shown the first time only, its indicator gone on the last page. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PracticeGuideTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens paper 1001 from its cover and returns the guide the practice screen started, or null. */
    private static Intent practiseAndGetGuide(Application app) throws InterruptedException {
        Intent open = new Intent(app, CoverActivity.class).putExtra("paper_id", 1001).putExtra("exam_id", "11").putExtra("origin", 1);
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class, open).setup().get();
        waitFor(() -> cover.container.getChildCount() > 0);
        ((ViewGroup) cover.container.getChildAt(0)).getChildAt(0).performClick();
        waitFor(() -> shadowOf(cover).peekNextStartedActivity() != null);
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, shadowOf(cover).getNextStartedActivity()).setup().get();
        waitFor(() -> practice.iPractice.exercises.size() == 3);
        practice.viewPager.setCurrentItem(1);   // on to the second question: the guide checks the first, objective one
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(practice).getNextStartedActivity()) != null && !started.getComponent().getClassName().contains("GuideActivity")) {
            // other screens the practice screen opened
        }
        return started;
    }

    @Test
    public void theGuideShowsOnceAndHidesItsIndicatorOnTheLastPage() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        SDKUtil.getInstance().initSDK(false);
        TikuSdkUtil.getTokenData("13800000000");
        waitFor(() -> !AppConfig.getUserId().isEmpty());

        Intent guideIntent = practiseAndGetGuide(app);
        assertEquals(PracticeGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        PracticeGuideActivity guide = Robolectric.buildActivity(PracticeGuideActivity.class, guideIntent).setup().get();
        assertEquals(View.VISIBLE, guide.circlePageIndicator.getVisibility());
        guide.viewPager.setCurrentItem(guide.viewPager.getAdapter().getCount() - 1);
        assertEquals(View.GONE, guide.circlePageIndicator.getVisibility());

        assertNull(practiseAndGetGuide(app));   // the second time, no guide
    }
}
