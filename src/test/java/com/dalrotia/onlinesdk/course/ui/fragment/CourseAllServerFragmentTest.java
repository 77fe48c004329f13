/*
 * Reaches the course page through PDFListActivityTest.course(), then steps through its 老师 and 服务
 * tabs, settling after each switch and polling for that tab's content. It ends by opening a
 * service handout and checking that the reader shows it.
 */
package com.dalrotia.onlinesdk.course.ui.fragment;

import com.dalrotia.onlinesdk.course.ui.activity.PDFListActivityTest;
import com.dalrotia.onlinesdk.course.ui.activity.PdfShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** A course's teachers and services: 老师 lists the class's teachers; 服务 shows the order's services (课堂) and a service's handout opens in the reader. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseAllServerFragmentTest {

    @Test
    public void teachersAndServicesOfTheCourse() throws Exception {
        PDFListActivityTest.course();
        Screen.tap("老师");
        // Settling after the tab switch comes before the text is polled for the teachers.
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("班级老师") && Screen.shows("王老师")));
        Screen.tap("服务");
        Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("课堂") && Screen.shows("开班须知")));
        Opened.png("course_services");
        Screen.tap("开班须知");
        // Opened.next() hands back the activity the tap started, so its class proves the handout
        // went to PdfShowActivity.
        assertEquals(PdfShowActivity.class, Opened.next().getClass());
        // The reader is titled with the handout's name, the same text as the tapped row.
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("开班须知")));
    }
}
