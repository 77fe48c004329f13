/*
 * Shows a short toast through AppConfig's application; null or empty messages are ignored and
 * exceptions are swallowed, and show and shortToast only delegate.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils3 {

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            Toast.makeText(AppConfig.getApplication(), msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            TextUtils.isEmpty(e.getMessage());
        }
    }

    public static void show(String msg) {
        showToast(msg);
    }

    public static void shortToast(String msg) {
        showToast(msg);
    }
}
