/*
 * Static toast calls that all pass through to ToastUtils5, so they skip empty text and use the
 * application context.
 */
package unnamed;

import android.content.Context;

/**
 * Short toasts; see ToastUtils5.
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        ToastUtils5.show(text);
    }

    public static void show(Context context, CharSequence text) {
        ToastUtils5.show(context, text);
    }

    public static void showToast(CharSequence text) {
        ToastUtils5.show(text);
    }
}
