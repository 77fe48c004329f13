/*
 * Holds the server addresses and request paths for the HTTP layer. The base-URL fields are mutable
 * statics. The static block fills them when the class is first used, and changeServer, initDebug
 * and initOnline overwrite them later. Each of those ends in initLocal, so in Local server mode
 * every base is replaced by the configured address. RetrofitServiceFactory reads the base fields
 * on every getter call, so changes reach services looked up afterwards. The final path constants
 * are relative paths that callers join to one of the bases, and none of them changes after class
 * load.
 */
package com.dalrotia.tikulib.http;

import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.utils.SystemUtils;

import unnamed.AppDomainConfig;
import unnamed.AppEnvironment;

/**
 * Has no instance members; every field and method is static, so it is used through the class name
 * alone.
 */
public class HttpConstants {


    /**
     * Base for the main API service and read by getNormalApi on each call. Both the debug and
     * online sets end it in 'apiv3/', and Local mode builds it as the configured base plus
     * 'apiv3/', so it never equals the other bases.
     */
    public static String APP_BASE_URL;

    /**
     * Site root without the 'apiv3/' segment; none of RetrofitServiceFactory's getters read it.
     */
    public static String APP_BASE_WEB;

    /**
     * Base for the learn-package service; it ends in 'v1/' in the debug, online and Local sets
     * alike.
     */
    public static String APP_LEARN_BASE_URL;

    /**
     * Apart from being the youke service base, its current value decides which interceptor a new
     * RetrofitClient uses: a client whose base equals it gets the youke interceptor. In Local mode
     * APP_YOUKE_NEW_BASE_URL and APP_IIP_STUDY_RECORD hold the same string, so clients for those
     * bases take that route as well.
     */
    public static String APP_YOUKE_BASE_URL;

    /**
     * Base for getYouKeNewApi; in the debug and online sets it has a host of its own, distinct
     * from APP_YOUKE_BASE_URL.
     */
    public static String APP_YOUKE_NEW_BASE_URL;

    /**
     * Assigned from one of the two constants below rather than written inline. getStudyRecord
     * serves it with the same service class as the youke-new base. In both sets it has the same
     * host as APP_LEARN_BASE_URL but carries no 'v1/' segment.
     */
    public static String APP_IIP_STUDY_RECORD;

    public static final String APP_IIP_STUDY_RECORD_DEBUG = "http://iip.t.studyapp.example/";
    public static final String APP_IIP_STUDY_RECORD_RELEASE = "https://iip.studyapp.example/";

    /**
     * No service getter reads it. It is filled from the goods-detail domain constants declared
     * near the end of the class and holds a bare root in every set.
     */
    public static String YOUKE_GOOD_DETAIL_URL;

    /**
     * Keeps its 'h5/web/' path in the debug, online and Local sets, unlike YOUKE_GOOD_DETAIL_URL,
     * which is a bare root.
     */
    public static String YOUKE_ORDER_URL;

    static {
        // Picks the starting server set when the class loads. When isRelease() is false, the saved
        // choice decides, and with nothing saved the test set is used. Otherwise the online set is
        // always used and the saved flag is not read.
        if (!AppEnvironment.isRelease()) {
            // 按保存的服务器选择初始化
            if (Sputils.getBoolean("save_is_server", false)) {
                initOnline();
            } else {
                initDebug();
            }

        } else {
            initOnline();
        }
    }

    /**
     * Persists the choice and applies it at once. Services already built for the old base URLs
     * stay cached in RetrofitServiceFactory under those URLs. Later getters look up the new URLs
     * and build fresh clients. The saved flag only steers later launches when isRelease() is false.
     */
    public static void changeServer(boolean isOnline) {
        Sputils.saveBoolean("save_is_server", isOnline);

        // Both branches finish in initLocal, so in Local server mode this choice leaves no visible
        // mark on the base fields; either set is replaced by the configured address.
        if (isOnline) {
            initOnline();
        } else {
            initDebug();
        }

    }

