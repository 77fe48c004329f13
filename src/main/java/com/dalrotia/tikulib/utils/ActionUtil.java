/*
 * Gathers static helpers that start the app's screens. Each builds an Intent or Bundle with the
 * extras its target activity reads, or an ARouter route, and launches it from the given Context,
 * Activity or Fragment. The camera, crop and gallery helpers use startActivityForResult with fixed
 * request codes 10001, 10002 and 10003, so the calling screen's onActivityResult must check those
 * same numbers. Some launches set shared state first: imageSearchResultAnalysis stores its data in
 * a static field of SearchResult, and the learning package helpers call
 * ExerciseInitUtil.initModuleExercise before starting. refreshMockIndexPage posts an EventBus
 * event instead of opening a screen.
 */
package com.dalrotia.tikulib.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrotia.books.activity.AiExerciseScoreReportActivity;
import com.dalrotia.books.activity.ExerciseScoreReportActivity;
import com.dalrotia.lib_share.fragment.ShareSelectDialogFragment;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.shenlun.ShenLunNotesBeforeArgument;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.correction.MyBuyCorrectResponseBean;
import com.dalrotia.tikulib.beans.searchresult.SearchResult;
import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.events.MockJoinedExamEvent;
import com.dalrotia.tikulib.http.HttpCompatFragment;
import com.dalrotia.tikulib.learningpackage.activitys.GetLearnCodeActivity;
import com.dalrotia.tikulib.learningpackage.activitys.LearnPackageDetailActivity;
import com.dalrotia.tikulib.learningpackage.activitys.LearnPdfShowActivity;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.sdk.TikuSdkConfig;
import com.dalrotia.tikulib.view.activity.DataContrastActivity;
import com.dalrotia.tikulib.view.activity.DataReportActivity;
import com.dalrotia.tikulib.view.activity.DocumentShowActivity;
import com.dalrotia.tikulib.view.activity.MyCorrectionActivity;
import com.dalrotia.tikulib.view.activity.NormalWebActivity;
import com.dalrotia.tikulib.view.activity.evaluate.MixedEvaluateNotesBeforeActivity;
import com.dalrotia.tikulib.view.activity.evaluate.XingceEvaluateNotesBeforeActivity;
import com.dalrotia.tikulib.view.activity.mockExam.MockExamListActivity;
import com.dalrotia.tikulib.view.activity.mycorrect.MyBuyCorrectListItemDetailAty;
import com.dalrotia.tikulib.view.activity.search.ImageSearchResultPage;
import com.dalrotia.tikulib.view.activity.search.TextSearchResultPage;
import com.dalrotia.tikulib.view.activity.youke.CouPonActivity;
import com.dalrotia.tikulib.view.activity.youke.CourseListActivity;
import com.dalrotia.tikulib.view.activity.youke.LiveWebViewNewActivity;
import com.dalrotia.tikulib.view.activity.youke.MyCourseActivity;
import com.dalrotia.tikulib.view.activity.youke.TLocalDownLoadActivity;
import com.dalrotia.tikulib.view.activity.youke.YoukeGoodsDetailActivity;
import com.dalrotia.tikulib.view.widget.youke.VideoPlayYouKeActivity;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.FileUtils;
import unnamed.LogUtils2;
import unnamed.PageLauncher;
import unnamed.SignUtils;

public class ActionUtil {

    /**
     * 创建进行试题分析的bundle
     */
    public static Bundle createBundleByQuestionAnalysisArg(QuestionAnalysisArgument argument) {
        // Copies the analysis argument into the extras both search result pages receive;
        // textSearchResultAnalysis adds question_message on top of this same bundle.
        Bundle bundle = new Bundle();
        bundle.putSerializable("question_ids", argument.getItems());
        bundle.putInt("origin", argument.getOrigin());
        bundle.putInt("question_count", argument.getQuestionCount());
        bundle.putInt("begin_position", argument.getBeginPosition());
        bundle.putBoolean("is_quwei_mock", argument.isQuweiMock());
        bundle.putBoolean("is_evaluate", argument.isEvaluate());

        return bundle;
    }

