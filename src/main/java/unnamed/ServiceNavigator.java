package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalrotia.homework.activity.HomeWorkActivity;
import com.dalrotia.homework.activity.HomeWorkDetailActivity;

/**
 * Opens the study centre's homework and service pages. The homework list (我的作业, the report's
 * 去作业) is the SDK's own HomeWorkActivity; the home tab goes through the host app's
 * OnlineClassClickListener; a service or work reply opens the SDK's homework screen with its ids; a
 * homework package opens its detail (its works).
 */
public class ServiceNavigator {

    public static void navigate(Context context) {
        openHomework(context);
    }

    public static void openHomework(Context context) {
        context.startActivity(homeworkIntent(context));
    }

    public static void navigateToHomeTab(Context context) {
        OnlineClassSDK.OnlineClassClickListener listener = OnlineClassSDK.INSTANCE.getOnlineClassClickListener();
        if (listener != null) {
            listener.openOnlineClass(context);
        }
    }

    public static void navigate(Context context, String serviceId) {
        openService(context, serviceId);
    }

    public static void openServiceDetail(Context context, String serviceId) {
        openService(context, serviceId);
    }

    public static void openService(Context context, String serviceId) {
        context.startActivity(homeworkIntent(context).putExtra("service_id", serviceId));
    }

    public static void openHomework(Context context, String homeworkPackageId) {
        Intent intent = new Intent(context, HomeWorkDetailActivity.class).putExtra("homework_package_id", homeworkPackageId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openWorkReply(Context context, String tId, String sId, int isMaterial, String recordId, int isCorrect, int correctState) {
        context.startActivity(homeworkIntent(context)
                .putExtra("t_id", tId)
                .putExtra("s_id", sId)
                .putExtra("is_material", isMaterial)
                .putExtra("record_id", recordId)
                .putExtra("is_correct", isCorrect)
                .putExtra("correct_state", correctState));
    }

    private static Intent homeworkIntent(Context context) {
        Intent intent = new Intent(context, HomeWorkActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
