package com.dalrotia.onlinesdkold.oldline.ui;

import android.content.Intent;

import com.dalrotia.onlinesdk.old.bean.Lesson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testing.AppTestRunner;

import static com.dalrotia.logoff.AccountLogin.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** A bought legacy course's lesson list (the older online SDK): its catalogue and lessons, with their play address. */
@RunWith(AppTestRunner.class)
public class AllLessonActivityTest {

    @Test
    public void boughtCourseListsItsLessons() throws Exception {
        login("13800000000", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllLessonActivity.class)
                .putExtra("courseId", "OC1").putExtra("courseName", "言语理解精讲").putExtra("courseType", "1").putExtra("isbuy", "1");
        AllLessonActivity activity = Robolectric.buildActivity(AllLessonActivity.class, intent).setup().get();
        waitFor(() -> activity.lessonListFragment.lessons.size() > 2);
        List<String> names = new ArrayList<>();
        for (Lesson l : activity.lessonListFragment.lessons) {
            names.add(l.lesson_name);
        }
        assertEquals(Arrays.asList("第一章 言语理解", "片段阅读", "逻辑填空"), names); // the catalogue's title row, then its lessons
        assertTrue(activity.lessonListFragment.lessons.get(1).url_online.endsWith("L11.m3u8"));
    }
}
