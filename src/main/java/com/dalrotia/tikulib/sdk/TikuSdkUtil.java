/*
 * Static entry point through which a host app embeds the question-bank module. initQuestion stores
 * the Application, sets up logging, the ObjectBox store, ARouter and downloads, and initSdkInfo
 * stores the app id, channel and product that getTokenData later sends when it fetches a user
 * token by phone. The navigation methods read shared static state: most check the visitor flag and
 * its callback, while the exam-scoped ones first need a stored user exam id and otherwise call
 * addExam. Listener setters either keep the share-button listener here or forward to the
 * TikuSdkManager singleton.
 */
package com.dalrotia.tikulib.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrotia.books.bean.TeacherRecommendBean;
import com.dalrotia.exercise.share.SHARE_PLATFORM;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.report.PaperReportActivity;
import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.MyObjectBox;
import com.dalrotia.tikulib.beans.UserInfoBeans;
import com.dalrotia.tikulib.enums.MockOrigin;
import com.dalrotia.tikulib.http.HttpConstants;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.interfaces.OnShareBtnClickListener;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.sdk.activity.TikuSdkChoosePositionActivity;
import com.dalrotia.tikulib.sdk.activity.TikuSdkMockPageActivity;
import com.dalrotia.tikulib.sdk.activity.TikuSdkRealPaperActivity;
import com.dalrotia.tikulib.sdk.event.TikuSdkCheckUserExam;
import com.dalrotia.tikulib.sdk.fragment.TikuSdkHomeFragment;
import com.dalrotia.tikulib.sdk.interfaces.VisitorModeCallBack;
import com.dalrotia.tikulib.sdk.util.TikuSdkActionUtil;
import com.dalrotia.tikulib.sdk.util.TikuSdkYoukeGoodsUtil;
import com.dalrotia.tikulib.userinfo.UserInfoBean;
import com.dalrotia.tikulib.utils.AppUtils;
import com.dalrotia.tikulib.utils.ExerciseInitUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.NetUtils;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.utils.SystemUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.utils.downloadutils.DownloadController;
import com.dalrotia.tikulib.view.activity.CaptureActivity;
import com.dalrotia.tikulib.view.activity.DataReportActivity;
import com.dalrotia.tikulib.view.activity.MainOldExamActivity;
import com.dalrotia.tikulib.view.activity.MyCorrectionActivity;
import com.dalrotia.tikulib.view.activity.exercisebook.ExerciseBookshelfActivity;
import com.dalrotia.tikulib.view.activity.exerciserecord.ErrorExerciseRecordActivity;
import com.dalrotia.tikulib.view.activity.exerciserecord.ExerciseRecordActivity;
import com.dalrotia.tikulib.view.activity.mockExam.MockExamDetailActivity;
import com.dalrotia.tikulib.view.activity.mycollect.MyCollectListActivity;
import com.dalrotia.tikulib.view.activity.search.TextSearchQuestionActivity;
import com.dalrotia.tikulib.view.activity.wrong.WrongQuePagerActivity;
import com.dalrotia.tikulib.view.activity.youke.MyCourseActivity;
import com.dalrotia.tikulib.view.activity.youke.TLocalDownLoadActivity;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.pelvavex.router.RouterRegister;

import io.objectbox.BoxStore;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.AppEnvironment;
import unnamed.JsonUtils;
import unnamed.ApiUrls;
import unnamed.PracticeRecordStore;
import unnamed.PermissionHelper;
import unnamed.ToastUtils3;
import unnamed.PageLauncher;
import unnamed.DialogHelper2;
import unnamed.PermissionRationale;
import unnamed.PermissionNames;
import unnamed.PracticeNavigator;
import unnamed.AppConfig;
import unnamed.ShareManager;
import unnamed.ApiCaller;

@Keep
public class TikuSdkUtil {
    /**
     * Page codes for toExercisePage: each value 1 to 9 matches one case in its switch, and any
     * other value opens nothing.
     */
    public static final int    SKIP_TYPE_MY_PAPER = 1;
    public static final int    SKIP_TYPE_RECORD   = 2;
    public static final int    SKIP_TYPE_DOWNLOAD = 3;
    public static final int    SKIP_DATA_REPORT   = 4;
    public static final int    SKIP_MY_COURSE     = 5;
    public static final int    SKIP_MY_CORRECT    = 6;
    public final static int    SKIP_MY_EXERCISEBOOKSHELF =7;
    public final static int    SKIP_MY_MAINOLDEXAM = 8;
    public final static int    SKIP_TYPE_MYWRONG_PAPER = 9;

