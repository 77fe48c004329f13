/*
 * Shows short toasts with the application context, skipping null or empty text and catching any
 * Exception from creating or showing the toast.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils6 {

    public static void showToast(String text) {
        if (TextUtils.isEmpty(text)) return;
        try {
            Toast.makeText(SdkGlobals.getApplication(), text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            String message = e.getMessage();
            if (!TextUtils.isEmpty(message)) {
            }
        }
    }

}