    /**
     * Overwrites all eight base fields with the test set, then lets initLocal replace them when
     * the mode is Local. Being public, it can switch sets without saving the choice, which
     * changeServer does first.
     */
    public static void initDebug() {
        APP_BASE_WEB = "http://tiku.t.studyapp.example/";
        APP_BASE_URL = "http://tiku.t.studyapp.example/apiv3/";
        APP_LEARN_BASE_URL = "http://iip.t.studyapp.example/v1/";
        APP_YOUKE_BASE_URL = "http://youke-test.studyapp.example/";
        APP_YOUKE_NEW_BASE_URL = "http://youkenew.t.studyapp.example/";
        APP_IIP_STUDY_RECORD = APP_IIP_STUDY_RECORD_DEBUG;
        // Reads a constant declared further down. As a compile-time constant string its value is
        // inlined, so it is already present when the static block runs this method.
        YOUKE_GOOD_DETAIL_URL = YOU_KE_GOODS_DETAIL_DOMAIN_DEBUG;
        YOUKE_ORDER_URL = YOU_KE_ORDER_DOMAIN_DEBUG;
        // Must stay the last step: initLocal overwrites every field assigned above when the mode
        // is Local, and an assignment placed after it would undo that for its field.
        initLocal();
    }

    /**
     * Fills the same eight fields as initDebug with the online set; here every base uses https,
     * while the test set uses http.
     */
    public static void initOnline() {
        APP_BASE_WEB = "https://tiku.studyapp.example/";
        APP_BASE_URL = "https://tiku.studyapp.example/apiv3/";
        APP_LEARN_BASE_URL = "https://iip.studyapp.example/v1/";
        APP_YOUKE_BASE_URL = "https://youke.studyapp.example/";
        APP_YOUKE_NEW_BASE_URL = "https://youkenew.studyapp.example/";
        APP_IIP_STUDY_RECORD = APP_IIP_STUDY_RECORD_RELEASE;
        YOUKE_GOOD_DETAIL_URL = YOU_KE_GOODS_DETAIL_DOMAIN_RELEASE;
        YOUKE_ORDER_URL = YOU_KE_ORDER_DOMAIN_RELEASE;
        // Same ordering rule as in initDebug: nothing may be assigned after this call.
        initLocal();
    }

    // 本地服务（SERVER_MODE 为 Local）：所有地址指向 AppDomainConfig 的 baseUrl，路径段不变
    private static void initLocal() {
        // The mode is compared with a literal, case-sensitively. Any other value, null included,
        // leaves the fields as just set, because equals on a literal returns false for null.
        if ("Local".equals(AppDomainConfig.getServerMode())) {
            // The base is used as returned, and the segments below are appended with no separator.
            // For example, a base of B/ yields B/apiv3/, B/v1/ and B/h5/web/, while a base without
            // the trailing slash would run each segment into its last path part.
            String local = AppDomainConfig.getBaseUrl();
            // The chained assignment gives five fields the identical string. In
            // RetrofitServiceFactory, getYouKeNewApi and getStudyRecord then build the same key
            // and share one cached service, and RetrofitClient marks both as youke clients.
            APP_BASE_WEB = APP_YOUKE_BASE_URL = APP_YOUKE_NEW_BASE_URL = APP_IIP_STUDY_RECORD = YOUKE_GOOD_DETAIL_URL = local;
            APP_BASE_URL = local + "apiv3/";
            APP_LEARN_BASE_URL = local + "v1/";
            YOUKE_ORDER_URL = local + "h5/web/";
        }
    }


    /**
     * From here on each constant is a relative path, mostly in module/controller/action form with
     * no leading slash. A constant does not say which base it is meant for.
     */
    public static final String SEND_PUSH_TOKEN = "push/push/recordPushToken";

    /**
     * 获取手机验证码
     */
    public static final String GET_VERIFY_CODE = "user/register/getCode";

    /**
     * 检测手机验证码是否正确
     */
    public static final String CHECK_VERIFY_CODE = "user/register/checkCode";

