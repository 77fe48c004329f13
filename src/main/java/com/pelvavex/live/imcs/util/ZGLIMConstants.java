package com.pelvavex.live.imcs.util;

/**
 * State of the IM SDK shared by its classes: environment, app credentials and the signed-in user.
 */
public class ZGLIMConstants {
    public static boolean ENV_TEST = false;
    public static boolean IS_AGENT = false;
    public static String APP_KEY;
    public static String APP_SECRET;
    public static String USER_ID;
    public static String USER_TOKEN;
    public static String IM_DOWNLOAD_DIR;
}
