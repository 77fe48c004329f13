package unnamed;

import com.dalrotia.onlinesdk.studyrecord.bean.StudyRecordListItemHeader;

import java.util.List;

import lib_smart_http.exception.ApiException;

/**
 * The collection list: a page of collected lessons grouped by day, and the cursor of the next page.
 */
public interface CollectRecordView {

    void showCollectList(List<StudyRecordListItemHeader> list, String lastId);

    void showError(String msg);

    void onApiError(ApiException e);
}
