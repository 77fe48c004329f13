/*
 * Shows short toasts on the context exactly as given, without ToastUtils5's empty-text check.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the app's screens.
 */
public final class ToastUtils4 {

    private ToastUtils4() {
    }

    public static void show(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Another name for show, with the same behaviour.
     */
    public static void showToast(Context context, CharSequence msg) {
        show(context, msg);
    }
}
