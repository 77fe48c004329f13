/*
 * Holds the network addresses the app calls, as public static strings and a few static getters,
 * grouped by host: login, course, message and portal services plus two other web hosts. Some
 * addresses are full literals; others join a host constant to a path that begins with a slash. The
 * class keeps no state beyond these values and needs no instance. Most fields are final; logoutUrl
 * and indexUrl are plain static fields, so any code can reassign them at runtime.
 */
package com.pelvavex.downloadvideo.util;

/**
 * The annotation asks tools to hide every warning kind for this class; it is kept only in source
 * and has no effect at runtime.
 */
@SuppressWarnings("ALL")

public class ApiUrls {

    /**
     * 获取订单列表
     */
    public static final String orderListUrl = "https://course.example/app_order_v1/order_get_list/";

    /**
     * 获取订单详情
     */
    public static final String orderInfoUrl = "https://course.example/app_order_v1/order_get_info_2/";

    /**
     * 取消订单
     */
    public static final String cancelOrderUrl = "https://course.example/app_order_v1/cancel_order/";

    /**
     * 注册
     */
    public static final String registerUrl = "https://login.example/app_user/register/";

    /**
     * 发送短信验证码
     */
    public static final String sendSmsCodeUrl = "https://login.example/app_user/send_sms_code/";

    /**
     * 验证短信验证码
     */
    public static final String verifySmsCodeUrl = "https://login.example/app_user/verification_sms_code/";

    /**
     * 重置密码
     */
    public static final String resetPasswordUrl = "https://login.example/app_user/reset_password/";

    /**
     * 收藏/取消收藏课程
     */
    public static final String courseFavoriteUrl = "https://course.example/app_course_v1/course_favorite/";

    /**
     * 收藏课程列表
     */
    public static final String courseFavoriteListUrl = "https://course.example/app_course_v1/course_get_favorite_list/";

    /**
     * 删除我的课程
     */
    public static final String courseDelUserUrl = "https://course.example/app_course_v1/course_del_user/";

    /**
     * 注销登录状态
     */
    public static String logoutUrl = "https://login.example/app_user/logout/";

    /**
     * 获取首页
     */
    public static String indexUrl = "https://course.example/app_index_v1/19ke_index_v1/";

    /**
     * 获取我的课程列表
     */
    public static final String lessonCourseListUrl = "https://course.example/app_lesson_v1/lesson_get_course_list_2/";

    /**
     * 领取0元课程
     */
    public static final String addZeroOrderUrl = "https://course.example/app_order_v1/add_zero_order/";

    /**
     * 获取同科/套包课程列表接口
     */
    public static final String coursePackageListUrl = "https://course.example/app_course_v1/course_get_package_list/";

    /**
     * 通过课程id获取相关课程
     */
    public static final String courseRelatedUrl = "https://course.example/app_course_v1/course_get_related/";

    /**
     * 获取公告详情
     */
    public static final String articleInfoUrl = "https://course.example/app_lesson_v1/article_info/";

    /**
     * 生成订单
     */
    public static final String orderAddUrl = "https://course.example/app_order_v1/order_add_2/";

    /**
     * 获取微信支付参数
     */
    public static final String wechatPayInfoUrl = "https://course.example/app_pay/get_wechat_pay_info/";

    /**
     * 获取支付宝参数
     */
    public static final String alipayInfoUrl = "https://course.example/app_pay/get_alipay_info/";

    /**
     * 获取优惠券列表
     */
    public static final String couponListUrl = "https://course.example/app_coupon_v1/coupon_get_list/";

    /**
     * 生成图片验证码
     */
    public static final String imageVerificationCodeUrl = "https://course.example/app_setting_v1/generate_image_verification_code/";

    /*
     *兑换课程
     */
    public static final String exchangeCourseUrl = "https://course.example/app_course_v1/exchange_course/";

    /**
     * 领券
     */
    public static final String couponAddUserUrl = "https://course.example/app_coupon_v1/coupon_add_user/";

    /**
     * 获取IM登录认证信息
     */
    public static final String imInfoUrl = "https://login.example/app_user/get_im_info/";

    /**
     * 获取未读消息条数
     */
    public static final String unreadNumberUrl = "https://msg.example/Msg/Message/unreadNumberAndPreview";

    /**
     * svip首页
     */
    public static final String svipIndexUrl = "https://portal.example/svipcourse/app_svip_index/";

