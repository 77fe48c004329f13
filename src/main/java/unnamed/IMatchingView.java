/*
 * Display callbacks for the smart course matching and Q&A support pages: loading, success, empty
 * and error states, refreshes by label and sort or by sort and title, and a cache of views looked
 * up by id.
 */
package unnamed;

import android.view.View;

import lib_smart_http.exception.ApiException;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 课程服务里“智能配课 / 答疑辅导”页的显示回调
 */
public interface IMatchingView {
    SupportActivity getHostActivity();

    void showLoading();

    void showLoadingPage();

    void showSuccess();

    void showEmpty();

    void showError(String message);

    void showException(ApiException exception);

    void showNetError();

    void doReLoginRefresh();

    void refreshSupportPage(int labelId, int sortId);

    void refreshServerPage(int sortType, String title);

    View getCachedView(int id);

    void clearViewCache();
}
