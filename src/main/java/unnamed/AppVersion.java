/*
 * Looks up the app's version name through the package manager once and caches it in public static
 * fields, together with the major, minor and patch numbers parsed from its dot-separated parts.
 * Each getter recomputes only while its field still holds the sentinel, null or -1, and reuses the
 * value afterwards. getMajorMinorVersion joins the results of the major and minor getters.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion {
    public static String versionName = null;
    public static String majorMinorVersion = null;
    public static int majorVersion = -1;
    public static int minorVersion = -1;
    public static int patchVersion = -1;

    public static String getVersionName(Context context) {
        if (versionName == null) {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi;

            try {
                pi = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = pi.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A failed lookup returns "" but leaves versionName null, so the next call tries again.
        return versionName == null ? "" : versionName;
    }

    public static int getPatchVersion(Context context) {
        if (patchVersion == -1) {
            String versionNames[] = getVersionName(context).split("\\.");
            if (versionNames.length >= 3) {
                // Only the leading digits of the third part count: in "1.4.7-beta" the part
                // "7-beta" is cut at the first non-digit, giving 7.
                patchVersion = Integer.parseInt(versionNames[2].replaceFirst("\\D.*", ""));
            }
        }
        return patchVersion;
    }

    public static String getMajorMinorVersion(Context context) {
        if (majorMinorVersion == null || majorMinorVersion.equals("")) {
            // A cached "" is rebuilt as if it were null, and "2.10.3" gives "2.10".
            majorMinorVersion = getMajorVersion(context) + "." + getMinorVersion(context);
        }

        return majorMinorVersion;
    }

    public static int getMajorVersion(Context context) {
        if (majorVersion == -1) {
            String versionNames[] = getVersionName(context).split("\\.");
            if (versionNames.length != 0) {
                majorVersion = Integer.parseInt(versionNames[0]);
            }
        }

        return majorVersion;
    }

    public static int getMinorVersion(Context context) {
        if (minorVersion == -1) {
            String versionNames[] = getVersionName(context).split("\\.");
            if (versionNames.length >= 2) {
                minorVersion = Integer.parseInt(versionNames[1]);
            }
        }
        return minorVersion;
    }
}