    /**
     * 获取定位的省市
     */
    public static final String GET_CITY_STATE = "user/register/getItemInfo";

    /**
     * 注册
     */
    public static final String REGIST = "user/register/register";

    /**
     * 登录
     */
    public static final String LOGIN = "user/register/login";

    /**
     * 修改昵称
     */
    public static final String UPDATE_NICKNAME = "user/register/editUserName";

    /**
     * 第三方登录
     */
    public static final String THIRD_LOGIN = "user/register/thirdLogin";

    /**
     * Under the push module like SEND_PUSH_TOKEN, not under user/register like the login paths
     * around it.
     */
    public static final String GET_MESSAGE = "push/push/getMsg";

    /**
     * 第三方登录绑定
     */
    public static final String THIRD_BANDING = "user/register/bindThirdLoginByUserId";

    /**
     * 上传用户头像
     */
    public static final String UPLOAD_USER_HEAD = "user/register/uploadUserAvator";

    public static final String GET_ME_INFO = "user/register/getMyInfo";

    public static final String UPDATE_PHONE_NUMBER = "user/register/addOrEditPhone";

    /**
     * 根据手机号检测用户是否注册
     */
    public static final String CHECK_PHONE_IS_REGISTER = "user/register/checkUserPhoneIfExist";

    /**
     * 根据激活码激活用户
     */
    public static final String ACTIVATION_PHONE = "user/register/bindUserByPhone";

    public static final String GET_USER_TOKEN = "user/register/getThirdPartyUserInfo";

    /**
     * Same action name as RESET_CHECK_PASSWD, but under user/register rather than user/profile, so
     * the two reach separate endpoints.
     */
    public static final String RESET_PASSWD = "user/register/resetPasswd";

    /**
     * 更新apk内容
     */
    public static final String APP_UPDATE = "info/info/getAppInfo";

    /**
     * 校验密码是否正确
     */
    public static final String CHECkPWD = "user/profile/checkPwd";

    /**
     * Counterpart of RESET_PASSWD under user/profile, next to CHECkPWD.
     */
    public static final String RESET_CHECK_PASSWD = "user/profile/resetPasswd";

    /**
     * 取消用户
     */
    public static final String CANCEL_USER = "user/user/cancelUser";

    /**
     * 新功能推荐
     */
    public static final String HOME_RECOMMEND = "exam/recommend/getRecommend";

    public static final String ZXING_QR = "qrcode/qrcode/checkUrl";

    /**
     * Built at class load from SystemUtils.getSdkVersion(), so it is not a compile-time constant.
     * Its query string is fixed for the life of the process, and changeServer does not touch it.
     * It is initialized after the static block in textual order, which works because that block
     * never reads it.
     */
    public static final String ABOUT_ME = "web/app/introduce.html?version=" + SystemUtils.getSdkVersion() + "&platform=android";

    /**
     * Built the same way as ABOUT_ME, with the same version and platform query.
     */
    public static final String HELP = "web/app/help.html?version=" + SystemUtils.getSdkVersion() + "&platform=android";

    /**
     * 获取用户考试接口
     */
    public static final String GET_USER_AREA = "exam/province/getUserArea";


    /**
     * 获取每日打卡接口
     */
    public static final String GET_DILIGENT_DATA = "datareport/subject/getExerStats";


    /**
     * 获取用户考试接口--appid
     */
    public static final String GET_USER_AREA_BY_APPID = "exam/exam/getUserExamByAppid";

    /**
     * 获取考试列表
     */
    public static final String GET_EXAM_LIST_BY_APPID = "exam/exam/getExamByAppid";

    /**
     * 设置用户考试
     */
    public static final String SET_USER_EXAM = "exam/province/setUserExam";

    /**
     * 移除用户考试
     */
    public static final String DELETE_USER_EXAM = "exam/province/deleteUserExam";

    /**
     * 设置默认考试
     */
    public static final String SET_DEFAULT_EXAM = "exam/province/setDefaultExam";


