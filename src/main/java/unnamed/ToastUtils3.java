package unnamed;

import android.text.TextUtils;

public class ToastUtils3 {

    public static void showToast(String msg) {
        // Null or empty messages show nothing, and any exception while showing is swallowed.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            ToastFactory.create(AppConfig.getContext(), msg).show();
        } catch (Exception e) {
            TextUtils.isEmpty(e.getMessage());
        }
    }
}