    /**
     * 创建剪切对应的intent
     *
     * @param sourceUri 图片源uri
     * @param destinationActivity 裁剪页面Class
     */
    public static Intent createIntentForCrop(Uri sourceUri, Context context, Class destinationActivity) {
        // The output name carries the current time in milliseconds, so each crop writes a new file
        // in the cache directory rather than overwriting the last one; the crop screen reads both
        // uris from crop_source and crop_destination.
        Uri destinationUri = Uri.fromFile(new File(SystemUtils.getCachePath(context),
                System.currentTimeMillis() + "_cropped.jpg"));
        Intent intent = new Intent(context, destinationActivity);
        intent.putExtra("crop_source", sourceUri);
        intent.putExtra("crop_destination", destinationUri);
        return intent;
    }

    /**
     * 创建进入系统图库的Intent
     * @return intent
     */
    public static Intent createIntentForSystemGallery() {
        Intent intent = new Intent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {
                    "image/jpeg",
                    "image/png"
            });
        }

        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        return intent;
    }

    /**
     * 创建系统相机输出的Uri
     * @param fragmentActivity Activity
     * @param filepath 文件路径
     * @return uri
     */
    public static Uri createUriForSystemCamera(FragmentActivity fragmentActivity, String filepath) {
        Uri destinationUri;
        File photoFile = new File(filepath);

        // getParentFile is dereferenced, so filepath must contain a directory part; missing
        // directories are created before the camera writes there.
        if (!photoFile.getParentFile().exists()) {
            photoFile.getParentFile().mkdirs();
        }

        // Below API 24 a plain file uri is handed to the camera. From API 24 file uris may not be
        // passed to other apps, so the photo path is registered as a new MediaStore row, and that
        // row's content uri is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            destinationUri = Uri.fromFile(photoFile);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
            Uri uri = fragmentActivity.getApplication().getContentResolver().
                    insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            destinationUri = uri;
        }
        return destinationUri;
    }

    /**
     * 切图
     * @param sourceUri 图片源uri
     * @param fragment 发起界面Fragment
     * @param destination 目标界面Class
     */
    public static void crop(Uri sourceUri, Fragment fragment, Class destination) {
        // 10002 is the crop request code; started through the fragment, the result reaches the
        // fragment's onActivityResult, while the overload below delivers it to the activity.
        fragment.startActivityForResult(createIntentForCrop(sourceUri, fragment.getContext(), destination), 10002);
    }

    /**
     * 切图
     * @param sourceUri 图片源uri
     * @param fragmentActivity 发起界面
     * @param destination 目标界面
     */
    public static void crop(Uri sourceUri, FragmentActivity fragmentActivity, Class destination) {
        fragmentActivity.startActivityForResult(createIntentForCrop(sourceUri, fragmentActivity, destination), 10002);
    }

    /**
     * 调系统相机
     * @param photoFilepath 拍照图片存放路径
     */
    public static void startSystemCamera(FragmentActivity fragmentActivity, String photoFilepath) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full-size photo to the uri in EXTRA_OUTPUT, so the caller finds
        // the image at photoFilepath rather than in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createUriForSystemCamera(fragmentActivity, photoFilepath));
        fragmentActivity.startActivityForResult(intent, 10001);
    }

    /**
     * 调系统相机
     * @param photoFilepath 拍照图片存放路径
     */
    public static void startSystemCamera(Fragment fragment, String photoFilepath) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The fragment's host activity supplies the content resolver, so the fragment must be
        // attached when this runs.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createUriForSystemCamera(fragment.getActivity(), photoFilepath));
        fragment.startActivityForResult(intent, 10001);
    }

    /**
     * 进系统图库选图
     */
    public static void pickFromGallery(FragmentActivity fragmentActivity) {
        // 10003 is the gallery request code; the picked image uri comes back as the result
        // intent's data.
        fragmentActivity.startActivityForResult(createIntentForSystemGallery(), 10003);
    }

    public static void pickFromGallery(Fragment fragment) {
        fragment.startActivityForResult(createIntentForSystemGallery(), 10003);
    }

    /**
     * 把图片复制到系统相册里
     */
    public static void notifySystemGallery(Context context, Uri uri) {
        // Any exception inside is logged and swallowed, so callers get no signal when the gallery
        // was not updated.
        try {
            if (uri != null) {
                // Only a uri whose path names an existing local file goes further; a null uri, an
                // empty path or a missing file returns silently.
                String filePath = uri.getPath();
                if(TextUtils.isEmpty(filePath)){
                    return;
                }
                if (!FileUtils.isFileExist(filePath)) {
                    return;
                }
                // insertImage adds a copy of the image to the media store under the file's name,
                // then the scan broadcast asks the media scanner to index the original uri.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), uri.getPath(), new File(uri.getPath()).getName(), null);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
        } catch (Exception e) {
            LogUtils2.logError("通知刷新相册异常" + e);
            e.printStackTrace();
        }
    }

    /**
     * 模考首页刷新
     */
    public static void refreshMockIndexPage() {
        // Subscribers to MockJoinedExamEvent on the default EventBus tell this refresh apart by
        // the refresh_mock_index type; a subscriber not registered at post time does not receive
        // it.
        MockJoinedExamEvent mockJoinedExamEvent = new MockJoinedExamEvent();
        mockJoinedExamEvent.setMockRefreshType("refresh_mock_index");
        EventBus.getDefault().post(mockJoinedExamEvent);
    }

    /**
     * 跳转服务详情
     */
    public static void youKeGoodsDetail(Context context, String spu_id) {
        // A null or empty spu_id returns without opening anything.
        if (TextUtils.isEmpty(spu_id))
            return;
        Intent intent = new Intent(context, YoukeGoodsDetailActivity.class);
        intent.putExtra("spu_id", spu_id);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // e.g. the routed service's application context
        context.startActivity(intent);
    }

    /**
     * 挑战密卷演练到答题页面
     */
    public static void doPracticeFromMockPaper(Context context, String id, int paperId, String key,
                                               int isStruc, int attribute, String mockUnitId) {
        // Delegates with startTime and endTime both 0.
        doPracticeFromMockPaper(context, id, paperId, key, isStruc,attribute, 0, 0, mockUnitId);
    }


    /**
     * 挑战密卷演练到答题页面
     *
     */
    public static void doPracticeFromMockPaper(Context context, String id, int paperId, String key,
                                               int isStruc, int attribute,long startTime,
                                               long endTime, String mockUnitId) {
        Intent intent = new Intent(context, CoverActivity.class);
        // practice_type 3 and origin 3 together mark this launch for CoverActivity as a mock paper
        // practice.
        intent.putExtra("practice_type", 3);
        intent.putExtra("paper_id", paperId);
        intent.putExtra("mock_id", id);
        intent.putExtra("mock_subject_id", key);
        intent.putExtra("origin", 3);
        intent.putExtra("attribute", attribute);
        intent.putExtra("start_time", startTime);
        intent.putExtra("end_time", endTime);
        intent.putExtra("mock_unit_id", mockUnitId);
        context.startActivity(intent);
    }

    /**
     * 测评解析页面跳转
     */
    public static void xingceEvaluateFromNotesBeforeAty(XingceEvaluateNotesBeforeActivity activity, DoPaperArgument argument) {
        // The practice type is carried over from the intent that opened the notes screen,
        // defaulting to 4 when absent, so the practice screen runs in the same mode the caller was
        // started with.
        int lastPracticeType = activity.getIntent().getIntExtra("practice_type", 4);
        Intent intent = new Intent(activity, PracticeActivity.class);
        intent.putExtra("practice_type", lastPracticeType);
        intent.putExtra("paper_practice_arguments", argument);
        activity.startActivity(intent);
    }

    /**
     * 混合测评解析页面跳转
     */
    public static void mixedEvaluateFromNotesBeforeAty(MixedEvaluateNotesBeforeActivity activity, DoPaperArgument argument) {
        Intent intent = new Intent(activity, PracticeActivity.class);
        // Mixed evaluation uses practice_type 5 whatever the calling intent held.
        intent.putExtra("practice_type", 5);
        intent.putExtra("paper_practice_arguments", argument);

        activity.startActivity(intent);
    }

    /**
     * AI练习到答题页面
     */
    public static void doPracticeFromAiBook(Context context, DoBookArgument argument) {
        Intent intent = new Intent(context, PracticeActivity.class);
        // Type 6 separates AI practice from the plain book practice (type 0) below; both pass the
        // argument under book_practice_arguments.
        intent.putExtra("practice_type", 6);
        intent.putExtra("book_practice_arguments", argument);
        // setFlags replaces any earlier flags with NEW_TASK, which lets this start from a
        // non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 练习到答题页面
     */
    public static void doPracticeFromBook(Context context, DoBookArgument argument) {
        Intent intent = new Intent(context, PracticeActivity.class);
        intent.putExtra("practice_type", 0);
        intent.putExtra("book_practice_arguments", argument);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 分享选择框
     */
    public static void jumpShare(String filePath, FragmentManager fragmentManager) {
        // The share dialog opens only for an existing file; otherwise a toast reports that the
        // file does not exist. The content type is sent as PDF whatever the file is.
        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExist(filePath)) {
            ShareSelectDialogFragment fragment = new ShareSelectDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("file_path", filePath);
            bundle.putString("content_type", "application/pdf");
            fragment.setArguments(bundle);
            fragment.show(fragmentManager, "shareSelectDialogFragment");
        } else {
            ToastUtils.showToast(UIUtils.getString(R.string.file_does_not_exist));
        }
    }

    /**
     * 查看题目 -- 以图搜题
     */
    public static void imageSearchResultAnalysis(Activity activity, QuestionAnalysisArgument argument, String imageSearchResultData) {
        Bundle bundle = createBundleByQuestionAnalysisArg(argument);

        // The search result data goes through a static field rather than the intent, so it must be
        // set before startActivity for the page to read it.
        SearchResult.imageSearchResultData = imageSearchResultData;

        Intent intent = new Intent(activity, ImageSearchResultPage.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Finishing the calling activity removes it from the back stack, so Back from the result
        // page skips it.
        activity.finish();
    }

    /**
     * 查看题目 -- 文字搜题
     */
    public static void textSearchResultAnalysis(Context context, QuestionAnalysisArgument argument, String questionMessage) {
        Bundle bundle = createBundleByQuestionAnalysisArg(argument);
        bundle.putString("question_message", questionMessage);

        Intent intent = new Intent(context, TextSearchResultPage.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 进Rank页面
     */
    public static void toEvaluateRank(String examineId, String positionId) {
        // The rank screen is reached through its ARouter route path, with both ids passed as
        // string extras.
        ARouter.getInstance().build("/exercise/evaluate/rank")
                .withString("examine_id", examineId)
                .withString("position_id", positionId)
                .navigation();
    }

    /**
     * 进学习包详情页面
     */
    public static void toLearnPackageDetail(Context context, int packageId) {
        // Called before startActivity, with 2 here and 3 in toYoukeLearnPackageDetail, so the
        // module is set up before the detail screen opens.
        ExerciseInitUtil.initModuleExercise(2);
        Bundle bundle = new Bundle();
        bundle.putInt("package_id", packageId);
        Intent intent = new Intent(context, LearnPackageDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 学习包
     */
    public static void toGetLearnCodeActivity(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets this call run from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, GetLearnCodeActivity.class);
        context.startActivity(intent);
    }

    public static void toNwnExercisePage(Context context, String from, String paperId, String from_string) {

    }

    /**
     * 进学习包详情页面
     */
    public static void toYoukeLearnPackageDetail(Context context, String course_id, String record_id, int packageId, String componentName, boolean has_detail) {
        ExerciseInitUtil.initModuleExercise(3);
        Bundle bundle = new Bundle();
        // record_id is stored under the key order_id and course_id under courseId; the detail
        // screen must read those exact key names.
        bundle.putInt("skip_from_type", 3);
        bundle.putInt("package_id", packageId);
        bundle.putString("learn_package_name", componentName);
        bundle.putBoolean("learn_package_has_detail", has_detail);
        bundle.putString("courseId", course_id);
        bundle.putString("order_id", record_id);
        Intent intent = new Intent(context, LearnPackageDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转游客直播回放
     */
    public static void toYoukeVideoPlay(Context context) {
        Intent intent = new Intent(context, VideoPlayYouKeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转课程列表
     *
     * @param cid        课程id
     * @param courseName 课程名称
     */
    public static void toCourseDetail(Context context, String cid, String courseName) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putString("course_name", courseName);
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 直播页面
     */
    public static void to19LivePlay(Context context, String fromString, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("from_string", fromString);
        Intent intent = new Intent(context, LiveWebViewNewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转我的课程
     */
    public static void toMyCoursePage(Context context, String from) {
        Intent intent = new Intent(context, MyCourseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转优惠券详情web页，url后拼接手机号、签名和appid
     */
    public static void toCouponDetailAty(Context context, String url) {
        // The suffix starts with &, so url must already contain a query string. For a url ending
        // in ?id=1 the page gets ?id=1&phone=...&sign=...&appid=...&platform=Android. The sign
        // value is the lowercased hash of the login phone followed by a fixed string.
        String suffix = "&phone=" + LoginUtils.getLoginPhone() + "&sign=" + SignUtils.hash(LoginUtils.getLoginPhone() + "COUPON_SIGN_KEY_PLACEHOLDER").toLowerCase() + "&appid=" + TikuSdkConfig.getAppId() + "&platform=" + "Android";
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // The key is used exactly as spelled here, and the receiving screen must read the same
        // string.
        bundle.putString("to_web_rul", url + suffix);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转我的优惠券
     */
    public static void toCouponListAty(Context context) {
        Intent intent = new Intent(context, CouPonActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转pdf页
     */
    public static void toPdfView(Activity context, CourseListBean courseListBean) {
        Intent intent = new Intent(context, DocumentShowActivity.class);
        intent.putExtra("pdf_course_list", courseListBean);
        context.startActivity(intent);
    }

    public static void toLearnPdfActivity(Context context, ComponentModel nwnComponentBean) {
        Intent intent = new Intent(context, LearnPdfShowActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("nwn_component", nwnComponentBean);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    /**
     * 跳转我的纠错
     */
    public static void toMyCorrect(Context context) {
        Intent intent = new Intent(context, MyCorrectionActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转模考大赛详情
     */
    public static void toMockExamDetails(Context context, String examId) {
        Intent intent = new Intent(context, MockExamListActivity.class);
        intent.putExtra("exam_id",examId);
        context.startActivity(intent);
    }


    /**
     * 跳转本地下载列表
     */
    public static void toLocalDownload(Context context) {
        Intent intent = new Intent(context, TLocalDownLoadActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转立即使用页面 - 服务详情（从模考进入）
     */
    public static void goodsDetailFromMock(Context context, String spu_id) {
        // Empty or null spu_id returns early, as in youKeGoodsDetail.
        if (TextUtils.isEmpty(spu_id))
            return;
        Intent intent = new Intent(context, YoukeGoodsDetailActivity.class);
        intent.putExtra("spu_id", spu_id);
        // from_string is put as a boolean here, while to19LivePlay puts from_string as a String.
        // Unlike youKeGoodsDetail, no NEW_TASK flag is added, so context should be an Activity.
        intent.putExtra("from_string", true);
        context.startActivity(intent);
    }

    /**
     * 申论点评
     */
    public static void mockShenlunNotesBefore(AppCompatActivity aty, ShenLunNotesBeforeArgument doPaperArgument) {
        Intent intent = new Intent(aty, CoverActivity.class);
        intent.putExtra("shenlun_notesbefore_arg", doPaperArgument);
        // Same target and argument key as toMockShenlunCoverActivity, plus origin 4.
        intent.putExtra("origin", 4);
        aty.startActivity(intent);
    }

    public static void myBuyCorrectListItemDetail(FragmentActivity fragmentActivity, MyBuyCorrectResponseBean.ListBean listBean) {
        Intent intent = new Intent(fragmentActivity, MyBuyCorrectListItemDetailAty.class);
        intent.putExtra("list_beans", listBean);
        fragmentActivity.startActivity(intent);
    }

    /**
     * 跳转数据报告
     */
    public static void dataReport(Context context, int dataReportType, String from) {
        Bundle bundle = new Bundle();
        // The report type goes under the data_report_activity key.
        bundle.putInt("data_report_activity", dataReportType);
        bundle.putString("from", from);
        Intent intent = new Intent(context, DataReportActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转数据对比
     *
     * @param requestCode    requestCode
     */
    public static void changeCompareObj(AppCompatActivity activity, String dataReportFlag, String examIdOrTime, int requestCode) {
        Intent changeIntent = new Intent(activity, DataContrastActivity.class);
        changeIntent.putExtra("data_report_flag", dataReportFlag);
        // examIdOrTime travels under the exam_id key whichever of the two it holds; the result
        // comes back to the activity under the caller's requestCode.
        changeIntent.putExtra("exam_id", examIdOrTime);
        activity.startActivityForResult(changeIntent, requestCode);
    }

    public static void changeCompareObj(HttpCompatFragment fragment, String dataReportFlag, String examIdOrTime, int requestCode) {
        Intent changeIntent = new Intent(fragment.getContext(), DataContrastActivity.class);
        changeIntent.putExtra("data_report_flag", dataReportFlag);
        changeIntent.putExtra("exam_id", examIdOrTime);
        // Started through the fragment so the result reaches the fragment's onActivityResult
        // rather than its host activity's.
        fragment.startActivityForResult(changeIntent, requestCode);
    }

    /**
     * 跳转申论封面页
     */
    public static void toMockShenlunCoverActivity(AppCompatActivity aty, ShenLunNotesBeforeArgument doPaperArgument) {
        Intent intent = new Intent(aty, CoverActivity.class);
        // No origin extra is added here, unlike mockShenlunNotesBefore.
        intent.putExtra("shenlun_notesbefore_arg", doPaperArgument);
        aty.startActivity(intent);
    }

    /**
     * 跳转练习成绩报告页面
     */
    public static void exerciseBookScoreReport(Context context, BookScoreReportArgument argument) {
        Intent intent = new Intent(context, ExerciseScoreReportActivity.class);
        intent.putExtra("exercise_score_report_arg", argument);
        context.startActivity(intent);
    }

    /**
     * 跳转ai练习成绩报告页面
     */
    public static void exerciseAIBookScoreReport(Context context, BookScoreReportArgument argument) {
        Intent intent = new Intent(context, AiExerciseScoreReportActivity.class);
        // Same argument key as exerciseBookScoreReport, but the AI report screen is opened.
        intent.putExtra("exercise_score_report_arg", argument);
        context.startActivity(intent);
    }

    /**
     * 查看大图
     */
    public static void viewImageDetail(Context context, List<String> list, int position) {
        // Opens the image pager on list, starting at index position.
        PageLauncher.openImagePager(context, list, position);
    }
}
