package testing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;



import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** the screen the app started last comes up; what the top window shows as a PNG. */
public final class Opened {

    private Opened() {
    }

    /** Brings up the activity the app started last (the screens before it stay under it), skipping the first-use guides. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was opened; the screen shows: " + Screen.text(), intent);
        Intent later;
        while ((later = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (!later.getComponent().getClassName().contains("Guide")) {
                intent = later;
            }
        }
        if (intent.getComponent().getClassName().contains("Guide")) {
            return next();
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T a = Robolectric.buildActivity(type, intent).setup().get();
            testing.Wait.idle(300);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets a second of frames pass with the windows drawn, as a device does: a ViewPager's smooth scroll moves on only
     * while it is drawn (computeScroll).
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            for (View v : Screen.windows()) {
                Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                v.draw(new Canvas(bitmap));
                bitmap.recycle();
            }
            testing.Wait.idle(50);
        }
    }

    /** Writes what the topmost window shows to NAME.png in the folder -Dpng.dir names (nothing when unset). */
    public static void png(String name) {
        String dir = System.getProperty("png.dir");
        if (dir == null) {
            return;
        }
        View v = Screen.top();
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(dir + "/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