    /**
     * The record/ExerciseRecord paths here return wrong-question data, while the
     * notebook/mynotebook paths that follow edit the user's own catalogs; both modules appear
     * again further down.
     */
    public static final String GET_WRONG_NOTE_BOOK_SUBJECT = "record/ExerciseRecord/getWrongQuestionSubjectIndex";//错题本根据科目1级和2级目录

    public static final String GET_WRONG_MYNOTEBOOK_BY_CATE = "record/ExerciseRecord/getWrongQuestionByCate";//错题本根据科目id获取目录列表

    public static final String GET_WRONG_QUESTION_BY_CATEID = "record/ExerciseRecord/getWrongQuestionByCateId";//错题本根据目录id获取错题列表

    public static final String GET_WRONG_RECORD_LIST = "record/ExerciseRecord/getWrongRecordList";//错题记录列表


    public static final String GET_WORING_NETEBOOK_BY_TIME = "record/ExerciseRecord/getWrongQuestionByTime";//错题本根据时间

    public static final String GET_COLLECT_FOLDER_LIST = "notebook/mynotebook/getUserNoteCatalogList";//获取我的目录

    public static final String GET_NETEBOOK_BY_TIME = "notebook/mynotebook/getMyNotebookByTime";//收藏夹-根据时间

    public static final String GET_BUILD_COLLECT_FOLDER = "notebook/mynotebook/addUserNoteCatalog";//新建收藏夹

    public static final String GET_USER_COLLECTLIST = "notebook/mynotebook/getMyNotebookByCateId";//收藏夹-根据目录id

    public static final String GET_MODIFY_COLLECT_FOLDER_NAME = "notebook/mynotebook/updateUserNoteCatalog";//目录ID修改名称

    public static final String GET_DELETE_COLLECT_FOLDER = "notebook/mynotebook/delUserNoteCatalog";//删除目录

    public static final String SET_MY_NOTE_BOOK = "notebook/mynotebook/setMyNotebook";//错题目录加入目录

    /**
     * The last of the notebook/mynotebook group here; GET_MYNOTEBOOK_BY_CATE, further down,
     * belongs to the same controller.
     */
    public static final String DELETE_NOTE_FROM_QUESTION = "notebook/mynotebook/deleteNoteFromQuestion";//移除错题本
    //************************用户答题历史记录*******************************

    public static final String GET_PRACTICE_EXER_RECORD = "record/ExerciseRecord/getPracticeExerRecord";//即时反馈加载历史答题记录

    //********************获取用户的权限信息，学科信息，继承 课程信息*******************************

    public static final String GET_USER_JOBINFO = "position/userposition/userInfo";//获取用户的权限信息，学科信息，继承 课程信息

//********************获取horseCalendar的考试列表*******************************

    public static final String GET_EXAM_LIST = "exam/exam/getExamList";//获取每日跑马日历考试列表


    //********************获取horseCalendar的考试或者学科信息参数*******************************

    public static final String GET_EXAM_SUBJECTS = "exam/subject/getExamSubjects";//获取每日跑马日历考试学科信息

    /**
     * Under mock/index, unlike the exam-module paths just above it.
     */
    public static final String GET_SUBJECT_JOINED_MOCK = "mock/index/joinMock";//查看用户考试所参加的模考

    public static final String GET_POSITION = "position/office/position";

//********************获取换机考试的状态*******************************

    public static final String CHANGE_OBJ = "position/userposition/changeObj";

    //********************获取试题解析*******************************

    public static final String GET_TEXT_SEARCH_RESULT_LIST = "search/question/getTextSearchList";//文字搜题查询

    public static final String GET_TEXT_SEARCH_DETAIL = "search/question/getTextSearchQuestionParse";//文字搜题-查看试题详情解析

    public static final String SEARCH_QUESTION_BY_IMAGE = "search/question/searchQuestionDetailByImage";//拍照搜题

