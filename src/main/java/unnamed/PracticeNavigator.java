/*
 * Starts the exercise-book screens: the graded-practice detail screen, the objective answering
 * screen and the objective and subjective score reports. Most public methods are aliases that
 * forward to a few launchers. openDetail puts an ExerciseToDetail under "exercise_item_detial".
 * openReport and open put the report argument under "exercise_score_report_arg" and the status
 * under "correct_status". The answering screen and four report methods go through PageLauncher
 * instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalrotia.books.activity.ExerciseBookDetailActivity;
import com.dalrotia.books.activity.ExerciseScoreReportActivity;
import com.dalrotia.books.activity.ZhuGuanEBookReportActivity;
import com.dalrotia.books.bean.ExerciseToDetail;
import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.DoBookArgument;

/**
 * 习题册相关页面跳转：习题册详情（分级练习）、客观题做题、客观题/主观题成绩报告。
 * 客观题报告 ExerciseScoreReportActivity，主观题报告 ZhuGuanEBookReportActivity，
 * 两者都读取 "exercise_score_report_arg" 与 "correct_status"。
 */
public class PracticeNavigator {

    // ==== 习题册详情 ====
    public static void openBookDetail(Context context, String bookId) {
        // openBookDetail and openLevelDetail build the same one-argument ExerciseToDetail, so both
        // open the same screen for a book id.
        openDetail(context, new ExerciseToDetail(bookId));
    }

    public static void openLevelDetail(Context context, String bookId) {
        openDetail(context, new ExerciseToDetail(bookId));
    }

    /**
     * start takes packageId before practiceId, but ExerciseToDetail takes practiceId first, so the
     * arguments are swapped here.
     */
    public static void start(Context context, String packageId, String practiceId, String name) {
        openDetail(context, new ExerciseToDetail(practiceId, packageId, name));
    }

    public static void a(Context context, String packageId, String practiceId, String name) {
        start(context, packageId, practiceId, name);
    }

    /**
     * toPractice takes practiceId first, unlike start, and reorders the arguments when it forwards
     * them.
     */
    public static void toPractice(Context context, String practiceId, String packageId, String name) {
        start(context, packageId, practiceId, name);
    }

    /**
     * 作业/课程中的分级练习：isTask 为作业模式，workId 为作业id
     */
    public static void openPractice(Context context, String practiceId, String packageId, String name,
                                    boolean isTask, String workId, int correctStatus) {
        // This is the three-argument detail plus task mode, work id and correction status, all
        // carried under the same extra as a plain detail.
        ExerciseToDetail detail = new ExerciseToDetail(practiceId, packageId, name);
        detail.setTask(isTask);
        detail.setWorkId(workId);
        detail.setCorrectStatus(correctStatus);
        openDetail(context, detail);
    }

    /**
     * startPractice and openLevelPractice forward to openPractice unchanged.
     */
    public static void startPractice(Context context, String practiceId, String packageId, String name,
                                     boolean isTask, String workId, int correctStatus) {
        openPractice(context, practiceId, packageId, name, isTask, workId, correctStatus);
    }

    public static void openLevelPractice(Context context, String practiceId, String packageId, String name,
                                         boolean isTask, String workId, int correctStatus) {
        openPractice(context, practiceId, packageId, name, isTask, workId, correctStatus);
    }

