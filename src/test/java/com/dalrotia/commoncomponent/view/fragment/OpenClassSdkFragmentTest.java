/*
 * Initialises the SDK's services and adds the open-class fragment from SdkUtil to a bare
 * FragmentActivity. It waits until titles from two different exams are on screen, then asserts
 * both and saves a screenshot when asked.
 */
package com.dalrotia.commoncomponent.view.fragment;

import androidx.fragment.app.FragmentActivity;

import com.dalrotia.commoncomponent.util.SdkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import unnamed.ServiceInitializer;

import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** Open classes (the SDK's open-class list): the free products of every exam, shown. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenClassSdkFragmentTest {

    @Test
    public void openClassesListTheFreeProducts() throws Exception {
        ServiceInitializer.init(RuntimeEnvironment.getApplication());     // App.initSdk's step for this SDK, after the privacy consent
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the wait below
        // starts polling the screen.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SdkUtil.getOpenClassSdkFragment()).commitNow();

        // Waiting for both titles at once stops the assertions from running while only one exam's
        // products have arrived.
        waitFor(() -> Screen.shows("北京市考行测公开课") && Screen.shows("教师招聘教综公开课"));
        png("openclass");
        for (String shown : new String[]{"北京市考行测公开课", "教师招聘教综公开课"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
    }

    /**
     * Saves the topmost window as NAME.png in the folder named by sdk.png.dir, and does nothing
     * when that property is unset. The view is drawn into an ARGB_8888 bitmap of its own size, and
     * try-with-resources closes the stream.
     */
    private static void png(String name) throws Exception {
        String dir = System.getProperty("sdk.png.dir");
        if (dir == null) return;
        android.view.View v = Screen.top();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
