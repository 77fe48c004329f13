/*
 * Callbacks a study data page implements: the loaded data, an error message, and the raw API
 * error.
 */
package unnamed;

import com.dalrotia.onlinesdk.studyrecord.bean.StudyDataBean;

import lib_smart_http.exception.ApiException;

/**
 * 学习数据页：各课程的学习数据列表
 */
public interface StudyDataView {

    void onStudyDataLoaded(StudyDataBean bean);

    void showError(String message);

    void onApiError(ApiException e);
}
