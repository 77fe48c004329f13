package com.dalrotia.onlinesdk.studyrecord.ui.activity;

import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyReportListBean;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyWeekReportBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import lib_smart_http.exception.ApiException;
import testing.AppTestRunner;
import unnamed.StudyReportPresenter;
import unnamed.StudyReportView;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/**
 * Study report: the weekly figures from my study records, the after-class reports of one type, and opening one
 * marks it read. StudyReportActivity's card, header and empty layouts are still placeholders, so its presenter
 * is driven with the activity's calls and a view keeping what the screen gets.
 */
@RunWith(AppTestRunner.class)
public class StudyReportActivityTest {

    StudyWeekReportBean week;
    StudyReportListBean reports;
    boolean marked;

    @Test
    public void weekFiguresReportsAndReading() throws Exception {
        StudyLogin.login();
        StudyReportPresenter presenter = new StudyReportPresenter(new StudyReportView() {
            public void onWeekReportLoaded(StudyWeekReportBean data) { week = data; }
            public void onReportListLoaded(StudyReportListBean data) { reports = data; }
            public void refreshAdapter() { marked = true; }
            public void showError(String message) { }
            public void onApiError(ApiException e) { }
        });
        String token = UserSession.getToken();
        presenter.loadWeekReport(token);
        presenter.loadReportList(token, 1, 2, "");
        waitFor(() -> week != null && reports != null);
        assertEquals(1, week.study_report.size());                 // both records fall in one week
        assertEquals("2", week.study_report.get(0).getInfo().getStudy_day_total());
        assertEquals(1, reports.order_report.size());
        assertEquals("行测阶段测评报告", reports.order_report.get(0).report_name);

        presenter.markReportRead(token, "R902");
        waitFor(() -> marked);
        reports = null;
        presenter.loadReportList(token, 1, -1, "");
        waitFor(() -> reports != null);
        assertEquals(2, reports.order_report.size());
        assertEquals(1, reports.order_report.get(1).is_read);
    }
}
