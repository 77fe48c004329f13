package com.pelvavex.router;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * Registers the route tables of the course SDK's modules with ARouter, as arouter-register's
 * Gradle plugin does from LogisticsCenter.loadRouterMap: the app has no plugin and no dex to scan.
 * A table whose module is not in the build is skipped by LogisticsCenter itself.
 */
public class RouterRegister {

    private static final String[] ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$course_details",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$cache",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_order",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_address",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_video",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_playback",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$course",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$livingroom",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$course",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$practice",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$tikulib",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$tikulib",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    public static void register() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String root : ROOTS) {
                register.invoke(null, root);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
