package testing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * What a user sees and taps: the topmost window's views that are shown with a width and height on the
 * screen. A tap is a touch at the view's middle, sent through its window; a view that isn't shown, has
 * no size or lies off the screen fails the test.
 */
public final class Screen {

    private Screen() {
    }

    /**
     * The windows' root views a user sees, the topmost last: the newest activity that is not finishing,
     * then its dialogs and pop-ups (older activities' windows lie under it, toasts aren't views to tap).
     */
    public static List<View> windows() {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<View> shown = new ArrayList<>();
        View current = null;
        for (View v : views) {
            if (v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && type(v) < WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) {
                Activity a = activityOf(v);
                if (type(v) == WindowManager.LayoutParams.TYPE_BASE_APPLICATION && a != null && a.isFinishing()) {
                    continue;
                }
                shown.add(v);
                if (type(v) == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                    current = v;
                }
            }
        }
        if (current != null) {
            Activity top = activityOf(current);
            List<View> ours = new ArrayList<>();
            for (View v : shown) {
                if (v == current || type(v) != WindowManager.LayoutParams.TYPE_BASE_APPLICATION && (top == null || activityOf(v) == top
                        || activityOf(v) == null)) {
                    ours.add(v);
                }
            }
            shown = ours;
        }
        // z-order as the window manager keeps it: by window type (an activity's base window under its
        // dialogs, pop-ups over those), then in the order added; a dialog shown from onCreate is added
        // before its activity's window
        shown.sort(Comparator.comparingInt(Screen::type));
        return shown;
    }

    private static int type(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) root.getLayoutParams()).type : 0;
    }

    /** The activity a window belongs to (its views' context), or null. */
    private static Activity activityOf(View root) {
        View content = root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0 ? ((ViewGroup) root).getChildAt(0) : root;
        Context c = content.getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The topmost window's root view. */
    public static View top() {
        List<View> roots = windows();
        assertTrue("no window is shown", !roots.isEmpty());
        return roots.get(roots.size() - 1);
    }

    /** Whether the view is shown with a size on the screen. */
    public static boolean visible(View v) {
        Rect r = new Rect();
        return v != null && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(r)
                && r.width() > 0 && r.height() > 0;
    }

    /** The first shown grid in the view (a page's quick entries, a grid of icons), or null. */
    public static GridView grid(View v) {
        if (v instanceof GridView && visible(v)) {
            return (GridView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = grid(((ViewGroup) v).getChildAt(i));
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }

    /** Taps the view: it must be shown with a size; the touch goes through its window as a finger's. */
    public static void tap(View v) throws InterruptedException {
        Wait.idle(100);
        if (!visible(v)) {
            fail("not shown, can't be tapped: " + describe(v));
        }
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        float x = r.exactCenterX(), y = r.exactCenterY();
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        Wait.idle(200);
    }

    /** A finger's swipe up over the middle of the topmost window: what lies below the fold moves up into view. */
    public static void swipeUp() throws InterruptedException {
        swipeVertically(0.7f, 0.3f);
    }

    /** A finger's swipe down over the middle of the topmost window: a list scrolled down comes back to its top. */
    public static void swipeDown() throws InterruptedException {
        swipeVertically(0.3f, 0.7f);
    }

    /** A finger's vertical swipe over the middle of the topmost window, between these fractions of its height. */
    private static void swipeVertically(float fromPart, float toPart) throws InterruptedException {
        View root = top();
        float x = root.getWidth() / 2f, from = root.getHeight() * fromPart, to = root.getHeight() * toPart;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x, to, 0));
        Wait.idle(300);
    }

    /** A finger's swipe right to left across the shown view (a pager turns to its next page). */
    public static void swipeLeft(View v) throws InterruptedException {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        View root = v.getRootView();
        float y = r.exactCenterY(), from = r.left + r.width() * 0.9f, to = r.left + r.width() * 0.1f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, to, y, 0));
        Wait.idle(300);
    }

    /** A finger's drag of the shown view (a split's handle) by dy pixels, up when negative. */
    public static void drag(View v, int dy) throws InterruptedException {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        View root = v.getRootView();
        float x = r.exactCenterX(), y = r.exactCenterY();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x, y + dy, 0));
        Wait.idle(300);
    }

    /** Taps the shown view of that id in the topmost window that holds one. */
    public static void tap(int id) throws InterruptedException {
        tap(find(id));
    }

    /** Taps the shown view whose text is exactly this (the topmost window first). */
    public static void tap(String text) throws InterruptedException {
        tap(findText(text));
    }

    /** Types into the shown field of that id, as a user would. */
    public static void type(int id, String text) throws InterruptedException {
        View v = find(id);
        if (!(v instanceof EditText) || !visible(v)) {
            fail("no shown field to type in: " + describe(v));
        }
        v.requestFocus();
        ((EditText) v).setText(text);
        Wait.idle(100);
    }

    /** The shown view of that id, the topmost window first; fails when none is shown. */
    public static View find(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = shownById(roots.get(i), id);
            if (v != null) {
                return v;
            }
        }
        fail("no shown view with id " + name(id) + "; the screen shows: " + text());
        return null;
    }

    /** The shown view whose text is exactly this, the topmost window first; fails when none is. */
    public static View findText(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = byText(roots.get(i), text);
            if (v != null) {
                return v;
            }
        }
        fail("\"" + text + "\" is not shown; the screen shows: " + text());
        return null;
    }

    /** Whether some shown view holds this text (or a text containing it). */
    public static boolean shows(String text) {
        return text().contains(text);
    }

    /** The text of the shown views of every window, one line each, the topmost window last. */
    public static String text() {
        StringBuilder sb = new StringBuilder();
        for (View root : windows()) {
            collect(root, sb);
        }
        return sb.toString();
    }

    /** The shown text of that view, "" when it isn't shown. */
    public static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        if (!visible(v)) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t == null || t.toString().trim().isEmpty()) {
                t = ((TextView) v).getHint();
            }
            if (t != null && !t.toString().trim().isEmpty()) {
                sb.append(t.toString().trim()).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    private static View shownById(View v, int id) {
        if (!visible(v)) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = shownById(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View byText(View v, String text) {
        if (!visible(v)) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String describe(View v) {
        if (v == null) {
            return "null";
        }
        return v.getClass().getSimpleName() + " " + name(v.getId()) + " shown=" + v.isShown() + " size="
                + v.getWidth() + "x" + v.getHeight();
    }

    private static String name(int id) {
        try {
            return org.robolectric.RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
