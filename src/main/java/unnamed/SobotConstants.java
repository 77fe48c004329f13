/*
 * Collects shared constants: integer codes and numbered values, string keys and names, and a
 * directory path. As interface fields they are implicitly public, static and final, and classes
 * implementing the interface can use them without qualification. Every value is a compile-time
 * constant, so Java copies it into the code that reads it, and changing a value takes effect only
 * where that code is recompiled. Several names carry the same value, so comparisons by value
 * cannot tell them apart.
 */
package unnamed;

import android.annotation.SuppressLint;

public interface SobotConstants {
    /**
     * The CODE_ numbers are spread through the interface rather than grouped, and each name ends
     * with its own value, so changing a value breaks that pairing. Search the whole interface
     * before adding one to see whether the number already exists.
     */
    int CODE_603 = 603;
    int KIND_5 = 5;
    /**
     * This string equals the constant's own name, as do other upper-case values below. Keys are
     * compared exactly, so case and spelling must match wherever the same key is written and read.
     */
    String FLAG_EXIT_TYPE = "FLAG_EXIT_TYPE";
    int PAGE_5 = 5;
    /**
     * Lower-case keys like this one share a common prefix. The writer and the reader of a value
     * must use the same constant, or the value will not be found.
     */
    String SOBOT_PLATFORM_UID = "sobot_platform_uid";
    int CODE_604 = 604;
    int KIND_6 = 6;
    String SOBOT_MSG_FLAG = "sobot_msg_flag";
    int PAGE_6 = 6;
    String SOBOT_PLATFORM_USERID = "sobot_platform_userid";
    int CODE_605 = 605;
    int KIND_7 = 7;
    String SOBOT_LEAVE_MSG_FLAG = "sobot_leave_msg_flag";
    int CODE_193 = 193;
    String SOBOT_CURRENT_IM_APPID = "sobot_current_im_appid";
    int CODE_606 = 606;
    int CODE_701 = 701;
    /**
     * Negative values such as this and STATE_MINUS_1 sit alongside STATE_0 and STATE_1, so a state
     * check cannot assume a non-negative range.
     */
    int STATE_MINUS_2 = -2;
    String SOBOT_KEYTYPE_PIC_LIST = "sobot_keytype_pic_list";
    String SOBOT_CURRENT_IM_PARTNERID = "sobot_current_im_partnerid";
    int CODE_607 = 607;
    int CODE_702 = 702;
    int STATE_MINUS_1 = -1;
    String SOBOT_KEYTYPE_PIC_LIST_CURRENT_ITEM = "sobot_keytype_pic_list_current_item";
    String SOBOT_INTENT_BUNDLE_DATA = "sobot_intent_bundle_data";
    int CODE_608 = 608;
    int TYPE_0 = 0;
    int STATE_0 = 0;
    /**
     * Holds 302, the same number as CODE_302, so either name matches the same value.
     */
    int RESULT_CODE_302 = 302;
    String SOBOT_INTENT_BUNDLE_DATA_GROUPID = "sobot_intent_bundle_data_groupid";
    int CODE_609 = 609;
    int TYPE_1 = 1;
    int STATE_1 = 1;
    String SOBOT_RECEPTIONISTID = "sobot_receptionistid";
    String SOBOT_INTENT_BUNDLE_DATA_GROUPNAME = "sobot_intent_bundle_data_groupname";
    int CODE_610 = 610;
    int TYPE_2 = 2;
    String SOBOT_LAST_LOGIN_GROUP_ID = "sobot_last_login_group_id";
    String SOBOT_ROBOT_CODE = "sobot_robot_code";
    String SOBOT_INTENT_BUNDLE_DATA_DOCID = "sobot_intent_bundle_data_docid";
    int CODE_611 = 611;
    int TYPE_3 = 3;
    String SOBOT_LAST_LOGIN_GROUP_NAME = "sobot_last_login_group_name";
    String SOBOT_ADMIN_HELLO_WORD = "sobot_admin_hello_word";
    String SOBOT_INTENT_BUNDLE_DATA_UNKNOWNQUESTION = "sobot_intent_bundle_data_unknownquestion";
    int CODE_612 = 612;
    int TYPE_4 = 4;
    String SOBOT_LAST_CURRENT_PARTNER_ID = "sobot_last_current_partnerId";
    String SOBOT_ROBOT_HELLO_WORD = "sobot_robot_hello_word";
    String SOBOT_INTENT_BUNDLE_DATA_ACTIVETRANSFER = "sobot_intent_bundle_data_activetransfer";
    int CODE_613 = 613;
    int TYPE_5 = 5;
    String SOBOT_LAST_CURRENT_APPKEY = "sobot_last_current_appkey";
    String SOBOT_USER_TIP_WORD = "sobot_user_tip_word";
    String SOBOT_INTENT_BUNDLE_DATA_FIELD = "sobot_intent_bundle_data_field";
    int CODE_401 = 401;
    int TYPE_6 = 6;
    String SOBOT_LAST_CURRENT_INFO = "sobot_last_current_info";
    String SOBOT_ADMIN_OFFLINE_TITLE = "sobot_admin_offline_title";
    String SOBOT_INTENT_BUNDLE_DATA_UID = "sobot_intent_bundle_data_uid";
    int CODE_402 = 402;
    int TYPE_7 = 7;
    String SOBOT_LAST_CURRENT_INIT_MODEL = "sobot_last_current_initModel";
    String SOBOT_ADMIN_TIP_WORD = "sobot_admin_tip_word";
    String SOBOT_INTENT_BUNDLE_DATA_TRANSFER_TYPE = "sobot_intent_bundle_data_transfer_type";
    int CODE_403 = 403;
    int TYPE_11 = 11;
    String SOBOT_LAST_CURRENT_REMARK = "sobot_last_current_remark";
    String SOBOT_USER_OUT_WORD = "sobot_user_out_word";
    String SOBOT_INTENT_BUNDLE_DATA_PROVININFO = "sobot_intent_bundle_data_provininfo";
    int CODE_800 = 800;
    int ITEM_24 = 24;
    String SOBOT_LAST_CURRENT_GROUPID = "sobot_last_current_groupid";
    String SOBOT_FLOW_TYPE = "sobot_flow_type";
    String SOBOT_INTENT_BUNDLE_DATA_FIELD_ID = "sobot_intent_bundle_data_field_id";
    int CODE_802 = 802;
    int ITEM_25 = 25;
    String SOBOT_CURRENT_SERVICE_MODE = "sobot_current_service_mode";
    String SOBOT_FLOW_COMPANYID = "sobot_flow_companyid";
    String SOBOT_INTENT_DATA_SELECTED_FILE = "sobot_intent_data_selected_file";
    int CODE_301 = 301;
    int ITEM_29 = 29;
    String SOBOT_CURRENT_CUSTOMER_FIELDS = "sobot_current_customer_fields";
    String SOBOT_FLOW_GROUPID = "sobot_flow_groupid";
    /**
     * Its value repeats the constant name in upper case, as do the other SOBOT_BROCAST_ACTION_
     * strings. The spelling in the value, not the English word, is what must match.
     */
    String SOBOT_BROCAST_ACTION_SEND_LOCATION = "SOBOT_BROCAST_ACTION_SEND_LOCATION";
    int CODE_302 = 302;
    int ITEM_1000 = 1000;
    String SOBOT_CURRENT_ISVIP = "sobot_current_isvip";
    int MENU_1 = 1;
    String SOBOT_BROCAST_ACTION_SEND_TEXT = "SOBOT_BROCAST_ACTION_SEND_TEXT";
    /**
     * VALUE_1 is the string "1", not the int 1 held by MENU_1. Because "1".equals(1) is false,
     * string and int constants with the same digits are not interchangeable.
     */
    String VALUE_1 = "1";
    /**
     * The TEXT_ and LABEL_ constants are numeric strings. LABEL_1 and VALUE_1 share the value "1",
     * so equals cannot tell which constant produced it.
     */
    String TEXT_43 = "43";
    String SOBOT_CURRENT_VIP_LEVEL = "sobot_current_vip_level";
    int MENU_2 = 2;
    String SOBOT_BROCAST_ACTION_SEND_OBJECT = "SOBOT_BROCAST_ACTION_SEND_OBJECT";
    String VALUE_2 = "2";
    String TEXT_44 = "44";
    String SOBOT_CURRENT_USER_LABEL = "sobot_current_user_label";
    int MENU_3 = 3;
    String SOBOT_BROCAST_ACTION_SEND_CARD = "SOBOT_BROCAST_ACTION_SEND_CARD";
    int INDEX_0 = 0;
    String TEXT_45 = "45";
    String SOBOT_CURRENT_ROBOT_ALIAS = "sobot_current_robot_alias";
    int MENU_4 = 4;
    String SOBOT_BROCAST_ACTION_SEND_ORDERCARD = "SOBOT_BROCAST_ACTION_SEND_ORDERCARD";
    int INDEX_1 = 1;
    String TEXT_9 = "9";
    String SOBOT_CONNECT_GROUP_ID = "sobot_connect_group_id";
    int MENU_5 = 5;
    /**
     * The value is spelled exactly as the name. Keep both spellings unchanged, since any receiver
     * matches the literal string.
     */
    String SOBOT_BROCAST_ACTION_TRASNFER_TO_OPERATOR = "SOBOT_BROCAST_ACTION_TRASNFER_TO_OPERATOR";
    int INDEX_2 = 2;
    String TEXT_10 = "10";
    int CHOICE_0 = 0;
    int MENU_8 = 8;
    String SOBOT_LOCATION_DATA = "SOBOT_LOCATION_DATA";
    int CODE_23 = 23;
    String TEXT_12 = "12";
    int CHOICE_1 = 1;
    int MENU_7 = 7;
    String SOBOT_SEND_DATA = "SOBOT_SEND_DATA";
    int CODE_24 = 24;
    String TEXT_22 = "22";
    int STEP_1 = 1;
    int MENU_6 = 6;
    String SOBOT_TYPE_DATA = "SOBOT_TYPE_DATA";
    int CODE_25 = 25;
    String TEXT_23 = "23";
    int STEP_2 = 2;
    int MENU_9 = 9;
    /**
     * USE_LANGUAGE has the same value as SOBOT_USE_LANGUAGE, so data written under one name is
     * read back under the other.
     */
    String USE_LANGUAGE = "sobot_use_language";
    String SOBOT_GLOBAL_REQUEST_CANCEL_TAG = "sobot_global_request_cancel_tag";
    int CODE_26 = 26;
    String LABEL_1 = "1";
    int STEP_3 = 3;
    int LEVEL_0 = 0;
    String SOBOT_USER_SETTING_LANGUAGE = "sobot_user_setting_language";
    String SOBOT_IS_ANDROID_Q = "sobot_is_android_q";
    int CODE_27 = 27;
    String LABEL_2 = "2";
    int STEP_4 = 4;
    int LEVEL_1 = 1;
    String SOBOT_LANGUAGE_STRING_NAME = "sobot_language_string_name";
    String SOBOT_CONFIG_INITSDK = "sobot_config_initsdk";
    int CODE_28 = 28;
    String LABEL_3 = "3";
    int STEP_5 = 5;
    int LEVEL_2 = 2;
    String SOBOT_LANGUAGE_STRING_PATH = "sobot_language_string_path";
    String SOBOT_IS_EXIT = "sobot_is_exit";
    int CODE_29 = 29;
    String LABEL_4 = "4";
    int STEP_6 = 6;
    int LEVEL_3 = 3;
    String SOBOT_USE_LANGUAGE = "sobot_use_language";
    String SOBOT_CONFIG_COMPANYID = "sobot_config_companyid";
    int CODE_30 = 30;
    String LABEL_9 = "9";
    int STEP_7 = 7;
    /**
     * SLOT_MINUS_1 is -1, below SLOT_0, and it is the only negative slot value.
     */
    int SLOT_MINUS_1 = -1;
    String SOBOT_FINISH_CURTIME = "sobot_finish_curtime";
    String SOBOT_CONFIG_DATAFLAG = "sobot_config_dataflag";
    int CODE_31 = 31;
    int CODE_100 = 100;
    int STEP_8 = 8;
    int SLOT_0 = 0;
    String SOBOT_SCOPE_TIME = "sobot_scope_time";
    String SOBOT_CONFIG_SUPPORT = "sobot_config_support";
    int CODE_32 = 32;
    int CODE_103 = 103;
    int STEP_9 = 9;
    int SLOT_1 = 1;
    String SOBOT_CONFIG_LAST_UPDATE_TIME = "sobot_config_last_update_time";
    int POS_0 = 0;
    int CODE_104 = 104;
    /**
     * Key strings are case-sensitive, and this one mixes upper and lower case unlike most keys
     * here, so it must be copied exactly rather than retyped.
     */
    String SOBOT_UNREAD_COUNT_BROCAST = "sobot_unreadCountBrocast";
    int SLOT_2 = 2;
    String SOBOT_CONFIG_REQ_FREQUENCY = "sobot_config_req_frequency";
    int POS_1 = 1;
    int CODE_105 = 105;
    String SOBOT_NOTIFICATION_CLICK = "sobot_notification_click";
    int SLOT_3 = 3;
    String SOBOT_CONFIG_REQ_COLLECT_FLAG = "sobot_config_req_collectFlag";
    int POS_2 = 2;
    int CODE_106 = 106;
    String SOBOT_LEAVEREPLEY_NOTIFICATION_CLICK = "sobot_leaverepley_notification_click";
    int SLOT_4 = 4;
    String SOBOT_CONFIG_APPKEY = "sobot_config_appkey";
    int POS_4 = 4;
    int CODE_107 = 107;
    String SOBOT_NOTIFICATION_SMALL_ICON = "sobot_notification_small_icon";
    int ACTION_13 = 13;
    String SOBOT_LAST_MSG_CONTENT = "sobot_last_msg_content";
    int CODE_2000 = 2000;
    String FLAG_EXIT_SDK = "FLAG_EXIT_SDK";
    String SOBOT_NOTIFICATION_LARGE_ICON = "sobot_notification_large_icon";
    int ACTION_14 = 14;
    /**
     * The MODE_ numbers run from 1 to 4 and the ACTION_ numbers from 13 to 21. Both groups are
     * plain ints, so nothing stops a value from one group being passed where another is expected.
     */
    int MODE_1 = 1;
    int CODE_2001 = 2001;
    String ACTION_REMIND_INFO_POST_MSG = "action_remind_info_post_msg";
    String SOBOT_CHAT_TITLE_DISPLAY_MODE = "sobot_chat_title_display_mode";
    int ACTION_15 = 15;
    int MODE_2 = 2;
    int CODE_200 = 200;
    String SOBOT_OUTLINE_LEVER_BY_MANAGER = "sobot_outline_leverByManager";
    String SOBOT_CHAT_TITLE_DISPLAY_CONTENT = "sobot_chat_title_display_content";
    int ACTION_16 = 16;
    int MODE_3 = 3;
    int CODE_201 = 201;
    String ACTION_REMIND_INFO_PAIDUI = "action_remind_info_paidui";
    String SOBOT_CHAT_TITLE_IS_SHOW = "sobot_chat_title_is_show";
    int ACTION_17 = 17;
    int MODE_4 = 4;
    int CODE_202 = 202;
    String ACTION_REMIND_CONNT_SUCCESS = "action_remind_connt_success";
    String SOBOT_CHAT_AVATAR_DISPLAY_MODE = "sobot_chat_avatar_display_mode";
    int ACTION_18 = 18;
    String SOBOT_BUNDLE_INFORMATION = "sobot_bundle_information";
    int CODE_215 = 215;
    String ACTION_REMIND_INFO_BLACK = "action_remind_info_black";
    String SOBOT_CHAT_AVATAR_DISPLAY_CONTENT = "sobot_chat_avatar_display_content";
    int ACTION_19 = 19;
    String SOBOT_BUNDLE_INFO = "sobot_bundle_info";
    int CODE_204 = 204;
    String ACTION_REMIND_NO_SERVICE = "action_remind_no_service";
    String SOBOT_CHAT_AVATAR_IS_SHOW = "sobot_chat_avatar_is_show";
    int ACTION_20 = 20;
    int SWITCH_ON = 1;
    int CODE_210 = 210;
    String ACTION_REMIND_PAST_TIME = "action_remind_past_time";
    /**
     * SCOPE_TIME duplicates the value of SOBOT_SCOPE_TIME, so both names address the same key.
     */
    String SCOPE_TIME = "sobot_scope_time";
    int ACTION_21 = 21;
    int SWITCH_OFF = 0;
    int CODE_209 = 209;
    String ACTION_CONSULTING_CONTENT_INFO = "action_consultingContent_info";
    String SOBOT_CHAT_EVALUATION_COMPLETED_EXIT = "sobot_chat_evaluation_completed_exit";
    int RESULT_CODE_304 = 304;
    /**
     * The annotation silences Android lint's warning about a hard-coded /sdcard path. The trailing
     * slash lets callers append a file name directly.
     */
    @SuppressLint("SdCardPath")
    String RECORD_PATH = "/sdcard/Record/";
    int CODE_211 = 211;
    String ACTION_CUSTOM_EVALUATE = "action_custom_evaluate";
    String SOBOT_ACTION_UPDATE_LAST_MSG = "SOBOT_ACTION_UPDATE_LAST_MSG";
    int MARK_0 = 0;
    int CODE_600 = 600;
    int CODE_213 = 213;
    String ACTION_REMIND_INFO_ZHUANRENGONG = "action_remind_info_zhuanrengong";
    int PAGE_0 = 0;
    int MARK_1 = 1;
    int CODE_601 = 601;
    int KIND_1 = 1;
    /**
     * FLAG_OFF and FLAG_DEFAULT are both "0" and FLAG_ON is "1", so the default equals the off
     * flag, and a check against FLAG_OFF also matches FLAG_DEFAULT.
     */
    String FLAG_OFF = "0";
    int PAGE_1 = 1;
    String SOBOT_MSG_CENTER_LIST_DATA = "sobot_msg_center_list_data";
    int CODE_1001 = 1001;
    int KIND_2 = 2;
    String FLAG_ON = "1";
    int PAGE_2 = 2;
    String SOBOT_MSG_CENTER_DATA = "sobot_msg_center_data";
    int CODE_1602 = 1602;
    int KIND_3 = 3;
    String FLAG_DEFAULT = "0";
    int PAGE_3 = 3;
    String SOBOT_PLATFORM_UNIONCODE = "sobot_platform_unioncode";
    int CODE_602 = 602;
    int KIND_4 = 4;
    /**
     * INIT_TYPE's value is in camel case with no prefix, unlike the keys around it, and must be
     * matched exactly as written.
     */
    String INIT_TYPE = "initType";
    int PAGE_4 = 4;
    String SOBOT_PLATFORM_KEY = "sobot_platform_key";
}
