/*
 * Copies text to the system clipboard through ClipboardManager; copyText is a second name for
 * copy.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    /**
     * Puts the text on the system clipboard as plain text.
     */
    public static void copy(String text, Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is "text", and it replaces whatever was on the primary clip.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copyText(String text, Context context) {
        copy(text, context);
    }
}
