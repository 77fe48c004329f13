package com.dalrotia.tikulib.view.activity.youke;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalrotia.tikulib.beans.youke.MyCourseListBean;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** My courses: paid goods and free courses (not the unpaid order's); a free course without sub-categories opens its course list. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MyCourseActivityTest {

    @Test
    public void aFreeCourseOpensItsCourseList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDomainConfig.setServerMode("Local");
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.getTokenData("13800000000");
        waitFor(() -> !TextUtils.isEmpty(LoginUtils.getAuthCode()));

        MyCourseActivity courses = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        waitFor(() -> !courses.courseBeans.isEmpty());
        List<String> names = new ArrayList<>();
        for (MyCourseListBean bean : courses.courseAdapter.getData()) {
            names.add(bean.getName());
        }
        assertEquals("[2024省考行测系统班, 申论公开课]", names.toString());

        courses.recyclerView.measure(0, 0);
        courses.recyclerView.layout(0, 0, 1080, 4000);
        View freeCourse = courses.recyclerView.findViewHolderForAdapterPosition(courses.courseAdapter.getHeaderLayoutCount() + 1).itemView;
        freeCourse.performClick();
        waitFor(() -> shadowOf(courses).peekNextStartedActivity() != null);
        Intent next = shadowOf(courses).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c20", next.getStringExtra("cid"));
        assertEquals("申论公开课", next.getStringExtra("course_name"));
    }
}
