/*
 * Holds the application and builds the framework component in onCreate, then drops both in
 * onTerminate. getITC_WXAppComponent therefore returns null before onCreate and after onTerminate.
 * attachBaseContext and the constructor do nothing.
 */
package com.pelvavex.itc_wx.coreframework.base.delegate;

import android.app.Application;
import android.content.Context;

import com.pelvavex.itc_wx.coreframework.base.IApp;
import com.pelvavex.itc_wx.coreframework.di.component.AppComponent;
import com.pelvavex.itc_wx.coreframework.integration.RepositoryManager;

/**
 * Runs the framework's part of the Application life cycle; the Application forwards its
 * attachBaseContext, onCreate and onTerminate here.
 */
public class AppDelegate implements AppLifecycle, IApp {

    private Application mApplication;

    private AppComponent mAppComponent;

    /**
     * The context argument is ignored.
     */
    public AppDelegate(Context context) {
    }

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        this.mApplication = application;
        // Creates one manager for each onCreate call, and every caller of the component shares it.
        RepositoryManager repositoryManager = new RepositoryManager();
        this.mAppComponent = new AppComponent() {
            @Override
            public Application application() {
                // Reads the field when called rather than capturing it, so a component held past
                // onTerminate returns null here.
                return mApplication;
            }

            @Override
            public RepositoryManager repositoryManager() {
                return repositoryManager;
            }
        };
    }

    @Override
    public void onTerminate(Application application) {
        this.mAppComponent = null;
        this.mApplication = null;
    }

    @Override
    public AppComponent getITC_WXAppComponent() {
        return mAppComponent;
    }
}
