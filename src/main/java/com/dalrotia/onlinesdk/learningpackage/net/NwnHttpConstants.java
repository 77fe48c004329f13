/*
 * Holds relative endpoint paths and chooses base URLs for three backends. The static block runs
 * once, on first use of the class. Release builds take the HTTPS production hosts; debug builds
 * read a cached flag and take production when it is true and the test hosts otherwise. initLocal
 * then overrides all three when the server mode is "Local", and changeServer stores the flag and
 * repeats the same selection at runtime.
 */
package com.dalrotia.onlinesdk.learningpackage.net;

import unnamed.AppDomainConfig;
import unnamed.AppEnvironment;
import unnamed.CacheManager;

public class NwnHttpConstants {

    public final static String BASE_NWN = "https://lessons.example/v1/";
    public final static String BASE_NWN_DEBUG = "http://lessons-test.example/v1/";

    //录播服务器地址
    public final static String BASE_IIP_R = "https://lessons.example/r/";
    public final static String BASE_IIP_R_DEBUG = "http://lessons-test.example/r/";

    public final static String BASE_URL_DEBUG = "http://quizbank-test.example/apiv3/";
    public final static String BASE_URL = "https://quizbank.example/apiv3/";

    /**
     * These are reassigned by changeServer, so read them at the time of use rather than copying
     * them.
     */
    public static String APP_BASE_URL;
    public static String APP_IIP_RECORD;
    public static String APP_LEARN_BASE_URL;

    /**
     * These paths carry no leading slash and are resolved against base URLs that end in "/".
     */
    public final static String IIP_LIVE_WORK = "package/manage/getUnitTask";//获取单元作业
    public final static String SAVE_IS_SERVER = "save_is_server";
    public final static String ZXING_QR = "qrcode/qrcode/checkUrl";
    public final static String GET_LEARN_PACKAGE_DETAIL_CATALOG = "package/manage/getPackageCatelog";
    public final static String GET_ORDER_INFO = "package/manage/getUserOrderInfo";
    public final static String GET_SERVER_INFO = "package/manage/getServicePackageInfo";
    public final static String APP_UPDATE = "info/info/getAppInfo";

    static {
        if (AppEnvironment.config.isDebug()) {
            boolean isServer = CacheManager.getInstance().getBoolean(SAVE_IS_SERVER, false);
            if(isServer){
                APP_BASE_URL = BASE_URL;
                APP_LEARN_BASE_URL = BASE_NWN;
                APP_IIP_RECORD = BASE_IIP_R;
            }else {
                APP_BASE_URL = BASE_URL_DEBUG;
                APP_LEARN_BASE_URL = BASE_NWN_DEBUG;
                APP_IIP_RECORD = BASE_IIP_R_DEBUG;
            }
        } else {
            APP_LEARN_BASE_URL = BASE_NWN;
            APP_BASE_URL = BASE_URL;
            APP_IIP_RECORD = BASE_IIP_R;
        }
        initLocal();
    }

    // 本地服务（SERVER_MODE 为 Local）：地址指向 AppDomainConfig 的 baseUrl，与 HttpConstants 相同
    private static void initLocal() {
        if ("Local".equals(AppDomainConfig.getServerMode())) {
            String local = AppDomainConfig.getBaseUrl();
            // For a local base B, the three URLs become B+"apiv3/", B+"v1/" and B itself.
            APP_BASE_URL = local + "apiv3/";
            APP_LEARN_BASE_URL = local + "v1/";
            APP_IIP_RECORD = local;
        }
    }

    /**
     * There is no debug check here, so calling this in a release build also switches hosts. The
     * Local override still wins afterwards.
     */
    public static void changeServer(boolean b){
        CacheManager.getInstance().putBoolean(SAVE_IS_SERVER,b);
        if(b){
            APP_BASE_URL = BASE_URL;
            APP_LEARN_BASE_URL = BASE_NWN;
            APP_IIP_RECORD = BASE_IIP_R;
        }else {
            APP_BASE_URL = BASE_URL_DEBUG;
            APP_LEARN_BASE_URL = BASE_NWN_DEBUG;
            APP_IIP_RECORD = BASE_IIP_R_DEBUG;
        }
        initLocal();
    }
}
