/*
 * Keeps the server base URLs the app talks to, plus the relative endpoint paths used with them.
 * The static initializer picks a host set once, at class load. Debug builds use the saved
 * "save_is_server" flag, and all other builds use production. applyServer stores that flag, sets
 * the four host fields, swaps them all for a local base when the server mode is "Local", and then
 * copies the study host into every alias field. switchEnvironment runs applyServer and passes the
 * same choice on to NwnHttpConstants, ApiUrls and the SmartHttp instance; the path constants carry
 * no host and never change.
 */
package unnamed;

import com.dalrotia.onlinesdk.learningpackage.net.NwnHttpConstants;

/**
 * 接口路径，这里包括服务器地址
 */

public class ApiPaths {

    /**
     * Final, so it is set exactly once in the static block and keeps the host chosen at class
     * load; later applyServer or switchEnvironment calls rebuild DOWNLOAD_AUTH_URL but leave this
     * one pointing at the first host.
     */
    public static final String LIVE_DOWNLOAD_AUTH_URL;
    /**
     * These host fields are plain mutable statics that every applyServer call overwrites, so code
     * that copied a value into its own field earlier keeps the old host after a switch.
     */
    public static String loginBaseUrl;
    public static String studyBaseUrl;
    public static String yyBaseUrl;
    public static String apiBaseUrl;
    // 以下与 studyBaseUrl 相同，由 applyServer 一并设置
    public static String STUDY_BASE_URL;
    public static String STUDY;
    public static String BASE_URL;
    public static String baseUrl;
    public static String looksBaseUrl;
    /**
     * Unlike LIVE_DOWNLOAD_AUTH_URL, this is recomputed on each applyServer call, so it follows
     * server switches and the Local override.
     */
    public static String DOWNLOAD_AUTH_URL;

    static {
        // Debug builds reuse the last saved choice; the default false means a debug install with
        // nothing saved starts on the test hosts.
        if (AppEnvironment.INSTANCE.isDebug()) {
            applyServer(PreferenceStore.getBoolean("save_is_server", false));
        } else {
            // Release builds go to production at each class load, and because applyServer writes
            // the flag, any previously saved false is replaced by true here.
            applyServer(true);
        }
        // Must run after applyServer, because studyBaseUrl is still null before it and Java string
        // concatenation would then produce "null/api/v1/live/downloadAuth".
        LIVE_DOWNLOAD_AUTH_URL = studyBaseUrl + "/api/v1/live/downloadAuth";
    }

    // 保存服务器选择，并设置正式或测试服务器地址
    public static void applyServer(boolean isProd) {
        // The flag is saved before the hosts are chosen and regardless of what the Local override
        // does later, so it records the requested production or test choice, not the host actually
        // in use.
        PreferenceStore.putBoolean("save_is_server", isProd);
        // true selects the https production hosts and false the http test hosts; each branch sets
        // all four host fields, so none keeps a value from the other set.
        if (isProd) {
            loginBaseUrl = "https://l.study-platform.example";
            studyBaseUrl = "https://apistudy.study-platform.example";
            yyBaseUrl = "https://yy.study-platform.example";
            apiBaseUrl = "https://api.study-platform.example";
        } else {
            loginBaseUrl = "http://l.t.study-platform.example";
            studyBaseUrl = "http://apistudy.t.study-platform.example";
            yyBaseUrl = "http://yy.t.study-platform.example";
            apiBaseUrl = "http://api.t.study-platform.example";
        }
        // 本地服务（SERVER_MODE 为 Local）：所有地址指向 AppDomainConfig 的 baseUrl
        if ("Local".equals(AppDomainConfig.getServerMode())) {
            // The regex removes every trailing slash, so a base ending in "//" loses both and one
            // with none is unchanged; the paths below all begin with "/", so joining them gives no
            // doubled slash.
            String local = AppDomainConfig.getBaseUrl().replaceAll("/+$", "");
            // Chained assignment gives all four host fields the same local string, while the
            // stored flag still holds isProd, so isProductionServer reports false in this mode.
            loginBaseUrl = studyBaseUrl = yyBaseUrl = apiBaseUrl = local;
        }
        // Placed after the Local override so the aliases follow the local base too; moved above
        // it, they would keep the production or test study host while studyBaseUrl pointed
        // locally.
        STUDY_BASE_URL = STUDY = BASE_URL = baseUrl = looksBaseUrl = studyBaseUrl;
        DOWNLOAD_AUTH_URL = studyBaseUrl + "/api/v1/live/downloadAuth";
    }