    public static final String GET_MOCK_LIST_EXPLAIN = "mock/index/getSubject";//试卷试题复盘

    public static final String GET_PAGER_NEW_LIST = "exampaper/handle/getExamNavPaperList";


    /**
     * Uses an 'r/v1/' prefix, like GET_PACKAGE_STUDY_RECORD and GET_COMPONENT_STUDY_RECORD,
     * instead of the module/controller/action form used around it.
     */
    public static final String SAVE_RECORD = "r/v1/trainee/save";

    /**
     * 模考的接口地址
     */
    public static final String GET_MOCK_LIST = "mock/index/getMockList";//查看用户的模考的全部考试列表

    public static final String APPLY_MOCK_EXAM_SEAT = "mock/index/signUpMock";//获取所有的模考报名的弹框信息

    public static final String GET_MOCK_TRACKING_LIST = "mock/track/getList";//获取全部跟踪的模考考试列表

    public static final String GET_OTHER_MOCK = "mock/mock/getAllFutureMock";//获取除当前考试之外的其它模考列表

    public static final String GET_HISTORY_MOCK_EXAMS = "mock/mock/getMockPastList";//获取往期模考列表

    public static final String GET_HISTORY_PART_MOCK_EXAMS = "mock/mock/getUserMock";//获取往期的部分模考的考试考试列表接口

    public static final String GET_CORRECT_MOCK_LIST = "mock/mock/getList";//获取主观批改的分科目的分页列表

    public static final String GET_HISTORY_DETAIL_MOCK = "mock/mock/getPastMockDetail";//获取往期模考的考试详情接口

    public static final String GET_PAGER_DONE = "mock/mock/isJoin";//查看该套模考是否已经参与过

    public static final String GET_SUBJECT_STATUS = "mock/mock/getSubjectStatus";//获取模考科目状态

    public static final String GET_MOCK_TOTAL_REPORT = "mock/index/getMockResult";//获取考试的结果总报告

    /**
     * The controller segment is capitalized here ('Mynotebook') but lowercase in the other
     * notebook paths; the string is sent as written.
     */
    public static final String GET_NOTE_BOOK_SUBJECT = "notebook/Mynotebook/getNotebookSubject";//获取错题本的科目信息接口

    public static final String GET_MYNOTEBOOK_BY_CATE = "notebook/mynotebook/getMyNotebookByCate";//获取错题本的目录列表接口

    /**
     * Starts with '/', as do GET_COUPON_NUMBER and GET_COUPON_LIST. Resolved as a URL reference
     * against a base, such a path replaces the base's whole path: against H/apiv3/ it yields
     * H/youkenew/coupon/exchange.
     */
    public static final String EXCHANGE_COUPON = "/youkenew/coupon/exchange";//兑换优惠券

    public static final String GET_MOCK_INFO = "datareport/mockdata/getmockinfo";//获取模考报告信息

    public static final String GET_KP_POWER = "datareport/subject/getKPPower";//获取知识点能力分布


    public static final String GET_ABILITY = "datareport/Abilityatlas/getAbilitys";//获取新能力图谱报告数据


    public static final String GET_GROWTH = "datareport/growth/getGrowths";//获取模考成长记录信息


    public static final String GET_PREDICT_SCORE = "datareport/subject/getPredictScore";//获取模考预测信息

    public static final String GET_RIGHT_TYPE = "correcting/manual/getRightType";//获取权益类型

    public static final String GET_RIGHT_LIST = "correcting/manual/getRightList";//获取权益列表

    /**
     * Same path as GET_RIGHT_LIST, so the two names reach one endpoint.
     */
    public static final String GET_BUY_MANUAL_CORRECT_LIST = "correcting/manual/getRightList";//获取权益可购买显示列表

    public static final String GET_MANUAL_USE_CORRECT_LIST = "correcting/manual/getCorrectList";//获取人工批改使用记录列表

    public static final String CHECK_IF_CIVIL = "datareport/growth/checkIfCivil";//检查是否是老公务员

