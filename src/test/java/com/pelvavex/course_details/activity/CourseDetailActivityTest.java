package com.pelvavex.course_details.activity;

import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.course.SDKUtil;
import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.utils.CourseData;
import com.pelvavex.zhibo.aboutcourse.activities.CourseDetailDataActivity;
import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testing.Wait.waitFor;

/**
 * Course detail: the course and its catalogue from the server, and collecting it (then listed as collected). CourseDetailActivity's
 * layout is still a placeholder (ButterKnife finds none of its views), so its data side is driven:
 * CourseDetailDataActivity with the real presenter, view model and requests, entered the way
 * CourseDetailActivity.start enters it.
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
public class CourseDetailActivityTest {

    public static class Detail extends CourseDetailDataActivity {
        CourseDataEntity course;
        Boolean collected;

        @Override public void handleCourseIntent() { }
        @Override public void onCourseLoaded(CourseDataEntity courseData) { course = courseData; }
        @Override public void onFavoriteChanged(boolean isFavorite) { collected = isFavorite; }
    }

    /** What CourseDetailActivity.start does before it starts the page. */
    static void open(String courseId) {
        CourseData.getInstance().resetInstance();
        CourseData.getInstance().setCourseId(courseId);
        CourseData.getInstance().setCourseFrom(CourseFrom.OTHERS);
    }

    @Test
    public void showsTheCourseWithItsCatalogueAndCollectsIt() throws Exception {
        CourseSdkApp.login("rk-13800000001");
        open("101");
        Detail detail = Robolectric.buildActivity(Detail.class).setup().get();
        waitFor(() -> detail.course != null && detail.courseViewModel.getCatalogData().getValue() != null);
        assertEquals("2023省考行测系统班", detail.course.getTitle());
        CatalogDataEntity catalog = detail.courseViewModel.getCatalogData().getValue();
        assertEquals("第一章 言语理解", catalog.getLessons().get(0).getName());
        assertEquals("片段阅读", catalog.getLessons().get(0).getList().get(0).getName());
        assertEquals("数量关系直播", catalog.getLessons().get(1).getName());

        detail.presenter.refreshCourseDetail(); // the collect icon of the toolbar
        waitFor(() -> detail.collected != null);
        assertEquals(Boolean.TRUE, detail.collected);

        MyCollectedActivity collected = Robolectric.buildActivity(MyCollectedActivity.class).setup().get(); // /course/MyCollectedActivity
        waitFor(() -> collected.lv.getAdapter().getItemCount() > 0);
        assertEquals(1, collected.lv.getAdapter().getItemCount());
    }

    @Test
    public void collectingNeedsTheSdkLogin() throws Exception {
        SDKUtil.getInstance().logout();
        open("101");
        Detail detail = Robolectric.buildActivity(Detail.class).setup().get();
        detail.presenter.refreshCourseDetail();
        waitFor(() -> false);
        assertNull(detail.collected);
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
    }
}
