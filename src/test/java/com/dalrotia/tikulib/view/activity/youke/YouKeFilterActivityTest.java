/*
 * Builds a YouKeFilterActivity from an intent carrying three YouKeExamBean objects under "title"
 * and a "selectId" of "4", then checks that every exam name is on screen and that tapping one
 * toasts its name and finishes the activity. The png helper draws the top view to a file only when
 * the sdk.png.dir system property is set.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.app.Activity;
import android.content.Intent;

import com.dalrotia.tikulib.beans.youke.YouKeExamBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The course shop's exam filter: the exams it is handed are listed; tapping one chooses it and closes the filter.
 * Nothing in the code starts this screen (no caller sends its "title" list), so it is opened with the intent its
 * initView reads.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YouKeFilterActivityTest {

    @Test
    public void tappingAnExamChoosesItAndCloses() throws Exception {
        ArrayList<YouKeExamBean> exams = new ArrayList<>();
        // Each pair is an id then a name; the id "4" is the one passed as selectId below.
        String[][] names = {{"4", "公务员"}, {"5", "事业单位"}, {"6", "教师招聘"}};
        for (String[] n : names) {
            YouKeExamBean exam = new YouKeExamBean();
            exam.id = n[0];
            exam.name = n[1];
            exams.add(exam);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouKeFilterActivity.class)
                .putExtra("title", exams).putExtra("selectId", "4");
        Activity filter = Robolectric.buildActivity(YouKeFilterActivity.class, intent).setup().get();
        testing.Wait.idle(500);
        png("youkefilter");
        for (String[] n : names) {
            // The message carries the whole screen text, so a failure shows what was listed
            // instead.
            assertTrue(n[1] + " in " + Screen.text(), Screen.shows(n[1]));
        }
        Screen.tap("事业单位");
        assertEquals("事业单位", ShadowToast.getTextOfLatestToast());
        assertTrue(filter.isFinishing());
    }

    private static void png(String name) throws Exception {
        String dir = System.getProperty("sdk.png.dir");
        // Without the property no file is written, so ordinary runs take no screenshots.
        if (dir == null) return;
        android.view.View v = Screen.top();
        // Bitmap.createBitmap rejects a zero width or height, so the top view must already be laid
        // out.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