    /**
     * Runs applyServer first, which also persists the choice, then tells NwnHttpConstants and
     * ApiUrls the same flag; the three holders are kept in step only when switches go through this
     * method rather than a direct applyServer call.
     */
    public static void switchEnvironment(boolean isProd) {
        applyServer(isProd);
        NwnHttpConstants.changeServer(isProd);
        ApiUrls.setServerMode(isProd);
        // The base URL is read here, after changeServer has run, so the SmartHttp instance gets
        // the value NwnHttpConstants holds once it has been told the new choice.
        SmartHttp.getInstance().setBaseUrl(NwnHttpConstants.APP_LEARN_BASE_URL);
    }

    /**
     * True only when studyBaseUrl exactly equals the production study host; it is false after
     * applyServer(false), and also in Local mode even with applyServer(true). The static
     * initializer sets studyBaseUrl before any static method can run, so equals is not called on
     * null.
     */
    public static boolean isProductionServer() {
        return studyBaseUrl.equals("https://apistudy.study-platform.example");
    }

    /**
     * ******************************************** Login Server ********************************************
     */

    /**
     * 登录
     */
    public final static String LOGIN = "/ssogateway/v1/user/login";
    /**
     * 修改头像
     */
    public final static String AVATAR_UPDATE = "/api/v1/user/avatar/update";
    /**
     * 密码修改：主要用于帐号安全设置中-修改密码使用
     */
    public final static String PASSWORD_CHANGE = "/ssogateway/v1/user/password/change";

    /**
     * 获取用户信息
     */
    public final static String USER_GET = "/ssogateway/v1/user/get";

    /**
     * Like LOGIN, PASSWORD_CHANGE and USER_GET, this path sits under /ssogateway, while
     * AVATAR_UPDATE in the same group uses /api.
     */
    public final static String SMS_SEND = "/ssogateway/v1/user/sms/send";
    /**
     * ******************************************** 第三方微信登录 ********************************************
     */
    // 查询第三方绑定用户信息
    public static final String THIRD_GET = "/ssogateway/v1/user/third/get";
    // 第三方授权绑定
    public static final String THIRD_BIND = "/ssogateway/v1/user/third/bind";

    /**
     * ******************************************** 学习接口 ********************************************
     */
    //检查更新
    public final static String CHECK_UPDATE = "/appapi/checkupdate";

    // 上传推送的pushid
    public static final String PUSH_REGISTER = "/api/v1/user/push/register";
    /**
     * A version 2 path kept next to the version 1 push register path; the two differ in resource
     * as well as version.
     */
    public static final String PUSH_PARAMS = "/api/v2/push/params";
    // 保存用户打开app的设备信息
    public static final String SAVE_DEVICE_INFO = "/api/v1/user/savedeviceinfo";
    // 服务请求
    public static final String ORDER_AUTH = "/api/v1/order/auth";

    // 密心卡
    public static final String AUTH_XIAOYU = "/api/v1/student/authxiaoyu";

    /**
     * 服务协议 协议列表接口 GET
     */
    public static final String AGREEMENT_LIST = "/api/v1/agreement/list";
    /**
     * 服务协议 协议状态查询接口 GET
     */

