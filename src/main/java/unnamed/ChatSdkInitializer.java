/*
 * Sets up the chat SDK for the signed-in account. init first configures push notifications, then
 * turns debug output off, initialises the SDK with the application context and site keys, and
 * enables round avatars. Finally it logs in with the stored user's id and nickname.
 */
package unnamed;

import cn.xiaoneng.activity.ChatActivity;
import cn.xiaoneng.uiapi.IXNSDKBase;
import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.xpush.XPush;

import com.pelvavex.mini.App;
import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.UserInfoVo;

public final class ChatSdkInitializer {

    private final void initPush() {
        // 通知点击后, 打开哪个 Activity
        XPush.setNotificationClickToActivity(App.Companion.getAppContext(), ChatActivity.class);
        // 设置通知栏图标和标题
        XPush.setNotificationShowIconId(App.Companion.getAppContext(), 0, 0);
        XPush.setNotificationShowTitleHead(App.Companion.getAppContext(), null);
        //小米推送注册
        XPush.enableXiaomiPush(App.Companion.getAppContext(), true);
        // The vendor push channel is registered with this app's package name plus an app id and
        // key read from string resources.
        XPush.setXiaomiPushParams(App.Companion.getAppContext(), App.Companion.getAppContext().getPackageName(),
                App.Companion.getAppContext().getString(R.string.APP_ID_MI), App.Companion.getAppContext().getString(R.string.APP_KEY_MI));
    }

    public final void init() {
        initPush();
        Ntalker.getBaseInstance().enableDebug(false);
        Ntalker.getBaseInstance().initSDK(App.Companion.getAppContext(), "YOUR_SITE_ID", "YOUR_SDK_KEY");

        // 配置是否使用圆形头像
        Ntalker.getExtendInstance().settings().setHeadIconCircle(App.Companion.getAppContext(), true);

        IXNSDKBase baseInstance = Ntalker.getBaseInstance();
        // User info is fetched from AccountUtils twice, once for the id and once for the nickname,
        // and each result is handed to iy5.a before its getter is called.
        UserInfoVo userInfo = AccountUtils.INSTANCE.getUserInfo();
        iy5.a(userInfo);
        String omcmsUserId = userInfo.getOmcmsUserId();
        UserInfoVo userInfo1 = AccountUtils.INSTANCE.getUserInfo();
        iy5.a(userInfo1);
        baseInstance.login(omcmsUserId, userInfo1.getNickName(), 0);
    }
}