    public static final String loginHostUrl = "https://login.example";
    /**
     * Message host base; the paths joined to it below end without a slash, unlike most paths in
     * this class, so keep each suffix exactly as written. unreadNumberUrl repeats this host as a
     * literal and is not moved by a change here.
     */
    public static final String msgHostUrl = "https://msg.example";

    /**
     * 获取直播课、录播课通知列表
     */
    public static final String liveNotificationUrl = msgHostUrl + "/Msg/Message/liveNotification";

    /**
     * 获取系统通知列表
     */
    public static final String systemNotificationUrl = msgHostUrl + "/Msg/Message/systemNotification";

    /**
     * 获取私信通知列表
     */
    public static final String messageNotificationUrl = msgHostUrl + "/Msg/Message/messageNotification";

    /**
     * 获取预约通知列表
     */
    public static final String reservationNotificationUrl = msgHostUrl + "/Msg/Message/reservationNotification";


    /**
     * 删除私信记录
     */
    public static final String messageNotificationDelUrl = msgHostUrl + "/Msg/Message/messageNotificationDel";


    /**
     * 删除直播记录
     */
    public static final String liveNotificationDelUrl = msgHostUrl + "/Msg/Message/liveNotificationDel";


    /**
     * 删除预约通知记录
     */
    public static final String reservationNotificationDelUrl = msgHostUrl + "/Msg/Message/reservationNotificationDel";

    /**
     * 记录学习时间
     */
    public static final String learningTimeUrl = "https://course.example/app_learning/record_learning_time/";

    /**
     * 获取用户身份
     */
    public static final String userIdentityUrl = "https://course.example/app_user_v1/get_user_identity/";

    /**
     * 我的预约列表
     */
    public static final String reservationUrl = "https://course.example/app_reservation_v1/get_reservation/";

    /**
     * 新增预约
     */
    public static final String reserveUrl = "https://course.example/app_reservation_v1/reservation/";
    /**
     * 取消预约
     */
    public static final String cancelReservationUrl = "https://course.example/app_reservation_v1/cancel_reservation/";

    /**
     * 新增回评
     */
    public static final String appraisalAddUrl = "https://course.example/app_appraisal_v1/appraisal_add/";

    /**
     * 我的回评列表
     */
    public static final String appraisalListUrl = "https://course.example/app_appraisal_v1/appraisal_get_list/";

    /**
     * 更新头像
     */
    public static final String updateHeadPortraitUrl = loginHostUrl + "/app_user/update_user_head_portrait/";

    /**
     * 更新昵称
     */
    public static final String updateNicknameUrl = loginHostUrl + "/app_user/update_user_nickname/";

    /**
     * 积分兑换
     */
    public static final String integralExchangeUrl = "https://course.example/app_v2_integral/intergral_exchange/";

    /**
     * 获取课程状态
     */
    public static final String courseIdStatusUrl = "https://course.example/app_course_v1/course_id_status/";

    /**
     * 获取是否签到
     */
    public static final String isSignedUrl = "https://course.example/app_integral_v1/issigned/";

    /**
     * 签到
     */
    public static final String signedUrl = "https://course.example/app_integral_v1/signed/";

    /**
     * 领取新人金币
     */
    public static final String newbieGoldUrl = "https://portal.example/app_gold_v1/newbie_gold/";

    /**
     * 查询是否新人
     */
    public static final String isNewRegisteredUrl = "https://portal.example/app_gold_v1/is_new_registered/";

    /**
     * 切换线路接口
     */
    public static final String switchLineUrl = "https://course.example/app_learning/switch_line/";

    /**
     * 更新频道
     */
    public static final String updateChannelUrl = "https://course.example/app_push_new/update_channel/";
    /**
     * Course host base; only the fields built from occHostUrl follow a change here, while the many
     * course literals declared above keep their own copy of the host.
     */
    public static final String occHostUrl = "https://course.example";
    /**
     * Portal host base; only helpAppUrl is built from it, while svipIndexUrl, newbieGoldUrl and
     * isNewRegisteredUrl spell the same host out.
     */
    public static final String host19Url = "https://portal.example";
    public static final String helpAppUrl = host19Url + "/zt/helpapp/";