    public static final String AGREEMENT_STATE = "/api/v1/user/agreement/state";
    /**
     * 服务协议 用户协议更新接口 POST
     */

    public static final String AGREEMENT_UPDATE = "/api/v1/user/agreement/update";


    /**
     * APP帮助及反馈 帮助文档列表接口 get
     */
    public static final String HELP_FEEDBACK_LIST = "/api/v1/helpfeedback/list";


    public static final String ADD_SKIP_COMPULSORY = "/api/v2/user/addSkipCompulsory";

    /**
     * ******************************************** 业务学习课程 ********************************************
     */

    /**
     * 业务直播 激活定向直播接口
     */

    public static final String OPERATOR_BOOKING = "/api/v1/interact/operatorbooking002";

    // 获取直播信息接口
    public static final String LIVE_COURSES = "/api/v1/interact/getlivecourses002";
    // 直播线路接口
    public static final String LIVE_CHANNEL = "/api/v1/interact/getchannel002";
    // 视频直播时间检查接口
    public static final String LIVE_DATE = "/api/v1/interact/getlivedate002";
    // 直播教室参数获取和上报接口
    public static final String LIVE_COURSE_UPDATE = "/api/v1/interact/livecourseupdate002";
    // 直播教室参数获取和上报接口
    public static final String LIVE_COURSE_PARAMS = "/api/v1/interact/livecourseparams002";
    /**
     * Uses a /api/v3/live path, unlike the /api/v1/interact paths above that share the "002"
     * suffix.
     */
    public static final String LIVE_CALENDAR = "/api/v3/live/calendar";


    /**
     * 会员关怀弹窗：
     */
    public static final String MEMBER_ALERT = "/api/v3/member/alert";

    //查询会员状态
    public static final String CHECK_MEMBER = "/api/v3/check/member";

    // 查询学习会员的课程
    public static final String VALID_COURSE_STATUS = "/api/v3/unsubscribe/getValidCourseStatus";

    // 学习会员退款
    public static final String UNSUBSCRIBE_REMOVE = "/api/v3/unsubscribe/remove";

    // 获取用户的关注信息
    public static final String CHECK_FOLLOW = "/api/v2/user/check/follow";

    // 课程赠送请求
    public static final String GIVE_COURSE_REQUEST = "/api/v3/home/course/getGiveCourseRQ";

    /**
     * ----------------------------------------------------------课程学习：打卡
     **/
    public static final String SIGN_IN_STATUS = "/api/v3/live/signInStatus";
    /**
     * From here to EVAL_REPORT_INFO the paths mix /api/v3 sign-in routes with /api/v1 ones, most
     * of them under /api/v1/files.
     */
    public static final String CODE_SEND = "/api/v3/code/send";
    public static final String SIGN_IN_RANK = "/api/v3/signIn/rank";
    public static final String SIGN_IN_RULE = "/api/v3/signIn/rule";
    public static final String EXAM_GRADES = "/api/v1/files/exam/grades";
    public static final String USER_INFO = "/api/v1/user/info";
    public static final String DISTRICTS_LIST = "/api/v1/districts/lst";
    /**
     * Version 2 counterpart of DISTRICTS_LIST, whose v1 path ends in "lst"; both remain available.
     */
    public static final String DISTRICTS_LIST_NEW = "/api/v2/districts/list/new";
    public static final String FILES_ZKDW = "/api/v1/files/zkdw";
    public static final String FILES_POST = "/api/v1/files/post";
    public static final String FILES_INTENTION = "/api/v1/files/intention";
    public static final String FILES_ZWB = "/api/v1/files/zwb";
    public static final String FILES_CONFIG = "/api/v1/files/config";
    public static final String FILES_COLLEGE = "/api/v1/files/college";
    public static final String FILES_MAJORS = "/api/v1/files/majors";
    public static final String FILES_USER_INFO = "/api/v1/files/user/info";
    public static final String FILES_LIST = "/api/v1/files/list";
    public static final String EXAM_LIST = "/api/v1/files/exam/list";
    public static final String EXAM_NAME_LIST = "/api/v1/files/exam/name/list";
    public static final String EVAL_REPORT_LIST = "/api/v1/eval/report/list";
    public static final String EVAL_REPORT_INFO = "/api/v1/eval/report/info";
    /**
     * ----- 公考 售后服务
     **/
    public static final String DELIVERY_APPLY = "/api/v1/delivery/apply";
    public static final String DELIVERY_DETAIL = "/api/v1/delivery/detail";
    public static final String DELIVERY_PROCESS = "/api/v1/delivery/process";
    public static final String DELIVERY_SUBMIT = "/api/v1/delivery/submit";

