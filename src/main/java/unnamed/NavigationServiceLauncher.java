/*
 * Starts a navigation job by packing four string ids into an Intent for a fixed service action and
 * enqueueing it with JobIntentService. The package manager is asked which services handle that
 * action. Only the first match is used, and only if it declares the BIND_JOB_SERVICE permission.
 * That service's class is then loaded by name and given the work. If no service matches, the
 * permission differs or the class cannot be loaded, the method returns without doing anything or
 * reporting an error.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NavigationServiceLauncher {
    @NotNull
    public static final NavigationServiceLauncher instance = new NavigationServiceLauncher();
    public static final int JOB_ID = 1000;//JobService 的唯一标示

    public final void startNavigationService(@NotNull Context context, @NotNull String specifi_id, @NotNull String id, @NotNull String level, @NotNull String station_id) {
        // These Kotlin-runtime checks throw before any work is done if any argument is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(specifi_id, "specifi_id");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(station_id, "station_id");
        Intent handlerIntent = new Intent("com.pelvavex.commomponent.intent.action.navigationservices");
        Bundle bundle = new Bundle();
        bundle.putString("specifi_id", specifi_id);
        bundle.putString("id", id);
        bundle.putString("level", level);
        bundle.putString("station_id", station_id);
        handlerIntent.putExtras(bundle);
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentServices(handlerIntent, 0);
        Intrinsics.checkNotNullExpressionValue(resolveInfos, "context.packageManager.q\u2026ervices(handlerIntent, 0)");
        if (!resolveInfos.isEmpty()) {
            // When several services handle the action, only the order of the returned list decides
            // which one is used.
            ResolveInfo info = resolveInfos.get(0);
            if ((info != null ? info.serviceInfo : null) != null) {
                String permission = info.serviceInfo.permission;
                if (permission != null && Intrinsics.areEqual((Object) permission, (Object) "android.permission.BIND_JOB_SERVICE")) {
                    try {
                        // Class.forName resolves through this app's class loader, so a service
                        // class that is not on it throws ClassNotFoundException. That exception is
                        // ignored and nothing is enqueued.
                        Class serviceClass = Class.forName(info.serviceInfo.name);
                        Intrinsics.checkNotNullExpressionValue(serviceClass, "Class.forName(info.serviceInfo.name)");
                        // JobIntentService requires every enqueue for the same service class to use
                        // the same job id.
                        JobIntentService.enqueueWork(context, serviceClass, JOB_ID, handlerIntent);
                    } catch (ClassNotFoundException e) {
                    }
                }
            }
        }

    }
}
