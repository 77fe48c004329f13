package com.dalrotia.onlinesdk.course.ui.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;
import com.dalrotia.onlinesdk.course.ui.activity.CourseInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.stream.Collectors;

import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/** The lesson list of a course: the first page of its course info screen shows the chapters of the course's learning package. */
@RunWith(AppTestRunner.class)
public class OnlineCourseVideoFragmentTest {

    @Test
    public void listsTheCourseCatalogue() throws Exception {
        StudyLogin.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class)
                .putExtra("shop_order", "SO20220701001").putExtra("shop_name", "2023省考笔试系统班");
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        OnlineCourseVideoFragment[] lessons = new OnlineCourseVideoFragment[1];
        waitFor(() -> {
            for (Fragment f : info.getSupportFragmentManager().getFragments()) {
                if (f instanceof OnlineCourseVideoFragment) lessons[0] = (OnlineCourseVideoFragment) f;
            }
            return lessons[0] != null && !lessons[0].getCourseInfoList().isEmpty();
        });
        String chapters = lessons[0].getCourseInfoList().stream()
                .map(e -> ((IIPLessonBean.IIPListBean.IIPChildrenBean) e).name).collect(Collectors.toList()).toString();
        assertEquals("[第一章 言语理解, 第二章 数量关系]", chapters);   // the course's one learning package, opened directly
    }
}
