package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The main tab to show when the online class hands the user back to the main screen: open keeps
 * it (with the page left), MainActivity takes it when it comes to the front.
 */
public final class TransitionHelper {

    private static int targetTab = -1;

    private TransitionHelper() {
    }

    public static void open(Context context, String fromPage, int tab) {
        Log.d("TransitionHelper", "from " + fromPage + " to tab " + tab);
        targetTab = tab;
    }

    /**
     * The tab kept by open, once; -1 when there is none.
     */
    public static int takeTargetTab() {
        int tab = targetTab;
        targetTab = -1;
        return tab;
    }
}
