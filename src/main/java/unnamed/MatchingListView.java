/*
 * Display callbacks for an order's service list: the loaded list with a message, an API error, or
 * the empty state.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.bean.MatchingListBean;

import lib_smart_http.exception.ApiException;

/**
 * 课程服务列表（智能配课、答疑辅导、申论批改、面授等）的显示回调
 */
public interface MatchingListView {
    void showMatchingList(MatchingListBean matchingListBean, String msg);

    void onApiError(ApiException e);

    void showEmpty();
}
