/*
 * Static Android helpers for device and app facts: display size and density, build and package
 * versions, telephony ids, cache paths and a persistent device id. getDeviceUuid hashes the
 * telephony ids. When they are empty it falls back to the id kept by getUniqueId, which reads and
 * writes plain files through loadOrCreateId, readFile and writeFile. The status bar helpers set
 * dark icons through vendor window fields found by reflection, and return false where those fields
 * are absent. Many lookups return a default such as an empty string, -1, null or 0 instead of
 * throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.Objects;
import java.util.UUID;

public class DeviceUtils {
   public static float getDensity(Activity activity) {
      // A null activity gives a density of 0 rather than an exception.
      if (activity != null) {
         DisplayMetrics metrics = new DisplayMetrics();
         activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
         return metrics.density;
      } else {
         return 0.0F;
      }
   }

   public static String getDeviceId2(Context context) {
      String deviceId = "";

      String telephonyId;
      try {
         // Without the phone state permission the id is never read and an empty string is
         // returned. An exception or a null id also gives an empty string.
         if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            return "";
         }

         telephonyId = ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
      } catch (Exception e) {
         return deviceId;
      }

      deviceId = telephonyId;
      if (telephonyId == null) {
         deviceId = "";
      }

      return deviceId;
   }

   public static String getManufacturer() {
      return Build.MANUFACTURER;
   }

   public static String getDeviceName() {
      StringBuilder builder = new StringBuilder();
      // Manufacturer and model, separated by a single space.
      builder.append(getManufacturer());
      builder.append(" ");
      builder.append(Build.MODEL);
      return builder.toString();
   }

   public static String getDeviceUuid(Context context) {
      String uuid;
      try {
         String deviceId = getDeviceId2(context);
         String subscriberId = getSubscriberId2(context);
         StringBuilder stringBuilder = new StringBuilder();
         stringBuilder.append(deviceId);
         stringBuilder.append(subscriberId);
         // When both telephony ids are empty, the code uses the MD5 of the file-backed id from
         // getUniqueId instead.
         if (StringValidator.isEmpty((Object) stringBuilder.toString())) {
            uuid = HashUtils.md5(DeviceUtils.getUniqueId(context));
         } else {
            StringBuilder idBuilder = new StringBuilder();
            idBuilder.append(deviceId);
            idBuilder.append(subscriberId);
            uuid = HashUtils.md5(idBuilder.toString());
         }
      } catch (Exception e) {
         // Any failure, or an empty hash, gives a random UUID that is not stored, so each such
         // call returns a different value.
         return UUID.randomUUID().toString();
      }

      return TextUtils.isEmpty(uuid) ? UUID.randomUUID().toString() : uuid;
   }

   // Internal cache when removable external storage is not mounted, else the external cache
   public static String getCacheDirPath(Context context) {
      return !"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()
            ? context.getCacheDir().getPath() : context.getExternalCacheDir().getPath();
   }

   public static int getScreenHeight(Context context) {
      // A null context gives a fixed default of 1920 pixels without measuring; getScreenWidth
      // defaults to 1080 the same way. requireNonNull throws if the window service is unavailable.
      if (context == null) {
         return 1920;
      } else {
         WindowManager windowManager = (WindowManager) context.getSystemService("window");
         DisplayMetrics metrics = new DisplayMetrics();
         Objects.requireNonNull(windowManager).getDefaultDisplay().getMetrics(metrics);
         return metrics.heightPixels;
      }
   }

   public static int getScreenWidth(Context context) {
      if (context == null) {
         return 1080;
      } else {
         WindowManager windowManager = (WindowManager) context.getSystemService("window");
         DisplayMetrics metrics = new DisplayMetrics();
         Objects.requireNonNull(windowManager).getDefaultDisplay().getMetrics(metrics);
         return metrics.widthPixels;
      }
   }

   /** 打开拨号盘，号码已填好，由用户拨出 */
   public static void openDial(Context context, String phone) {
      // ACTION_DIAL only opens the dialer, so this needs no call permission.
      context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
   }

   public static int getSdkInt() {
      return Build.VERSION.SDK_INT;
   }

   public static String getSubscriberId2(Context context) {
      String subscriberId;
      try {
         if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            return "";
         }

         // Uses the same permission gate and the same empty-string fallbacks as getDeviceId2.
         subscriberId = ((TelephonyManager) context.getSystemService("phone")).getSubscriberId();
      } catch (Exception e) {
         return "";
      }

      if (subscriberId == null) {
         return "";
      } else {
         return subscriberId;
      }
   }

   public static String getSystemVersion() {
      return Build.VERSION.RELEASE;
   }

   // Id kept in the app's files dir and mirrored to external storage while it is mounted
   public static synchronized String getUniqueId(Context context) {
      // The package name with its dots removed names both files; the external one gets a leading
      // dot.
      String fileName = context.getPackageName().replace(".", "");
      String path = Environment.getExternalStorageDirectory().getAbsolutePath();
      int sdkInt = Build.VERSION.SDK_INT;
      File externalFile = new File(path + File.separator, '.' + fileName);
      File internalFile = new File(context.getFilesDir(), fileName);
      // From KitKat on, the external copy lives in the app's own external files dir rather than
      // the storage root. If that dir is unavailable, only the internal file is used.
      if (sdkInt >= Build.VERSION_CODES.KITKAT) {
         File externalFilesDir = context.getExternalFilesDir((String) null);
         if (externalFilesDir == null) {
            return loadOrCreateId(internalFile, fileName);
         }
         path = externalFilesDir.getAbsolutePath();
         externalFile = new File(path, fileName);
      }

      // When external storage is not mounted, the internal file alone is used.
      if (!Environment.getExternalStorageState().equals("mounted")) {
         return loadOrCreateId(internalFile, fileName);
      } else if (!externalFile.exists()) {
         // With no external copy yet, the internal id (created if missing) is mirrored outward. A
         // failed write is ignored and the id is still returned.
         String id = loadOrCreateId(internalFile, fileName);
         try {
            writeFile(externalFile, id);
         } catch (Exception e) {
         }

         return id;
      } else {
         // An existing external copy wins and overwrites the internal file, so the two files
         // agree. If the external file can't be read, the internal one is used instead.
         String id = readFileSafely(externalFile);
         if (id == null) {
            return loadOrCreateId(internalFile, fileName);
         }
         try {
            writeFile(internalFile, id);
            return id;
         } catch (IOException e) {
            e.printStackTrace();
            return id;
         }
      }
   }

   public static int getVersionCode(Context context) {
      return getVersionCode(context, context.getPackageName());
   }

   public static int getVersionCode(Context context, String packageName) {
      // -1 means the package name was empty or the package was not found. getVersionName returns
      // null in the same cases.
      int versionCode = -1;
      if (StringValidator.isEmpty((Object) packageName)) {
         return -1;
      } else {
         try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
               versionCode = packageInfo.versionCode;
            }

            return versionCode;
         } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
         }
      }
   }

   public static String getVersionName(Context context) {
      return context != null ? getVersionName(context, context.getPackageName()) : null;
   }

   public static String getVersionName(Context context, String packageName) {
      String versionName = null;
      if (StringValidator.isEmpty((Object) packageName)) {
         return null;
      } else {
         try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
               versionName = packageInfo.versionName;
            }

            return versionName;
         } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
         }
      }
   }

   public static boolean isAtLeastMarshmallow() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
   }

   public static String loadOrCreateId(File file, String fileName) {
      try {
         // The first call creates and stores a new UUID without dashes; later calls read it back.
         // An IO error returns an empty string.
         if (!file.exists()) {
            String id = generateUuid();
            writeFile(file, id);
            return id;
         } else {
            return readFile(file);
         }
      } catch (IOException e) {
         return "";
      }
   }

   public static String readFile(File file) throws IOException {
      RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
      try {
         // Reads the whole file at once, with its length cast to int, and decodes it in the
         // platform default charset.
         byte[] bytes = new byte[(int) randomAccessFile.length()];
         randomAccessFile.readFully(bytes);
         return new String(bytes);
      } finally {
         randomAccessFile.close();
      }
   }

   public static String readFileSafely(File file) {
      try {
         String content = readFile(file);
         return content;
      } catch (IOException e) {
         return null;
      }
   }

   public static String generateUuid() {
      // With the dashes removed, the id is 32 hex characters.
      return UUID.randomUUID().toString().replace("-", "");
   }

   public static void setStatusBarDarkMode(Activity activity, boolean dark) {
      // Both vendor calls always run and their results are ignored.
      setMiuiStatusBarDark(activity, dark);
      setMeizuStatusBarDark(activity, dark);
   }

   public static boolean setMeizuStatusBarDark(Activity activity, boolean dark) {
      if (activity != null) {
         try {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            Field darkIconField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field flagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkIconField.setAccessible(true);
            flagsField.setAccessible(true);
            // The flag constant is static, so it is read with a null target; the current flags
            // come from this window's attributes.
            int darkIconFlag = darkIconField.getInt((Object) null);
            int flags = flagsField.getInt(attributes);
            int newFlags;
            if (dark) {
               // Dark sets the flag bit and light clears it, leaving the other bits unchanged. The
               // changed attributes must be set back on the window to take effect.
               newFlags = darkIconFlag | flags;
            } else {
               newFlags = ~darkIconFlag;
               newFlags &= flags;
            }

            flagsField.setInt(attributes, newFlags);
            activity.getWindow().setAttributes(attributes);
            return true;
         } catch (Exception e) {
         }
      }

      return false;
   }

   public static void writeFile(File file, String data) throws IOException {
      // FileOutputStream truncates the file, so any old content is replaced. The text is written
      // in the platform default charset.
      file.createNewFile();
      FileOutputStream stream = new FileOutputStream(file);
      try {
         stream.write(data.getBytes());
      } finally {
         stream.close();
      }
   }

   public static boolean setMiuiStatusBarDark(Activity activity, boolean dark) {
      Class windowClass = activity.getWindow().getClass();

      try {
         Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
         int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
         // setExtraFlags takes a value and a mask. Dark passes the flag as both, which sets it;
         // light passes 0 with the flag as the mask, which clears it.
         windowClass.getMethod("setExtraFlags", int.class, int.class).invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }
   /** Large or extra-large screen layout (a tablet). */
   public static boolean isTablet() {
      // The mask keeps only the screen size bits before they are compared with the large size.
      int size = android.content.res.Resources.getSystem().getConfiguration().screenLayout
              & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
      return size >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
   }

   /** An unfolded foldable: a near-square screen (long side under 1.5 times the short side). */
   public static boolean isFoldable() {
      DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
      int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
      int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
      // For 1080 x 1920, 1920 is not under 1620, so the result is false. For 1800 x 2000, 2000 is
      // under 2700, so it is true. A zero side gives false.
      return shortSide > 0 && longSide < shortSide * 1.5F;
   }
}
