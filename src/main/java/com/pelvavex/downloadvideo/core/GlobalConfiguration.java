/*
 * Fills in the ConfigModule contract with three empty hooks and one that registers an
 * AppLifecycleStub; global options, activity callbacks and fragment callbacks are left untouched.
 */
package com.pelvavex.downloadvideo.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import unnamed.ConfigModule;
import com.pelvavex.itc_wx.coreframework.base.delegate.AppLifecycle;
import unnamed.GlobalConfigModule;

/**
 * 全局配置类，向应用注入生命周期监听器。
 */
public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycle> lifecycles) {
        // Appends to the caller's list rather than replacing it, so listeners supplied elsewhere
        // stay in place; each call adds a new stub instance.
        lifecycles.add(new AppLifecycleStub());
    }
}
