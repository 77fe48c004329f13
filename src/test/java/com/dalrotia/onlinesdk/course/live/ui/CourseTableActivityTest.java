package com.dalrotia.onlinesdk.course.live.ui;

import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.old.bean.Lesson;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import lib_smart_http.exception.ApiException;
import testing.AppTestRunner;
import unnamed.LiveCalendarView;
import unnamed.LiveLessonPresenter;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * Timetable: the days with live lessons of all my courses and each day's lessons. CourseTableActivity's layout
 * (activity_course_table_layout) lacks the calendar and day views, so its presenter is driven with the
 * call the activity makes (loadCalendar with the session token) and a view taking what the screen gets.
 */
@RunWith(AppTestRunner.class)
public class CourseTableActivityTest {

    List<String> days;
    HashMap<String, List<Lesson>> lessons;

    @Test
    public void daysWithLessonsAndTodaysLessons() throws Exception {
        StudyLogin.login();
        LiveLessonPresenter presenter = new LiveLessonPresenter(new LiveCalendarView() {
            public void showLoading() { }
            public void showContent() { }
            public void showEmpty() { }
            public void showError(String message) { }
            public void onApiError(ApiException e) { }
            public void onCalendarLoaded(List<String> d, HashMap<String, List<Lesson>> l) { days = d; lessons = l; }
            public void onSignInStatusLoaded(List<String> roomIds) { }
            public void onSignInStatusFailed() { }
        });
        presenter.loadCalendar(UserSession.getToken());
        waitFor(() -> lessons != null);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(3, days.size());   // today, tomorrow, in three days
        assertTrue(days.contains(today));
        List<String> names = lessons.get(today).stream().map(l -> l.lesson_name).sorted().collect(Collectors.toList());
        assertEquals("[公基：法律常识, 言语理解：片段阅读]", names.toString());
    }
}
