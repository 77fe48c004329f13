package unnamed;

import android.app.Application;

/**
 * Start-up of the picture editor component: keeps the application and whether the editor's web
 * view runs on the X5 core (reported by the editor pages once the core is ready).
 */
public class ComponentInitializer {
    public static final ComponentInitializer INSTANCE = new ComponentInitializer();
    public static Application application;
    public static boolean x5Core;

    public void init(Application app) {
        application = app;
    }

    public static void setX5Core(boolean isX5Core) {
        x5Core = isX5Core;
    }
}
