/*
 * Implements the framework's configuration hook with a single extension point. applyOptions hands
 * the context and builder straight to applyCustomOptions, and the three inject methods leave the
 * given lists untouched, so this configuration adds no life-cycle callbacks.
 */
package com.pelvavex.itc_wx.core.global;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.pelvavex.itc_wx.coreframework.base.delegate.AppLifecycle;

import java.util.List;

import unnamed.ConfigModule;
import unnamed.GlobalConfigModule;

/**
 * The course SDK's framework configuration: a module adds its own options in applyCustomOptions;
 * no life-cycle listeners of its own.
 */
public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        applyCustomOptions(context, builder);
    }

    /**
     * Empty here; a subclass overrides it to set builder options, and it receives exactly the
     * arguments passed to applyOptions.
     */
    public void applyCustomOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycle> lifecycles) {
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
