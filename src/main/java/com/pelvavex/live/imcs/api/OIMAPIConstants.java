/*
 * Holds the server base address and the relative endpoint paths used in the Retrofit interface
 * annotations. The paths have no leading slash, so Retrofit appends them to HOST, which ends in
 * "/": for example, "v1/user" resolves to HOST + "v1/user".
 */
package com.pelvavex.live.imcs.api;

public class OIMAPIConstants {
    public static final String API = "api/";
    public static final String VERSION = "v1/";
    /**
     * Not final, so it can be changed at runtime, but it is read only when OIMRetrofitManager
     * builds its Retrofit. A change needs OIMRetrofitManager.reset before the next getInstance.
     */
    public static String HOST = "http://test-kf.offcncloud.com/";

    public OIMAPIConstants() {
    }

    public interface IM {
        String login = "v1/user";
        String getRecentSessions = "v1/getRecentSessions";
        String sendMsg = "v1/sendMsg";
        String sendBatchMsg = "v1/sendBroadcastMsg";
        String getSessionHistoryMsg = "v1/getSessionHistoryMessages";
        /**
         * Same path as getSessionHistoryMsg; the two API methods differ only in sending msg_seq as
         * a long or as a string.
         */
        String getSessionHistoryMsgFromLast = "v1/getSessionHistoryMessages";
        String getSessionUnreadMsg = "v1/getSessionUnreadMsg";
        String getSessionUnreadTotalCount = "v1/getUserUnreadNumber";
        String markMsgRead = "v1/markMsgRead";
        String setSessionTop = "v1/setSessionTop";
        String cancelSessionTop = "v1/cancelSessionTop";
        String uploadToken = "v1/uploadToken";
        String evaluateEnabled = "v1/getSessionLastTicket";
        String evaluateModel = "v1/groups/evaluation";
        String evaluateReply = "v1/replyEvaluation";
        String evaluateSendMsg = "v1/postEvaluation";
        String getServerSettings = "v1/settings";
        String autoReplyList = "v1/autoreply/list";
        String autoReplyCreate = "v1/autoreply/create";
        String autoReplyUpdate = "v1/autoreply/update";
        String autoReplyDel = "v1/autoreply/del";
        String getCurCSerState = "v1/groups/agent/status";
        /**
         * Shares its path with getCurCSerState; OIMApi reads the status with GET and updates it
         * with POST.
         */
        String postCurCSerState = "v1/groups/agent/status";
        String getCurCSerInfo = "v1/groups/agent/apply";
        String postCurCSerReply = "v1/autoreply/def";
        String pushRegister = "v1/devices/register";
        String pushUnregister = "v1/devices/unregister";
    }
}
