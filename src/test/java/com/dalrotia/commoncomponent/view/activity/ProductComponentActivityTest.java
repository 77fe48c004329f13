package com.dalrotia.commoncomponent.view.activity;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dalrotia.commoncomponent.util.SdkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;

import testing.AppTestRunner;
import testing.Screen;
import unnamed.ExerciseBookNavigator;
import unnamed.ServiceInitializer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** A product component's own page (the host's link to it): it opens with the component's products, shown. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductComponentActivityTest {

    @Test
    public void componentPageListsItsProducts() throws Exception {
        ServiceInitializer.init(RuntimeEnvironment.getApplication());     // App.initSdk's step for this SDK, after the privacy consent
        // the host's navigator; the page reports its searches to it
        SdkUtil.setOnBtnClickListener((ExerciseBookNavigator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ExerciseBookNavigator.class}, (p, m, a) -> null));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProductComponentActivity.start(host, "公开课", 2, 9);
        Activity page = Robolectric.buildActivity(ProductComponentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        // component 2: the free classes of every exam
        waitFor(() -> Screen.shows("北京市考行测公开课") && Screen.shows("教师招聘教综公开课"));
        png("productcomponent", page);
        for (String shown : new String[]{"公开课", "北京市考行测公开课", "教师招聘教综公开课", "免费"}) {
            assertTrue(shown + " in " + Screen.text(), Screen.shows(shown));
        }
    }

    private static void png(String name, Activity a) throws Exception {
        String dir = System.getProperty("p02.png");
        if (dir == null) return;
        android.view.View v = a.getWindow().getDecorView();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
