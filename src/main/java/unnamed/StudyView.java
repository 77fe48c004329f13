package unnamed;

import com.dalrotia.onlinesdk.old.bean.CNLiveLog;
import com.dalrotia.onlinesdk.old.bean.CNLiveReview;
import com.dalrotia.onlinesdk.old.bean.CNStudyData;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyReportBean;

import java.util.List;

import lib_smart_http.exception.ApiException;

/**
 * View of StudyPresenter. The presenter reports through the show* methods; the two screens
 * (StudySituationActivity, LessonAppraisalActivity) each take the results under their own names,
 * so each show* method hands its result to both sets, and a screen overrides the set it uses.
 * showLoading, hideLoading, showEmpty and onApiError come from the screens' base activity.
 */
public interface StudyView {

    default void showError(String msg) {
        showLoadFailed(msg);
        showNoData(msg);
    }

    default void showStudyData(CNStudyData data) {
        onStudyDataLoaded(data);
        onStudyData(data);
    }

    default void showApiError(ApiException e) {
        onApiError(e);
    }

    default void showReport(StudyReportBean bean) {
        openReport(bean);
        onStudyReport(bean);
    }

    default void showReviews(List<CNLiveReview> reviews) {
        onReviewsLoaded(reviews);
        onLiveReviews(reviews);
    }

    default void showStudyLogs(List<CNLiveLog> logs, int type) {
        onLogsLoaded(logs, type);
        onLiveLogs(logs, type);
    }

    default void showReview(CNLiveReview review) {
        onReviewLoaded(review);
        onLiveReview(review);
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showEmpty() {
    }

    default void onApiError(ApiException e) {
    }

    // StudySituationActivity's names
    default void onStudyDataLoaded(CNStudyData data) {
    }

    default void openReport(StudyReportBean bean) {
    }

    default void onLogsLoaded(List<CNLiveLog> logs, int loadMode) {
    }

    default void onReviewLoaded(CNLiveReview review) {
    }

    default void onReviewsLoaded(List<CNLiveReview> reviews) {
    }

    default void showLoadFailed(String message) {
    }

    default void showToast(String toast) {
    }

    // LessonAppraisalActivity's names
    default void onLiveReview(CNLiveReview data) {
    }

    default void onStudyData(CNStudyData data) {
    }

    default void onLiveReviews(List<CNLiveReview> reviews) {
    }

    default void onLiveLogs(List<CNLiveLog> logs, int type) {
    }

    default void onStudyReport(StudyReportBean bean) {
    }

    default void showNoData(String msg) {
    }

    default void showMessage(String msg) {
    }
}
