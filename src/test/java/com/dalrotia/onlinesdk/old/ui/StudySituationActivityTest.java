package com.dalrotia.onlinesdk.old.ui;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Opened;
import testing.Screen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** 学习 → the study platform's 学情档案: the days studied in a row, the hours, the lessons, and each lesson's record with the teacher's review;
 *  pulled down with the phone offline, its refresh ends; its 测评报告: the lesson evaluations, one opened with its scores. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudySituationActivityTest {

    @Test
    public void studyRecordIsShown() throws Exception {
        StudyLogin.studyTab("13800000010");   // a classmate whose first icons hold it
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(1).view);
        Screen.tap("学情档案");
        Activity record = StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("5天") && Screen.shows("6.50小时") && Screen.shows("3节")));
        assertTrue(Screen.text(), Screen.shows("言语理解专项") && Screen.shows("申论归纳概括") && Screen.shows("积极发言，思路清晰"));
        ConnectivityManager net = record.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);   // offline, the records pulled down: the refresh ends
        Screen.drag(Screen.find(R.id.rv_list), 600);
        assertTrue(Screen.text(), waitFor(() -> !Screen.visible(record.findViewById(R.id.refresh_header))));
        shadowOf(net).setActiveNetworkInfo(online);
        record.onBackPressed();   // the phone's back key, then 学情档案 once more: the same lessons again
        Screen.tap("学情档案");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解专项") && Screen.shows("申论归纳概括") && Screen.shows("积极发言，思路清晰")));
        Opened.png("study_situation");
        Screen.tap("测评报告");   // the title bar's right button: the lesson evaluations, then one of them
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解专项 第3讲测评") && Screen.shows("言语理解专项 第1讲测评")));
        Opened.png("lesson_reports");
        Screen.tap("言语理解专项 第3讲测评");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("8分") && Screen.shows("9分") && Screen.shows("目光交流自然")));
        Opened.png("lesson_appraisal");
    }
}
