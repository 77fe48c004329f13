/*
 * Supplies this module's lifecycle hooks to the framework's global configuration. Each inject
 * method appends one callback implementation to the list it is given: one for the application, one
 * for activities and one for fragments. applyOptions leaves the global builder unchanged.
 */
package com.pelvavex.livingroom.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import unnamed.ActivityLifecycleCallbacksImpl;
import com.pelvavex.itc_wx.coreframework.base.delegate.AppLifecycle;
import unnamed.AppLifecyclesImpl;
import unnamed.ConfigModule;
import unnamed.GlobalConfigModule;

/**
 * <p>全局配置：注册应用、Activity 与 Fragment 的生命周期回调
 */
public final class GlobalConfiguration implements ConfigModule {


    /**
     * Empty, so every global option keeps the builder's default.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycle> lifecycles) {
        // Appends rather than replaces, so hooks added by other modules stay in the list.
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // Registers this module's fragment lifecycle callbacks alongside any others already in the
        // list.
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
