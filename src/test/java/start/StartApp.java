package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import testing.AppTestRunner;
import testing.Screen;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start harness (README, "Start"): runs the app under Robolectric. Starts the stand-in server,
 * creates the Application named in the manifest, launches the launcher activity or the one named by
 * -Dstart.activity (string extras from -Dstart.extras=k=v,k2=v2), lets the main looper run, then prints
 * and draws what a user sees: the shown windows in order, the activity's, then its dialogs and pop-ups
 * on top, each at its place on the phone screen (robolectric.properties), into a PNG (-Dstart.png,
 * default target/start.png).
 * Not part of the test run: the README's start command names it with -Dtest=StartApp.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    static final String LAUNCHER = "com.pelvavex.mini.view.splash.SplashActivity";

    @Test
    public void start() throws Exception {
        System.out.println("[start] stand-in server at " + System.getProperty("app.base.url"));
        String name = System.getProperty("start.activity", LAUNCHER);
        Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName() + ", activity " + name);
        Intent intent = new Intent().setClassName(app, name);
        String extras = System.getProperty("start.extras", "");
        for (String kv : extras.split(",")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                intent.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Long.getLong("start.idle", 3000L), TimeUnit.MILLISECONDS);
        Activity shown = controller.get();
        Intent next = shadowOf(shown).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            System.out.println("[start] " + shown.getClass().getSimpleName() + " started " + next.getComponent().getClassName());
            if (shown.isFinishing()) {
                controller.pause().stop().destroy();      // a finished screen's window goes away
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nc = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            controller = Robolectric.buildActivity(nc, next).setup();
            shown = controller.get();
            shadowOf(Looper.getMainLooper()).idleFor(Long.getLong("start.idle", 3000L), TimeUnit.MILLISECONDS);
            next = Boolean.getBoolean("start.follow") ? shadowOf(shown).getNextStartedActivity() : null;
        }
        System.out.println("[start] screen " + shown.getClass().getName() + ":");
        draw(System.getProperty("start.png", "target/start.png"));
    }

    /**
     * Prints and draws what a user sees into a PNG: every shown window in order (the activity, then its
     * dialogs and pop-ups on top), each at its place on the screen, a dialog's dim behind it.
     */
    public static void draw(String png) throws java.io.IOException {
        DisplayMetrics screen = org.robolectric.RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        for (View root : Screen.windows()) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if (at[0] == 0 && at[1] == 0) {   // Robolectric leaves windows at 0,0: place by gravity as the window manager does
                Rect place = new Rect();
                Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, screen.widthPixels, screen.heightPixels), lp.x, lp.y, place);
                at = new int[]{place.left, place.top};
            }
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            System.out.println("[start] window " + lp.getTitle() + " at " + at[0] + "," + at[1] + " (" + root.getWidth() + "x" + root.getHeight() + "):");
            System.out.println("  " + Screen.text(root).replace("\n", "\n  "));
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] wrote " + png + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
