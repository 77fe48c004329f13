/*
 * Integer status codes for connection, error and message-sending outcomes, plus a way to turn a
 * code into user-facing text. A static table, filled once when the class loads, maps each code to
 * an Android string resource id. getCodeDesc looks the code up and resolves it through the given
 * Context. Unmapped codes, negative codes, a null Context or a failed resource lookup all give
 * null.
 */
package com.pelvavex.live.imcs.bean;

import android.content.Context;

import com.pelvavex.live.imcs.R;

import java.util.HashMap;
import java.util.Map;

public class OIMCode {

    /**
     * The small codes 0 to 4 cover connect and disconnect outcomes.
     */
    public static final int Code_IM_Connect_Ok = 0;
    public static final int Code_IM_Connect_Fail = 1;
    public static final int Code_IM_Disconnect_Error = 2;
    public static final int Code_IM_Disconnect_Ok = 3;
    public static final int Code_IM_Connect_Timeout = 4;

    public static final int Code_IM_Error_NoExist = 5002;
    public static final int Code_IM_Error_TokenInvalid = 5003;

    public static final int Code_IM_Error_Limit = 3001;/*超出限制*/
    public static final int Code_Server = 5020;/*服务器错误*/
    public static final int Code_NET = 5021;/*网络异常*/

    public static final int Code_IM_Disconnect_Kick = 8002;/*被踢下线*/
    public static final int Code_IM_Disconnect_Buffer_OverRun = 8003;/*消息堆满了*/

    public static final int Code_INIT_PARAM_NULL = 5022;/*参数为空*/
    public static final int Code_INIT_APPKEY_NULL = 5023;/*appkey为空*/

    public static final int Code_SEND_NULL = 5024;/*消息为空*/
    public static final int Code_SEND_WRONGTYPE = 5025;/*消息类型异常*/
    public static final int Code_SEND_UPLOADERROR = 5026;/*上传文件失败*/
    public static final int Code_SEND_LIMIT = 5027;/*消息条数达到上限*/
    public static final int Code_SEND_FAILED = 5028;/*发送消息失败*/

    /**
     * Public and mutable, so entries added elsewhere also become resolvable by getCodeDesc; every
     * constant above has an entry.
     */
    public static Map<Integer, Integer> mMap = new HashMap<Integer, Integer>();

    static {
        mMap.put(Code_IM_Connect_Ok, R.string.im_connect_ok);
        mMap.put(Code_IM_Connect_Fail, R.string.im_connect_fail);
        mMap.put(Code_IM_Disconnect_Error, R.string.im_disconnect_error);
        mMap.put(Code_IM_Disconnect_Kick, R.string.im_user_kick);
        mMap.put(Code_IM_Disconnect_Buffer_OverRun, R.string.im_user_buffer_overrun);
        mMap.put(Code_IM_Disconnect_Ok, R.string.im_disconnect_ok);
        mMap.put(Code_IM_Connect_Timeout, R.string.im_connect_timeout);
        mMap.put(Code_IM_Error_NoExist, R.string.im_user_noexit);
        mMap.put(Code_IM_Error_TokenInvalid, R.string.im_token_invalid);
        mMap.put(Code_IM_Error_Limit, R.string.im_beyond_limit);
        mMap.put(Code_Server, R.string.server_error);
        mMap.put(Code_NET, R.string.net_off);

        mMap.put(Code_INIT_PARAM_NULL, R.string.im_init_param_null);
        mMap.put(Code_INIT_APPKEY_NULL, R.string.im_init_appkey_null);
        mMap.put(Code_SEND_NULL, R.string.im_send_null);
        mMap.put(Code_SEND_WRONGTYPE, R.string.im_send_wrongtype);
        mMap.put(Code_SEND_UPLOADERROR, R.string.im_send_uploaderror);
        mMap.put(Code_SEND_LIMIT, R.string.im_send_limit);
        mMap.put(Code_SEND_FAILED, R.string.im_send_failed);
    }

    public static String getCodeDesc(Context context, int code) {
        // Negative codes are rejected before the lookup, so for example -1 would return null even
        // if it were mapped.
        if (context != null && code >= 0) {
            if (mMap.containsKey(code)) {
                // containsKey was checked first and the table holds no null values, so unboxing
                // always yields an int.
                int strId = mMap.get(code);
                // A resource id that is missing at run time throws, and the catch turns that into
                // a null result.
                try {
                    return context.getString(strId);
                } catch (Exception ex) {
                    // 可能出现string 字段不存在的情况
                }
            }
        }
        return null;
    }
}
