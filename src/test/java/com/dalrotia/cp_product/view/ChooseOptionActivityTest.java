package com.dalrotia.cp_product.view;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dalrotia.cp_product.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

import testing.AppTestRunner;
import testing.Screen;
import unnamed.ServiceInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * Choosing the exam categories of the product filter (the product component's "more" opens it): the five
 * chosen can't go below five (不得少于5个); back saves them for the user.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseOptionActivityTest {

    @Test
    public void theFiveStayAndAreSavedOnBack() throws Exception {
        ServiceInitializer.init(RuntimeEnvironment.getApplication());     // App.initSdk's step for this SDK, after the privacy consent
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChooseOptionActivity.Companion.start(host, "exam", "13800000000", 1, 7, 42, new ArrayList<>(Arrays.asList(111, 112, 121, 13, 14)));
        Activity page = Robolectric.buildActivity(ChooseOptionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> Screen.shows("国考") && Screen.shows("公务员"));
        png("chooseoption", page);

        Screen.tap("编辑");
        Screen.tap("国考");            // removing one of the five
        assertEquals("不得少于5个", ShadowToast.getTextOfLatestToast());
        assertTrue(Screen.shows("国考"));
        Screen.tap("完成");

        Screen.tap(R.id.backIv);       // back saves the five, in their order
        assertTrue(page.isFinishing());
        String kept = "{\"id\":111,\"name\":\"国考\",\"level\":2,\"canAdd\":true,\"alreadyAdd\":true}";
        assertTrue(waitFor(() -> optionTree().contains(kept)));
    }

    private static String optionTree() {
        try {
            URL url = new URL(System.getProperty("app.base.url") + "apiv3/visitor/product/option/category?user_id=42&product_component_id=1&select_option_id=7");
            try (Scanner in = new Scanner(url.openStream(), "UTF-8")) {
                return in.useDelimiter("\\A").next();
            }
        } catch (java.io.IOException e) {
            return "";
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
