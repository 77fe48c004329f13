/*
 * Collects static Android helpers: a reversible in-place transform of the first 8192 bytes of a
 * file, size formatting, checks on running tasks, processes, services and installed packages,
 * storage path and manifest lookups, and a device ID built from Build fields. Only the file pair
 * shares state. dncryptFile keeps each file's original head in the static encryptByte map, and
 * encryptFile later writes that head back, so encryptFile does nothing for a path with no stored
 * block. The other methods keep nothing between calls.
 */
package com.dalrotia.tikulib.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.HashUtils;
import unnamed.AppPaths;

public class AppUtils {

    /**
     * Process-wide store of original head blocks, keyed by the exact path string, so one file
     * reached through two different path strings gets two entries. Nothing in this class removes
     * entries, and the ones put by dncryptFile are 8192 bytes long.
     */
    public static Map<String, byte[]> encryptByte = new HashMap<>();

    public static byte[] getEncryptBytes(String filepath) {
        return AppUtils.encryptByte.get(filepath);
    }

    /**
     * Replaces any block already stored for this path.
     */
    public static void setEncryptBytes(String filepath, byte[] encryptByte) {
        AppUtils.encryptByte.put(filepath, encryptByte);
    }

    /**
     * XORs the first 8192 bytes of the file with 5 in place and keeps the unmodified bytes in
     * encryptByte under the file's path so encryptFile can write them back. Returns false if the
     * file is missing or any I/O step throws.
     */
    public static boolean dncryptFile(String filepath) {
        File f = null;
        InputStream is = null;
        boolean flag = false;

        // fileBytes is kept untouched as the original head, while bcache receives the transformed
        // copy that goes to disk.
        byte[] fileBytes = new byte[8192];
        byte[] bcache = new byte[8192];
        try {
            f = new File(filepath);
            if (f.exists()) {
                is = new FileInputStream(f);
                // len is what this single read returned, which may be fewer than 8192 bytes, or -1
                // for an empty file; the rest of fileBytes stays zero.
                int len = is.read(fileBytes, 0, fileBytes.length);
                is.close();
                // The whole buffer is transformed, but only the first len bytes are written below,
                // so the zero padding never reaches the file.
                for (int i = 0; i < bcache.length; i++) {
                    bcache[i] = (byte) (fileBytes[i] ^ ((byte) 5));
                }

                RandomAccessFile rf = new RandomAccessFile(filepath, "rw");
                rf.seek(0L);
                // Example: a 3000-byte file gives len 3000, so exactly 3000 bytes are overwritten
                // and the file length stays the same; for an empty file len is -1 and Math.max
                // writes nothing.
                rf.write(bcache, 0, Math.max(len, 0));
                rf.close();

                // Stored only after the write succeeds, so a failed write leaves any earlier entry
                // in place. A second call with no encryptFile in between reads the already
                // transformed head and stores that instead.
                setEncryptBytes(filepath, fileBytes);
                flag = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return flag;
    }

    /**
     * Writes the file's stored head bytes back over its start. Nothing is written unless a block
     * of exactly 8192 bytes is held for this file, for example after dncryptFile has succeeded.
     */
    public static void encryptFile(String filepath) {

        File f = null;

        try {
            f = new File(filepath);

            // A block of any other size is ignored, and a missing file skips the write even when a
            // block is held.
            if (f.exists()&&null!=getEncryptBytes(filepath) && getEncryptBytes(filepath).length == 8192) {
                RandomAccessFile rf = new RandomAccessFile(filepath, "rw");
                rf.seek(0L);
                // Capping the write at the file's current length keeps the file from growing. For
                // the 3000-byte file, min(8192, 3000) restores just the 3000 original bytes and
                // drops the zero tail. The stored block stays in the map afterwards.
                rf.write(getEncryptBytes(filepath), 0, (int) Math.min(getEncryptBytes(filepath).length, rf.length()));
                rf.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Picks the largest unit whose threshold the size reaches, in steps of 1024, with two
     * decimals. For example, 1536 gives "1.50KB" and 500 gives "500.00B". Negative sizes fall into
     * the byte branch, the gigabyte suffix is "G", and DecimalFormat takes the decimal separator
     * from the default locale.
     */
    public static String formatFileSize(long file_size) {
        DecimalFormat df = new DecimalFormat("0.00");

        String fileSize_string = "";
        if (file_size < 1024) {
            fileSize_string = df.format((double) file_size) + "B";
        } else if (file_size < 1048576) {
            fileSize_string = df.format((double) file_size / 1024) + "KB";
        } else if (file_size < 1073741824) {
            fileSize_string = df.format((double) file_size / 1048576) + "MB";
        } else {
            fileSize_string = df.format((double) file_size / 1073741824) + "G";
        }

        return fileSize_string;
    }

    /**
     * Returns 1 when the package owns the top activity of the first task in the list, 2 when it
     * owns the top activity of a later task among at most 20, and 0 when it owns none or the list
     * is empty.
     */
    public static int isAppAlive(Context context, String packageName) {

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(20);

        if (!ListUtils.isEmpty(list)) {
            ComponentName info = list.get(0).topActivity;

            if (info.getPackageName().equals(packageName)) {

                return 1;
            } else {
                for (ActivityManager.RunningTaskInfo i : list) {

                    info = i.topActivity;
                    if (info.getPackageName().equals(packageName)) {

                        return 2;
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Matches the exact process name, which for an app's main process is by default its package
     * name. The loop does not stop at a match, and the result is true if any process matches.
     */
    public static boolean isProessRunning(Context context, String proessName) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = am
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : lists) {

            if (info.processName.equals(proessName)) {
                isRunning = true;
            }
        }// end for

        return isRunning;
    }

    /**
     * A missing setting leaves autoRotateOn at 0, so only a stored value of 1 reports true.
     */
    public static boolean isScreenAutoRotate(Context context) {
        int autoRotateOn = 0;
        try {
            autoRotateOn = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return (autoRotateOn == 1);
    }

    /**
     * 获取下载文件目录
     */
    public static String getDownloadFilePath() {

        String cachePath;
        // External storage is chosen when it is mounted or is built in rather than removable.
        // getExternalFilesDir can still return null, and then the cache directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            //外部存储，不可用时退回内部缓存
            File externalFilesDir = TikuSdkUtil.getApplication().getExternalFilesDir("zgtk");
            if (externalFilesDir != null) {
                cachePath = externalFilesDir.getPath();
            } else {
                cachePath = TikuSdkUtil.getApplication().getCacheDir().getPath();
            }
        } else {
            //内部存储
            cachePath = TikuSdkUtil.getApplication().getCacheDir().getPath();
        }

        try {
            File file = new File(cachePath);
            // Creating the directory is best effort: a failed mkdirs or an exception is ignored
            // and the path is returned anyway.
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {

        }

        // A non-empty path gets a trailing separator, so callers can append file names directly;
        // AppPaths.defaultPath is returned only when cachePath is empty.
        if (!TextUtils.isEmpty(cachePath)) {
            return cachePath + File.separator;
        }
        return AppPaths.defaultPath;
    }

    /**
     * 获取清单中应用的meta-data值
     */
    public static String getAppMetaData(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            PackageManager pm = UIUtils.getContext().getPackageManager();
            if (pm != null) {
                // Reads the meta-data of the app's own package through UIUtils.getContext(). A
                // missing Bundle, a missing key or a failed lookup all give null, and
                // Bundle.getString also gives null for a value stored under another type.
                ApplicationInfo appInfo = pm.getApplicationInfo(UIUtils.getContext().getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    return appInfo.metaData.getString(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取设备唯一标识码
     */
    public static String getDeviseId() {

        // The pseudo ID is hashed with HashUtils.md5, so equal Build fields and serial give the
        // same ID on every call.
        String getUniquePsuedoID = getUniquePsuedoID();
        String psuedoId = HashUtils.md5(getUniquePsuedoID);

        return psuedoId;
    }

    /**
     * The short ID is "35" followed by 13 digits, each a Build field's length modulo 10. For
     * example, a BRAND of "google" (6 characters) contributes the digit 6, because only lengths
     * count, not content.
     */
    public static String getUniquePsuedoID() {

        // 由各硬件信息字段长度拼出的伪ID，再与序列号一起生成UUID
        String m_szDevIDShort = "35"
                + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10)
                + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10)
                + (Build.ID.length() % 10)
                + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10)
                + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10)
                + (Build.USER.length() % 10);

        String serial = null;
        try {
            serial = android.os.Build.class.getField("SERIAL").get(null)
                    .toString();

            // Both String hash codes are ints widened into the UUID's two long halves, with the
            // short ID in the high half and the serial in the low half.
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode())
                    .toString();
        } catch (Exception exception) {
            // 读取序列号失败时使用固定值
            serial = "serial";
        }

        // Reached only when reading SERIAL threw, which includes a null value reaching toString.
        // The fixed serial still gives a UUID whose high half comes from the short ID.
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode())
                .toString();
    }

    /**
     * 判断服务是否在后台运行
     *
     * @param className 完整服务类名 例：com.xxx.service.MyService
     */
    public static boolean isServiceRunning(Context context, String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 30 running services are checked, matched on the exact fully qualified class
        // name, stopping at the first hit.
        ArrayList<ActivityManager.RunningServiceInfo> serviceList
                = (ArrayList<ActivityManager.RunningServiceInfo>) activityManager.getRunningServices(30);

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;

    }

    /**
     * 获取手机型号
     */
    public static String getSystemVersionCode() {
        // Returns the model followed by the brand with no separator, e.g. MODEL "M1" and BRAND
        // "abc" give "M1abc".
        String model = android.os.Build.MODEL;
        String brand = android.os.Build.BRAND;
        return model + brand;
    }

    /**
     * 判断应用是否已安装
     */
    public static boolean checkAppInstalled(Context context, String packageName) {

        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks for no extra details, since only whether the lookup succeeds matters. A
            // NameNotFoundException leaves packageInfo null, so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Adds the length of every file, and for each subdirectory adds its own entry length plus its
     * contents, recursing through all levels. A null or non-directory argument gives 0.
     */
    public static long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        try {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.isFile()) {
                    dirSize += file.length();
                } else if (file.isDirectory()) {
                    dirSize += file.length();
                    dirSize += getDirSize(file); // 递归调用继续统计
                }
            }
        } catch (Exception e) {

        }
        // An exception, including listFiles returning null for an unreadable directory, ends only
        // this level's loop, which then returns the sum gathered so far.
        return dirSize;
    }

}