    public static final String SEARCH_RESULT_FEEDBACK = "search/question/userFeedback";//搜题结果反馈

    /**
     * The youkenew/ paths here have no leading slash, so they are appended below the base's own
     * path, unlike EXCHANGE_COUPON.
     */
    public static final String USER_NWN_PACKAGE_LIST = "youkenew/lesson/list";//用户礼包获取

    public static final String USER_OPEN_LESSON_LIST = "youkenew/self/help/list";//查询用户有无开通礼包

    public static final String USER_OPEN_LESSON = "youkenew/self/help/save";//用户开通礼包

    /**
     * The first of the 'api/...' paths, the form most of the paths in the store section below
     * share.
     */
    public static final String YOUKE_BANNER_LIST = "api/live/bannerlist";



    /*************************************有课的特有的接口************************************/
    public static final String GET_XIAOYU_PASSWORD = "youkenew/live/student/authxiaoyu";//获取小鱼密码


    /*************************************有课商城的接口************************************/

    public static final String YOU_KE_ADVERTISEMENT = "api/popwindow/index";//有课开屏页广告

    public static final String YOU_KE_GET_CATEGORY_LIST = "api/public/categoryList";//有课商城的科目列表
    public static final String YOU_KE_PUBLIC_CLASS_DETAIL_CLASS_INTRO = "api/public/courseIntro";//获取有课公益课详情的班型介绍
    public static final String GET_GOODS_IS_BUY = "api/Retailers/getGoodsIsBuy";//获取商品是否购买
    public static final String YOU_KE_GET_CLASS_CATEGORY_MENU = "api/live/menu";//有课直播课的科目
    public static final String YOU_KE_GET_PUBLIC_CLASS_CATEGORY_MENU = "api/public/menu";//有课公益课的科目
    /**
     * Leading slash, resolved like EXCHANGE_COUPON; GET_COUPON_LIST on the next line follows the
     * same rule.
     */
    public static final String GET_COUPON_NUMBER = "/youkenew/coupon/myNumber";//获取用户优惠券数量
    public static final String GET_COUPON_LIST = "/youkenew/coupon/couponList";//获取用户优惠券列表

    public static final String YOU_KE_USER_COURSE_LIST = "youkenew/course/list";//课程中心--详情页的点播课列表
    public static final String YOU_KE_USER_COURSE_LIVE_LIST = "youkenew/newapi/lesson/courseoutline";//课程中心--详情页的直播课列表
    public static final String YOU_KE_LIVE_AUTH = "api/course/liveauth";//获取直播课的小鱼的userId、userName和token
    public static final String YOU_KE_GET_COURSE_CHILD = "api/course/leaf";//课程中心获取子项
    public static final String YOU_KE_BATCH_GET_LIVE_AUTH = "api/course/downloadauth";//课程中心获取批量的接口
    public static final String YOU_KE_COURSE_LIST = "api/course/courselist";//课程列表


    //获取有课的直播的课程列表的列表 ，公益课程显示的
    public static final String YOU_KE_GET_LIVE_CLASS_SHOP_LIST = "api/live/list";//获取有课的直播的课程列表的列表 ，直播课程显示的
    public static final String YOU_KE_GET_OPEN_CLASS_SHOP_LIST = "api/public/courseList";//获取有课的公益的课程列表的列表 ，公益课程显示的
    /**
     * Shares the api/live/ controller with YOU_KE_GET_LIVE_CLASS_SHOP_LIST, but reaches the
     * listByGoodsIds action.
     */
    public static final String GET_ANALYSIS_COURSE_LIST = "api/live/listByGoodsIds";//获取有课的直播的课程列表的列表 ，公益课程显示的

    //有课商城中的--直播课或者公益课的科目
    public static final String YOU_KE_GET_LIVE_CLASS_SUBJECT = "api/live/category";
    public static final String YOU_KE_GET_OPEN_CLASS_SUBJECT = "api/public/category";//有课商城----公益课的科目列表

