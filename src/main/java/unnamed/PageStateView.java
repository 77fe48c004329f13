package unnamed;

/**
 * Operations a page uses to switch between loading, empty, error, retry and content displays.
 */
public interface PageStateView {

    void showLoading();
    
    void hideLoading();

    void showEmpty();

    void showError(String errorMsg);

    void showRetry();

    void showContent();
}
