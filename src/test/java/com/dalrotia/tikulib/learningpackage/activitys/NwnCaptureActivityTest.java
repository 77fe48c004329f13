/*
 * Opens the package list, grants the camera and taps 扫一扫, then builds the scanner screen from the
 * intent the list recorded. The test checks the scanner's title bar texts and that 返回 closes it.
 * Robolectric starts no activity on its own, so each screen is built from its recorded intent.
 */
package com.dalrotia.tikulib.learningpackage.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalrotia.tikulib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** My learning packages: 扫一扫 (the camera allowed) opens the scanner under its title bar; back closes it. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NwnCaptureActivityTest {

    @Test
    public void scanOpensTheScanner() throws Exception {
        Application app = TikuLogin.signIn();
        // Granted before the list is built, so any camera check made at tap time already sees the
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);        // the user allowed the camera
        Activity packages = Robolectric.buildActivity(LearnPackageActivity.class, new Intent(app, LearnPackageActivity.class)).setup().get();
        // Lets the list settle before the title bar's right icon is tapped.
        testing.Wait.idle(500);
        Screen.tap(R.id.iv_right);
        Screen.tap("扫一扫");
        // peek leaves the intent recorded, so the following get can still take it.
        waitFor(() -> shadowOf(packages).peekNextStartedActivity() != null);
        Intent next = shadowOf(packages).getNextStartedActivity();
        assertEquals(NwnCaptureActivity.class.getName(), next.getComponent().getClassName());
        // The scanner is built from the very intent the list sent, including any extras it
        // carries.
        Activity scan = Robolectric.buildActivity(NwnCaptureActivity.class, next).setup().get();
        testing.Wait.idle(300);
        png("scan", scan);
        assertTrue(Screen.text(), Screen.shows("扫一扫") && Screen.shows("相册") && Screen.shows("返回"));
        Screen.tap("返回");
        // 返回 must call finish on the scanner rather than just hide it.
        assertTrue(scan.isFinishing());
    }

    /**
     * Same screenshot helper as the list tests: nothing is written without sdk.png.dir, and the
     * decor view must have a non-zero size.
     */
    private static void png(String name, Activity a) throws Exception {
        String dir = System.getProperty("sdk.png.dir");
        if (dir == null) return;
        android.view.View v = a.getWindow().getDecorView();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
