package com.pelvavex.live.api.zgLiveNetWork;

/**
 * 直播接口地址
 */
public class ZGLAPIConstants {
    /**
     * PelvavexLiveSDK.resetEnvTest writes the test or release host here.
     */
    public static String HOST;
}
