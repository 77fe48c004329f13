package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public final class AppUtils4 {

    @SuppressLint("StaticFieldLeak")
    public static Application application;

    public AppUtils4() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Init utils.
     *
     * @param context context
     */
    public static void init(Context context) {
        // Keeps the application context, so passing an Activity does not hold that Activity.
        setApplication((Application) context.getApplicationContext());
    }

    public static void setApplication(Application application) {
        AppUtils4.application = application;
    }

    /**
     * Return the context of Application object.
     *
     * @return the context of Application object
     */
    public static Application getApplication() {
        // Null until init or setApplication has run.
        return application;
    }
}