    /**
     * These sit under /api/v1/order with ORDER_AUTH above, covering closing, listing, detail and
     * address saving for orders.
     */
    public static final String ORDER_CLOSE = "/api/v1/order/close";// 关闭订单
    public static final String ORDER_LIST = "/api/v1/order/list";// 根据分页获取用户所有订单
    public static final String ORDER_DETAIL = "/api/v1/order/detail";// 获取订单详情
    public static final String ORDER_ADDRESS_ADD = "/api/v1/order/address/add";// 更新或保存订单地址

    @Deprecated
    public static final String ADDRESS_ADD = "/api/v1/address/add";// 添加地址

    //全部地址信息列表
    public static final String ADDRESS_LIST = "/api/v1/address/list";
    public static final String ADDRESS_DELETE = "/api/v1/address/delete";// 删除地址
    public static final String ADDRESS_MODIFY = "/api/v1/address/modify";// 修改地址信息

    public static final String BUSINESS_CLASS_RANK = "/api/v3/businessClass/rank";// 排行榜

    public static final String STUDY_REPORT_OVERVIEW = "/api/v2/studyreport/overview";
    public static final String STUDY_REPORT_WEEK = "/api/v2/studyreport/week";
    public static final String STUDY_REPORT_LIVE_LIST = "/api/v2/studyreport/live/list";

    /**
     * The seven MSH_CLASS paths differ only in their last segment under /api/v3/msh/class.
     */
    public static final String MSH_CLASS_JOIN = "/api/v3/msh/class/join";
    public static final String MSH_CLASS_ENTER = "/api/v3/msh/class/enter";
    public static final String MSH_CLASS_SCAN = "/api/v3/msh/class/scan";
    public static final String MSH_CLASS_DETAIL = "/api/v3/msh/class/detail";
    public static final String MSH_CLASS_COURSE = "/api/v3/msh/class/course";
    public static final String MSH_CLASS_THROUGH = "/api/v3/msh/class/through";
    public static final String MSH_CLASS_SVC = "/api/v3/msh/class/svc";

    public static final String SELF_HELP_LIST = "/api/v2/self/help/list";
    public static final String SELF_HELP_SAVE = "/api/v2/self/help/save";
    public static final String SELF_COURSE_LIST = "/api/v2/self/course/list";
    public static final String ADD_GROUP_REMIND = "/api/v2/user/addGroupRemind";
    public static final String ADD_STU_NOTICE = "/api/v2/user/addStuNotice";

    public static final String COLLECT_LIST = "/api/v2/collect/list";

    /**
     * 校区定制化预约试听课程
     **/
    public static final String APPOINTMENT_COURSE_ADD = "/api/v2/appointment/course/add"; // 添加预约课程

    public static final String APPOINTMENT_LIST = "/api/v2/appointment/list";

    public static final String APPOINTMENT_COURSE_CANCEL = "/api/v2/appointment/course/cancel";

    public static final String APPOINTMENT_CHECK = "/api/v2/appointment/check"; // 检查是否进行过预约

    public static final String APPOINTMENT_DESCRIPTION_ADD = "/api/v2/appointment/description/add"; //保存描述