    /**
     * Guards initXunfei so the speech engine is set up at most once per process; it becomes true
     * before the init call, so a failed init is not retried.
     */
    public static boolean isXunfeiInit = false;
    // 上次请求token的时间
    public static long            exitTime;
    /**
     * In-memory copy of the phone used for token requests; while it is empty, getUserPhone falls
     * back to the value saved in preferences.
     */
    public static String          userPhone          = "";
    public static  OnShareBtnClickListener onShareBtnClickListener; // 试卷详情页分享按钮被点击监听器

    // 上下文
    public static Application mApplication;

    /**
     * Visitor mode only blocks a guarded screen when visitorModeCallBack is also set; with the
     * flag on and no callback, those screens still open.
     */
    public static boolean visitorMode = false;

    /**
     * Receives onVisitorModeWarning in place of opening a guarded screen; set to null to switch
     * the warnings off.
     */
    @Keep
    public static VisitorModeCallBack visitorModeCallBack;

    /**
     * 返回试题首页
     */
    @Keep
    public static TikuSdkHomeFragment getTikuHomeFragment() {
        // Returns a new fragment on each call; nothing is cached here.
        return TikuSdkHomeFragment.newInstance();
    }

    /**
     * 跳转到习题册详情
     */
    @Keep
    public static void exersiceBookDetail(Context context, String bookId) {
        PracticeNavigator.openBookDetail(context, bookId);
    }

    /**
     * 习题册做题，已做完则进入报告页
     */
    @Keep
    public static void exersiceBookDoPractice(Context context, TeacherRecommendBean bean) {
        // The origin label is set on the book argument before the branch, so the report path and
        // the practice path both carry it.
        DoBookArgument doBookArgument = bean.getDoBookArgument();
        doBookArgument.setFromWhere(context.getString(R.string.exercise_list_detial));
        // A book counts as finished when done is at least total, e.g. 20 of 20, or 0 of 0 for an
        // empty book, and then a report opens instead of practice.
        if (bean.getDone_count() >= bean.getTotal_count()) {
            BookScoreReportArgument reportArgument = bean.getReportArgument();
            reportArgument.setDoBookArgument(doBookArgument);
            // Practice pattern 1 opens the book report and 2 the paper-style report; any other
            // code only shows the upgrade toast.
            if (bean.getPractice_pattern() == 1) {
                PracticeNavigator.openBookReport(context, reportArgument);
            } else if (bean.getPractice_pattern() == 2) {
                PracticeNavigator.openBookPaperReport(context, reportArgument);
            } else {
                // 不支持的练习模式，提示升级
                ToastUtils3.show(context.getResources().getString(R.string.exercise_please_update_new_version));
            }
            // Returning here keeps a finished book from also starting practice below.
            return;
        }
        // Same pattern codes as the report branch: 1 starts book practice, 2 opens subjective
        // practice with a new empty DoPaperArgument.
        if (bean.getPractice_pattern() == 1) {
            PracticeNavigator.startBookPractice(context, doBookArgument);
        } else if (bean.getPractice_pattern() == 2) {
            PageLauncher.openZhuGuanEBookPractice(context, doBookArgument, new DoPaperArgument());
        } else {
            ToastUtils3.show(context.getResources().getString(R.string.exercise_please_update_new_version));
        }
    }

    /**
     * 跳转到扫一扫
     */
    public static void toScanPage(Activity activity) {
        // The network check comes first; with no data connection only a toast is shown, and
        // neither the visitor check nor the permission request runs.
        if (NetUtils.hasDataConnection(UIUtils.getContext())) {
            if (isVisitorMode() && getVisitorModeCallBack() != null) {
                getVisitorModeCallBack().onVisitorModeWarning();
            } else {
                // The camera permission must be granted before the scanner activity starts; the
                // start happens inside the granted callback, launched from the given activity.
                PermissionHelper.with(activity).request().permission(Manifest.permission.CAMERA).rationale(new PermissionRationale()).onGranted(data -> {
                        Intent intent = new Intent(activity, CaptureActivity.class);
                        activity.startActivity(intent);
                }).onDenied(data -> {
                        // A denial shows the rationale dialog only when it is permanent; an
                        // ordinary denial ends silently. Permission names are joined with no
                        // separator into the message.
                        if (PermissionHelper.hasPermanentlyDenied(activity, data)) {
                            List<String> names = PermissionNames.getPermissionNames(activity, data);
                            String message = activity.getApplicationContext().getString(R.string.message_permission_rationale, TextUtils.join("", names));
                            DialogHelper2.instance().showRationaleDialog(message, activity);
                        }
                }).start();
            }
        } else {
            ToastUtils.showToast(activity.getApplicationContext().getString(R.string.check_net_work));
            return;
        }
    }

