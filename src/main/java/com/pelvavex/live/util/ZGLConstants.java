/*
 * Holds the SDK's process-wide configuration and session state as static members: endpoint strings
 * grouped by environment, string keys and message paths, numeric event codes, theme colours, and
 * mutable fields for the current room, login, sale and chat state. The class is never
 * instantiated. Other code reads and writes the public static fields directly, so a value set
 * during one room stays visible to every later caller until it is overwritten. onDestroy clears
 * only a subset of this state between sessions. Other mutable fields, such as the like count,
 * mode, intent bean and server time, keep their values until reassigned.
 */
package com.pelvavex.live.util;

import android.graphics.Color;

import com.pelvavex.live.bean.ZGLConfigBean;
import com.pelvavex.live.bean.ZGLEnumScMode;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLIntentBean;
import com.pelvavex.live.bean.ZGLSaleCouponRecvListIndexBean;
import com.pelvavex.live.view.ZGLFloatView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZGLConstants {

    public static final String TAG = "PelvavexLiveSDK";

    /**
     * These folder names are plain relative names with no slashes, so they need a separator when
     * joined onto a parent path.
     */
    public static final String PLAYBACK_ONLINE_DIR = "offcnlive_online";//观看记录
    public static final String PLAYBACK_DOWNLOAD_DIR = "offcnlive_download";//下载记录
    public static final String VIDEOCACHE_DIR = "offcnlive_videocache";//视频缓存文件夹
    public static final String LOG_DIR = "offcnlive_logs";//日志文件夹

    /**
     * Unlike the other directory constants, this value begins and ends with a slash, so it can be
     * placed between two path parts without adding separators.
     */
    public static final String WB_RES_DIR = "/wb_res/";//白板资源文件子路径
    public static final String WB_LIVE_DIR = "offcnlive_live_wb";//白板资源文件存放目录

    /**
     * Endpoints come in Dev, Test and unsuffixed variants, and the _SC group repeats that pattern.
     * The HTTP bases end with a slash so relative paths can be appended directly. The MQTT entries
     * are tcp URIs with an explicit port, and the CALL_HOST entries are bare host names with no
     * scheme.
     */
    public static final String SERVER_URL_Dev ="https://dev-live.livecloud.example/";
    public static final String MQTT_URL_Dev ="tcp://dev-mqq.livecloud.example:1883";
    public static final String SERVER_URL_Test ="https://test-live.livecloud.example/";
    public static final String MQTT_URL_Test ="tcp://test-mqq.livecloud.example:1883";
    public static final String SERVER_URL = "https://live.livecloud.example/";
    public static final String MQTT_URL = "tcp://mqq.livecloud.example:1883";
    /**
     * SALE_URL has no unsuffixed production variant. It holds the same string as MQTT_URL_Dev, and
     * SALE_URL_Test holds the same string as MQTT_URL_Test.
     */
    public static final String SALE_URL = "tcp://dev-mqq.livecloud.example:1883";
    public static final String SALE_URL_Test = "tcp://test-mqq.livecloud.example:1883";
    public static final String CALL_HOST_Dev = "dev-rtc.livecloud.example";
    public static final String CALL_HOST_Test = "test-rtc.livecloud.example";
    public static final String CALL_HOST = "rtc.livecloud.example";
    public static final String SERVER_URL_Dev_SC = "https://dev-api.live.livecloud.example/";
    public static final String SERVER_URL_Test_SC = "https://test-api.live.livecloud.example/";
    public static final String SERVER_URL_SC = "https://api.live.livecloud.example/";
    public static final String CALL_HOST_Dev_SC = "dev-rtc.smallroom.livecloud.example";
    public static final String CALL_HOST_Test_SC = "test-rtc.smallroom.livecloud.example";
    public static final String CALL_HOST_SC = "rtc.smallroom.livecloud.example";

    /**
     * Both flags are non-final and start false, so they can be switched at runtime and every
     * reader sees the latest assignment. onDestroy leaves them unchanged.
     */
    public static boolean IS_TEST = false;
    public static boolean IS_SC = false;//小班

    /**
     * Stays null until assigned, and onDestroy does not clear it.
     */
    public static ZGLIntentBean sIntentBean;

    /**
     * Starts as null, but onDestroy resets it to an empty string, so a reader has to treat both
     * null and empty as no view.
     */
    public static String PM_VIEW_ID;
    public static boolean PM_VIEW_VISIBLE = false;

    /**
     * Neither reference is cleared by onDestroy, so each keeps pointing at its last object until
     * reassigned.
     */
    public static ZGLFloatView sFloatView;
    public static ZGLPlayerManager sPlayerManager;

    /**
     * String keys sharing one prefix. Each must stay distinct so that a value stored under one key
     * is never read back under another.
     */
    public static final String INTENT_LASTTIME = "intent_lasttime";
    public static final String INTENT_UID = "intent_uid";
    public static final String INTENT_NAME = "intent_name";
    public static final String INTENT_PWD = "intent_pwd";
    public static final String INTENT_HOOK = "intent_hook";
    public static final String INTENT_TYPE = "intent_type";
    public static final String INTENT_TOKEN = "intent_token";
    public static final String INTENT_EXTENSIONS = "intent_extensions";

    public static final String STOP_CONTROL_TYPE = "pip_stop_control";

    /**
     * The three operation types are numbered 1 to 3.
     */
    public static final int OPERATION_TYPE_WEIXIN = 1;
    public static final int OPERATION_TYPE_QQ = 2;
    public static final int OPERATION_TYPE_WENZI = 3;

    //视频清晰度枚举值
    public static ZGLEnumVideoType sEnumVideoType;

    /**
     * Password length bounds, 6 and 20.
     */
    public static final int PWD_MIN = 6;
    public static final int PWD_MAX = 20;

    /**
     * Every integer here is distinct, but the codes are not declared in numeric order.
     * Event_Announce_Close is 20 and follows 21 and 22, and Event_Wb_Font_Path is 129 and comes
     * after 139. Scan the whole list, not just the last entry, before choosing a number for a new
     * event.
     */
    public static class EventCode {

        public static final int Event_Net_Off = 12;
        public static final int Event_Net_MOBILE = 13;
        public static final int Event_Net_WIFI = 14;
        public static final int Event_Send_Chat = 15;
        public static final int Event_Receive_Chat = 16;
        public static final int Event_Send_QA = 17;
        public static final int Event_Receive_Q = 18;
        public static final int Event_Receive_A = 19;
        public static final int Event_Announce_Create = 21;
        public static final int Event_Announce_Del = 22;
        public static final int Event_Announce_Close = 20;
        public static final int Event_File_Create = 23;
        public static final int Event_File_Del = 24;
        public static final int Event_File_Update = 25;
        public static final int Event_Ban_One = 26;
        public static final int Event_Ban_All = 27;
        public static final int Event_Out = 28;
        public static final int Event_Room_Info = 29;
        public static final int Event_Room_Status = 30;
        public static final int Event_Operation_Info = 31;
        public static final int Event_Ban_Interval = 32;
        public static final int Event_Online_Num = 33;
        public static final int Event_Ban_Ask = 34;


        public static final int Event_Status_Before = 35;
        public static final int Event_Status_Over = 36;
        public static final int Event_Qa_Tip_Show = 37;
        public static final int Event_Qa_Tip_Dismiss = 38;
        public static final int Event_Qa_Tip_Click = 39;
        public static final int Event_Pusher = 40;
        public static final int Event_Hide_Keyboard = 41;
        public static final int Event_Emotion_Show = 42;
        public static final int Event_Land_Feedback_Click = 43;
        public static final int Event_On_Error_No = 44;
        public static final int Event_Emotion_ViewPager = 45;
        public static final int Event_QDialog_ADD = 46;
        public static final int Event_QDialog_OVER = 47;
        public static final int Event_QDialog_POST = 48;
        public static final int Event_SignIn_Start = 49;
        public static final int Event_SignIn_OVER = 50;
        public static final int Event_Start_Lottery = 51;
        public static final int Event_Run_Lottery = 52;
        public static final int Event_End_Lottery = 53;
        public static final int Event_Evaluate = 54;
        public static final int Event_Hands_Enabled = 55;
        public static final int Event_Hands_Apply = 56;
        public static final int Event_Hands_Over = 57;
        public static final int Event_Hands_Status = 58;
        public static final int Event_Hands_Time = 59;
        public static final int Event_Hands_Volume = 60;
        public static final int Event_Hands_Unpub = 61;
        public static final int Event_Hands_CountDown = 62;
        public static final int Event_Player_Pause_Invalid = 63;

        public static final int Event_SmallClass_Login = 64;
        public static final int Event_SmallClass_Logout = 65;
        public static final int Event_SmallClass_Call_On = 66;
        public static final int Event_SmallClass_Call_Off = 67;
        public static final int Event_SmallClass_t_Call = 68;
        public static final int Event_SmallClass_t_Over = 69;
        public static final int Event_SmallClass_t_Leave = 70;
        public static final int Event_SmallClass_t_OffYou = 71;
        public static final int Event_SmallClass_t_Equip = 72;
        public static final int Event_SmallClass_File_Detail = 73;
        public static final int Event_SmallClass_Input_K = 74;
        public static final int Event_SmallClass_Input_E = 75;
        public static final int Event_SmallClass_Equip_State = 76;
        public static final int Event_SmallClass_ForceLogout = 77;
        public static final int Event_MQTT_Suc = 78;
        public static final int Event_Hands_Pub = 79;

        public static final int Event_Sc_Mode = 80;
        public static final int Event_Sc_CountDown = 81;
        public static final int Event_Sc_State_Doing = 82;
        public static final int Event_Sc_State_Del_Doing = 83;
        public static final int Event_Sc_State_Waiting = 84;
        public static final int Event_Sc_State_Del_Waiting = 85;
        public static final int Event_Sc_State_Vice = 86;
        public static final int Event_Sc_CountDown_Put = 87;
        public static final int Event_Sc_OpenFile = 88;
        public static final int Event_MQTT_Fail = 89;
        public static final int Event_Allow_Mic = 90;
        public static final int Event_Sensitive = 91;
        public static final int Event_StageOn_Failed_105 = 92;
        public static final int Event_Pic_Live = 93;

        public static final int Event_Trans_Ban_All = 95;
        public static final int Event_Trans_By_Main = 96;
        public static final int Event_Trans_By_Sub = 97;
        public static final int Event_Trans_Ban_Interval = 98;
        public static final int Event_Trans_Ban_One = 99;

        public static final int Event_Sc_Input_Show_Chat_Float = 100;
        public static final int Event_Sc_Input_Show_Chat = 101;
        public static final int Event_Sc_Input_Show_Member = 102;
        public static final int Event_Sc_Input_Show_File = 103;

        public static final int Event_Bc_Input_Hide_Chat_Dot = 104;
        public static final int Event_Bc_Input_Hide_Chat_Public_Dot = 105;
        public static final int Event_Bc_Input_Show_Chat_Dot = 106;
        public static final int Event_Bc_Input_Show_Chat_Public_Dot = 107;

        public static final int Event_Rv_Down = 108;
        public static final int Event_FloatChat_Dismiss = 109;
        public static final int Event_Sale_On = 110;
        public static final int Event_Sale_Remind = 111;
        public static final int Event_Sale_Out = 112;
        public static final int Event_Sale_Mock_Full = 113;
        public static final int Event_Pm_Item_Click = 114;

        public static final int Event_Sc_Input_Show_Gift = 115;
        public static final int Event_Sc_Input_Show_Pm = 116;
        public static final int Event_Sc_Pm_View_Input_K = 117;
        public static final int Event_Sc_Pm_View_Input_E = 118;

        public static final int Event_Pm_Receive = 119;
        public static final int Event_Pm_UnreadTotalCount = 120;
        public static final int Event_Pm_PostRead = 121;
        public static final int Event_Like_Add = 122;
        public static final int Event_Mqtt_Reconnect_Suc = 123;
        public static final int Event_Chat_Send = 124;

        public static final int Event_Sale_Remind_Cancel = 125;
        public static final int Event_Sale_H5_Close = 126;
        public static final int Event_Sale_Goods_Sort = 127;
        public static final int Event_Foreground = 130;
        public static final int Event_Teacher_Only = 131;
        public static final int Event_Operation_Add = 132;
        public static final int Event_Operation_Delete = 133;
        public static final int Event_Operation_Update = 134;
        public static final int Event_Sc_Input_Show_More = 135;
        public static final int Event_Explain_Open = 136;
        public static final int Event_Explain_Close = 137;
        public static final int Event_Promotion_Params = 138;
        public static final int Event_BigCall_Limit = 139;
        public static final int Event_Wb_Font_Path = 129;

        /**
         * These sit at 10000 and 10001, far above the main event range, which tops out at 139.
         * They cannot collide with the ordinary codes as long as those stay below 10000.
         */
        public static class Emotion {
            public static final int Add = 10000;
            public static final int Del = 10001;
        }


    }

    /**
     * Most paths take the form group/action, with chat, live, call or session as the group. The
     * lottery, teaching mode and sale entries have no group prefix, so matching on a prefix alone
     * would miss them.
     */
    public static class MQTT_PATH {

        public static final String CHAT_STU_CREATE = "chat/student_message_create";//聊天
        public static final String CHAT_STU_CREATE_PUBLIC = "chat/student_message_create_lobby";//公聊

        public static final String Q_CREATE = "chat/question_create";//提问
        public static final String Q_ANSWER = "chat/answer_create";//回答

        public static final String ANNOUNCE_CREATE = "chat/announcement_create";//发布公告
        public static final String ANNOUNCE_DEL = "chat/announcement_delete";//删除公告

        public static final String FILE_CREATE = "live/file_create";
        public static final String FILE_DEL = "live/file_delete";
        public static final String FILE_UPDATE = "live/file_update";

        public static final String BAN_ONE = "chat/ban_one_update";
        public static final String BAN_ASK = "chat/ban_quize_update";
        public static final String BAN_ALL = "chat/ban_all_update";
        public static final String BAN_INTERVAL = "chat/speak_interval_update";

        public static final String OUT = "chat/oust_update";
        public static final String ROOM_INFO = "live/room_info_update";
        public static final String ROOM_STATUS = "live/room_status_update";
        public static final String OPERATION_INFO = "live/operation_info_update";
        public static final String ONLINE_NUM_UPDATE = "live/online_number_update";
        public static final String ROOM_STREAM = "live/pusher_update";

        //抽奖
        public static final String Start_Lottery = "start_lottery";
        public static final String Run_Lottery = "run_lottery";
        public static final String End_Lottery = "end_lottery";

        //评价
        public static final String Evaluate = "live/appraise_start";

        //现场连麦
        public static final String Hands_Enabled = "call/handsup";//连麦入口是否可用
        public static final String Hands_Apply = "call/apply";//连麦申请
        public static final String Hands_Apply_Accept = "call/accept";//连麦同意
        public static final String Hands_Apply_Refuse = "call/refuse";//连麦拒绝
        public static final String Hands_Status = "call/status";//上下麦状态变化
        public static final String Hands_Over = "call/over";//关闭连麦,下麦
        public static final String Hands_Off = "call/hands_down";//主动下麦

        public static final String SmallClass_LOGIN_UPDATE = "chat/login_update";//登录上线
        public static final String SmallClass_LOGOUT_UPDATE = "chat/logout_update";//登出下线
        public static final String SmallClass_Get_Equip = "live/add_equipment";//添加设备
        public static final String SmallClass_T_Equip = "live/set_equipment";//调整设备
        public static final String SmallClass_T_Stage_On = "live/enter_class";//上台
        public static final String SmallClass_T_Stage_Off = "live/exit_class";//下台
        public static final String SmallClass_Refuse = "live/refuse_open_camera";//拒绝打开摄像头
        public static final String SmallClass_T_Leave = "live/teacher_leave";//老师离开
        public static final String SmallClass_T_Over = "live/kick_people";//踢人

        //签到
        public static final String SignIn_Start = "live/sign_start";
        public static final String SignIn_Over = "live/sign_end";

        //开关讲解
        public static final String Explain_Open="live/explain_open";
        public static final String Explain_Close="live/explain_close";
        //讲解推广参数
        public static final String Explain_Promotion_Params = "live/set_promotionParams";


        //投屏
        public static final String Trans_Ban_All = "chat/hall_forbidden_words";//禁言
        public static final String Trans_By_Main = "live/main_turn_push";//播放投屏
        public static final String Trans_By_Sub = "live/sub_turn_push";
        public static final String Trans_Ban_Interval = "live/hall_banner_time";
        public static final String Trans_Ban_One = "chat/forbidden_words";
        public static final String Trans_Out = "chat/enabled";//移出房间名单



        //问答
        public static final String QDialog_CREATE = "live/topic_add";
        public static final String QDialog_POST = "live/answer_add";
        public static final String QDialog_OVER = "live/topic_end";

        //小班课
        public static final String SC_MODE = "live/change_room_mode";//切换模式
        public static final String SC_COUNTDOWN = "live/small_timer";//倒计时
        public static final String SC_COUNTDOWN_PUT = "live/put_small_timer";//关闭倒计时
        public static final String SC_ALLOW_MIC = "live/allow_mic";//全体麦
        public static final String SC_SET_STATE_DOING = "live/set_examiner";//正在答题
        public static final String SC_DEL_STATE_DOING = "live/del_examiner";//正在答题取消
        public static final String SC_SET_STATE_WAITING = "live/set_waiting_examiner";//等待队列
        public static final String SC_DEL_STATE_WAITING = "live/del_waiting_examiner";//等待队列取消
        public static final String SC_SET_STATE_VICE = "live/set_state_vice";//重置状态
        public static final String SC_OPEN_FILE = "live/open_file";//全体打开某文件
        public static final String SC_Pic_Live = "live/pic_live";


        //白板教学模式
        public static final String Wb_Teaching_Mode = "teaching_mode";

        //商品
        public static final String Sale_Goods_On = "on_product";
        public static final String Sale_Goods_On2 = "on_shelves";
        public static final String Sale_Goods_Out = "out_product";
        public static final String Sale_Goods_Out2 = "off_shelf";
        public static final String Sale_Goods_Remind = "remind_purchase";
        public static final String Sale_Goods_Remind_Cancel = "cancel_remind";
        public static final String Sale_Goods_Sort= "sort_list";

        //私信
        public static final String Pm_Receive = "session/student_message_create";

        public static final String Like_Add = "live/praised";

        public static final String BigCall_Limit = "call/full";



    }

    public static class ChatType {
        public static final String LOGOUT = "logout";
        public static final String LOTTERY = "lottery";
    }

    public static class Content_Type {
        /**
         * At is the literal @ character, whereas the other three values are words.
         */
        public static final String At = "@";
        public static final String Emotion = "face";
        public static final String Image = "image";
        public static final String Text = "text";
    }

    public static class UserType {
        public static final String HOST = "host";
        public static final String TEACHER = "teacher";
        public static final String STU = "student";
        public static final String ASSIST = "assistant";
        /**
         * This constant is named in lower case, unlike its siblings, so it must be referenced
         * exactly as UserType.supervise.
         */
        public static final String supervise = "supervise";
    }

    public static class SystemType {
        public static final String DEVICE_TYPE_TEACHER = "ZgLiveTeacher";
        public static final String DEVICE_TYPE_STUDENT = "ZgLiveStudent";
        public static final String DEVICE_TYPE_STUDENTH5 = "ZgLiveStudentH5";
        public static final String DEVICE_TYPE_STUDENTPC= "ZgLiveStudentPC";
    }

    /**
     * Colours are parsed once, when THEME is first loaded, into packed ARGB ints. A six-digit
     * value such as #e60012 parses with full opacity, alpha 0xFF. The fields are not final, so
     * they can be reassigned at runtime.
     */
    public static class THEME {
        public static int tabNormalColor = Color.parseColor("#333333");
        public static int tabSelectedColor = Color.parseColor("#e60012");

        public static int roomInfoBgColor = Color.parseColor("#ffffff");
        public static int roomInfoTitleColor = Color.parseColor("#333333");
        public static int roomOnlineNumColor = Color.parseColor("#99999a");

        public static int chatBgColor = Color.parseColor("#f5f5f5");
        public static int chatNicknameColor = Color.parseColor("#99999a");

        public static int inputBgColor = Color.parseColor("#ffffff");
    }

    /**
     * Both collections start empty, and onDestroy empties them rather than replacing them. The
     * null checks there cover the case where these non-final fields were set to null.
     */
    public static Map<String, Integer> sCurCouponStock = new HashMap<>();
    public static List<ZGLSaleCouponRecvListIndexBean> sSaleCouponReceiveList = new ArrayList<>();
    /**
     * The like count starts at 0 and onDestroy does not reset it, so it carries over between rooms
     * unless reassigned.
     */
    public static int sCurLikeCount = 0;
    public static boolean sSwitchLikeFromOthers = true;
    /**
     * onDestroy resets this switch to false, but it leaves sSwitchLikeFromOthers at whatever value
     * was last assigned.
     */
    public static boolean sSwitchChatTOnly = false;
    public static final int PIP_REWIND_TIME = 15000;

    /**
     * Starts at 0 and is not touched by onDestroy.
     */
    public static long sCurProgressTime = 0;

    public static String URL_REGEX = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";

    //评测
    public static boolean sEvaluatedEnabled = false;
    public static boolean sEvaluatedDone = false;
    public static boolean sEvaluatedPop = false;

    /**
     * Null until assigned, and not reset by onDestroy.
     */
    public static ZGLEnumScMode sCurMode;

    /**
     * Both start at 0, and onDestroy leaves them untouched.
     */
    public static long BOOT_TIME_PRE = 0;
    public static long SERVER_TIME = 0;
    /**
     * ssoToken starts as null, but onDestroy sets it to an empty string. ssoAppId is never reset
     * there, so it keeps its last value across sessions.
     */
    public static String ssoToken;
    public static String ssoAppId;
    public static String bcId;
    public static String sPromotionParams;
    /**
     * Two flags declared on one line. Both start false and are set back to false by onDestroy.
     */
    public static boolean sBannedOne = false, sBannedAll = false;

    /**
     * Starts at 0 and onDestroy does not reset it.
     */
    public static int PM_UNREAD_COUNT = 0;
    /**
     * Starts as an empty string rather than null, and onDestroy restores it to empty, so it is
     * never null unless assigned null.
     */
    public static String sPlayerErrorDesc = "";
    /**
     * These room and user identifiers stay null until assigned, and onDestroy does not clear them.
     */
    public static String sCurRoomNum;
    public static String sCurSSOID;
    public static String sCurSessionId;
    public static String sCurPhone;

    /**
     * The callback stays registered after onDestroy, because only reassignment replaces it.
     */
    public static PelvavexLiveSDK.OnQuitCallback sQuitCallback;

    public static ZGLConfigBean.AliossBean ALI_CONFIG;
    /**
     * Holds a numeric flag as a String with default "2", so comparisons must use string equality,
     * not int comparison.
     */
    public static String sH5SaleAppFlag = "2";

    /**
     * Resets session state so the next room starts clean, though only the fields listed here are
     * reset. The collections are cleared in place, so any object holding a reference to them sees
     * the same instance, now empty. Assigning new collections would leave such holders with the
     * old contents.
     */
    public static void onDestroy() {
        PM_VIEW_ID = "";
        PM_VIEW_VISIBLE = false;

        if (sCurCouponStock != null) sCurCouponStock.clear();
        if (sSaleCouponReceiveList != null) sSaleCouponReceiveList.clear();

        sSwitchChatTOnly = false;
        sPlayerErrorDesc = "";

        ssoToken = "";
        bcId = "";

        sBannedOne = false;
        sBannedAll = false;
    }
}
