// Stand-in for LanSoEditor (com.lansosdk.videoeditor), not served by any registry: only the members this app calls. Its native codecs are not loaded.
package com.lansosdk.videoeditor;

import java.io.File;

public class LanSongFileUtil {

    public static String DEFAULT_DIR = "/sdcard/lansongBox/";

    public static void setFileDir(String dir) {
        if (!dir.endsWith("/")) {
            dir = dir + "/";
        }
        new File(dir).mkdirs();
        DEFAULT_DIR = dir;
    }
}