    public static final String APPOINTMENT_COURSE_DETAIL = "/api/v2/appointment/course/detail"; // 查询课程状态

    public static final String APPOINTMENT_COURSE_OUTLINE = "/api/v2/appointment/course/outline"; // 人工推荐大纲
    public static final String APPOINTMENT_COURSE_RECORD = "/api/v2/appointment/course/record";//人工推荐录播

    public static final String APPOINTMENT_USER_INFO = "/api/v2/appointment/user/info";  // 获取试听学员详情
    public static final String APPOINTMENT_USER_UPDATE = "/api/v2/appointment/user/update"; //修改试听学员信息

    /**
     * ---# 工作台共有课程 #---
     **/
    public static final String HOME_CALENDAR = "/api/v3/home/calendar";
    /**
     * HOME_RED_DOT_UPDATE is HOME_RED_DOT's path with "/update" appended.
     */
    public static final String HOME_RED_DOT = "/api/v3/home/reddot";
    public static final String HOME_RED_DOT_UPDATE = "/api/v3/home/reddot/update";
    public static final String HOME_COURSE = "/api/v2/home/course";
    public static final String HOME_CARD = "/api/v2/home/card";
    public static final String HOME_STUDY_REPORT = "/api/v2/home/studyreport";
    public static final String HOME_COMPULSORY = "/api/v2/home/compulsory";
    public static final String HOME_LAST_STUDY_RECORD = "/api/v2/home/laststudyrecord";
    /**
     * The same resource as HOME_COURSE, at /api/v3; both constants exist, so callers choose the
     * version by which name they use.
     */
    public static final String HOME_COURSE_V3 = "/api/v3/home/course";
    public static final String BUSINESS_COURSE = "/api/v3/businessCourse";
    public static final String BUSINESS_COURSE_CURRENT = "/api/v3/businessCourse/current";
    public static final String BUSINESS_COURSE_LIST = "/api/v3/businessCourse/list";
    public static final String BUSINESS_CLASS_ORDERS = "/api/v2/user/business_class/orders";

    // 首页定制化课程（弹窗，下次弹出）
    public static final String HOME_COURSE_DETAIL = "/api/v3/home/course/detail";

    /**
     * 点击数据上报
     **/
    public static final String SIMULATE_LIST = "/api/v3/simulate/list"; // 模拟卷列表
    public static final String SIMULATE_CLICK = "/api/v3/simulate/click"; //点击上报

    /**
     * 达纲学习
     **/
    public static final String EXAM_BASICS_INFO = "/api/v1/self/exam/basics/info"; // 获取当前学习方向基础考试信息
    @Deprecated
    public static final String USER_EXAM_INFO = "/api/v1/user/exam/info"; // 获取已选考试及方向
    @Deprecated
    public static final String USER_JOB_INFO = "/api/v1/user/job/info"; // 上传已选考试

    /**
     * 去上课
     **/
    public static final String COURSE_LEARN = "/api/v1/course/learn/get";

    /**
     * 学习课程视频
     **/
    public static final String COURSE_VIDEO_LIST = "/api/v2/course/video/list"; // 学习课程视频列表
    public static final String COURSE_MAP = "/api/v2/course/map";
    public static final String COURSE_MAP_HANDOUT = "/api/v2/course/map/handout";
    public static final String COURSE_MEDIA = "/api/v2/course/media";
    /**
     * Uses the /newapi prefix rather than /api/vN, as do MIXED_LESSON and USER_TIME_COUNTER.
     */
    public static final String LESSON_COURSE_OUTLINE = "/newapi/lesson/courseoutline";//课程大纲

