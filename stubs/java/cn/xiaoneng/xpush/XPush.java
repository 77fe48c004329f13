// Stand-in for Xiaoneng/NTalker customer-service SDK (cn.xiaoneng), not served by any registry: only the members this app calls. There is no Xiaoneng server here: login is never granted and no chat opens.
package cn.xiaoneng.xpush;

import android.content.Context;

public class XPush {

    public static void setNotificationClickToActivity(Context context, Class<?> activity) {
    }

    public static void setNotificationShowIconId(Context context, int largeIconId, int smallIconId) {
    }

    public static void setNotificationShowTitleHead(Context context, String titleHead) {
    }

    public static void enableXiaomiPush(Context context, boolean enable) {
    }

    public static void setXiaomiPushParams(Context context, String packageName, String appId, String appKey) {
    }
}
