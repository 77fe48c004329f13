package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

import common.utils.NetUtils;

/**
 * Network state as the callers read it: connected or not, and the type as an int (0 none, 1 Wi-Fi,
 * 2 mobile); also the app's version name, and a key naming the current network for per-network
 * caches (null when offline).
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetUtils.isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return NetUtils.isNetworkAvailable(context);
    }

    public static int getNetworkType(Context context) {
        return NetUtils.getNetType(context) == NetUtils.NetType.WIFI ? 1
                : NetUtils.getNetType(context) == NetUtils.NetType.MOBILE ? 2 : 0;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getCacheKey() {
        int type = getNetworkType(Utils.getApp());
        return type == 1 ? "wifi" : type == 2 ? "mobile" : null;
    }
}
