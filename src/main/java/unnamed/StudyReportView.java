/*
 * Receives the report presenter's results: the weekly report, a page of the report list, a refresh
 * after marking a report read, and errors.
 */
package unnamed;

import com.dalrotia.onlinesdk.studyrecord.bean.StudyReportListBean;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyWeekReportBean;

import lib_smart_http.exception.ApiException;

/**
 * 学习报告页：周报、课后报告列表，报告标记已读后刷新列表
 */
public interface StudyReportView {

    void onWeekReportLoaded(StudyWeekReportBean data);

    void onReportListLoaded(StudyReportListBean data);

    void refreshAdapter();

    void showError(String message);

    void onApiError(ApiException e);
}
