// Stand-in for Xiaoneng/NTalker customer-service SDK (cn.xiaoneng), not served by any registry: only the members this app calls. There is no Xiaoneng server here: login is never granted and no chat opens.
package cn.xiaoneng.uiapi;

public interface OnUnreadmsgListener {
    void onUnReadMsg(String settingId, String username, String msgContent, int unreadCount);
}
