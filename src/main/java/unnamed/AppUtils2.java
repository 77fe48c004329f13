/*
 * Reads app-level facts from Android's package and storage APIs: the display label, a channel
 * string stored as manifest meta-data, and a cache directory path. Each method is static and
 * stands alone, and none keeps state between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

public class AppUtils2 {


    /**
     * 获取当前的应用名称
     */
    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /**
     * 获取渠道号（UMENG_CHANNEL）
     */
    public static String getChannel(Activity activity) {
        // A null activity gives null instead of an exception, and so does missing application
        // meta-data.
        if (activity == null) {
            return null;
        }
        String channel = null;
        try {
            PackageManager pm = activity.getPackageManager();
            if (pm != null) {
                ApplicationInfo applicationInfo = pm
                        .getApplicationInfo(activity.getPackageName(),
                                PackageManager.GET_META_DATA);
                if (applicationInfo == null || applicationInfo.metaData == null)
                    return null;
                channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package-not-found error is only printed, and the method then returns the
            // still-null channel.
            e.printStackTrace();
        }
        return channel;
    }

    public static String getCacheDirPath(Context context) {
        // 有SD卡，优先使用外部存储目录
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return context.getExternalCacheDir().getPath();
        }
        // 无SD卡则退而使用内部存储目录
        return context.getCacheDir().getPath();
    }
}
