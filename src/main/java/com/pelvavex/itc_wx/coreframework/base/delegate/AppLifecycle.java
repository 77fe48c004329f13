package com.pelvavex.itc_wx.coreframework.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * Application life cycle the framework takes part in.
 */
public interface AppLifecycle {

    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
