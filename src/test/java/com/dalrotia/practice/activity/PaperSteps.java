package com.dalrotia.practice.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import testing.Screen;
import testing.TikuLogin;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** The objective practice tests' steps: a paper opened from its row in the past papers, the screen the app started last brought up, what the top window shows as a PNG. */
final class PaperSteps {

    /** The screens the app started, in order (the first-use guides among them). */
    static final List<String> started = new ArrayList<>();

    private PaperSteps() {
    }

    /**
     * Signs in to the question bank, opens its past papers (历年真题, the SDK's page 8 as the host opens it) and taps
     * paper 1001's row; its cover is shown.
     */
    static Activity openPaper() throws InterruptedException {
        TikuLogin.signIn();
        return openPaperAgain();
    }

    /** Opens paper 1001 from its past papers as {@link #openPaper()} does, the user already signed in (the question bank's store opens once). */
    static Activity openPaperAgain() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        LoginUtils.saveUserExamId("11");   // the exam chosen on TikuSdkChooseExamActivity
        TikuSdkUtil.toExercisePage(app, TikuSdkUtil.SKIP_MY_MAINOLDEXAM);
        next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("行测模拟卷（一）")));
        Screen.tap("行测模拟卷（一）");
        Activity cover = next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("常识判断")));
        return cover;
    }


    /**
     * Opens paper 1001, answers its three questions by tapping the options (北京 right, 24 wrong, only 2 of the
     * primes: wrong) and opens the answer card from the bottom bar.
     */
    static PaperAnswerCard answerOneOfThreeAndOpenTheCard() throws InterruptedException {
        openPaper();
        Screen.tap("常识判断");
        next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("我国的首都是：")));
        Screen.tap("北京");
        frames(1000);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2, 4, 8, 16, ( )")));
        Screen.tap("24");
        frames(1000);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("下列数中是质数的有：")));
        Screen.tap("2");
        Screen.tap(com.dalrotia.exercise.R.id.rl_common_bottom_answer_card);
        return next();
    }

    /** Brings up the activity the app started last (the screens before it stay under it), skipping the first-use guides. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = null, later;
        while ((later = shadowOf(app).getNextStartedActivity()) != null) {
            started.add(later.getComponent().getClassName());
            if (!later.getComponent().getClassName().contains("Guide")) {
                intent = later;
            }
        }
        assertNotNull("no screen was opened; the screen shows: " + Screen.text(), intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T a = Robolectric.buildActivity(type, intent).setup().get();
            testing.Wait.idle(500);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets ms milliseconds pass with the screen drawn every 50 ms, as a display draws its frames (Robolectric
     * draws none; a ViewPager's smooth scroll to the next question moves only when it is drawn).
     */
    static void frames(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 50; i++) {
            testing.Wait.idle(50);
            for (View w : Screen.windows()) {
                w.draw(new Canvas(Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** Writes what the topmost window shows to NAME.png in the folder -Dpng.dir names (nothing when unset). */
    static void png(String name) {
        String dir = System.getProperty("png.dir");
        if (dir == null) {
            return;
        }
        View v = Screen.top();
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(dir + "/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
