/*
 * Starts the face-to-face service package screen with the service id, class id and service count
 * as extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalrotia.facetoface.activity.F2FServerPackageActivity;

/**
 * 打开面授服务套包详情
 */
public final class ServiceLauncher {

    private ServiceLauncher() {
    }

    public static void launch(Context context, String serviceId, int serviceNum, String bcId) {
        Intent intent = new Intent(context, F2FServerPackageActivity.class);
        // A non-Activity context such as the Application has no task to start into, so NEW_TASK is
        // added; from an Activity the screen joins the current task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("package_service_id", serviceId);
        intent.putExtra("package_class_id", bcId);
        intent.putExtra("package_service_num", serviceNum);
        context.startActivity(intent);
    }
}
