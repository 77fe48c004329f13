package unnamed;

import android.app.Application;

import com.dalrotia.exercise.bean.EUserBean;
import com.lzy.okgo.OkGo;

public class AppInitializer {

    public static void okgoDownload(Application application) {
        OkGo.getInstance().init(application);
    }

    /*
     * 初始化登录需要的一些参数
     * */
    public static void init(Application application, boolean isDebug, OnlineClassParams params) {
        // Order kept: debug flag, network client, UserManager.init, and only then saveUser.
        DebugConfig.setDebug(isDebug);
        okgoDownload(application);
        UserManager.init(application);

        EUserBean user = new EUserBean();
        user.setAppId(params.getAppId());
        user.setChannel(params.getChannel());
        user.setProduct(params.getProduct());
        user.setSecret(params.getSecret());
        // Origin is fixed at 3 for every user saved here.
        user.setOrigin(3);
        UserManager.saveUser(user);
    }

    public static void initXunfei() {
        // 讯飞 appid
        UserManager.initSpeech("=YOUR_XUNFEI_APP_ID");
    }

    public static String getLoginPhone() {
        return UserManager.getPhone();
    }

    public static String getLoginUserId() {
        return UserManager.getUserId();
    }

    public static String getToken() {
        return UserManager.getAccessToken();
    }
}
