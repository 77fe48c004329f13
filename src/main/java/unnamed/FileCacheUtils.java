/*
 * Measures and deletes the cache folder whose path CacheConfig supplies, and keeps boolean flags
 * in PreferenceStore. Flag writes and the folder deletion run on BackgroundExecutor, while
 * getCacheSize walks the folder on the caller's thread.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class FileCacheUtils {

    public static boolean delete(File fileOrDirectory) {
        return deleteRecursively(fileOrDirectory);
    }

    /**
     * Removes only the preference entry called name, on a background thread; no files are touched.
     */
    public static void clearDirAsync(final Context context, final String name) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                PreferenceStore.remove(context, name);
            }
        });
    }

    /**
     * Stores true under name on a background thread, so a readBooleanPref call made right after
     * may still see the old value.
     */
    public static void clearDirAsyncForced(final Context context, final String name) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                PreferenceStore.put(context, name, true);
            }
        });
    }

    public static boolean readBooleanPref(final Context context, String name) {
        return (Boolean) PreferenceStore.get(context, name, false);
    }

    /*递归删除文件夹*/
    public static boolean deleteRecursively(File dir) {
        if (dir == null){
            return true;
        }
        if (dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Adds file lengths over all nested folders. Any exception is printed and the total reached so
     * far is returned; a plain file gets a null listing from Java and so reports 0.
     */
    public static long getFolderSize(File file){
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++)
            {
                if (fileList[i].isDirectory())
                {
                    size = size + getFolderSize(fileList[i]);

                }else{
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static void clearAllCache(final Context context) {
        // Preferences are cleared synchronously before the folder deletion is queued.
        PreferenceStore.clear(context);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delete(new File(CacheConfig.getInstance().getCachePath()));
            }
        });
    }

    public static long getCacheSize(){
        return getFolderSize(new File(CacheConfig.getInstance().getCachePath()));
    }

}
