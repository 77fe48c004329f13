package unnamed;

import lib_smart_http.exception.ApiException;

/**
 * The states a screen shows for its requests: loading, content, error, empty, and the API error.
 */
public interface BaseCallback {

    void showLoading();

    void showContent();

    void showError(String message);

    void showEmpty();

    void onApiError(ApiException e);
}
