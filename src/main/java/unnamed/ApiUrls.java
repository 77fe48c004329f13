/*
 * Supplies base addresses for the question-bank API and the iip service, plus a long list of
 * relative endpoint paths. The base addresses are chosen once, when the class initializes. Release
 * builds always get production, while debug builds read the saved "save_is_server" flag and pick
 * production or test from it. setServerMode later saves a new choice and reapplies it at once.
 * Both apply methods finish with applyLocalUrls, so a "Local" server mode from AppDomainConfig
 * overrides either choice. Every base ends with "/" and no path starts with one, so joining a base
 * and a path gives exactly one separator.
 */
package unnamed;

public class ApiUrls {
    /**
     * Mutable and public, and rewritten by every apply method. A copy of the string taken before
     * setServerMode runs keeps the old address, so read the field when the address is needed.
     */
    public static String apiUrl;
    /**
     * iipUrl and iipServiceUrl receive the same value in every assignment in this class, so
     * reading either gives the same address.
     */
    public static String iipUrl;
    public static String iipServiceUrl;
    /**
     * Test iip base. Both iip fields hold it after applyTestUrls runs, unless the server mode is
     * "Local".
     */
    public static final String iipTestUrl = "http://iip.t.example/v1/";
    /**
     * Production iip base, used for both iip fields by applyProductionUrls unless the "Local"
     * override replaces it.
     */
    public static final String iipProdUrl = "https://iip.example/v1/";

    static {
        // The apply methods read M_TIKU_API_URL, which is declared further down. It is a final
        // String set from a literal, which makes it a constant variable in Java terms, so its
        // value is already available here despite the later declaration.
        if (AppEnvironment.isDebug()) {
            // The flag is read with false as the default, so a debug build with nothing saved
            // starts on the test addresses.
            boolean isServer = (Boolean) SharedPrefsHelper.getPreference(AppConfig.getApplication(), "save_is_server", false);
            if (isServer) {
                applyProductionUrls();
            } else {
                applyTestUrls();
            }
        } else {
            applyProductionUrls();
        }
    }

    /**
     * Saves the choice under the same key the static initializer reads, so a debug build also
     * starts on it next time. Release builds ignore the saved flag at startup, but this method
     * still switches the addresses for the current run.
     */
    public static void setServerMode(boolean isServer) {
        SharedPrefsHelper.putPreference(AppConfig.getApplication(), "save_is_server", isServer);
        if (isServer) {
            applyProductionUrls();
        } else {
            applyTestUrls();
        }
    }

    /**
     * Sets all three fields to production values, then lets applyLocalUrls override them. That
     * call has to stay last, or the Local override would itself be overwritten.
     */
    public static void applyProductionUrls() {
        apiUrl = M_TIKU_API_URL;
        iipUrl = iipProdUrl;
        iipServiceUrl = iipProdUrl;
        applyLocalUrls();
    }

    /**
     * Same ordering rule as applyProductionUrls, with the test addresses.
     */
    public static void applyTestUrls() {
        apiUrl = M_TIKU_API_URL_TEST;
        iipUrl = iipTestUrl;
        iipServiceUrl = iipTestUrl;
        applyLocalUrls();
    }

    // 本地服务（SERVER_MODE 为 Local）：题库和 iip 地址指向 AppDomainConfig 的 baseUrl，路径段不变
    private static void applyLocalUrls() {
        // Calling equals on the literal means a null server mode simply counts as not Local. With
        // a base B, apiUrl becomes B + "apiv3/" and both iip fields become B + "v1/", so B needs
        // its own trailing "/" for the parts to join cleanly.
        if ("Local".equals(AppDomainConfig.getServerMode())) {
            apiUrl = AppDomainConfig.getBaseUrl() + "apiv3/";
            // The chained assignment keeps the two iip fields identical here too.
            iipUrl = iipServiceUrl = AppDomainConfig.getBaseUrl() + "v1/";
        }
    }

    //正式环境
    public final static String shopUrl = "http://shop.example/";
    //测试环境
    public final static String shopTestUrl = "http://shop.t.example/";

    /**-----------------------------题库系统--------------------------------------*/
    //正式环境
    private final static String M_TIKU_API_URL = "https://tiku.example/apiv3/";
    //测试环境
    private final static String M_TIKU_API_URL_TEST = "http://tiku.t.example/apiv3/";