    private static void openDetail(Context context, ExerciseToDetail detail) {
        Intent intent = new Intent(context, ExerciseBookDetailActivity.class);
        intent.putExtra("exercise_item_detial", detail);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a context that is not an
        // Activity, such as an Application. An Activity context keeps the new screen in its own
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ==== 客观题做题 ====
    public static void openBookPractice(Context context, DoBookArgument argument) {
        // All four answering-screen methods hand the argument as given to
        // PageLauncher.routeToDoBookPractice.
        PageLauncher.routeToDoBookPractice(context, argument);
    }

    public static void startBookPractice(Context context, DoBookArgument argument) {
        PageLauncher.routeToDoBookPractice(context, argument);
    }

    public static void startExercise(Context context, DoBookArgument argument) {
        PageLauncher.routeToDoBookPractice(context, argument);
    }

    public static void openDoBook(Context context, DoBookArgument argument) {
        PageLauncher.routeToDoBookPractice(context, argument);
    }

    // ==== 客观题报告 ====
    public static void openBookReport(Context context, BookScoreReportArgument arg) {
        // openBookReport and openAiScoreReport use PageLauncher's AI report launcher.
        // showBookScoreReport and the two-argument openBookScoreReport use its plain one.
        PageLauncher.openAiExerciseScoreReport(context, arg);
    }

    public static void openAiScoreReport(Context context, BookScoreReportArgument arg) {
        PageLauncher.openAiExerciseScoreReport(context, arg);
    }

    public static void showBookScoreReport(Context context, BookScoreReportArgument arg) {
        PageLauncher.openExerciseScoreReport(context, arg);
    }

    public static void openBookScoreReport(Context context, BookScoreReportArgument arg) {
        PageLauncher.openExerciseScoreReport(context, arg);
    }

    public static void openScoreReport(Context context, BookScoreReportArgument arg, int correctStatus) {
        openReport(context, ExerciseScoreReportActivity.class, arg, correctStatus);
    }

    public static void openExerciseReport(Context context, BookScoreReportArgument arg, int correctStatus) {
        openReport(context, ExerciseScoreReportActivity.class, arg, correctStatus);
    }

    // ==== 主观题报告 ====
    public static void openScoreReport(Context context, BookScoreReportArgument arg) {
        // The two-argument openScoreReport is an overload of the objective three-argument one, yet
        // it opens the subjective report with correction status 0.
        openReport(context, ZhuGuanEBookReportActivity.class, arg, 0);
    }

    public static void openBookPaperReport(Context context, BookScoreReportArgument arg) {
        openReport(context, ZhuGuanEBookReportActivity.class, arg, 0);
    }

    /**
     * From here to openReport, each three-argument method opens the subjective report with the
     * status as given; only the name differs.
     */
    public static void openBookScoreReport(Context context, BookScoreReportArgument arg, int correctStatus) {
        openReport(context, ZhuGuanEBookReportActivity.class, arg, correctStatus);
    }

    public static void openScoreReportBySource(Context context, BookScoreReportArgument arg, int correctStatus) {
        openReport(context, ZhuGuanEBookReportActivity.class, arg, correctStatus);
    }

    public static void openScoreReportAlt(Context context, BookScoreReportArgument arg, int correctStatus) {
        openReport(context, ZhuGuanEBookReportActivity.class, arg, correctStatus);
    }

    public static void openPaperReport(Context context, BookScoreReportArgument arg, int correctStatus) {
        openReport(context, ZhuGuanEBookReportActivity.class, arg, correctStatus);
    }

    public static void openSimpleScoreReport(Context context, BookScoreReportArgument arg, int correctStatus) {
        openReport(context, ZhuGuanEBookReportActivity.class, arg, correctStatus);
    }

    public static void openExerciseScoreReportAt(Context context, BookScoreReportArgument arg, int correctStatus) {
        openReport(context, ZhuGuanEBookReportActivity.class, arg, correctStatus);
    }

    public static void openPaperScoreReport(Context context, BookScoreReportArgument arg, int correctStatus) {
        openReport(context, ZhuGuanEBookReportActivity.class, arg, correctStatus);
    }

    public static void openReport(Context context, BookScoreReportArgument arg, int correctStatus) {
        openReport(context, ZhuGuanEBookReportActivity.class, arg, correctStatus);
    }

    /**
     * 提交主观题后打开报告；newTask 为 true 时以新任务栈打开（提交页随即关闭）
     */
    public static void open(Context context, BookScoreReportArgument arg, int correctStatus, boolean newTask) {
        // Unlike openReport, the new-task flag depends only on newTask and not on the context
        // type.
        Intent intent = new Intent(context, ZhuGuanEBookReportActivity.class);
        intent.putExtra("exercise_score_report_arg", arg);
        intent.putExtra("correct_status", correctStatus);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Every report overload that names its screen class goes through here, and the correction
     * status is always put, even when it is the 0 default.
     */
    private static void openReport(Context context, Class<?> reportActivity, BookScoreReportArgument arg, int correctStatus) {
        Intent intent = new Intent(context, reportActivity);
        intent.putExtra("exercise_score_report_arg", arg);
        intent.putExtra("correct_status", correctStatus);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
