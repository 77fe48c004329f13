package unnamed;

/**
 * Extends BaseView with loading-dialog control and an error view chosen by errorType.
 */
public interface LoadingView2 extends BaseView {
    void dismissLoadingDialog();

    void showErrorView(int errorType);

    void showLoadingDialog();

    void showLoadingDialog(String message);
}
