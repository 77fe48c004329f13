package com.dalrotia.tikulib.sdk.activity;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.idle;

/** Tiku home's first step: choose the exam (a category, then an exam); the choice is stored for the user. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class TikuSdkChooseExamActivityTest {

    /** Taps the shown text as a user does: the nearest clickable view holding it. */
    static boolean tap(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                if (c.hasOnClickListeners()) return c.performClick();
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void choosingAnExamStoresItForTheUser() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000001");
        for (int i = 0; i < 100 && LoginUtils.getLoginUserId().isEmpty(); i++) idle(50);

        TikuSdkChooseExamActivity activity = Robolectric.buildActivity(TikuSdkChooseExamActivity.class).setup().get();
        idle(1500);
        View root = activity.getWindow().getDecorView();
        assertTrue(tap(root, "公务员"));
        idle(1500);
        assertTrue(tap(root, "国家公务员"));
        idle(1500);
        assertEquals("11", LoginUtils.getUserExamId());
    }
}
