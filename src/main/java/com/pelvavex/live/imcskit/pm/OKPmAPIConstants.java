/*
 * Base host and relative paths for the private-message API that OKPmAPI's annotations reference.
 */
package com.pelvavex.live.imcskit.pm;

public class OKPmAPIConstants {
    /**
     * Not final: it is read only when OKPmRetrofitManager builds Retrofit, so a change needs
     * reset() before the next getInstance.
     */
    public static String HOST = "https://test-api.live.example/";

    public static final String VERSION = "v1/";
    public static final String API = "api/im/";

    /**
     * No leading slash, so each path resolves under HOST's path.
     */
    public interface IMPm{
        /** 通讯录》列表 */
        String chatPmList = API + "get_message_list";
        /** 通讯录》详情》历史消息 */
        String chatPmHistory = API + "get_message_history";
        /** 通讯录》详情》标记为已读 */
        String chatPmPostRead = API + "set_message_status";
        /** 通讯录》详情》发送消息 */
        String chatPmPostMsg = API + "post_message";

    }

}
