/*
 * Server URLs, the session split marker and event codes for the private-message feature.
 */
package com.pelvavex.live.imcskit.pm;

public class OKPmConstants {
    public static final String API_SERVER_URL_Test_Pm = "https://test-api.live.example/";
    public static final String API_SERVER_URL_Pm = "https://api.live.example/";


    /**
     * 消息拆分符
     */
    public static final String SESSIONTO_SPLIT = "oim||";
    /**
     * Regex-escaped form of SESSIONTO_SPLIT for String.split, since an unescaped | is regex
     * alternation.
     */
    public static final String SESSIONTO_SPLIT_A = "oim\\|\\|";

    /**
     * 事件码
     */
    public static class EventCode {
        /** 新消息到来*/
        public static final int Code_New_Msg = 1900;
        /** 标记已读 */
        public static final int Code_Mark_Read = 1901;
        /** 刷新消息列表 */
        public static final int Code_Refresh_Chat_List = 1902;
        /**
         * Codes run 1900 to 1903, one per private-message event.
         */
        public static final int Code_Send_Msg = 1903;
    }
}
