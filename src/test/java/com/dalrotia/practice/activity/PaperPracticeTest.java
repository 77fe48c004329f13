package com.dalrotia.practice.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.AppTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PaperPracticeTest {

    static void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 50; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void dump(View v, String ind) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(ind + v.getClass().getSimpleName() + " " + v.isShown() + " " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void explore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13800000000");
        for (int i = 0; i < 100 && LoginUtils.getLoginUserId().isEmpty(); i++) idle(50);
        System.out.println("user " + LoginUtils.getLoginUserId());
        Intent intent = new Intent(app, CoverActivity.class).putExtra("paper_id", 1001).putExtra("exam_id", "11").putExtra("origin", 1);
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class, intent).setup().get();
        idle(2000);
        dump(cover.getWindow().getDecorView(), "");
        cover.beginDoExercise.performClick();
        idle(2000);
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("next " + next);
    }
}
