/*
 * Screen size in pixels from the display metrics, and byte-level file concatenation.
 */
package com.lanrazo.weixinrecorded.util;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {

    public static int getWindowWidth(Context context) {
        // Reported in pixels, not dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Appends the files, in order, byte for byte into outPath.
     */
    public static void mergeFile(String[] paths, String outPath) throws IOException {
        // Truncates any existing file at outPath rather than appending to it.
        FileOutputStream fos = new FileOutputStream(outPath);
        byte[] buffer = new byte[4096];
        // Order matters: the bytes go out in the array's order, and an empty array leaves an empty
        // file.
        for (String path : paths) {
            FileInputStream fis = new FileInputStream(path);
            int len;
            // read returns -1 at end of file, which ends each copy.
            while ((len = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            fis.close();
        }
        fos.close();
    }
}
