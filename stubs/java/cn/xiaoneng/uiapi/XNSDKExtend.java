// Stand-in for Xiaoneng/NTalker customer-service SDK (cn.xiaoneng), not served by any registry: only the members this app calls. There is no Xiaoneng server here: login is never granted and no chat opens.
package cn.xiaoneng.uiapi;

import android.content.Context;

public class XNSDKExtend {

    public static class Message {
        public void setOnUnreadmsgListener(OnUnreadmsgListener listener) {
        }
    }

    public static class Settings {
        public void setHeadIconCircle(Context context, boolean circle) {
        }
    }

    private final Message message = new Message();
    private final Settings settings = new Settings();

    public Message message() {
        return message;
    }

    public Settings settings() {
        return settings;
    }
}