    /**------------------主要接口------------------------------*/
    /**
     * 按二维码获取试题
     */
    public final static String paperQuestionsByQr = "exampaper/paperblocks/getPaperQuestionsByQR";

    /**
     * 模考系统试卷格式
     */
    public final static String getPaperQuestionsJsonV2 ="mock/submit/getPaperQuestionsJson";
    /**
     * 真人批改有权限接口
     */
    public final static String getUsableRights = "correcting/manual/getUsableRights";
    /**
     * 校验token
     */
    public final static String checkToken= "user/info/checkToken";

    /**
     * Shares the workbook/practicedetail prefix with getPracticeDetail and getExerrecode.
     */
    public final static String leafReStudy= "workbook/practicedetail/leafReStudy";

    /**
     * 工作台再次提交试卷
     */
    public final static String reStudyPracticeV3 ="workbook/Handle/reStudyPracticeV3";
    /**
     * 主观题答题卡提交
     */
    public final static String submitSubjectiveAnswerSheet = "mock/Answersheet/submitSubjectiveAnswerSheet";
    /**
     * 简单答题卡回显
     */
    public final static String getAnswerSheetSubjectiveText = "mock/Answersheet/getAnswerSheetSubjectiveText";
    /**
     * 批改状态
     */
    public final static String getCorrectStatus = "mock/Aicheck/getCorrectStatus";

    /**
     * 根据SSO id获取用户id
     */
    public final static String getUserIdBySsoId = "api/api/getUserIdBySsoId";
    /**
     * 试卷结构
     */
    public final static String getExamPaperNav = "exampaper/handle/getExamPaperNav";
    /**
     * 错题集
     */
    public final static String getWrongQuestion = "exampaper/wrongquestion/getWrongQuestion";
    // 收藏列表
    public final static String getNotebookSubject = "notebook/Mynotebook/getNotebookSubject";

    // 获取图片信息
    public final static String getImageInfo = "mock/Aicheck/getImageInfo";
    /**
     * Uses the lowercase "mynotebook" segment, like saveNote and the catalog paths, while
     * getNotebookSubject uses "Mynotebook". Each string is stored exactly as written, so copy the
     * casing of the sibling you are matching.
     */
    public final static String setMyNotebook = "notebook/mynotebook/setMyNotebook";
    //正常答题卡作答提交
    public final static String submitCardRecord = "mock/submit/submitCardRecord";
    /**
     * Shares the correcting/manual prefix with getUsableRights, newCorrect, getCorrectCount,
     * getPurchaseStatus and getManualCorrectReport.
     */
    public final static String goods4Paper = "correcting/manual/goods4paper";

    /**
     * 提交试卷
     */
    public final static String submitMockPaper = "mock/submit/submitPaper";
    /**
     * 模考ai提交试卷
     */
    public final static String submitMockExpounding = "mock/Aicheck/submitMockExpounding";

    /**
     * The only path in this list under the datareport module.
     */
    public final static String checkIfCivil = "datareport/growth/checkIfCivil";
    //模考大赛笔记本
    public final static String saveNote = "notebook/mynotebook/saveNote";

    //真人批改开始接口
    public final static String newCorrect = "correcting/manual/newCorrect";

    //主观题提交
    public final static String submitPaper = "user/exercise/submitPaper";
    // 特训营获取试卷
    public final static String getPracticeQuestion = "workbook/practicequestion/getPracticequestion";

    //定时上报消耗时间
    public final static String updateConsumeTime = "exampaper/mockpaper/updateConsumeTime";
    // 特训营提交试卷
    public final static String submitPracticeV3 = "user/exercise/submitPracticeV3";
    // 获取主观题报告
    public final static String getSubjectivePaperReport = "user/exercise/getSubjectivePaperReport";

    /**
     *-----------------------------练习、模考试卷请读--------------------
     */
    //特训营获取试卷v3
    public final static String getPaperBlocks = "exampaper/paperblocks/getpaperBlocks";

    /**
     * 获取推送消息
     */
    public static final String getPushMsg = "push/push/getMsg";
    /**
     * 搜题获取解析
     */
    public static final String getTextSearchQuestionParse = "search/question/getTextSearchQuestionParse";
    /**
     * 搜题获取解析(拍照)
     */
    public static final String getImageSearchQuestionParse = "search/question/getImageSearchQuestionParse";

    /**
     * 搜题详情按照图片查询
     */
    public static final String searchQuestionDetailByImage = "search/question/searchQuestionDetailByImage";

