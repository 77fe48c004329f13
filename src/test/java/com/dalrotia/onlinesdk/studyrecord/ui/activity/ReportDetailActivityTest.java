package com.dalrotia.onlinesdk.studyrecord.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;
import unnamed.JsBridge5;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/**
 * A course's mock exams, recorded videos, homework and live attendance in the study report: the study tab's report icon, a report's row; the report page is a
 * web page, whose 模考 (视频, 作业, 直播) link calls the app's JS bridge (a web page draws nothing under Robolectric, so the link's call is made
 * as the page makes it).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportDetailActivityTest {

    static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void theCoursesDetailsOfTheReport() throws Exception {
        StudyLogin.studyTab();
        Screen.tap(R.id.tv_study_report);
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("7月第1周学情报告")));
        Screen.tap("7月第1周学情报告");
        Activity report = Opened.next();
        shadowOf(report.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screen.tap(R.id.iv_share);                                       // 分享 before the page has drawn anything
        testing.Wait.idle(300);
        JsBridge5 page = (JsBridge5) shadowOf(web(report.getWindow().getDecorView())).getJavascriptInterface(StudyReportH5JavaActivity.JS_INTERFACE);
        String course = "{\"system_order_num\":\"SO20220701001\",\"business_id\":\"11\",\"course_name\":\"2023省考笔试系统班\","
                + "\"start_time\":\"2022-07-01\",\"end_time\":\"2022-07-31\"}";
        page.goToMock(course);
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("行测第一次模考")));
        String shown = Screen.text();
        assertTrue(shown, shown.contains("2023省考笔试系统班\n2022-07-01 - 2022-07-31\n第一阶段 行测\n已完成行测第一次模考\n")
                && shown.contains("报名了 1场考试，已参加1场：行测"));
        Opened.png("report_mocks");
        page.goToVideo(course);                                          // its other links: the recorded videos watched,
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("已观看言语理解精讲\n已学习80%")));
        Opened.png("report_videos");
        page.goToHomework(course);                                       // the homework done,
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("已完成片段阅读课后练习\n正确率80% | 所属作业包：言语理解作业") && Screen.shows("未完成数量关系课后练习")));
        Opened.png("report_homework");
        page.goToLive(course);                                           // the live lessons attended
        Opened.next();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("有效出勤言语理解：片段阅读") && Screen.shows("未出勤数量关系：工程问题")));
        Opened.png("report_live");
    }
}
