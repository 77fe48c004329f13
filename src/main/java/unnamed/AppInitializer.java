/*
 * Collects app start-up steps plus read access to the signed-in user's phone, id and token, all of
 * which are kept by AppConfig.
 */
package unnamed;

import android.app.Application;

import com.dalrotia.exercise.bean.EUserBean;
import com.lzy.okgo.OkGo;

public class AppInitializer {

    public static final AppInitializer INSTANCE = new AppInitializer();

    /**
     * Start-up part that needs no sign-in parameters (BaseApplication.onCreate). AppConfig.init is
     * left to TikuSdkUtil.initQuestion after the privacy consent: a second call would open the
     * ObjectBox store twice.
     */
    public void init(Application application) {
        okgoDownload(application);
    }

    public static void okgoDownload(Application application) {
        OkGo.getInstance().init(application);
    }

    /*
     * 初始化登录需要的一些参数
     * */
    public static void init(Application application, boolean isDebug, OnlineClassParams params) {
        // Order matters here: the debug flag, the OkGo client and AppConfig are all set up before
        // the user is built and saved through AppConfig.
        LogConfig.setDebug(isDebug);
        okgoDownload(application);
        AppConfig.init(application);

        EUserBean user = new EUserBean();
        user.setAppId(params.getAppId());
        // Channel and product must be decimal strings; otherwise parseInt throws
        // NumberFormatException and no user is saved, though the earlier set-up steps have already
        // run.
        user.setChannel(Integer.parseInt(params.getChannel()));
        user.setProduct(Integer.parseInt(params.getProduct()));
        user.setSecret(params.getSecret());
        user.setOrigin(3);
        AppConfig.saveUser(user);
    }

    public static void initXunfei() {
        // 讯飞 appid
        AppConfig.initSpeech("=YOUR_XUNFEI_APP_ID");
    }

    /**
     * These three getters only read back values held by AppConfig.
     */
    public static String getLoginPhone() {
        return AppConfig.getPhone();
    }

    public static String getLoginUserId() {
        return AppConfig.getUserId();
    }

    public static String getToken() {
        return AppConfig.getAccessToken();
    }
}
