/*
 * Callbacks for the self-service class list: the loaded result or an ApiException.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.bean.SelfHelpClassesListBean;

import lib_smart_http.exception.ApiException;

/**
 * 自助开课页：课程列表加载完成或失败时由 SelfHelpPresenter 回调
 */
public interface IOnlineView {

    void onDataLoaded(SelfHelpClassesListBean result);

    void onApiError(ApiException exception);
}
