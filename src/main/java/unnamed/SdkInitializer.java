package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Start-up of the libraries the SDKs reach through Utils.getApp() (course SDK, sso login).
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Application application) {
        Utils.init(application);
    }
}