    /**
     * 用户反馈
     */
    public static final String submitUserFeedback = "search/question/userFeedback";
    /**
     * Its middle segment is "Exercise" with a capital E, unlike the user/exercise paths around it.
     * The string is kept exactly as given.
     */
    public final static String getPracticeNql = "user/Exercise/getPracticeNQL";
    /**
     * 正常流程试卷记录表id
     */
    public final static String getNormalPaperRecordId = "user/exercise/getNormalPaperRecordid";
    /**
     * 检查题目是否全部提交
     */
    public final static String checkSubmit = "user/exercise/checkSubmit";
    /**
     * 取消答题
     */
    public final static String cancelSign = "user/exercise/cancelSign";

    /**
     * 资源提交答题卡
     */
    public final static String submitMockAnswerSheet = "mock/Answersheet/submitMockAnswerSheet";
    /**
     * 模考答题卡 判断是否有未答完题
     */
    public final static String checkUserAnswerSheetResult = "mock/Answersheet/checkUserAnwerSheetResult";
    /**
     * 发送作业消息
     */
    public final static String sendHomeworkMsg = "homework/sendMsg";

    /**
     * ai练习
     */
    public final static String getAiPracticeQuestion = "workbook/practicequestion/getAiPracticeQuestion";
    /**
     * ai练习提交答案
     */
    public final static String submitAiPractice = "workbook/practicequestion/submitAiPractice";

    /**
     * ai练习报告
     */
    public final static String getAiPracticeReport = "workbook/practicequestion/getAiPracticeReport";

    /**
     * 模考试题解析
     */
    public final static String getMockQuestionParse = "mock/Aicheckfornwn/getQuestionParse";
    /**
     * 作业试题解析
     */
    public final static String getHomeworkQuestionParse = "homework/getQuestionParse";

    /**
     * 笔记本所有节点
     */
    public final static String getUserNoteCatalogList = "notebook/mynotebook/getUserNoteCatalogList";
    /**
     * 删除笔记本节点
     */
    public final static String delUserNoteCatalog = "notebook/mynotebook/delUserNoteCatalog";
    /**
     * 添加笔记本节点
     */
    public final static String addUserNoteCatalog = "notebook/mynotebook/addUserNoteCatalog";
    /**
     * 从笔记删除单个题
     */
    public final static String deleteNoteFromQuestion = "notebook/mynotebook/deleteNoteFromQuestion";

    /**---------------------------试题获取（线下）-----------------------*/
    /**
     * 模考试卷封面
     */
    public final static String getMockPaperCover ="mock/MockAiCheck/getMockPaperCover";
    /**
     * 获取线下试卷
     */
    public final static String getPaperQuestionsJson = "exampaper/paperblocks/getPaperQuestionsJson";
    /**
     * 获取模考试卷
     */
    public final static String getMockPaperQuestionsJson = "mock/submit/getPaperQuestionsJson";
    /**
     * 获取模考答题卡
     */
    public final static String getMockPaperBlocks = "mock/submit/getMockPaperBlocks";


    /**
     * 离线答题卡
     */
    public final static String offlineSubjectIndex = "mock/Answersheet/getOfflineSubjectIndex";

    /**-------------------------iip相关--------------------------------*/

    /**
     * 登陆注册接口
     */
    public final static String register = "user/register/register";
    /**
     * 获取我的考试列表
     */
    public final static String getExamList = "exam/exam/getExamList";
    /**
     * 删除我的考试
     */
    public final static String deleteUserExam = "exam/province/deleteUserExam";
    /**
     * 设置我的考试
     */
    public final static String setUserExam = "exam/province/setUserExam";
    /**
     * 设置默认考试
     */
    public final static String setDefaultExam = "exam/province/setDefaultExam";

