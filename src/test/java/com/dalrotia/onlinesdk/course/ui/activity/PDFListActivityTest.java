package com.dalrotia.onlinesdk.course.ui.activity;

import android.content.Intent;
import android.view.View;

import com.dalrotia.onlinesdk.StudyLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestRunner;

import static com.dalrotia.onlinesdk.StudyLogin.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** Handouts of a course: its PDFs, a catalogue path heading the PDF filed under it; another course's list is empty. */
@RunWith(AppTestRunner.class)
public class PDFListActivityTest {

    static View open(String order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFListActivity.class).putExtra("shop_order", order);
        return Robolectric.buildActivity(PDFListActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    @Test
    public void listsTheHandoutsOfTheCourse() throws Exception {
        StudyLogin.login();
        View screen = open("SO20220701001");
        waitFor(() -> text(screen).contains("数量关系讲义.pdf"));
        String shown = text(screen);
        assertTrue(shown.indexOf("第一章 言语理解") < shown.indexOf("言语理解讲义.pdf"));
        assertTrue(shown.contains("2.1M"));

        View other = open("SO20220615002");
        waitFor(() -> false);
        assertFalse(text(other).contains("讲义"));
    }
}
