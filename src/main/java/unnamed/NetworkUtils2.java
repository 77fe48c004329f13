/*
 * Static lookups of device and network facts; each call asks the system again and keeps no state.
 * The connection checks and getNetworkType all read activeNetwork, so they agree with one another,
 * and missing values come back as "", false or 0 instead of exceptions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

/**
 * Device and network facts the app's screens and requests ask for.
 */
public final class NetworkUtils2 {

    private NetworkUtils2() {
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName is null when the manifest sets none; that case returns "" like the
            // not-found case.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The device's id (ANDROID_ID; the IMEI is no longer readable by apps).
     */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean canDial(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10086"));
        // Non-null when an installed activity handles ACTION_DIAL with a tel: URI, so false means
        // no dialer can be opened.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Whether any of the given packages is installed.
     */
    public static boolean isInstalled(Context context, String[] packageNames) {
        PackageManager pm = context.getPackageManager();
        // Returns at the first package found; an empty array gives false. Packages hidden from the
        // app by package visibility also throw and count as absent.
        for (String name : packageNames) {
            try {
                pm.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not this one
            }
        }
        return false;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is unavailable or nothing is active; callers treat both as
        // offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * 0 none, 1 mobile, 2 wifi.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected network that is not Wi-Fi, ethernet included, is reported as 1.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
    }
}