    /**
     * These three addresses differ only in the jk query value 1, 2 or 3, use plain http rather
     * than https, and already carry a query string, so any extra parameter must be appended with
     * "&", not "?".
     */
    public static final String kcappsszzUrl1 = "http://www.example/api.php?op=kcappsszz&jk=1";
    public static final String kcappsszzUrl2 = "http://www.example/api.php?op=kcappsszz&jk=2";
    public static final String kcappsszzUrl3 = "http://www.example/api.php?op=kcappsszz&jk=3";
    /**
     * Host-plus-path fields like this are compile-time constants: the compiler folds the
     * concatenation and copies the result into each class that reads it, so a changed value only
     * reaches callers that are recompiled.
     */
    public static final String todayLiveUrl = occHostUrl + "/app_index_v1/today_zhibo/";
    public static final String todayMoreLiveUrl = occHostUrl + "/app_index_v1/today_more_zhibo/";
    public static final String todayMoreLiveEndUrl = occHostUrl + "/app_index_v1/today_more_zhibo_end/";
    public static final String noticeMoreLiveUrl = occHostUrl + "/app_index_v1/notice_more_zhibo/";
    public static final String examTypeUrl = occHostUrl + "/app_index_v1/examtype/";
    public static final String saveDelRestUrl = occHostUrl + "/app_index_v1/save_delrest/";
    public static final String userLoginUrl = loginHostUrl + "/app_user/user_login/";


    /**
     * Returns lessonInfoUrl, declared further down; the order is harmless because that field is a
     * constant expression, and the method only runs after class initialization anyway. Reading the
     * field directly gives the same string.
     */
    public static String getLessonInfoUrl() {
        return lessonInfoUrl;
    }


    public static final String changePasswordUrl = loginHostUrl + "/app_user/change_password/";
    public static final String sessionIdUrl = loginHostUrl + "/app_user/get_session_id/";
    /**
     * From here each address is the course host plus a path; suffixes like "_2" and "_v3" are part
     * of the path string and must be kept as written.
     */
    public static final String courseListUrl = occHostUrl + "/app_course_v1/course_get_list_2/";
    public static final String lessonRoomListUrl = occHostUrl + "/app_lesson_v1/lesson_get_room_list/";
    public static final String lessonInfoUrl = occHostUrl + "/app_lesson_v1/lesson_get_info/";
    public static final String courseCouponUrl = occHostUrl + "/app_course_v1/course_get_coupon_v3/";
    public static final String courseCouponReceiveUrl = occHostUrl + "/app_course_v1/course_get_coupon_receive/";

    public static final String courseInfoUrl = occHostUrl + "/app_course_v1/course_get_info_3/";
    public static final String settingAreaUrl = occHostUrl + "/app_setting_v1/setting_get_area/";
    public static final String settingExamTypeUrl = occHostUrl + "/app_setting_v1/setting_get_examtype/";
    public static final String courseUsersUrl = occHostUrl + "/app_course_v1/course_get_users_2/";
    public static final String integralListUrl = occHostUrl + "/app_v2_integral/integral_list/";
    public static final String integralInfoUrl = occHostUrl + "/app_v2_integral/intergral_info/";
    public static final String mySvipCoursesUrl = occHostUrl + "/app_course_v1/my_svip_courses_2/";


    /**
     * The four third-party getters each return the login host joined with an app_thirdparty path;
     * since that concatenation is a constant expression, every call returns the same string
     * instance.
     */
    public static String getThirdPartyLoginUrl() {
        return loginHostUrl + "/app_thirdparty/login/";
    }


    public static String getThirdPartyVerifyPhoneUrl() {
        return loginHostUrl + "/app_thirdparty/verify_phone/";
    }


    public static String getThirdPartyRegisterUrl() {
        return loginHostUrl + "/app_thirdparty/register/";
    }


    public static String getThirdPartyBindingUrl() {
        return loginHostUrl + "/app_thirdparty/binding/";
    }

    /**
     * The only address on the app.example host; it points at a .php file and, unlike most entries,
     * has no trailing slash.
     */
    public static String getReturnUrl() {
        return "https://app.example/phone_api/return_url4.php";
    }



    /**
     * A literal on the course host, so it is not moved by a change to occHostUrl.
     */
    public static String getStartAdUrl() {
        return "https://course.example/app_index_v1/start_ad_v2/";
    }

    /**
     * Uses the app_push path, while the updateChannelUrl field uses app_push_new; the two are
     * separate addresses, so callers must pick the one their request targets.
     */
    public static String getPushUpdateChannelUrl() {

        return "https://course.example/app_push/update_channel/";
    }

    /**
     * Both mobile login getters build on loginHostUrl and follow any change to it, unlike the
     * literal getters above.
     */
    public static String getChinaMobileLoginUrl() {
        return loginHostUrl + "/app_user/china_mobile_login_v2/";
    }

    public static String getChinaMobileRegisterUrl() {
        return loginHostUrl + "/app_user/china_mobile_register/";
    }


}
