/*
 * Static helpers that open the practice, analysis, report, cover and image screens, plus a few
 * that post EventBus events to subscribers instead of opening a page. Most methods copy argument
 * objects or single values into an Intent under string keys and start an explicit activity; others
 * go through ARouter paths, chiefly "/exercise/do", where practice_type picks the mode. The image
 * helpers work as a set: captureImage uses createImageUri, pickImage and pickImageFromFragment
 * share buildPickImageIntent, and startCropImage uses buildCropIntent, with results returning to
 * onActivityResult under request codes 10001, 10003 and 10002. Some methods read or write the
 * PracticeRecordStore singleton, so what it holds at call time decides what is passed on.
 * openExerciseDraftPaper hands its data over through static fields of the target activity rather
 * than through the Intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrotia.books.activity.AiExerciseScoreReportActivity;
import com.dalrotia.books.activity.ExerciseBookSubjectiveAnalysisActivity;
import com.dalrotia.books.activity.ExerciseScoreReportActivity;
import com.dalrotia.books.activity.ZhuGuanEBookHFJGActivity;
import com.dalrotia.books.activity.ZhuGuanEBookPracticeActivity;
import com.dalrotia.books.activity.ZhuGuanEBookPracticeActivityTemp;
import com.dalrotia.exercise.R;
import com.dalrotia.helpers.FontSizeEnum;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.AnalysisEditNoteActivity;
import com.dalrotia.practice.activity.BookExerciseWriteCardActivity;
import com.dalrotia.practice.activity.CommentPageActivity;
import com.dalrotia.practice.activity.EDataContrastActivity;
import com.dalrotia.practice.activity.ErrorAnalysisPage;
import com.dalrotia.practice.activity.ErrorAnalysisSdkPage;
import com.dalrotia.practice.activity.ExerciseAnalysisPage;
import com.dalrotia.practice.activity.ExerciseDraftPaperActivity;
import com.dalrotia.practice.activity.ImagePagerActivity;
import com.dalrotia.practice.activity.objectivesheet.WriteAnswerSheetActivity;
import com.dalrotia.practice.activity.report.MockReportActivity;
import com.dalrotia.practice.activity.report.MockSdkReportActivity;
import com.dalrotia.practice.activity.report.MyManualPaperReportActivity;
import com.dalrotia.practice.activity.report.PaperReportActivity;
import com.dalrotia.practice.activity.shenlun.answersheet.ShenLunMockPhotoActivity;
import com.dalrotia.practice.activity.shenlun.base.BaseShenLunHFJGActivity;
import com.dalrotia.practice.activity.shenlun.mock.MockShenLunAnalysisActivity;
import com.dalrotia.practice.activity.shenlun.mock.MockShenLunAnalysisSdkActivity;
import com.dalrotia.practice.activity.shenlun.mock.MockShenLunCameraInputTipsActivity;
import com.dalrotia.practice.activity.shenlun.mock.MockShenLunPracticeActivity;
import com.dalrotia.practice.activity.shenlun.mock.TaskPracticeBookActivity;
import com.dalrotia.practice.activity.shenlun.paper.canwrite.PaperCorrectingActivity;
import com.dalrotia.practice.activity.shenlun.paper.canwrite.PaperShenLunAnalysisActivity;
import com.dalrotia.practice.activity.shenlun.paper.canwrite.PaperShenLunHFJGActivity;
import com.dalrotia.practice.activity.shenlun.paper.readonly.ShenLunAnalysisActivity;
import com.dalrotia.practice.bean.AnalysisEditNoteArgument;
import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.CommentArgument;
import com.dalrotia.practice.bean.CropImageArgument;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.GroupItemDevideByPaperBlocks;
import com.dalrotia.practice.bean.PicInfo;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ShenLunMockPhotoArgument;
import com.dalrotia.practice.bean.shenlun.ShenLunNotesBeforeArgument;
import com.dalrotia.practice.event.DoExerciseEvent;
import com.dalrotia.practice.event.FinishPrePracticeEvent;
import com.dalrotia.practice.widget.dialog.FontSizeDialog;
import com.dalrotia.router.ToModulePageService;
import com.dalrotia.books.activity.RecordVideoAnswerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面跳转管理类<p>
 */
public class PageLauncher {

