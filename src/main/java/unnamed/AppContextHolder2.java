/*
 * Keeps one Context in the single AppContextHolder2 held by SingletonHolder. The first non-null
 * Context passed to initContext or getInstance is kept and later ones are ignored; getContext
 * returns null until then.
 */
package unnamed;

import android.content.Context;

public class AppContextHolder2 {
    /**
     * context上下文
     **/
    public Context context;

    /**
     * Stores the argument's application context rather than the argument, then returns whatever is
     * held.
     */
    public static Context initContext(Context context) {
        if (SingletonHolder.getInstance().context == null) {
            if (context != null)
                SingletonHolder.getInstance().context = context.getApplicationContext();
        }
        return SingletonHolder.getInstance().context;
    }


    /**
     * Unlike initContext, stores the given Context as is, without taking its application context.
     */
    public static AppContextHolder2 getInstance(Context context) {
        if (SingletonHolder.getInstance().context == null) {
            if (context != null)
                SingletonHolder.getInstance().context = context;
        }
        return SingletonHolder.getInstance();
    }

    public static Context getContext() {
        return SingletonHolder.getInstance().context;
    }

    public static class SingletonHolder {
        public static final AppContextHolder2 INSTANCE = new AppContextHolder2();

        public static AppContextHolder2 getInstance() {
            return INSTANCE;
        }
    }
}
