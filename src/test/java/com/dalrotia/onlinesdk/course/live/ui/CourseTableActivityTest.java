package com.dalrotia.onlinesdk.course.live.ui;

import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** The timetable from the study tab's 课程表: today's lessons of all my courses; the today button comes back to today. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseTableActivityTest {

    @Test
    public void todaysLessonsOfAllMyCourses() throws Exception {
        StudyLogin.studyTab();
        Screen.tap("课程表 >");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("公基：法律常识") && Screen.shows("言语理解：片段阅读")));
        assertTrue(Screen.shows("课程表"));
        StudyLogin.png("timetable");
    }
}