    //课程中心的直播课或者公益课的详情
    public static final String YOU_KE_GET_CLASS_DETAIL = "api/live/detail";//有课商城----直播课详情，课程中心公用
    public static final String YOU_KE_GET_PUBLIC_CLASS_DETAIL = "api/public/courseDetail";//有课商城----公益课详情，课程中心公用

    public static final String YOU_KE_DELETE_ADDRESS = "api/address/del";//删除地址
    public static final String YOU_KE_EDIT_ADDRESS = "api/address/edit";//编辑地址
    public static final String GET_DEFAULT_ADDRESS = "api/address/default";//获取默认地址

    public static final String CREATE_ADDRESS = "api/address/create";
    public static final String YOU_KE_GET_ADDRESS_LIST = "api/address/list";
    public static final String CREATE_ORDER = "api/order/create";// 获取订单编号
    public static final String YOU_KE_ENSURE_ORDER = "api/order/confirm";//确认订单
    public static final String GET_ALIPAY_STRING = "api/order/alipay";
    /**
     * Reaches api/course/list, a different path from YOU_KE_COURSE_LIST, which uses
     * api/course/courselist.
     */
    public static final String YOU_KE_GET_MY_COURSE = "api/course/list";// 用户购买的课程
    public static final String YOU_KE_CLASS_DETAIL_CLASS_INTRO = "api/live/intro";
    public static final String YOU_KE_GET_ORDER_DETAIL = "api/order/detail";//订单详情
    public static final String YOU_KE_GET_ORDER_LIST = "api/order/list";//订单列表
    public static final String YOU_KE_GET_AUTH = "api/common/auth";//获取流程
    public static final String GET_PRACTICE_LIST_SHELF = "workbook/indexpractice/getPracticeListByShelf";//书架下试卷集合信息
    public static final String GET_RECENT_PRACTICE_LIST = "workbook/indexpractice/getRecentPracticeList";//最近练习试卷集合信息
    public static final String GET_PRACTICE_DETAIL = "workbook/practicedetail/getPracticeDetail";//练习记录详情
    public static final String GET_PRACTICE_SHELF_INFO = "workbook/indexpractice/getBookshelfInfo";//获取书柜补充信息用户拥有课程
    public static final String RE_STUDY_PRACTICE = "workbook/Handle/reStudyPracticeV3";//重新练习一份
    public static final String SMART_EXERCISE_LIST = "workbook/practicequestion/getAiPracticeList";//智能练习套卷列表
    public static final String GET_MAIN_PAGE_PRACTICE_INFO = "workbook/Indexpractice/getIndexPracticeInfo";//主页练习信息
    /**
     * Under exam/user, not exam/province like GET_USER_AREA; GET_MAIN_PAGE_SCORE_INFO_2 is its
     * sibling in the same controller.
     */
    public static final String GET_MAIN_PAGE_SCORE_INFO = "exam/user/getUserExam";//主页用户考试信息
    public static final String GET_MAIN_PAGE_SCORE_INFO_2 = "exam/user/getUserExamInfo";//主页用户考试详细信息
    public static final String GET_PACKAGE_STUDY_RECORD = "r/v1/trainee/package/recordInfo";//能力图谱的
    public static final String GET_COMPONENT_STUDY_RECORD = "r/v1/trainee/package/unitInfo";//能力图谱的
    public static final String HAS_LEARN_PACKAGE = "package/manage/ifUpdatePackage";//是否更新该用户的课程组件
    public static final String CHECK_PUSH_EXAM = "push/Apppush/checkPushExam";//检测是否更换考试
    public static final String ADD_EXAMINE_POSITION = "examine/index/addExaminePosition";//添加考试测评岗位
    public static final String GET_EVALUATE_COUNT = "examine/index/getEstimateCount";//获得当前考试测评次数和剩余次数
    public static final String GET_ESTIMATE_PAPER_BLOCKS = "examine/estimate/getEstimatePaperBlocks";//获取测评报告结论
    public static final String GET_USER_ESTIMATE = "examine/index/getUserEstimate";//获取用户最近一次测评信息
    public static final String GET_OPERATION_DATA = "operation/operation/position";//获取运营位信息
    public static final String GET_EXAM_PAPER_TAB = "exampaper/handle/getExamPaperNav";//获取试卷tab
    public static final String GET_All_EXAM_PAPER_LIST = "exampaper/handle/getAllRealPaperList";//获取所有试卷列表
    /**
     * Has only two segments, with no controller part, unlike the other exampaper paths.
     */
    public static final String GET_CORRECT_PAPER_LIST = "exampaper/getList";//获取试卷列表
    public static final String YOU_KE_USER_ORDER_LIST = "youkenew/goods/list";// 获取用户订单详情
    //获取热门商品
    public static final String YOU_KE_NEW_FETCH_GOODS = "youkenew/navigation/getGoods";
    //课程中心------修改地址
    public static final String YOU_KE_NEW_ADDRESS_MODIFY = "youkenew/address/modify";
    //课程中心------查询地址
    public static final String YOU_KE_NEW_GET_ADDRESS_LIST = "youkenew/address/list";
    //课程中心------删除地址
    public static final String YOU_KE_NEW_DELETE_ADDRESS = "youkenew/address/delete";
    //学习记录
    public static final String YOU_KE_NEW_GET_LEARN_RECORD = "youkenew/course/learn/get";
    //课程中心获取考试列表
    public static final String YOU_KE_NEW_FETCH_EXAM_LIST = "youkenew/exam/getList";
    //课程中心选择考试
    public static final String YOU_KE_NEW_SET_EXAM = "youkenew/exam/setList";
    //课程中心获取轮播图
    public static final String YOU_KE_NEW_FETCH_BANNERS = "youkenew/banner/getList";
    //课程中心获取引导图
    public static final String YOU_KE_NEW_FETCH_ADS = "youkenew/banner2/getList";
    //课程中心获取课程导航
    public static final String YOU_KE_NEW_FETCH_LEVEL_1_NAVS = "youkenew/navigation/getList";
    //课程中心获取课程
    public static final String YOU_KE_NEW_FETCH_CATE_GOODS = "youkenew/navigation/getCateGoods";
    //课程云获取授权码
    public static final String YOU_KE_NEW_GET_AUTH_CODE = "youkenew/order/authcode";
    //课程云判断是否可以生成订单
    public static final String YOU_KE_NEW_ORDER_JUDGMENT = "youkenew/order/judgement";


