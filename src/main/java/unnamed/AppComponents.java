package unnamed;

import android.content.Context;

import com.pelvavex.itc_wx.coreframework.base.IApp;
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;

/**
 * The framework's application component, reached from any context of the app.
 */
public class AppComponents {

    public static AppComponent get(Context context) {
        return ((IApp) context.getApplicationContext()).getITC_WXAppComponent();
    }

    public static AppComponent obtain(Context context) {
        return get(context);
    }
}
