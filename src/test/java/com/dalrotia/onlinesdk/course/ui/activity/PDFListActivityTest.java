package com.dalrotia.onlinesdk.course.ui.activity;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** Handouts of a course: 我的课程 on the study tab, the course's row, 讲义 on its title bar; a catalogue path heads the PDF filed under it; a handout's row opens it in the reader. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PDFListActivityTest {

    /** The course page of 2023省考笔试系统班, as the study tab's 我的课程 opens it. */
    public static void course() throws Exception {
        StudyLogin.studyTab();
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(2).view);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("2023省考笔试系统班")));
        Screen.tap("2023省考笔试系统班");
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("行测+申论") && Screen.shows("言语理解精讲")));   // its catalogue
    }

    @Test
    public void listsTheHandoutsOfTheCourse() throws Exception {
        course();
        Screen.tap("讲义");
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("数量关系讲义.pdf")));
        String shown = Screen.text();
        assertTrue(shown, shown.indexOf("第一章 言语理解") < shown.indexOf("言语理解讲义.pdf") && shown.contains("2.1M"));
        Opened.png("handouts");
        Screen.tap("数量关系讲义.pdf");                              // the handout opens in the reader, titled with its name
        assertEquals(PdfShowActivity.class, Opened.next().getClass());
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("数量关系讲义.pdf")));
        Opened.png("handout_pdf");
    }
}