    /**----------------------------公务员相关---------------------------*/
    /**
     * 创建新考试的岗位
     */
    public final static String addExaminePosition = "examine/index/addExaminePosition";
    /**
     * 切换当前岗位
     */
    public final static String changePositionObj = "position/userposition/changeObj";
    /**
     * 获取岗位
     */
    public static final String getPosition = "position/office/position";
    /**
     * 获取部门（角色）
     */
    public static final String getDepartment = "position/office/department";
    /**
     * 获取办公室（模拟单位）
     */
    public static final String getOffice = "position/office/office";
    /**
     * 模拟报考
     */
    public final static String getEstimate = "examine/index/getEstimate";
    /**
     * 我的历史岗位
     */
    public static final String getExamineOrder = "examine/index/getExamineOrder";
    /**
     * 获取订单岗位信息
     */
    public static final String getItemOrder = "examine/index/getItemOrder";
    /**
     * 获取试卷信息
     */
    public static final String getEstimatePaperJson = "examine/estimate/getEstimatePaperJson";
    /**
     * 获取试卷报告
     */
    public static final String getEstimatePaperReport = "examine/estimate/getEstimatePaperReport";
    /**
     * 获取试卷题目
     */
    public final static String getEstimatePaperBlocks = "examine/estimate/getEstimatePaperBlocks";
    /**
     * 提交试卷
     */
    public static final String submitEstimatePaper = "examine/estimate/submitEstimatePaper";
    /**
     * 提交记录
     */
    public static final String submitEstimateRecord = "examine/estimate/submitEstimateRecord";
    /**
     * 错题解析
     */
    public final static String getExoundingPaperBlocks = "examine/expounding/getExpoundingPaperBlocks";
    /**
     * Shares the examine/expounding prefix with the blocks path declared just above it.
     */
    public static final String expoundingSubmitPaper = "examine/expounding/expoundingSubmitPaper";
    /**
     * This constant and the next end in the same method name but sit under different modules,
     * mock/Aicheck and mock/Aicheckfornwn, so they are different paths.
     */
    public static final String getExpoundingStepExplain = "mock/Aicheck/getExpoundingStepExplain";
    public static final String getMockExpoundingStepExplain = "mock/Aicheckfornwn/getExpoundingStepExplain";
    /**
     * 岗位用户获取
     */
    public static final String getUserPosition = "examine/index/getUserPositon";
    /**
     * 岗位信息获取
     */
    public static final String getPositionInfo = "position/userposition/positioninfo";
    /**
     * 解析主观题分析
     */
    public final static String getSubjectiveAnalysis = "examine/estimate/getSubjectiveAnalysis";
    /**
     * 练习报告
     */
    public final static String getPracticeReport = "workbook/practiceReport/getPracticeReport";
    /**
     * 获取批改次数
     */
    public final static String getCorrectCount = "correcting/manual/getCorrectCount";
    /**
     * 作答记录
     */
    public final static String getExerrecode = "workbook/practicedetail/getExerrecode";
    /**
     * 获取上传token
     */
    public final static String getMediaToken = "api/Newmedia/getToken";
    /**
     * 创建视频任务
     */
    public final static String createMedia = "api/NewMedia/mediaCreate";
    /**
     * 获取媒体地址和key
     */
    public final static String getMediaUrlAndKey = "api/NewMedia/getMediaUrlAndKey";
    /**
     * 非主观题报告
     */
    public final static String getNormalPaperReport = "user/exercise/getNormalPaperReport";
    /**
     * 练习作答记录
     */
    public final static String getPracticeExerRecord = "record/ExerciseRecord/getPracticeExerRecord";

    /**
     * The remaining constants carry no doc comments. Most follow the same module/controller/method
     * shape as the paths above.
     */
    public final static String finishResponse = "mock/Mockaicheck/finishResponse";
    public final static String doExercise = "user/exercise/doExercise";
    public final static String submitPaperRecord = "user/exercise/submitPaperRecord";
    public final static String getPurchaseStatus = "correcting/manual/getPurchaseStatus";
    public final static String getPracticeDetail = "workbook/practicedetail/getPracticeDetail";
    public final static String getUseRecordComment = "mock/Aicheckfornwn/getUseRecordComment";
    /**
     * The only path here under mock/exercise. The other mock report and submit paths use
     * mock/submit, mock/Aicheck or mock/Aicheckfornwn.
     */
    public final static String getMockPaperReport = "mock/exercise/getMockPaperReport";
    public final static String getManualCorrectReport = "correcting/manual/getManualCorrectReport";
    public final static String getTssWorkInfo = "workbook/practicequestion/getTssWorkInfo";
    /**
     * Like the homework paths, this one has two segments rather than three.
     */
    public final static String multiGetQuestions = "question/mget";
    /**
     * Sits under mock/submit alongside submitCardRecord, submitMockPaper and getMockPaperBlocks.
     * getPaperQuestionsJsonV2 and getMockPaperQuestionsJson hold the identical string.
     */
    public final static String getQuestionInfoByQr = "mock/submit/getQuestionInfoByQR";
}
