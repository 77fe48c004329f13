package com.pelvavex.mini.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.gson.Gson;
import com.pelvavex.mini.App;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.LoginInfo;
import com.pelvavex.mini.view.main.MainActivity;
import com.pelvavex.mini.view.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.StandInServer;
import testing.Screen;
import unnamed.SpUtils2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app of a user who agreed to the privacy terms and logged in before (the consent flag and the
 * login answer the login screens keep): started from its launcher, the splash leads straight to the
 * main tabs. Then {@link #follow} opens the screen a tap started, as the system would.
 */
public final class ReturningUser {

    private ReturningUser() {
    }

    /** The main tabs of a returning user with this phone (a new account of the stand-in if it has none). */
    public static ActivityController<MainActivity> start(String phone) throws InterruptedException {
        if (StandInServer.user(phone) == null) {
            StandInServer.addUser(phone);
        }
        AccountUtils.saveLoginInfo(new Gson().fromJson(StandInServer.loginInfo(StandInServer.user(phone), 1).get("data"), LoginInfo.class));
        SpUtils2.INSTANCE.putBoolean("sp_agree_enter", true);
        App.Companion.getApp().initSdk();              // what App.onCreate does for a user who agreed before
        // the device's player: every video lasts a minute (Robolectric's MediaPlayer needs the media described)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<MainActivity> main = follow(splash, MainActivity.class);
        testing.Wait.idle(500);
        return main;
    }

    /** The screen the last tap on `from` started (of that class), opened; `from` is closed if it finished. */
    public static <T extends Activity> ActivityController<T> follow(ActivityController<? extends Activity> from, Class<T> screen) throws InterruptedException {
        testing.Wait.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        if (from.get().isFinishing()) {
            from.pause().stop().destroy();
        }
        // a screen the manifest gives landscape opens on the display turned to landscape, as the system turns it
        try {
            if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0).screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                RuntimeEnvironment.setQualifiers("+land");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not in the manifest: it asks for no orientation
        }
        ActivityController<T> opened = Robolectric.buildActivity(screen, next).setup();
        testing.Wait.idle(300);
        return opened;
    }

    /** The display turned the way the screen asked last (setRequestedOrientation), as the system turns it. */
    public static void turn(ActivityController<? extends Activity> screen) throws InterruptedException {
        int asked = screen.get().getRequestedOrientation();
        if (asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            RuntimeEnvironment.setQualifiers("+land");
        } else if (asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            RuntimeEnvironment.setQualifiers("+port");
        } else {
            return;
        }
        screen.configurationChange();
        testing.Wait.idle(300);
    }

    /**
     * The display's frames for a second: the topmost window drawn again and again (a pager's smooth scroll
     * moves on while it is drawn, as on a device).
     */
    public static void frames() throws InterruptedException {
        View v = Screen.top();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            v.draw(new Canvas(b));
            testing.Wait.idle(50);
        }
    }

    /** With SCREEN_PNG_DIR set, draws the topmost window into NAME.png there (for looking at a screen). */
    public static void snap(String name) throws IOException {
        String dir = System.getenv("SCREEN_PNG_DIR");
        if (dir == null) {
            return;
        }
        View v = Screen.top();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
