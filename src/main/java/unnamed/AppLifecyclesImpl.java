package unnamed;

import android.app.Application;
import android.content.Context;

import com.pelvavex.itc_wx.coreframework.base.delegate.AppLifecycle;

/**
 * The living room module's part of the app life cycle: nothing to set up.
 */
public class AppLifecyclesImpl implements AppLifecycle {

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void onTerminate(Application application) {
    }
}
