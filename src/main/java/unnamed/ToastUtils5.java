/*
 * Shows short toasts on the application context. With no context given, the app instance from the
 * utilcode library is used.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts shown with the application context. Empty text shows nothing.
 */
public class ToastUtils5 {

    public static void show(Context context, CharSequence text) {
        // Null or empty text returns early, so no blank toast ever appears.
        if (text == null || text.length() == 0) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(CharSequence text) {
        // Needs the utilcode Utils to have been initialised with the application before this is
        // called.
        show(Utils.getApp(), text);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }
}
