/*
 * Gathers static helpers for device and app details. It reads the app version name and caches it
 * in a static field, builds a device identifier from Build fields, and checks running services,
 * processes and tasks through ActivityManager. It also formats byte counts with 1024-based units,
 * reads manifest meta-data, sums folder sizes recursively and reads the auto-rotate setting. The
 * methods are independent of each other except that getDeviceId builds on getDeviceUuid and
 * formatFileSizeText on formatFileSize, and the only shared state is versionName and the
 * cachedData array.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceInfo {

  /**
   * Cache for getVersionName; an empty value means not loaded yet, so the lookup is repeated until
   * a non-empty name is stored.
   */
  public static String versionName = "";

  /**
   * Returns the cached name when it is non-empty; otherwise it asks the package manager for this
   * package's info and stores its versionName. If the lookup fails it returns whatever the cache
   * holds, which is the empty string unless it was set earlier.
   */
  @Deprecated public static String getVersionName() {

    try {
      if (!TextUtils.isEmpty(versionName)) {
        return versionName;
      }

      PackageInfo pi = ScreenUtils4.getAppContext().getPackageManager().getPackageInfo(
          AppContextHolder.getContext().getPackageName(), 0);
      versionName = pi.versionName;
      return versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return versionName;
    }
  }

  /**
   * 获取设备指纹
   */
  public static String getDeviceId() {
    // Passes the UUID string from getDeviceUuid through Md5Utils2.shortMd5, so the result changes
    // only when that UUID changes.
    return Md5Utils2.shortMd5(getDeviceUuid());
  }

  /**
   * An empty name gives false before any system call. Otherwise it scans up to 30 running services
   * and matches the component class name exactly.
   */
  public static boolean isServiceRunning(Context context, String ServiceName) {
    if (TextUtils.isEmpty(ServiceName)) {
      return false;
    }

    ActivityManager myManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    ArrayList<ActivityManager.RunningServiceInfo> runningService =
        (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(30);
    for (int i = 0; i < runningService.size(); i++) {
      if (runningService.get(i).service.getClassName().toString().equals(ServiceName)) {
        return true;
      }
    }

    return false;
  }

  public static String getDeviceModel() {
    // Joins model and brand with no separator.
    return Build.MODEL + Build.BRAND;
  }

  /**
   * Builds a string from a fixed prefix plus the last digit of each of 13 Build field lengths, so
   * a BOARD of length 12 contributes 2. Its hashCode becomes the UUID's high bits and the serial's
   * hashCode the low bits.
   */
  public static String getDeviceUuid() {
    //Compute device name appendix
    String m_szDevIDShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build
        .CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build
        .HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build
        .MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE
        .length() % 10 + Build.USER.length() % 10; // 13 digits

    String serial;
    try {

      // Reads Build.SERIAL through reflection; any exception, including a null field value, falls
      // back to the literal "serial", so a UUID is still returned.
      serial = Build.class.getField("SERIAL").get(null).toString();
      return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    } catch (Exception e) {
      serial = "serial";
      return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }
  }

  /**
   * Parses the text as a long and formats it with formatFileSize. Empty, "0" or unparsable input
   * gives "0", and other results get a fixed label in front, e.g. "2048" gives the label plus
   * "2.00KB".
   */
  public static String formatFileSizeText(String totalSize) {
    if (TextUtils.isEmpty(totalSize)) {
      return "0";
    }

    if (TextUtils.equals(totalSize, "0")) {
      return "0";
    }

    String longSize = "0";
    try {
      longSize = formatFileSize(Long.valueOf(totalSize));
    } catch (Exception e) {
      return "0";
    }

    if (!(TextUtils.equals(longSize, "0"))
        && !(TextUtils.equals(longSize, "0B"))
        && !(TextUtils.equals(longSize, "0b"))) {
      return "文件大小" + longSize;
    }

    return "";
  }

  /**
   * Reads one fixed meta-data key from this app's manifest; a null activity, an absent key or a
   * failed lookup gives null.
   */
  @Deprecated public static String getChannel(Activity context) {
    if (context == null) {
      return null;
    }

    String channel = null;
    try {
      PackageManager packageManager = context.getPackageManager();

      if (packageManager != null) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

        if (applicationInfo != null && applicationInfo.metaData != null) {
          channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return channel;
  }

  /**
   * Returns the stored array itself, so callers share it with whoever passed it to setCachedData.
   */
  public static byte[] getCachedData() {
    return cachedData;
  }

  public static String formatFileSize(long fileS) {
    // "0.00" always shows two decimals, e.g. 1536 gives "1.50KB", 512 gives "512.00B" and 0 gives
    // "0.00B".
    DecimalFormat df = new DecimalFormat("0.00");
    String fileSizeString = "";
    // Thresholds are powers of 1024: 1048576 is 1024 squared and 1073741824 is 1024 cubed, so
    // exactly 1048576 prints as "1.00MB".
    if (fileS < 1024) {
      fileSizeString = df.format((double) fileS) + "B";
    } else if (fileS < 1048576) {
      fileSizeString = df.format((double) fileS / 1024.0D) + "KB";
    } else if (fileS < 1073741824L) {
      fileSizeString = df.format((double) fileS / 1048576.0D) + "MB";
    } else {
      fileSizeString = df.format((double) fileS / 1073741824.0D) + "G";
    }

    return fileSizeString;
  }

  /**
   * Does the same lookup as getChannel for any key, using the application context. An empty key
   * gives null, and so does a value that the manifest stores as a number, because Bundle.getString
   * only returns String values.
   */
  public static String getMetaData(String key) {
    if (TextUtils.isEmpty(key)) {
      return null;
    }

    String channel = null;
    try {
      PackageManager packageManager = ScreenUtils4.getAppContext().getPackageManager();

      if (packageManager != null) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(ScreenUtils4.getAppContext().getPackageName(),
                PackageManager.GET_META_DATA);

        if (applicationInfo != null && applicationInfo.metaData != null) {
          channel = applicationInfo.metaData.getString(key);
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return channel;
  }

  /**
   * Compares every running app process name exactly. The loop keeps going after a match, but the
   * result is the same.
   */
  public static boolean isProcessRunning(Context context, String processName) {
    boolean isRunning = false;
    ActivityManager activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> procInfos =
        activityManager.getRunningAppProcesses();
    for (ActivityManager.RunningAppProcessInfo appProcess : procInfos) {
      if (appProcess.processName.equals(processName)) {
        isRunning = true;
      }
    }
    return isRunning;
  }

  /**
   * Sums file lengths recursively, and each subdirectory adds its own length() before its
   * contents. A null or non-directory argument gives 0, and any exception during listing, such as
   * a null listFiles result, ends the scan with the partial total.
   */
  public static long getFolderSize(File file) {
    if (file == null) {
      return 0;
    }

    if (!file.isDirectory()) {
      return 0;
    }

    long size = 0;
    try {
      File[] fileList = file.listFiles();
      for (int i = 0; i < fileList.length; i++) {
        if (fileList[i].isFile()) {
          size = size + fileList[i].length();
        } else if (fileList[i].isDirectory()) {
          size = size + fileList[i].length();
          size = size + getFolderSize(fileList[i]);
        }
      }
    } catch (Exception e) {

    }
    return size;
  }

  /**
   * Uses the same 1024-based steps and two-decimal format as formatFileSize, e.g. 5368709120 gives
   * "5.00G".
   */
  public static String formatSize(long size) {
    DecimalFormat df = new DecimalFormat("0.00");
    String fileSizeString = "";
    if (size < 1024) {
      fileSizeString = df.format((double) size) + "B";
    } else if (size < 1048576) {
      fileSizeString = df.format((double) size / 1024) + "KB";
    } else if (size < 1073741824) {
      fileSizeString = df.format((double) size / 1048576) + "MB";
    } else {
      fileSizeString = df.format((double) size / 1073741824) + "G";
    }
    return fileSizeString;
  }

  /**
   * Looks at up to 20 running tasks. It returns 1 when the package owns the top activity of the
   * first task, 2 when it owns the top activity of a later task, and 0 when it owns none or the
   * list is empty.
   */
  public static int getTopTaskState(Context context, String packageName) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

    List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(20);

    if (!ListUtils3.isEmpty(tasks)) {

      if (tasks.get(0).topActivity.getPackageName().equals(packageName)) {
        return 1;
      }

      for (ActivityManager.RunningTaskInfo runningTaskInfo : tasks) {
        if (runningTaskInfo.topActivity.getPackageName().equals(packageName)) {
          return 2;
        }
      }
    }

    return 0;
  }

  public static void setCachedData(byte[] cachedData) {
    DeviceInfo.cachedData = cachedData;
  }

  /**
   * Static and shared by all callers; it is null until setCachedData runs.
   */
  public static byte[] cachedData;

  /**
   * True only when the accelerometer rotation setting equals 1; a missing setting leaves result at
   * 0, which gives false.
   */
  public static boolean isAutoRotateEnabled(Context context) {
    int result = 0;
    boolean ret = false;
    try {
      result = Settings.System.getInt(context.getContentResolver(),
          Settings.System.ACCELEROMETER_ROTATION);
    } catch (Settings.SettingNotFoundException e) {
      e.printStackTrace();
    }

    if (result == 1) {
      ret = true;
    }
    return ret;
  }
}
