package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import testing.AppTestRunner;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start harness (README, "Start"): runs the app under Robolectric. Starts the stand-in server,
 * creates the Application named in the manifest, launches the launcher activity or the one named by
 * -Dstart.activity (string extras from -Dstart.extras=k=v,k2=v2), lets the main looper run, prints the
 * visible text of the screen and writes a PNG of it (-Dstart.png, default target/start.png).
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
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Long.getLong("start.idle", 3000L), TimeUnit.MILLISECONDS);
        Activity shown = activity;
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            System.out.println("[start] " + shown.getClass().getSimpleName() + " started " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nc = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            shown = Robolectric.buildActivity(nc, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Long.getLong("start.idle", 3000L), TimeUnit.MILLISECONDS);
            next = Boolean.getBoolean("start.follow") ? shadowOf(shown).getNextStartedActivity() : null;
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("[start] screen " + shown.getClass().getName() + ":");
        printText(root);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] wrote " + png + " (" + w + "x" + h + ")");
    }

    static void printText(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
