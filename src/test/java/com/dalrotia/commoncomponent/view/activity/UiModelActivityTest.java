package com.dalrotia.commoncomponent.view.activity;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.dalrotia.commoncomponent.util.SdkUtil;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import testing.AppTestRunner;
import testing.Screen;
import unnamed.ExerciseBookNavigator;
import unnamed.ServiceInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** A designed page opened as its own screen (the host's link to a single page): page 301 under its name 刷题, with its exercise books (做题本: each book's cover title beside its name). */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiModelActivityTest {

    @Test
    public void thePageShowsItsComponents() throws Exception {
        ServiceInitializer.init(RuntimeEnvironment.getApplication());     // App.initSdk's step for this SDK, after the privacy consent
        List<Object> named = new ArrayList<>();
        // the host's navigator (mini MainFragment's) hears the page's name once it is shown
        SdkUtil.setOnBtnClickListener((ExerciseBookNavigator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ExerciseBookNavigator.class}, (p, m, a) -> {
                    if (m.getName().equals("openLink")) named.add(a[0]);
                    return null;
                }));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UiModelActivity.Companion.start(host, "1", "10", "301", "刷题");
        Robolectric.buildActivity(UiModelActivity.class, shadowOf(host).getNextStartedActivity()).setup();

        waitFor(() -> Screen.shows("言语理解专项练习册"));
        png("uimodel");
        for (String shown : new String[]{"刷题\n做题本", "言语理解\n言语理解专项练习册", "申论\n申论主观题练习册"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
        assertEquals("[刷题]", named.toString());
    }

    private static void png(String name) throws Exception {
        String dir = System.getProperty("p02.png");
        if (dir == null) return;
        android.view.View v = Screen.top();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
