package com.pelvavex.course_details.activity;

import android.app.Activity;

import com.pelvavex.course.CourseSdkApp;
import com.pelvavex.course.SDKUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * Course detail, opened the way a host opens it: SDKUtil.toCourseDetails with the user's realkey. The
 * page shows the course, its price and sign-up bar; the 目录 tab shows the catalogue, whose free lesson plays in
 * the page's head. Opened a second
 * time (another course), it shows that course, the package holding it (查看全部1个套餐: the package's courses; its title block opens
 * nothing, a course row that course) and the article of its 图文 lesson; its zipped material, downloaded and opened, is unpacked and its files listed. The
 * package's own detail counts its courses on its tab (套餐内容（2）).
 */
@RunWith(AppTestRunner.class)
@Config(application = CourseSdkApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseDetailActivityTest {

    @Test
    public void showsTheCourseWithItsCatalogueAndOpensAgain() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SDKUtil.getInstance().toCourseDetails(host, "rk-13800000001", "101", "10");
        Activity detail = Opened.next();
        waitFor(() -> Screen.shows("2023省考行测系统班"));
        Opened.png("course_detail");
        assertTrue(Screen.text(), Screen.shows("2023省考行测系统班") && Screen.shows("¥ 199.00") && Screen.shows("立即报名"));
        assertTrue(Screen.text(), Screen.shows("随到随学365天"));

        Screen.tap("目录");
        Opened.settle();                                                  // the catalogue tab slides in
        waitFor(() -> Screen.shows("第一章 言语理解"));
        Opened.png("course_catalogue");
        assertTrue(Screen.text(), Screen.shows("第一章 言语理解"));
        assertTrue(Screen.text(), Screen.shows("1.1 片段阅读") && Screen.shows("免费试听")); // numbered lessons, the free one marked
        assertFalse(Screen.text(), Screen.shows("00:00"));
        Screen.tap("1.1 片段阅读");                                          // a free lesson: played in the page's head
        waitFor(() -> Screen.shows("继续播放"));                            // not on Wi-Fi: the player asks first
        Screen.tap("继续播放");
        Opened.settle();
        Opened.png("course_play");
        assertTrue(Screen.text(), java.util.Arrays.asList(Screen.text().split("\n")).contains("片段阅读") && Screen.shows("00:00")); // the player's title and times

        detail.finish();
        SDKUtil.getInstance().toCourseDetails(host, "rk-13800000001", "102", "10");
        Opened.next();
        waitFor(() -> Screen.shows("申论写作专项"));
        assertTrue(Screen.text(), Screen.shows("申论写作专项"));

        while (!Screen.shows("查看全部1个套餐")) {                          // the packages holding the course, below the intro
            Screen.swipeUp();
        }
        Screen.tap("查看全部1个套餐");
        Activity packages = Opened.next();
        waitFor(() -> Screen.shows("面试通关班（赠教材）"));
        Opened.png("course_package");
        assertTrue(Screen.text(), Screen.shows("套餐详情") && Screen.shows("套餐1") && Screen.shows("申论面试套餐")
                && Screen.shows("349.00") && Screen.shows("申论写作专项") && Screen.shows("立即报名"));
        Screen.tap("申论面试套餐");                                          // the package's own title block: opens nothing
        Opened.png("course_package_header_tapped");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screen.tap("申论写作专项");                                          // a course row: that course's page
        Activity course = Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论写作专项")));
        course.finish();
        packages.finish();

        Screen.tap("目录");
        Opened.settle();
        waitFor(() -> Screen.shows("申论高分范文"));
        Screen.tap("2 申论高分范文");                                       // a 图文 lesson: its article
        Activity article = Opened.next();
        waitFor(() -> Screen.shows("范文一：以人民为中心推进基层治理。"));
        Opened.png("course_article");
        assertTrue(Screen.text(), Screen.shows("文章") && Screen.shows("2023-03-01") && Screen.shows("范文二：让数字经济惠及千家万户。"));
        article.finish();

        Screen.tap("3 申论范文合集");                                       // a zipped material: downloaded, then unpacked
        Opened.next();
        waitFor(() -> Screen.shows("申论范文合集.zip"));
        Screen.tap("下载");
        waitFor(() -> Screen.shows("用其他应用打开"));
        Screen.tap("用其他应用打开");
        Opened.next();
        waitFor(() -> Screen.shows("范文一.txt"));
        Opened.png("course_material_folder");
        assertTrue(Screen.text(), Screen.shows("申论范文合集") && Screen.shows("范文二.txt"));

        SDKUtil.getInstance().toCourseDetails(host, "rk-13800000001", "104", "10");   // the package: its courses counted on its tab
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论面试套餐") && Screen.shows("套餐内容（2）")));
        Opened.png("course_package_detail");
    }
}