    /**
     * These four are compile-time constants, so they already hold their values when the static
     * block calls initDebug or initOnline, even though they are declared below it. A non-constant
     * initializer here would still be null at that point.
     */
    public static final String YOU_KE_GOODS_DETAIL_DOMAIN_DEBUG = "http://shop.t.studyapp.example/";
    public static final String YOU_KE_GOODS_DETAIL_DOMAIN_RELEASE = "https://shop.studyapp.example/";

    /**
     * Unlike the goods-detail pair, both order domains include the 'h5/web/' path, and initLocal
     * keeps that segment on the configured base.
     */
    public static final String YOU_KE_ORDER_DOMAIN_DEBUG = "http://erp.t.studyapp.example/h5/web/";
    public static final String YOU_KE_ORDER_DOMAIN_RELEASE = "https://erp.studyapp.example/h5/web/";

    /**
     * Uses the api/ form of the store paths above, under its own api/study controller, shared with
     * YOU_KE_SAVE_RECORD.
     */
    public static final String YOU_KE_STUDY_LIST = "api/study/list";//获取我的学习列表
    public static final String YOU_KE_SAVE_RECORD = "api/study/saveRecord";//保存我的学习记录
    /**
     * Belongs with the examine/index paths above, such as GET_EVALUATE_COUNT and
     * GET_USER_ESTIMATE, though declared after the domain constants.
     */
    public static final String GET_ESTIMATE_INFO = "examine/index/getEstimateInfo";//获取测评进度信息

}
