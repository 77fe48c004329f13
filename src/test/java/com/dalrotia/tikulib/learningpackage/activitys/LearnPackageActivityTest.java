/*
 * Walks from the package list to code entry and back, building each screen by hand from the intent
 * the previous one recorded. Robolectric only records started activities and launches none of
 * them. Characters reach the code boxes as key events sent to their hidden field, not typed into a
 * visible view. Screenshots are written only when the sdk.png.dir property names a folder. A
 * second list screen, built at the end, checks that the claimed package is now listed.
 */
package com.dalrotia.tikulib.learningpackage.activitys;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.widget.SimpleHorizontalEditTextView;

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

/** Learning packages: 获取学习码 takes the 8-character code, which opens its package; back in my packages it is listed. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LearnPackageActivityTest {

    @Test
    public void aCodeOpensItsPackageAndListsIt() throws Exception {
        Application app = TikuLogin.signIn();
        // the question bank's web page opens my packages (WebViewJs, action 4)
        Activity packages = Robolectric.buildActivity(LearnPackageActivity.class, new Intent(app, LearnPackageActivity.class)).setup().get();
        // The condition never holds, so this waits out the whole wait period, giving the list time
        // to load before its screenshot.
        waitFor(() -> false);
        png("learnpackages", packages);
        Screen.tap(R.id.iv_right);
        Screen.tap("获取学习码");
        // getNextStartedActivity removes the recorded intent, so the next started screen is read
        // fresh later on.
        Intent next = shadowOf(packages).getNextStartedActivity();
        assertEquals(GetLearnCodeActivity.class.getName(), next.getComponent().getClassName());
        Activity code = Robolectric.buildActivity(GetLearnCodeActivity.class, next).setup().get();
        Screen.tap(R.id.simple_horizontal_edit_text_view);      // the boxes ask the keyboard for their hidden field
        SimpleHorizontalEditTextView boxes = (SimpleHorizontalEditTextView) Screen.find(R.id.simple_horizontal_edit_text_view);
        // Six of the eight characters are entered first, so the boxes can be checked before the
        // code is complete and sent.
        keyboard(boxes.etTextView, "LP2024");
        png("learncode", code);
        assertTrue(Screen.text(), Screen.shows("L\nP\n2\n0\n2\n4"));
        keyboard(boxes.etTextView, "XC");       // the eighth character sends the code
        // peek leaves the intent in place while polling, and the get below then takes it.
        waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        next = shadowOf(code).getNextStartedActivity();
        assertEquals(LearnPackageDetailActivity.class.getName(), next.getComponent().getClassName());
        // The package id and name come from the server's answer to the code LP2024XC.
        assertEquals(401, next.getIntExtra("package_id", 0));
        assertEquals("行测学习包", next.getStringExtra("learn_package_name"));

        // A new list screen is built because the first one is not expected to reload by itself.
        Activity again = Robolectric.buildActivity(LearnPackageActivity.class, new Intent(app, LearnPackageActivity.class)).setup().get();
        waitFor(() -> Screen.shows("行测学习包"));
        png("learnpackages2", again);
        assertTrue(Screen.text(), Screen.shows("行测学习包"));
    }

    /** Key presses as the soft keyboard sends them to the field it was shown for (a 0x0 field, which can't hold focus from API 28). */
    private static void keyboard(android.view.View field, String text) throws InterruptedException {
        // getEvents turns each character into its key-down and key-up events, adding shift presses
        // for capitals, as a virtual keyboard would.
        for (KeyEvent e : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(e);
        }
        // Gives the view time to handle the events before the caller reads the boxes.
        testing.Wait.idle(300);
    }

    /**
     * Returns at once when the property is unset. Otherwise it draws the decor view at its
     * laid-out size, so the activity must already be set up: a 0-wide or 0-high view makes
     * createBitmap throw.
     */
    private static void png(String name, Activity a) throws Exception {
        String dir = System.getProperty("sdk.png.dir");
        if (dir == null) return;
        android.view.View v = a.getWindow().getDecorView();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect here.
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