    /**
     * Opens the answer-card screen for a book exercise. The argument goes under
     * "book_practice_arguments", the same key the "/exercise/do" routes use for books.
     */
    public static void openBookWriteCard(Context context, DoBookArgument bookArguments) {
        Intent intent = new Intent();
        intent.setClass(context, BookExerciseWriteCardActivity.class);
        intent.putExtra("book_practice_arguments", bookArguments);
        // setFlags replaces every flag on the Intent with FLAG_ACTIVITY_NEW_TASK alone. That flag
        // lets a non-Activity Context, such as the application context, start the screen; without
        // it Android rejects such a start.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openExerciseScoreReport(Context context, BookScoreReportArgument arg) {
        Intent intent = new Intent();
        intent.setClass(context, ExerciseScoreReportActivity.class);
        intent.putExtra("exercise_score_report_arg", arg);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Goes through ARouter instead of an explicit class. The "/exercise/do" path serves several
     * modes that are told apart only by practice_type: 0 here, 6 in routeToBookCorrectPractice,
     * and a caller-given value for papers. The context parameter is not passed to navigation().
     */
    public static void routeToDoBookPractice(Context context, DoBookArgument bookArguments) {
        ARouter.getInstance()
                .build("/exercise/do")
                .withInt("practice_type", 0)
                .withSerializable("book_practice_arguments", bookArguments)
                .navigation();
    }

    /**
     * Unpacks the QuestionAnalysisArgument field by field into a Bundle instead of passing the
     * object. openExerciseAnalysis fills the same keys, and openErrorAnalysisSdk fills them plus
     * mock_unit_id, so a receiver that shares keys with those pages sees the same layout.
     */
    public static void openErrorAnalysis(Context context, QuestionAnalysisArgument arg) {
        Bundle b = new Bundle();
        b.putSerializable("question_ids", arg.getItems());
        b.putInt("origin", arg.getOrigin());
        b.putInt("begin_position", arg.getBeginPosition());
        b.putBoolean("is_quwei_mock", arg.isQuweiMock());
        b.putBoolean("is_evaluate", arg.isEvaluate());
        b.putInt("question_count", arg.getQuestionCount());
        // The enabled-type list is put only when ListUtils4.isEmpty reports it non-empty, so
        // otherwise the key is absent rather than empty. getEnabled_type must return an ArrayList,
        // or the cast throws ClassCastException before the page starts.
        if (!ListUtils4.isEmpty(arg.getEnabled_type())) {
            b.putStringArrayList("manual_correct_enable_type", (ArrayList<String>) arg.getEnabled_type());
        }
        b.putString("manual_correct_pay_spu_id", arg.getPay_goods_spu_id());
        b.putInt("mock_id", arg.getMock_id());
        b.putString("record_sub_id", arg.getRecordSubId());
        b.putString("manual_correct_id", arg.getManual_correct_id());
        //只完成了一套
        b.putBoolean("manual_correct_is_one_paper", arg.isManualCorrectOnePaper());
        b.putBoolean("is_manual_correct", arg.isManualCorrectMock());
        b.putString("download_url", arg.getDownload_url());
        b.putString("download_size", arg.getDownload_size());
        b.putString("download_name", arg.getDownload_name());
        b.putString("exam_id", arg.getNativeExamId());
        b.putInt("manual_correct_sold_number", arg.getSold_num());
        b.putString("paper_id", arg.getPaperId());
        b.putInt("correct_status", arg.getCorrectStatus());
        b.putBoolean("is_teacher_correct", arg.isPaperCorrect());
        b.putString("work_id", arg.getWorkId());

        // No NEW_TASK flag is set here, so context must be an Activity; an application context
        // would make startActivity throw.
        Intent intent = new Intent(context, ErrorAnalysisPage.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Posts a DoExerciseEvent with type 0 on the default EventBus. postResumeExerciseEvent posts
     * the same class with type 1, so subscribers can tell the two apart only by that field.
     */
    public static void postStartExerciseEvent() {
        DoExerciseEvent exerciseEvent = new DoExerciseEvent();
        exerciseEvent.type = 0;
        EventBus.getDefault().post(exerciseEvent);
    }

    public static void postResumeExerciseEvent() {
        DoExerciseEvent exerciseEvent = new DoExerciseEvent();
        exerciseEvent.type = 1;
        EventBus.getDefault().post(exerciseEvent);
    }

    public static void postRefreshEvent() {
        // The refresh message carries an empty string and a null payload; only its type is
        // meaningful to subscribers.
        EventBus.getDefault().post(new EventMessage(EventMessage.TYPE_REFRESH,"",null));
    }

    /**
     * Passes the whole argument object, so QuestionAnalysisArgument is serialized into the Intent.
     * The ShenLun analysis launchers below use the same "question_analysis_arg" key.
     */
    public static void openExerciseSubjectiveAnalysis(Context context, QuestionAnalysisArgument arg) {
        Bundle b = new Bundle();
        b.putSerializable("question_analysis_arg", arg);
        Intent intent = new Intent(context, ExerciseBookSubjectiveAnalysisActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Only the start position and the JSON URL are taken from the argument; all other fields are
     * dropped.
     */
    public static void openShenLunAnalysis(Context context, QuestionAnalysisArgument arg) {
        Bundle b = new Bundle();
        b.putInt("begin_position", arg.getBeginPosition());
        b.putString("url", arg.getJsonUrl());
        Intent intent = new Intent(context, ShenLunAnalysisActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Same Bundle keys and values as openErrorAnalysis; only the target activity differs.
     */
    public static void openExerciseAnalysis(Context context, QuestionAnalysisArgument arg) {
        Bundle b = new Bundle();
        b.putSerializable("question_ids", arg.getItems());
        b.putInt("origin", arg.getOrigin());
        b.putInt("begin_position", arg.getBeginPosition());
        b.putBoolean("is_quwei_mock", arg.isQuweiMock());
        b.putBoolean("is_evaluate", arg.isEvaluate());
        b.putInt("question_count", arg.getQuestionCount());
        if (!ListUtils4.isEmpty(arg.getEnabled_type())) {
            b.putStringArrayList("manual_correct_enable_type", (ArrayList<String>) arg.getEnabled_type());
        }
        b.putString("manual_correct_pay_spu_id", arg.getPay_goods_spu_id());
        b.putInt("mock_id", arg.getMock_id());
        b.putString("record_sub_id", arg.getRecordSubId());
        b.putString("manual_correct_id", arg.getManual_correct_id());
        //只完成了一套
        b.putBoolean("manual_correct_is_one_paper", arg.isManualCorrectOnePaper());
        b.putBoolean("is_manual_correct", arg.isManualCorrectMock());
        b.putString("download_url", arg.getDownload_url());
        b.putString("download_size", arg.getDownload_size());
        b.putString("download_name", arg.getDownload_name());
        b.putString("exam_id", arg.getNativeExamId());
        b.putInt("manual_correct_sold_number", arg.getSold_num());
        b.putString("paper_id", arg.getPaperId());
        b.putInt("correct_status", arg.getCorrectStatus());
        b.putBoolean("is_teacher_correct", arg.isPaperCorrect());
        b.putString("work_id", arg.getWorkId());

        Intent intent = new Intent(context, ExerciseAnalysisPage.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Fills the same keys as openErrorAnalysis and adds "mock_unit_id", the one field the SDK
     * variant needs beyond the others.
     */
    public static void openErrorAnalysisSdk(Context context, QuestionAnalysisArgument arg) {
        Bundle b = new Bundle();
        b.putSerializable("question_ids", arg.getItems());
        b.putInt("origin", arg.getOrigin());
        b.putInt("begin_position", arg.getBeginPosition());
        b.putBoolean("is_quwei_mock", arg.isQuweiMock());
        b.putBoolean("is_evaluate", arg.isEvaluate());
        b.putInt("question_count", arg.getQuestionCount());
        if (!ListUtils4.isEmpty(arg.getEnabled_type())) {
            b.putStringArrayList("manual_correct_enable_type", (ArrayList<String>) arg.getEnabled_type());
        }
        b.putString("manual_correct_pay_spu_id", arg.getPay_goods_spu_id());
        b.putInt("mock_id", arg.getMock_id());
        b.putString("record_sub_id", arg.getRecordSubId());
        b.putString("manual_correct_id", arg.getManual_correct_id());
        //只完成了一套
        b.putBoolean("manual_correct_is_one_paper", arg.isManualCorrectOnePaper());
        b.putBoolean("is_manual_correct", arg.isManualCorrectMock());
        b.putString("download_url", arg.getDownload_url());
        b.putString("download_size", arg.getDownload_size());
        b.putString("download_name", arg.getDownload_name());
        b.putString("exam_id", arg.getNativeExamId());
        b.putInt("manual_correct_sold_number", arg.getSold_num());
        b.putString("paper_id", arg.getPaperId());
        b.putInt("correct_status", arg.getCorrectStatus());
        b.putBoolean("is_teacher_correct", arg.isPaperCorrect());
        b.putString("work_id", arg.getWorkId());
        // Put unconditionally, so a null unit id reaches the page as a null string value.
        b.putString("mock_unit_id", arg.getMock_unit_id());

        Intent intent = new Intent(context, ErrorAnalysisSdkPage.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Serializes the whole argument under "question_analysis_arg", as openMockShenLunAnalysis and
     * its SDK variant do.
     */
    public static void openPaperShenLunAnalysis(Context context, QuestionAnalysisArgument arg) {
        Bundle b = new Bundle();
        b.putSerializable("question_analysis_arg", arg);
        Intent intent = new Intent(context, PaperShenLunAnalysisActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * The comment name travels as a separate extra next to the argument object. NEW_TASK lets
     * callers outside an Activity use it.
     */
    public static void openCommentPage(Context context, CommentArgument arguments, String commentName) {
        Intent intent = new Intent();
        intent.setClass(context, CommentPageActivity.class);
        intent.putExtra("comment_arguments", arguments);
        intent.putExtra("comment_name", commentName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same route and extra key as routeToDoBookPractice; only practice_type 6 differs.
     */
    public static void routeToBookCorrectPractice(Context context, DoBookArgument bookArguments) {
        ARouter.getInstance()
                .build("/exercise/do")
                .withInt("practice_type", 6)
                .withSerializable("book_practice_arguments", bookArguments)
                .navigation();
    }

    public static void openMockShenLunAnalysis(Context context, QuestionAnalysisArgument arg) {
        Bundle b = new Bundle();
        b.putSerializable("question_analysis_arg", arg);
        Intent intent = new Intent(context, MockShenLunAnalysisActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Posts a new FinishPrePracticeEvent; what closes or changes is up to its subscribers.
     */
    public static void postFinishPrePracticeEvent() {
        EventBus.getDefault().post(new FinishPrePracticeEvent());
    }

    /**
     * Sends both the book and the paper argument, under the same two keys as the ZhuGuanEBook
     * practice launchers.
     */
    public static void openTaskPracticeBook(Context context, DoBookArgument bookArguments, DoPaperArgument paperArguments) {
        Intent intent = new Intent(context, TaskPracticeBookActivity.class);
        intent.putExtra("book_practice_arguments", bookArguments);
        intent.putExtra("shenlun_practice_arguments", paperArguments);
        context.startActivity(intent);
    }

    public static void openAiExerciseScoreReport(Context context, BookScoreReportArgument arg) {
        Intent intent = new Intent(context, AiExerciseScoreReportActivity.class);
        intent.putExtra("exercise_score_report_arg", arg);
        context.startActivity(intent);
    }

    public static void openMockShenLunAnalysisSdk(Context context, QuestionAnalysisArgument arg) {
        Bundle b = new Bundle();
        b.putSerializable("question_analysis_arg", arg);
        Intent intent = new Intent(context, MockShenLunAnalysisSdkActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Delegates entirely to EventPoster.postExamFinish; nothing else is reset here.
     */
    public static void resetShenLunState() {
        EventPoster.postExamFinish();
    }

    /**
     * The four extras share their keys with openBaseShenLunHfjg and openZhuGuanEBookHfjg. The
     * ArrayLists go in through putExtra(String, Serializable), so every Exercise and group item
     * must be serializable, or building the Intent's extras fails when the activity starts.
     */
    public static void openPaperShenLunHfjg(AppCompatActivity activity,
                                            DoPaperArgument paperArguments,
                                            ArrayList<Exercise> shenLunExercise,
                                            boolean canGroupByBlocks,
                                            ArrayList<GroupItemDevideByPaperBlocks> groupItemDevideByPaperBlocks) {
        Intent intent = new Intent(activity, PaperShenLunHFJGActivity.class);
        intent.putExtra("shenlun_practice_arguments", paperArguments);
        intent.putExtra("shenlun_exercise", shenLunExercise);
        intent.putExtra("paper_can_group_by_blocks", canGroupByBlocks);
        intent.putExtra("group_items_devide_by_paper_blocks", groupItemDevideByPaperBlocks);
        activity.startActivity(intent);
    }

    /**
     * Wraps each URL in a PicInfo that has only its picture set, keeping list order. Example:
     * ["a","b"] becomes two PicInfo objects, a then b. An empty list sends an empty list, and a
     * null list throws at the loop.
     */
    public static void openImagePager(Context context, List<String> urls, int visibleItem) {
        ArrayList<PicInfo> picInfos = new ArrayList<>();
        for (String url : urls) {
            PicInfo info = new PicInfo();
            info.setPic(url);
            picInfos.add(info);
        }
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putParcelableArrayListExtra("pic_infos", picInfos);
        // visibleItem is passed as given; it is not checked against the number of URLs.
        intent.putExtra("visible_item", visibleItem);
        context.startActivity(intent);
    }

    /**
     * Starts the system camera, asking it to write the full image to the file at tempFileName. The
     * result arrives in the Activity's onActivityResult with request code 10001, and the caller
     * reads the file itself.
     */
    public static void captureImage(Activity activity, String tempFileName) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri mDestinationUri = createImageUri(activity, tempFileName);
        // With EXTRA_OUTPUT set, the camera writes to this Uri instead of returning a small bitmap
        // in the result data, which may then be null.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mDestinationUri);
        // Needed on Android N and later, where createImageUri returns a content Uri; the camera
        // app has no right to write through it without this grant.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(takePictureIntent, 10001);
    }

    /**
     * Results come back to this Activity with request code 10003; pickImageFromFragment uses the
     * same code but delivers to the fragment.
     */
    public static void pickImage(Activity activity) {
        activity.startActivityForResult(buildPickImageIntent(), 10003);
    }

    /**
     * Always marks the page as manual correction. openManualMockReport builds a similar Bundle for
     * MockReportActivity and adds the one-paper flag.
     */
    public static void openMyManualPaperReport(Context context, String recordSubmitId, String paperId, String manualCorrectRecordId, String pageName) {
        Bundle b = new Bundle();
        b.putString("record_sub_id", recordSubmitId);
        b.putString("paper_id", paperId);
        b.putString("manual_correct_record_id", manualCorrectRecordId);
        b.putString("page_name", pageName);
        b.putBoolean("is_manual_correct", true);

        Intent intent = new Intent(context, MyManualPaperReportActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * The event posted is an AuthCodeRefreshEvent with no payload.
     */
    public static void postPracticeRefreshEvent() {
        EventBus.getDefault().post(new AuthCodeRefreshEvent());
    }

    /**
     * A new dialog is built on each call. The chosen size is not stored here; it is wrapped in a
     * FontSizeSetting and posted on EventBus, so only subscribers apply it.
     */
    public static void showFontSizeDialog(Activity activity) {
        FontSizeDialog dialog = new FontSizeDialog(activity);
        dialog.setOnSizeSelectedListener(new FontSizeDialog.OnSizeSelectedListener() {

            @Override
            public void onSizeSelected(FontSizeEnum fse) {
                FontSizeSetting fontSizeSetting = new FontSizeSetting();
                fontSizeSetting.setFontSize(fse);
                EventBus.getDefault().post(fontSizeSetting);
            }
        });
        dialog.show();
    }

    /**
     * Same extras and keys as openPaperShenLunHfjg; only the target activity differs.
     */
    public static void openBaseShenLunHfjg(AppCompatActivity activity,
                                       DoPaperArgument paperArguments,
                                       ArrayList<Exercise> shenLunExercise,
                                       boolean canGroupByBlocks,
                                       ArrayList<GroupItemDevideByPaperBlocks> groupItemDevideByPaperBlocks) {
        Intent intent = new Intent(activity, BaseShenLunHFJGActivity.class);
        intent.putExtra("shenlun_practice_arguments", paperArguments);
        intent.putExtra("shenlun_exercise", shenLunExercise);
        intent.putExtra("paper_can_group_by_blocks", canGroupByBlocks);
        intent.putExtra("group_items_devide_by_paper_blocks", groupItemDevideByPaperBlocks);
        activity.startActivity(intent);
    }


    /**
     * The paper title is read before navigation, so a null paperArguments throws
     * NullPointerException and nothing opens. routeToPaperPracticeNoContext builds the identical
     * route.
     */
    public static void routeToPaperPractice(DoPaperArgument paperArguments, int practiceType) {
        ARouter.getInstance()
                .build("/exercise/do")
                .withInt("practice_type", practiceType)
                .withString("pager_title", paperArguments.getPaperTitle())
                .withSerializable("paper_practice_arguments", paperArguments)
                .navigation();
    }

    /**
     * Sets the origin on the caller's own argument object to the text form of
     * PaperOrigin.MOCK_EXAM's value before sending it. The caller's object therefore stays changed
     * after this returns.
     */
    public static void openShenLunMockPhoto(Activity activity, ShenLunMockPhotoArgument arg) {
        Intent intent = new Intent(activity, ShenLunMockPhotoActivity.class);
        arg.setOrgin(String.valueOf(PaperOrigin.MOCK_EXAM.getValue()));
        intent.putExtra("mock_photo_arguments", arg);
        activity.startActivity(intent);
    }

    /**
     * Routes by path only; from_string is always true and the SPU id goes as given, including
     * null.
     */
    public static void openYoukeBuyDetail(Context context, String spuId) {
        ARouter
                .getInstance()
                .build("/youke/buy/detail")
                .withBoolean("from_string", true)
                .withString("spu_id", spuId)
                .navigation();
    }

    /**
     * The edit-note argument is the only extra.
     */
    public static void openAnalysisEditNote(Context context, AnalysisEditNoteArgument arg) {
        Intent intent = new Intent(context, AnalysisEditNoteActivity.class);
        intent.putExtra("analysis_edit_note", arg);
        context.startActivity(intent);
    }

    /**
     * Same two extras as openZhuGuanEBookPractice and openTaskPracticeBook, sent to the temporary
     * practice screen.
     */
    public static void openZhuGuanEBookPracticeTemp(Context context, DoBookArgument bookArguments, DoPaperArgument paperArguments) {
        Intent intent = new Intent(context, ZhuGuanEBookPracticeActivityTemp.class);
        intent.putExtra("book_practice_arguments", bookArguments);
        intent.putExtra("shenlun_practice_arguments", paperArguments);
        context.startActivity(intent);
    }

    /**
     * The caller picks the request code, so the tips screen's result comes back to that Activity
     * under that code.
     */
    public static void openMockShenLunCameraTips(AppCompatActivity context, int requestCode) {
        Intent intent = new Intent(context, MockShenLunCameraInputTipsActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Creates the parent directories of tempFileName when they are missing and returns a Uri for
     * the file, without creating the file itself. tempFileName needs a directory part: for a bare
     * name such as "a.jpg", getParentFile() is null and this throws NullPointerException.
     */
    public static Uri createImageUri(Activity activity, String tempFileName) {
        Uri imageUri;
        File file = new File(tempFileName);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Below Android N a plain file Uri is returned. From N on, handing a file Uri to another
        // app throws FileUriExposedException, so a FileProvider content Uri is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(file);
        } else {
            // The app's file provider: MediaStore refuses a file path (_data) from an app targeting Q and later.
            imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        }
        return imageUri;
    }

    /**
     * Same picker Intent and request code 10003 as pickImage, but the result is delivered to the
     * fragment's onActivityResult.
     */
    public static void pickImageFromFragment(Fragment fragment) {
        fragment.startActivityForResult(buildPickImageIntent(), 10003);
    }

    /**
     * Results come back with request code 10002; the cropped image is written to the destination
     * Uri that buildCropIntent chooses.
     */
    public static void startCropImage(Uri sourceUri, CropImageArgument arg, Activity activity, Class<?> cropImageActivity) {
        activity.startActivityForResult(buildCropIntent(sourceUri, arg, activity, cropImageActivity), 10002);
    }

    /**
     * Builds the Intent for the crop activity the caller names. The destination file name comes
     * from the current time, for example millis 1234 gives "1234_cropped.jpg" in the cache
     * directory, so two calls in the same millisecond get the same name.
     */
    public static Intent buildCropIntent(Uri sourceUri, CropImageArgument cropImageArgument, Context context, Class<?> cropImageActivity) {
        String destinationFileName = System.currentTimeMillis() + "_cropped.jpg";
        // A file Uri is acceptable here because the crop activity is a class loaded by this app,
        // not another app.
        Uri mDestinationUri = Uri.fromFile(new File(AppUtils2.getCacheDirPath(context), destinationFileName));
        Intent intent = new Intent(context, cropImageActivity);
        intent.putExtra("crop_source", sourceUri);
        intent.putExtra("crop_destination", mDestinationUri);
        intent.putExtra("crop_image_argument", cropImageArgument);
        return intent;
    }

    /**
     * Copies an image file into the MediaStore, then asks the media scanner to scan it. It returns
     * silently on a null Uri, an empty path, or a path that FileUtils.isValidFile rejects.
     */
    public static void insertImageToGallery(Context context, Uri bitmapPath) {
        if (bitmapPath == null) {
            return;
        }
        try {
            // Uses the Uri's path as a file path, so only file Uris point at a real file; a
            // content Uri's path normally does not.
            String path = bitmapPath.getPath();
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            if (!FileUtils.isValidFile(path)) {
                return;
            }
            // The file's name becomes the MediaStore title, and the description is null.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmapPath.getPath(), file.getName(), null);
            //通知相册更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, bitmapPath));
        } catch (Exception e) {
        }
    }


    /**
     * Builds an ACTION_PICK Intent for images. setType allows any image, and EXTRA_MIME_TYPES
     * narrows the choice to JPEG and PNG for pickers on KitKat and later that read it.
     */
    public static Intent buildPickImageIntent() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});//等于打开的文件类型；
        }
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*"); //  "image/*"指向为image所有的图片。
        return intent;
    }

    /**
     * CoverActivity also serves openForceSubmitCoverActivity and the ShenLun notes launchers.
     * Origin 1 goes with the paper, exam and work id extras; origin 2 goes with
     * "shenlun_notesbefore_arg".
     */
    public static void openCoverActivity(Context context, int paperId, long submitTime, String examId, String workId) {
        Intent intent = new Intent(context, CoverActivity.class);
        intent.putExtra("paper_id", paperId);
        intent.putExtra("exam_id", examId);
        intent.putExtra("origin", 1);
        intent.putExtra("submit_time", submitTime);
        intent.putExtra("work_id", workId);
        context.startActivity(intent);
    }

    /**
     * Same extras as openCoverActivity, plus the force-submit value.
     */
    public static void openForceSubmitCoverActivity(Context context, int paperId, long submitTime, String examId, int forceSubmit, String workId) {
        Intent intent = new Intent(context, CoverActivity.class);
        intent.putExtra("paper_id", paperId);
        intent.putExtra("exam_id", examId);
        intent.putExtra("origin", 1);
        intent.putExtra("submit_time", submitTime);
        intent.putExtra("paper_force_submit", forceSubmit);
        intent.putExtra("work_id", workId);
        context.startActivity(intent);
    }

    /**
     * Origin 2 with the notes argument, and NEW_TASK so a non-Activity Context can start it.
     */
    public static void openShenLunNotesBefore(Context context, ShenLunNotesBeforeArgument arg) {
        Intent intent = new Intent(context, CoverActivity.class);
        intent.putExtra("shenlun_notesbefore_arg", arg);
        intent.putExtra("origin", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Identical to openShenLunNotesBefore except that it also adds the work id.
     */
    public static void openShenLunNotesBeforeWithWork(Context context, ShenLunNotesBeforeArgument arg, String workId) {
        Intent intent = new Intent(context, CoverActivity.class);
        intent.putExtra("shenlun_notesbefore_arg", arg);
        intent.putExtra("origin", 2);
        intent.putExtra("work_id", workId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The work id is not a parameter. It is read from the PracticeRecordStore singleton at call
     * time, so whatever id the store last held is sent.
     */
    public static void openPaperReport(Context context, String recordSubId, String pageName, String examId) {
        Bundle b = new Bundle();
        b.putString("origin_id", recordSubId);
        b.putString("exam_id", examId);
        b.putString("page_name", pageName);
        // Read at this point, so a store updated after the call does not affect this report.
        b.putString("work_id", PracticeRecordStore.getInstance().getWorkId());
        Intent intent = new Intent(context, PaperReportActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Forwards to openPaperReportFull with paperIsTask set to false; all other values pass through
     * unchanged.
     */
    public static void openPaperReportWithPart(Context context, String recordSubId, String pageName, int showPartId, boolean isTeacherCorrect, int answerAgainSign, String workId) {
        openPaperReportFull(context, recordSubId , pageName, showPartId, isTeacherCorrect, false, answerAgainSign, workId);
    }

    /**
     * Unlike openPaperReport, the caller supplies the work id, and the exam id is not sent.
     */
    public static void openPaperReportFull(Context context, String recordSubId, String pageName, int showPartId, boolean isTeacherCorrect, boolean paperIsTask, int answerAgainSign, String workId) {
        Bundle b = new Bundle();
        b.putString("origin_id", recordSubId);
        b.putString("page_name", pageName);
        b.putInt("show_part_id", showPartId);
        b.putBoolean("teacher_correct", isTeacherCorrect);
        b.putBoolean("paper_is_task", paperIsTask);
        b.putInt("answer_again_sign", answerAgainSign);
        b.putString("work_id", workId);
        Intent intent = new Intent(context, PaperReportActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * The comparison page reports back to this Activity with request code 1000.
     */
    public static void openEDataContrast(Activity activity, int dataReportFlag, String examId) {
        Intent intent = new Intent(activity, EDataContrastActivity.class);
        intent.putExtra("data_report_flag", dataReportFlag);
        intent.putExtra("exam_id", examId);
        activity.startActivityForResult(intent, 1000);
    }

    /**
     * Fills openMockReport's parameters from the store in order: package id as recordSubId, course
     * name as studyPlanIdOrMockId, exam id as paperId.
     */
    public static void openCurrentPaperReport(Context context, String pageName) {
        openMockReport(context,
                PracticeRecordStore.getInstance().getPackageId(),
                PracticeRecordStore.getInstance().getCourseName(),
                PracticeRecordStore.getInstance().getExamId(), pageName);
    }

    public static void openMockReport(Context context, String recordSubId, String studyPlanIdOrMockId, String paperId, String pageName) {
        Bundle b = new Bundle();
        b.putString("record_sub_id", recordSubId);
        b.putString("mock_subject_id", studyPlanIdOrMockId);
        b.putString("page_name", pageName);
        b.putString("paper_id", paperId);

        Intent intent = new Intent(context, MockReportActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Same Bundle for both targets; mockUnitId alone picks the screen. Example: null or "" opens
     * MockReportActivity, while "u1" opens MockSdkReportActivity.
     */
    public static void openMockReportOrSdk(Context context, String recordSubId, String studyPlanIdOrMockId,
                                                        String paperId, String pageName, String examId, String examName, String mockUnitId) {
        Bundle b = new Bundle();
        b.putString("record_sub_id", recordSubId);
        b.putString("mock_subject_id", studyPlanIdOrMockId);
        b.putString("page_name", pageName);
        b.putString("paper_id", paperId);
        b.putString("exam_id", examId);
        // This key is camel-case, unlike the snake-case keys beside it, so a receiver must read it
        // as "examName".
        b.putString("examName", examName);
        b.putString("mock_unit_id", mockUnitId);
        Intent intent = new Intent();
        if (mockUnitId == null || mockUnitId.isEmpty()) {
            intent.setClass(context, MockReportActivity.class);
        } else {
            intent.setClass(context, MockSdkReportActivity.class);
        }
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Always sets is_manual_correct to true, and sends the one-paper flag next to the ids.
     */
    public static void openManualMockReport(Context context, String recordSubId, String paperId, String manualCorrectId,
                                            boolean manualCorrectIsOnePaper, String pageName) {
        Bundle b = new Bundle();
        b.putBoolean("manual_correct_is_one_paper", manualCorrectIsOnePaper);
        b.putString("record_sub_id", recordSubId);
        b.putString("paper_id", paperId);
        b.putString("manual_correct_record_id", manualCorrectId);
        b.putString("page_name", pageName);
        b.putBoolean("is_manual_correct", true);

        Intent intent = new Intent(context, MockReportActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Path and Paint are not Parcelable, so both lists are handed to the draft page through its
     * static fields rather than the Intent. The fields are set before startActivity so they are
     * ready when the page starts. They hold the caller's lists themselves, so changes the page
     * makes are visible to the caller.
     */
    public static void openExerciseDraftPaper(Activity activity, ArrayList<Pair<Path, Paint>> paths, ArrayList<Pair<Path,Paint>> mPathDrawHistory) {
        ExerciseDraftPaperActivity.paths = paths;
        ExerciseDraftPaperActivity.undoPaths = mPathDrawHistory;
        Intent intent = new Intent(activity, ExerciseDraftPaperActivity.class);
        activity.startActivity(intent);
        // Called right after startActivity, so the custom animations replace the default
        // transition for this start.
        activity.overridePendingTransition(R.anim.exercise_activity_in, R.anim.exercise_activity_out);
    }

    /**
     * Takes a CoverActivity as the starting Context, so only that screen can call it.
     */
    public static void openMockShenLunPractice(CoverActivity coverActivity, DoPaperArgument paperArguments) {
        Intent intent = new Intent(coverActivity, MockShenLunPracticeActivity.class);
        intent.putExtra("shenlun_practice_arguments", paperArguments);
        coverActivity.startActivity(intent);
    }

    /**
     * Same body as routeToPaperPractice: practice type, paper title and serialized argument on
     * "/exercise/do".
     */
    public static void routeToPaperPracticeNoContext(DoPaperArgument paperArguments, int practiceType) {
        ARouter.getInstance()
                .build("/exercise/do")
                .withInt("practice_type", practiceType)
                .withString("pager_title", paperArguments.getPaperTitle())
                .withSerializable("paper_practice_arguments", paperArguments)
                .navigation();
    }

    /**
     * Sets NEW_TASK even though an Activity starts it, and puts only the paper id and origin.
     */
    public static void openWriteAnswerSheet(Activity activity, String paperId, int origin) {
        Bundle bundle = new Bundle();
        bundle.putString("paper_id", paperId);
        bundle.putInt("origin", origin);
        Intent intent = new Intent();
        intent.setClass(activity, WriteAnswerSheetActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * When AppConfig.isReady() is false, it routes to "/tiku/main" with the index. Otherwise it
     * registers activities and asks the service at "/question/skip/page" for page 0; the index is
     * not used on that branch.
     */
    public static void openTikuMain(int index) {
        if (!AppConfig.isReady()) {
            ARouter.getInstance().build("/tiku/main").withInt("mIndex", index).navigation();
        } else {
            // Every exception in this branch is swallowed, including a NullPointerException when
            // navigation returns no service, so the call then does nothing and reports nothing.
            try {
                ActivityRegistry.registerOfficialActivities();
                ToModulePageService service = (ToModulePageService) ARouter.getInstance().build("/question/skip/page").navigation();
                service.skipToPage(0);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The page name is sent as "pager_title", the same key the practice routes use for paper
     * titles.
     */
    public static void openTikuUserPosition(String pageName) {
        ARouter.getInstance()
                .build("/tiku/user/position")
                .withString("pager_title",pageName)
                .navigation();
    }

    /**
     * Stores the record id in PracticeRecordStore before routing, so the store already holds it
     * when the route starts. The route extras match routeToPaperPractice.
     */
    public static void routeToRecordedPaperPractice(Activity activity, DoPaperArgument paperArguments, int practiceType) {
        PracticeRecordStore.getInstance().setRecordId(paperArguments.getRecord_id());

        ARouter.getInstance()
                .build("/exercise/do")
                .withInt("practice_type", practiceType)
                .withString("pager_title", paperArguments.getPaperTitle())
                .withSerializable("paper_practice_arguments", paperArguments)
                .navigation();
    }

    /**
     * The flag is the only extra this screen receives.
     */
    public static void openPaperCorrecting(Activity activity, boolean needHfjg) {
        Intent intent = new Intent(activity, PaperCorrectingActivity.class);
        intent.putExtra("exercise_need_hfjg", needHfjg);
        activity.startActivity(intent);
    }

    /**
     * Sends both book and paper arguments, under the keys shared with openTaskPracticeBook.
     */
    public static void openZhuGuanEBookPractice(Context context, DoBookArgument bookArguments, DoPaperArgument paperArguments) {
        Intent intent = new Intent(context, ZhuGuanEBookPracticeActivity.class);
        intent.putExtra("book_practice_arguments", bookArguments);
        intent.putExtra("shenlun_practice_arguments", paperArguments);
        context.startActivity(intent);
    }

    /**
     * Combines the book argument with the four ShenLun extras used by openPaperShenLunHfjg, so
     * every list element must be serializable.
     */
    public static void openZhuGuanEBookHfjg(AppCompatActivity activity, DoBookArgument bookArguments, DoPaperArgument paperArguments, ArrayList<Exercise> shenLunExercises, boolean canGroupByBlocks,
                                            ArrayList<GroupItemDevideByPaperBlocks> groupItemDevideByPaperBlocks) {
        Intent intent = new Intent(activity, ZhuGuanEBookHFJGActivity.class);
        intent.putExtra("book_practice_arguments", bookArguments);
        intent.putExtra("shenlun_practice_arguments", paperArguments);
        intent.putExtra("shenlun_exercise", shenLunExercises);
        intent.putExtra("paper_can_group_by_blocks", canGroupByBlocks);
        intent.putExtra("group_items_devide_by_paper_blocks", groupItemDevideByPaperBlocks);
        activity.startActivity(intent);
    }

    /**
     * Closes the answer screens ActivityRegistry has just registered.
     */
    public static void notifyChanged() {
        // All of the work is in ActivityStack2.finishRegistered.
        ActivityStack2.finishRegistered();
    }

    /**
     * Opens the cover page of an objective paper by its id (a number as text).
     */
    public static void openPaper(Context context, String paperId, String pageName, String examId) {
        // An empty or null paperId becomes 0; otherwise Integer.parseInt runs. For example, "123"
        // gives 123, while "abc" or a value beyond int range throws NumberFormatException. Submit
        // time 0 and an empty work id are passed.
        openCoverActivity(context, TextUtils.isEmpty(paperId) ? 0 : Integer.parseInt(paperId), 0L, examId, "");
    }

    /**
     * No extras are sent; the page starts with an empty Intent.
     */
    public static void openRecordedActivity(Context context) {
        Intent intent = new Intent(context, RecordVideoAnswerActivity.class);
        context.startActivity(intent);
    }
}
