// Stand-in for Xiaoneng/NTalker customer-service SDK (cn.xiaoneng), not served by any registry: only the members this app calls. There is no Xiaoneng server here: login is never granted and no chat opens.
package cn.xiaoneng.uiapi;

import android.content.Context;

import cn.xiaoneng.coreapi.ChatParamsBody;

public class IXNSDKBase {

    /** Returned when there is no Xiaoneng service to reach. */
    public static final int NO_SERVICE = 101;

    public void enableDebug(boolean debug) {
    }

    public int initSDK(Context context, String siteId, String sdkKey) {
        return 0;
    }

    public int login(String userId, String userName, int userLevel) {
        return NO_SERVICE;
    }

    public int logout() {
        return 0;
    }

    public int startChat(Context context, String settingId, String groupName, ChatParamsBody body) {
        return NO_SERVICE;
    }
}
