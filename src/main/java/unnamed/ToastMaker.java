/*
 * Builds a short toast on the application context without showing it.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastMaker {

    public static Toast makeText(Context context, CharSequence text) {
        return Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
    }
}
