package unnamed;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

/**
 * 振动提示
 */
public class VibrateUtil {

    /** Vibrates the device for the given milliseconds (needs android.permission.VIBRATE). */
    public static void vibrate(View view, long milliseconds) {
        Vibrator vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }
}