    public static final String MIXED_LESSON = "/newapi/lesson/mixedlesson";//根据大纲获取课件
    // 直播课/录播课/模考卷
    public static final String COURSE_LIVE_LIST = "/api/v2/course/live/list";
    public static final String COURSE_RECORD = "/api/v2/course/record";
    public static final String COURSE_SIMULATE_LIST = "/api/v2/course/simulate/list";
    public static final String COURSE_HOMEWORK_LIST = "/api/v2/course/homework/list";
    public static final String COURSE_IM = "/api/v2/course/im";
    /**
     * The v3 twin of COURSE_IM; both paths end in /course/im.
     */
    public static final String COURSE_IM_V3 = "/api/v3/course/im";
    public static final String HOMEWORK_LIST = "/api/v2/homework/list";
    // 获取所有文件及直播、回看信息
    public static final String COURSE_LIVE = "/api/v2/course/live";
    public static final String COURSE_SRV = "/api/v2/course/srv";
    public static final String COURSE_SRV_INFO = "/api/v2/course/srv/info";
    // 错题整理
    public static final String HOMEWORK_PACKAGE_READ = "/api/v2/homework/package/read";
    public static final String HOMEWORK_REJECT_INFO = "/api/v2/homework/work/reject/info";//驳回原因
    /**
     * HOMEWORK_REJECT_INFO and this path share the /api/v2/homework/work prefix.
     */
    public static final String HOMEWORK_WORK_REPLY = "/api/v2/homework/work/reply"; // 提交作业
    // 阶段过关
    public static final String HOMEWORK_TAG = "/api/v2/homework/tag";
    public static final String HOMEWORK_DETAIL = "/api/v2/homework/detail";
    // 课后练习
    public static final String HOMEWORK_OLD_LIST = "/api/v2/homework/old/list";

    /**
     * --------------------------------------------------- VIP会员系列 ---------------------------------------------------
     **/
    public static final String CLASS_TEACHERS = "/api/v3/class/teachers";// 班主任
    public static final String CLASS_FEEDBACK = "/api/v3/class/feedback";// 班级反馈
    public static final String CLASS_COLLECT = "/api/v3/class/collect";// 班级集锦
    public static final String CLASS_FEEDBACK_CONFIG = "/api/v3/class/feedbackConfig";// 班级反馈周/月

    /**
     * --------------------------------------------------- 选课系列接口 ---------------------------------------------------
     **/
    public static final String ORDER_COLLECT = "/api/v3/order/collect";

    /**
     * --------------------------------------------------- 线下系列接口 ---------------------------------------------------
     **/
    public static final String COURSE_F2F_IM = "/api/v3/course/f2f/im"; // F2F子域名+IP获取

    /**
     * --------------------------------------------------- 夜批系列接口 ---------------------------------------------------
     **/
    public static final String GOODS_POSTER_ADD = "/api/v3/goodsPoster/add?ssoGThirdInfo=1";//保存生成的图片
    /**
     * This and the neighbouring goodsPoster paths already carry the query "?ssoGThirdInfo=1", so
     * any further parameters must be appended with '&', not '?'. ORDER_PROMOTION_CHANNEL below has
     * no query and starts one with '?'.
     */
    public static final String GOODS_POSTER_DELETE = "/api/v3/goodsPoster/del?ssoGThirdInfo=1";//删除图片
    public static final String GOODS_POSTER_LIST = "/api/v3/goodsPoster/list?ssoGThirdInfo=1";//分页查询图片
    public static final String GOODS_POSTER_BACKGROUND_IMG = "/api/v3/goodsPoster/getGoodsPosterBackgroundImg?ssoGThirdInfo=1";//获取背景图
    public static final String APPLET_CODE = "/api/v3/goodsPoster/createAppletCode?ssoGThirdInfo=1";//获取小程序码
    public static final String ERP_AREA_BY_ORG = "/api/v3/goodsPoster/getErpAreaByOrgnId?ssoGThirdInfo=1";// 根据校区id获取申报区域
    public static final String CRM_USER_BY_JOB_NUMBER = "/api/v3/goodsPoster/getCrmUserByJobNumber?ssoGThirdInfo=1";//根据工号获取crm用户信息
    public static final String PROMOTION_ORG_SEARCH = "/api/v3/goodsPoster/promotionOrgnSearch?ssoGThirdInfo=1";//根据校区/上课地查询推广渠道
    public static final String ORDER_PROMOTION_CHANNEL = "/api/v3/goodsPoster/getOrderInfoPromotionChannel";//根据订单获取推广信息

