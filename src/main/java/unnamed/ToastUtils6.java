package unnamed;

import android.text.TextUtils;

public class ToastUtils6 {

    public static void showToast(String text) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) return;
        try {
            // Any exception from building or showing the toast is caught, and nothing is reported.
            ToastKit.c(SdkGlobals.getApplication(), text).show();
        } catch (Exception e) {
            String message = e.getMessage();
            if (!TextUtils.isEmpty(message)) {
            }
        }
    }

}
