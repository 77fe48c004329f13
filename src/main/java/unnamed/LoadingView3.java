package unnamed;

/**
 * A screen that can show and hide a loading dialog.
 */
public interface LoadingView3 {

    void showLoadingDialog(String content);

    void dismissLoadingDialog();
}