    /**
     * 我的浏览记录
     **/
    public static final String GOODS_BROWSING_HISTORY = "/api/v3/goodsBrowsingHistory";
    /**
     * Despite the _URL suffix, the S_ constants hold paths only, and all sit under /api/v2/aq.
     */
    public static final String S_FIND_STUDENT_TOTAL_ASK_URL = "/api/v2/aq/getStudentTotalAsk";
    public static final String S_STUDENT_ASK_LIST_URL = "/api/v2/aq/getStudentAskList";
    public static final String S_STUDENT_QUESTION_BUSINESS_CLASS_URL = "/api/v2/aq/getStudentQuestionBusinessClass";
    public static final String S_STUDENT_QUESTION_TEACHER_URL = "/api/v2/aq/getStudentQuestionTeacher";
    public static final String S_RECEIVE_ASK_DATA_URL = "/api/v2/aq/receiveAskData";
    public static final String S_DEL_ASK_RECORD_URL = "/api/v2/aq/delAskRecord";
    public static final String S_DEL_APPEND_ASK_RECORD_URL = "/api/v2/aq/delAppendAskRecord";
    public static final String S_EVAL_ASK_RECORD_URL = "/api/v2/aq/evalAskRecord";
    public static final String S_ASK_DETAIL_URL = "/api/v2/aq/getAskDetail";
    //动态系列接口--------------------------------------------------------------------------------------------
    /**
     * 动态获取tab
     **/
    public static final String MOMENT_MODULE = "/api/v2/moment/module";
    /**
     * MOMENT_V2 and MOMENT name the same resource at /api/v2 and /api/v1.
     */
    public static final String MOMENT_V2 = "/api/v2/moment";
    public static final String MOMENT = "/api/v1/moment";

    /**
     * 记录问答未读
     **/
    public static final String S_ASK_READ_STATUS_URL = "/api/v2/aq/getAskReadStatus";

    /**
     * The path is the root "/" with a query string holding both parameters, so extra parameters
     * must be joined with '&'.
     */
    public static final String EVALUATION_LIST = "/?m=make&o=EvaluationList"; //GET


    /**
     * 学习时长上报
     */
    public static final String USER_TIME_COUNTER = "/newapi/center/usertimecounter";

    //课后报告
    public static final String STUDY_REPORT_ORDER = "/api/v2/studyreport/order/report";//升级前的
    public static final String STUDY_REPORT_ORDER_UPDATE = "/api/v2/studyreport/order/report/update";//升级前的
    public static final String STUDY_REPORT_SSO_URL = "/api/v2/studyreport/get_sso_url";//课后报告 sso授权接口
    /**
     * The v3 report pair mirrors the two v2 paths above it with the same suffixes.
     */
    public static final String STUDY_REPORT_ORDER_V3 = "/api/v3/studyreport/order/report";//课后报告列表
    public static final String STUDY_REPORT_ORDER_UPDATE_V3 = "/api/v3/studyreport/order/report/update";//处理回调的课后报告状态变更

    /**
     * 入学申请
     **/
    public static final String USER_TICKET = "/api/v2/user/ticket";
    public static final String IM_LOGIN = "/api/v2/user/19/im/login";

    /**
     * 微信加粉
     * **/
    public static final String WECHAT_UNIQUE_RELATION = "/api/v2/user/add_wechat_unique_relation";

    /**
     * 远程口令上报
     **/
    public static final String LEARNING_RECORD_PUB = "/learning-record/open/pub";
}
