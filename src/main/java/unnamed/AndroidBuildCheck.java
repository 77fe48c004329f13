/*
 * Checks once, while the class initializes, whether the Android platform's Build class can be
 * loaded, and caches the outcome in a constant read through the static getter.
 */
package unnamed;

import kotlin.Result;

public final class AndroidBuildCheck {
    public static final boolean ANDROID_BUILD_PRESENT;

    // True when android.os.Build can be loaded, i.e. when running on Android
    static {
        Object result;
        // Any Throwable from the lookup, including linkage errors, is caught and wrapped as a
        // failed Result, so the flag becomes false instead of class initialization failing.
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(Class.forName("android.os.Build"));
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(un5.a(throwable));
        }
        ANDROID_BUILD_PRESENT = Result.isSuccess_impl(result);
    }

    public static final boolean isAndroidBuildPresent() {
        return ANDROID_BUILD_PRESENT;
    }
}
