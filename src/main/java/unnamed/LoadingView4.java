package unnamed;

import androidx.annotation.Nullable;

/**
 * A screen that can show and hide a loading dialog.
 */
public interface LoadingView4 {

    void showLoadingDialog(@Nullable String msg);

    void dismissLoadingDialog();
}
