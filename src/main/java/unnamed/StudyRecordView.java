package unnamed;

import com.dalrotia.onlinesdk.studyrecord.bean.StudyRecordListItemHeader;

import java.util.List;

import lib_smart_http.exception.ApiException;

/**
 * The browsing-history list: a page of records grouped by day, and the key of the next page.
 */
public interface StudyRecordView {

    void showStudyRecordList(List<StudyRecordListItemHeader> list, String queryKey);

    void showError(String msg);

    void onApiError(ApiException e);
}
