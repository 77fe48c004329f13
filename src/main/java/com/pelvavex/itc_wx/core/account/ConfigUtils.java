/*
 * Holds one process-wide set of SDK settings in static fields that init fills in a single call and
 * the getters read back. Before init, debug is false and every string is empty. init stores each
 * argument as given, so a null passed in is returned as null by the matching getter. Only debug,
 * siteId, sdkVersion, appType and fromId can be read back through a getter.
 */
package com.pelvavex.itc_wx.core.account;

/**
 * The SDK's settings for the current site: debug flag, app and site ids, versions and the platform
 * ("8" 开学, "28" 趣码, otherwise the site id) the screens branch on.
 */
public class ConfigUtils {

    private static boolean debug;
    private static String appId = "";
    private static String siteId = "";
    private static String sdkVersion = "";
    private static String channel = "";
    private static String appType = "";
    private static String logStore = "";
    private static String logProject = "";
    private static String userAgent = "";
    private static String fromId = "";

    /**
     * Replaces all ten values at once, each parameter being assigned to the field of the same
     * name. A second call overwrites the first completely, and nothing here guards against readers
     * on other threads.
     */
    public static void init(boolean debug, String appId, String siteId, String sdkVersion, String channel,
                            String appType, String logStore, String logProject, String userAgent, String fromId) {
        ConfigUtils.debug = debug;
        ConfigUtils.appId = appId;
        ConfigUtils.siteId = siteId;
        ConfigUtils.sdkVersion = sdkVersion;
        ConfigUtils.channel = channel;
        ConfigUtils.appType = appType;
        ConfigUtils.logStore = logStore;
        ConfigUtils.logProject = logProject;
        ConfigUtils.userAgent = userAgent;
        ConfigUtils.fromId = fromId;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static String getSiteId() {
        return siteId;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static String getAppType() {
        return appType;
    }

    public static String getFromId() {
        return fromId;
    }
}