    /**
     * 跳转到搜索
     */
    public static void toSearchActivity(Activity activity) {
        // Same visitor guard as toScanPage but with no network check, so the search page opens
        // offline too.
        if (isVisitorMode() && getVisitorModeCallBack() != null) {
            getVisitorModeCallBack().onVisitorModeWarning();
        } else {
            Intent intent = new Intent(activity, TextSearchQuestionActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到选择身份界面
     */
    public static void toSelectPosition(Activity activity) {
        // Visitor guard as above; otherwise opens position selection.
        if (isVisitorMode() && getVisitorModeCallBack() != null) {
            getVisitorModeCallBack().onVisitorModeWarning();
        } else {
            Intent intent = new Intent(activity, TikuSdkChoosePositionActivity.class);
            activity.startActivity(intent);
        }

    }

    /**
     * 跳转到试卷详情页
     *
     * @param activity
     * @param paper_id
     * @param create_time 提交时间
     * @param exam_id
     */
    public static void toPaperDetail(Activity activity, int paper_id, long create_time, String exam_id) {
        // CoverActivity reads these extras: origin is always 1, and create_time is passed under
        // the key submit_time.
        Intent intent = new Intent(activity, CoverActivity.class);
        intent.putExtra("paper_id", paper_id);
        intent.putExtra("exam_id", exam_id);
        intent.putExtra("origin", 1);
        intent.putExtra("submit_time", create_time);
        activity.startActivity(intent);
    }

    /**
     * 进入模考大赛
     *
     * @param activity
     */
    public static void toMockPage(Activity activity) {
        // Visitor guard as above; otherwise opens the mock contest page.
        if (isVisitorMode() && getVisitorModeCallBack() != null) {
            getVisitorModeCallBack().onVisitorModeWarning();
        } else {
            Intent intent = new Intent(activity, TikuSdkMockPageActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 去模考详情
     */
    public static void toMockDetail(Activity activity, String mockId, String examId, String mockUnitId) {
        // No visitor guard here. origin comes from MockOrigin.MAKE_UP_MOCK and from is always
        // empty; MockExamDetailActivity reads these keys.
        Intent intent = new Intent();
        intent.putExtra("origin", MockOrigin.MAKE_UP_MOCK.getValue());
        intent.putExtra("mock_id", mockId);
        intent.putExtra("exam_id", examId);
        intent.putExtra("mock_unit_id", mockUnitId);
        intent.putExtra("from", "");
        intent.setClass(activity, MockExamDetailActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转到真题列表
     *
     * @param activity
     */
    public static void toRealPaper(Activity activity) {
        // This overload opens the real-paper list; the four-argument overload opens one paper.
        if (isVisitorMode() && getVisitorModeCallBack() != null) {
            getVisitorModeCallBack().onVisitorModeWarning();
        } else {
            Intent intent = new Intent(activity, TikuSdkRealPaperActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开真题试卷
     *
     * @param context
     * @param paperId
     * @param paperStatus 0、2：去做题 1：查看报告 3：批改中
     * @param paperName
     */
    @Keep
    public static void toRealPaper(Context context, int paperId, int paperStatus, String paperName) {
        // Without a stored user exam id, the exam is added and the method returns without
        // recording the paper or opening anything.
        String userExamId = LoginUtils.getUserExamId();
        if (TextUtils.isEmpty(userExamId)) {
            TikuSdkActionUtil.addExam(context);
            return;
        }
        // The shared record store is filled before the status switch, so even status 3 or an
        // unknown status replaces the stored paper; e.g. paperId 42 gives origin id "42" and
        // source type 1.
        PracticeRecordStore.getInstance().setOriginId(String.valueOf(paperId));
        PracticeRecordStore.getInstance().setPaperId(paperId);
        PracticeRecordStore.getInstance().setSourceType(1);
        PracticeRecordStore.getInstance().setPaperName(paperName);
        // Status 0 or 2 starts practice, 1 opens the report, 3 shows a grading-in-progress toast,
        // and any other value does nothing.
        switch (paperStatus) {
            case 0:
            case 2:
                TikuSdkActionUtil.doPracticeFromRealPaperWithExtra(context, paperId, userExamId);
                break;
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("origin_id", String.valueOf(paperId));
                bundle.putString("page_name", "试卷");
                Intent intent = new Intent(context, PaperReportActivity.class);
                intent.putExtras(bundle);
                // NEW_TASK lets the start succeed when context is not an Activity, which Android
                // otherwise rejects.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 3:
                ToastUtils.showToast("试卷正在批改中，请稍后");
                break;
            default:
                break;
        }
    }

    /**
     * 初始化日志
     */
    public static void initLogger() {
        AppEnvironment.setupLogger();
    }

    /**
     * 初始化数据库
     */
    public static void initObjectBox() {
        // The store is built with mApplication, so that field must be set first; initQuestion sets
        // it before it calls this method. Only LinkageError is caught here; other exceptions reach
        // the caller.
        try {
        BoxStore  boxStore        = MyObjectBox.builder().androidContext(mApplication).build();
        BoxStoreManager.getInstance().setBoxStore(boxStore);
        } catch (LinkageError e) {
            // ObjectBox's native library is not there for this platform: BoxStoreManager runs without a store.
        }
    }

    /**
     * 初始化试题模块
     *
     * @param application application
     * @param isDebug     isDebug
     */
    @Keep
    public static void initQuestion(Application application, boolean isDebug) {
        // Stored first because initObjectBox and getApplication read it.
        mApplication = application;
        AppEnvironment.setDebugMode(isDebug);
        AppConfig.setReady(true);
        TikuSdkUtil.initLogger();
        TikuSdkUtil.initObjectBox();
        // ARouter logging and debug mode are turned on before ARouter.init, which is the order
        // ARouter needs; in release mode both stay off.
        if (AppEnvironment.isDebugMode()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // Routes are registered before ARouter.init, so they are in place when routing starts.
        RouterRegister.register();
        ARouter.init(application);
        AppConfig.init(application);
        // The download controller takes the same debug flag as the environment.
        DownloadController.getController().initDown(isDebug);
    }

    /**
     * 初始化试题模块
     *
     * @param appId
     * @param channel
     * @param product
     */
    @Keep
    public static void initSdkInfo(String appId, String channel, int product) {
        // Stores app id, channel and product; getTokenData reads the app id and channel, so this
        // must run before the first token request.
        TikuSdkConfig.setInfo(appId, channel, product);
        ExerciseInitUtil.initModuleExercise(product);
    }

    /**
     * 初始化讯飞
     */
    @Keep
    public static void initXunfei() {
        // Check-then-set on a plain static field, meant for calls from a single thread.
        if (!isXunfeiInit) {
            isXunfeiInit = true;
            AppConfig.initSpeech("=YOUR_XUNFEI_APP_ID");
        }
    }

    /**
     * 跳转到试题训练的某一个页面
     *
     * @param context  入口
     * @param pageType 训练模块的某一个页面(提供如下常量):
     *                 SKIP_TYPE_MY_PAPER //1、我的收藏
     *                 SKIP_TYPE_RECORD   // 2、 练习记录
     *                 SKIP_TYPE_DOWNLOAD // 3、 离线下载
     *                 SKIP_DATA_REPORT   // 4、 数据报告
     *                 SKIP_MY_COURSE     // 5、 我的课程
     *                 SKIP_MY_CORRECT    // 6、 我的批改首页
     *                 SKIP_MY_EXERCISEBOOKSHELF    // 7、 我的习题(我的收藏列表)
     *                 SKIP_MY_MAINOLDEXAM // 8、我的组卷
     *                 SKIP_TYPE_MYWRONG_PAPER // 9、我的错题
     */
    @Keep
    public static void toExercisePage(Context context, int pageType) {
        // Same as the three-argument form with no extras.
        toExercisePage(context, pageType, null);
    }

    /**
     * 跳转到试题训练的某一个页面
     *
     * @param context  入口
     * @param pageType 训练模块的某一个页面(提供如下常量):
     *                 SKIP_TYPE_MY_PAPER //1、我的收藏
     *                 SKIP_TYPE_RECORD   // 2、 练习记录
     *                 SKIP_TYPE_DOWNLOAD // 3、 离线下载
     *                 SKIP_DATA_REPORT   // 4、 数据报告
     *                 SKIP_MY_COURSE     // 5、 我的课程
     *                 SKIP_MY_CORRECT    // 6、 我的批改首页
     *                 SKIP_MY_EXERCISEBOOKSHELF    // 7、 我的习题(我的收藏列表)
     *                 SKIP_MY_MAINOLDEXAM // 8、我的组卷
     *                 SKIP_TYPE_MYWRONG_PAPER // 9、我的错题
     * @param bundle 数据
     */
    @Keep
    public static void toExercisePage(Context context, int pageType, Bundle bundle) {
        // The origin is set to 1 before the null check, so it changes even when nothing opens.
        AppConfig.setOrigin(1);
        if (context == null) {
            return;
        }

        String examId = LoginUtils.getUserExamId();
        // With no exam id stored, addExam runs and no page opens; the caller has to call again
        // once an exam exists.
        if (TextUtils.isEmpty(examId)) {
            // 从服务器获取考试id、当前进度、用户基本信息
            TikuSdkActionUtil.addExam(context);
        } else {
            switch (pageType) {
                case SKIP_TYPE_MY_PAPER://1
                    Intent intent_collection = new Intent();
                    intent_collection.setClass(context, MyCollectListActivity.class);
                    // Every case sets NEW_TASK so a non-Activity context can start the page.
                    intent_collection.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Extras are copied only when a bundle is given; null means the page gets
                    // none.
                    if (bundle != null) {
                        intent_collection.putExtras(bundle);
                    }
                    context.startActivity(intent_collection);
                    break;
                case SKIP_TYPE_RECORD:
                    Intent intent = new Intent();
                    intent.setClass(context, ExerciseRecordActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (bundle != null) {
                        intent.putExtras(bundle);
                    }
                    context.startActivity(intent);
                    break;
                case SKIP_TYPE_DOWNLOAD:
                    Intent offlineDownActivityIntent = new Intent(context, TLocalDownLoadActivity.class);
                    offlineDownActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (bundle != null) {
                        offlineDownActivityIntent.putExtras(bundle);
                    }
                    context.startActivity(offlineDownActivityIntent);
                    break;
                case SKIP_DATA_REPORT:
                    Intent intentDataReprt = new Intent(context, DataReportActivity.class);
                    intentDataReprt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (bundle != null) {
                        intentDataReprt.putExtras(bundle);
                    }
                    context.startActivity(intentDataReprt);
                    break;
                case SKIP_MY_COURSE:
                    Intent intentMyCourse = new Intent(context, MyCourseActivity.class);
                    intentMyCourse.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (bundle != null) {
                        intentMyCourse.putExtras(bundle);
                    }
                    context.startActivity(intentMyCourse);
                    break;
                case SKIP_MY_CORRECT:
                    Intent intentMyCorrection = new Intent(context, MyCorrectionActivity.class);
                    intentMyCorrection.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (bundle != null) {
                        intentMyCorrection.putExtras(bundle);
                    }
                    context.startActivity(intentMyCorrection);
                    break;
                case SKIP_MY_EXERCISEBOOKSHELF:
                    Intent intentBookshelf = new Intent(context, ExerciseBookshelfActivity.class);
                    intentBookshelf.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (bundle != null) {
                        intentBookshelf.putExtras(bundle);
                    }
                    context.startActivity(intentBookshelf);
                    break;
                case SKIP_MY_MAINOLDEXAM:
                    Intent intentOldExam = new Intent(context, MainOldExamActivity.class);
                    intentOldExam.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (bundle != null) {
                        intentOldExam.putExtras(bundle);
                    }
                    context.startActivity(intentOldExam);
                    break;
                case SKIP_TYPE_MYWRONG_PAPER:
                    Intent intentWrong = new Intent(context, WrongQuePagerActivity.class);
                    intentWrong.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (bundle != null) {
                        intentWrong.putExtras(bundle);
                    }
                    context.startActivity(intentWrong);
                    break;
                // Unknown page codes are ignored without feedback.
                default:
                    break;
            }
        }

    }

    /**
     * 跳转到错题列表
     *
     * @param context
     * @param classId ||examId ||courseId
     */
    public static void toErrorExerciseRecord(Context context, String classId) {
        // The id goes under the extra key from, whether it is a class, exam or course id.
        Intent intent = new Intent(context, ErrorExerciseRecordActivity.class);
        intent.putExtra("from", classId);
        context.startActivity(intent);
    }

    @Keep
    public static OnShareBtnClickListener getOnShareBtnClickListener() {
        return onShareBtnClickListener;
    }

    @Keep
    public static void setOnShareBtnClickListener(OnShareBtnClickListener onShareBtnClickListener) {
        // Held in a static field until replaced; passing null clears it.
        TikuSdkUtil.onShareBtnClickListener = onShareBtnClickListener;
    }

    /**
     * 切换服务器
     * @param isTesting
     */
    @Keep
    public static void changeServer(boolean isTesting) {
        // Outside debug mode the call has no effect, so a release build stays on its default
        // server.
        if (AppEnvironment.isDebugMode()) {
            if (isTesting) {
                // 使用测试服务器
                HttpConstants.changeServer(true);
                // The test server is switched in both HttpConstants and ApiUrls, and the live SDK
                // is set up again with false.
                ApiUrls.setServerMode(true);
                PelvavexLiveSDK.init(TikuSdkUtil.getApplication(),false);
            }else{
                // 线上服务器
                PelvavexLiveSDK.init(TikuSdkUtil.getApplication(),true);
                // Production also resets both URL holders and sets up the live SDK again, here
                // with true.
                HttpConstants.changeServer(false);
                ApiUrls.setServerMode(false);
            }
        }
    }

    /**
     * 从服务器获取TOKEN信息
     *
     * @param phone 手机号
     */
    @Keep
    public static void getTokenData(String phone) {
            // Throttle: with exitTime 10000 a call at 12500 (2500 ms later) is dropped, while one
            // at 13000 goes ahead. exitTime starts at 0, so the first call always passes.
            if ((System.currentTimeMillis() - exitTime) < 3000) { // 设置3秒内不能重复请求
                return;
            }
            // The time is stamped before the request is sent, so a failed request still blocks
            // retries for 3 s.
            exitTime = System.currentTimeMillis();
            // The phone is saved before the request, so it stays stored even if the request fails.
            setPhone(phone);
            // The request is asynchronous and the callback is the only place the result is
            // handled; the parameters carry OS level, platform, SDK version, device id, app id and
            // channel.
            ApiCaller.enqueue(RetrofitServiceFactory.getNormalApi().getSdkUserToken(phone, String.valueOf(Build.VERSION.SDK_INT),
                                                            "Android", SystemUtils.getSdkVersion(), AppUtils.getDeviseId(),
                                                            TikuSdkConfig.getAppId(), TikuSdkConfig.getChannel(), SystemUtils.getSdkVersion()),
                                        new SimpleCallBack() {
                @Override
                public void onSuccess(Call<String> call, int code, String msg, String data) {
                    // Only code 0 with a non-empty body is handled; any other response is dropped
                    // without clearing anything.
                    if(code == 0 && !TextUtils.isEmpty(data)){
                        UserInfoBeans bean = JsonUtils.fromJson(data, UserInfoBeans.class);
                        if (bean != null) {
                            // Old login data is cleared only after a bean has been parsed, so an
                            // unreadable body keeps the previous user.
                            LoginUtils.clearLoginUserInfo();
                            //保存token
                            String token = bean.getToken();
                            UserInfoBean userInfoBean = bean.getUserinfo();
                            // The token sits on the outer response object and is copied onto the
                            // user info before it is saved.
                            userInfoBean.setToken(token);
                            LoginUtils.saveLoginUserInfo(userInfoBean);
                            // After saving, the exercise module is set up again and the
                            // single-sign-on code is requested for the new user.
                            ExerciseInitUtil.initModuleExercise(TikuSdkConfig.getChannel());
                            // 获取单点登陆所需的信息
                            TikuSdkYoukeGoodsUtil.getInstance().getAuthCode();
                        }
                    }
                }
            });
    }

    /**
     * 从服务器先获取一次token
     * 再判断是否从试卷详情页直接跳过来的
     */
    public static void getTokenWithOtherHand() {
            // getTokenData returns before the response arrives, or returns at once when throttled,
            // so the event below is posted without waiting for a new token.
            getTokenData(getUserPhone());
            EventBus.getDefault().post(new TikuSdkCheckUserExam());
    }

    /**
     * 清空缓存数据
     */
    @Keep
    public static void clearCacheData(){
        // Removes login data, the saved phone, cached box data and module config, and closes the
        // live floating window.
        LoginUtils.clearLoginUserInfo();
        Sputils.remove("user_phone");
        BoxStoreManager.getInstance().clearCache();
        AppConfig.clearData();
        PelvavexLiveSDK.destroyFloatWindow();
    }

    public static void setPhone(String phone) {
        // Saved both in memory and in preferences, so getUserPhone still finds it after the
        // process restarts.
        userPhone = phone;
        Sputils.saveString("user_phone", userPhone);
    }

    public static String getUserPhone() {
        // The in-memory value wins; otherwise the preference value, defaulting to "".
        return !TextUtils.isEmpty(userPhone) ? userPhone : Sputils.getString("user_phone", "");
    }

    /**
     * 获取application
     *
     * @return
     */
    public static Application getApplication() {
        // Lazy fallback for when initQuestion has not run; the value found is cached in
        // mApplication.
        if (mApplication == null) {
            mApplication = getApplicationByReflection();
        }
        return mApplication;
    }

    public static Application getApplicationByReflection() {
        try {
            // ActivityThread.currentApplication is a hidden static method, so it is looked up by
            // name and invoked with a null receiver.
            Class    activityThread = Class.forName("android.app.ActivityThread");
            Object   thread         = activityThread.getMethod("currentApplication").invoke(null, (Object[]) null);
            return (Application)thread;
        } catch (Exception e) {
            // Any reflection failure is only printed, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    @Keep
    public static void setUserStatusListener(TikuSdkManager.UserStatusListener iUserStatusListener) {
        // The listeners set through these methods are kept by the TikuSdkManager singleton, not in
        // this class.
        TikuSdkManager.getInstance().setUserStatusListener(iUserStatusListener);
    }

    @Keep
    public static void setUserNaviListener(TikuSdkManager.UserNaviListener iUserNaviListener) {
        TikuSdkManager.getInstance().setUserNaviListener(iUserNaviListener);
    }

    @Keep
    public static void setShareListener(ShareManager.ShareActionListener shareListener, SHARE_PLATFORM... excludePlatforms) {
        // The excluded platforms are passed on to the manager unchanged.
        TikuSdkManager.getInstance().setShareListener(shareListener, excludePlatforms);
    }

    @Keep
    public static void setStatisticsListener(ShareManager.ShareStartCallback statisticsListener) {
        TikuSdkManager.getInstance().setStatisticsListener(statisticsListener);
    }

    @Keep
    public static void setFeedbackListener(ShareManager.ShareCompleteCallback feedbackListener) {
        TikuSdkManager.getInstance().setFeedbackListener(feedbackListener);
    }

    @Keep
    public static void setMockAnalysisCourseListener(TikuSdkManager.MockAnalysisCourseListener iMockAnalysisCourseListener) {
        TikuSdkManager.getInstance().setMockAnalysisCourseListener(iMockAnalysisCourseListener);
    }

    /**
     * 设置游客模式
     */
    public static void setVisitorMode(boolean visitorMode) {
        // Changes only the flag; the callback set through setVisitorModeCallBack stays as it is.
        TikuSdkUtil.visitorMode = visitorMode;
    }
    /**
     * 获取游客模式状态
     */
    public static boolean isVisitorMode() {
        return visitorMode;
    }

    /**
     * 获取游客模式回调接口
     * @return
     */
    @Keep
    public static VisitorModeCallBack getVisitorModeCallBack() {
        return visitorModeCallBack;
    }

    /**
     * 设置游客模式回调接口
     * @param visitorModeCallBack
     */
    @Keep
    public static void setVisitorModeCallBack(VisitorModeCallBack visitorModeCallBack) {
        // A null callback turns off all visitor guards, whatever the flag says.
        TikuSdkUtil.visitorModeCallBack = visitorModeCallBack;
    }
}
