package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard, and tells from the window's visible frame whether it is open
 * (the covered part is over a quarter of the screen) and how tall it is.
 */
public class KeyboardUtils {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void hideKeyboard(Context context, View view) {
        if (context != null && view != null) {
            imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Context context) {
        Activity activity = activityOf(context);
        if (activity != null) {
            View view = activity.getCurrentFocus();
            hideKeyboard(activity, view != null ? view : activity.getWindow().getDecorView());
        }
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hide(Activity activity) {
        hideKeyboard(activity);
    }

    public static void showKeyboard(Context context, View view) {
        view.requestFocus();
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showSoftInput(Context context, View view) {
        showKeyboard(context, view);
    }

    public static void showKeyboard(Context context) {
        Activity activity = activityOf(context);
        View view = activity != null ? activity.getCurrentFocus() : null;
        if (view != null) {
            showKeyboard(context, view);
        } else {
            imm(context).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void showSoftInput(Activity activity) {
        showKeyboard(activity);
    }

    public static int getKeyboardHeight(Context context) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return 0;
        }
        View root = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        return Math.max(0, root.getRootView().getHeight() - frame.bottom);
    }

    public static boolean isKeyboardShown(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        return getKeyboardHeight(activity) > root.getHeight() / 4;
    }

    public static boolean isKeyboardVisible(Activity activity) {
        return isKeyboardShown(activity);
    }

    public static boolean isSoftInputShown(Activity activity) {
        return isKeyboardShown(activity);
    }

    public static boolean isSoftInputShowing(Activity activity) {
        return isKeyboardShown(activity);
    }

    /** Calls the listener each time the keyboard opens or closes. */
    public static void addKeyboardListener(final Activity activity, final KeyboardListener listener) {
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown = isKeyboardShown(activity);

            @Override
            public void onGlobalLayout() {
                boolean now = isKeyboardShown(activity);
                if (now != shown) {
                    shown = now;
                    listener.onKeyboardChanged(now);
                }
            }
        });
    }
}
