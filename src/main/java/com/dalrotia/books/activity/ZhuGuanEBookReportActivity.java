/*
 * Shows the score report for a subjective e-book practice, where opening answer analysis first
 * asks the server to correct every question in the report and only proceeds once correction has
 * finished. Both analysis entry points record a start position and re-arm one retry, then
 * openErrorAnalysis submits all question ids, and handleCorrectStatus reads the returned status
 * list. If some question is still being corrected, one recheck is queued after a delay that clears
 * the retry flag and resubmits, so a second unfinished result ends in a toast. A finished result
 * opens the analysis page at the saved position.
 */
package com.dalrotia.books.activity;

import android.text.TextUtils;
import android.view.View;

import com.dalrotia.exercise.R;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.shenlun.exercisebook.EBookReportAdapter;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.shenlun.exercisebook.ZhuGuanEbookCorrectStatusCheckRes;

import java.util.ArrayList;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.DebounceHandler;
import unnamed.JsonResponseHandler;
import unnamed.ToastUtils3;
import unnamed.PageLauncher;
import unnamed.PracticeNavigator;
import unnamed.ExerciseUtils;
import unnamed.AppConfig;

public class ZhuGuanEBookReportActivity extends BaseExerciseScoreReportActivity {

    /**
     * Zero-based index of the question the analysis page opens at, set before each submission and
     * read once correction completes.
     */
    public int beginPosition;
    /**
     * Allows exactly one delayed recheck per user action; both entry points set it back to true
     * before submitting.
     */
    public boolean shouldRetryCorrect = true;

    /**
     * Handles the correction status returned by the submission; every path either dismisses the
     * loading dialog or leaves it up for the queued recheck.
     */
    private void handleCorrectStatus(String json) {
        ZhuGuanEbookCorrectStatusCheckRes checkRes = JsonUtils.parseJson(json, ZhuGuanEbookCorrectStatusCheckRes.class);
        if (checkRes == null || null == checkRes.getList()) {
            dismissLoadingDialog();
            ToastUtils3.showToast(getResources().getString(R.string.check_params_invalid));
            return;
        }

        // A question that allows correcting is finished once its correct state is 1 or 2
        boolean allComplete = true;
        for (ZhuGuanEbookCorrectStatusCheckRes.ListBean bean : checkRes.getList()) {
            // Questions with allow_correct other than 1 are ignored, so a list with no correctable
            // questions, or an empty list, counts as complete.
            if (bean.getAllow_correct() == 1 && bean.getIs_correct_done() != 1 && bean.getIs_correct_done() != 2) {
                allComplete = false;
                break;
            }
        }

        if (!allComplete) {
            if (shouldRetryCorrect) {
                // Still correcting: check once more after 5 seconds
                DebounceHandler.getInstance().postDebounced(() -> {
                    // The flag is cleared before resubmitting so the next unfinished result shows
                    // the toast instead of queueing another recheck.
                    setRetryFlag(this, false);
                    resubmitCorrection(this);
                }, 5000L);
                return;
            }

            dismissLoadingDialog();
            ToastUtils3.showToast(getResources().getString(R.string.correcting_retry_later));
        } else {
            dismissLoadingDialog();
            handleUnlock();
        }
    }

    /**
     * Submits every question of the report for correction under the book origin and this practice
     * id, then hands a successful body to handleCorrectStatus.
     */
    private void openErrorAnalysis() {
        String questionIds = handleContinueClick();
        if (scoreReport == null || reportArgument == null || questionIds == null) {
            ToastUtils3.showToast(getResources().getString(R.string.check_params_invalid));
            return;
        }

        showLoadingDialog();
        Call<String> call = getPelvavexApi().submitCorrection(
                scoreReport.getRecord_id(),
                AppConfig.getUserId(),
                PaperOrigin.BOOK.getValue(),
                reportArgument.getDoBookArgument().getPractice_id(),
                AppConfig.getChannel(),
                questionIds
        );
        callEnqueue(call, new JsonResponseHandler() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                dismissLoadingDialog();
                ToastUtils3.showToast(errorMsg);
            }

            @Override
            public void onSuccess(Call<String> call, int errorCode, String errorMsg, String json) {
                // An error code of 0 with an empty body is treated as a failure and shows the
                // server message.
                if (errorCode == 0 && !TextUtils.isEmpty(json)) {
                    handleCorrectStatus(json);
                } else {
                    dismissLoadingDialog();
                    ToastUtils3.showToast(errorMsg);
                }
            }
        });
    }

    /**
     * Builds a comma-joined list of every question id in the report; with no report or no id list
     * the empty list is joined.
     */
    private String handleContinueClick() {
        ArrayList<String> idList = new ArrayList<>();
        if (scoreReport == null || scoreReport.getAll_id() == null)
            return ExerciseUtils.joinWithComma(idList);

        for (ScoreReportWrongItem item : scoreReport.getAll_id()) {
            idList.add(item.getQuestion_id());
        }
        return ExerciseUtils.joinWithComma(idList);
    }

    /**
     * Opens the analysis page over all report items at beginPosition; reached only after
     * handleCorrectStatus has parsed a complete status, and scoreReport and reportArgument were
     * checked before submission.
     */
    private void handleUnlock() {
        QuestionAnalysisArgument argument = new QuestionAnalysisArgument();
        argument.setItems(scoreReport.getAll_id());
        argument.setOrigin(PaperOrigin.BOOK.getValue());
        argument.setOriginId(reportArgument.getDoBookArgument().getPractice_id());
        argument.setBeginPosition(beginPosition);
        argument.setQuweiMock(false);
        argument.setRecordId(scoreReport.getRecord_id());
        argument.setWorkId(workId);
        argument.setCorrectStatus(correctStatus);

        PageLauncher.openErrorAnalysis(this, argument);
    }

    @Override
    public void openAllAnalysis() {
        shouldRetryCorrect = true;
        beginPosition = 0;
        openErrorAnalysis();
    }

    @Override
    public void initExtraViews() {
        // This report has no separate wrong-answer entry, so that button and its divider are
        // hidden.
        errorAnalysis.setVisibility(View.GONE);
        errorAnalysisRightLine.setVisibility(View.GONE);
    }

    @Override
    public void goToContinuePractice() {
        if (task) {
            PageLauncher.openTaskPracticeBook(this, reportArgument.getDoBookArgument(), new DoPaperArgument());
        } else {
            PageLauncher.openZhuGuanEBookPracticeTemp(this, reportArgument.getDoBookArgument(), new DoPaperArgument());
        }
        // The report is closed after launching so going back does not return to it.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the queued recheck so it cannot resubmit after the activity is gone.
        DebounceHandler.getInstance().removeCallbacksAndMessages(null);
    }

    /**
     * Opens the report for the next category, built from the current report's ids and subject
     * names; only the fromWhere value is taken from the given argument.
     */
    @Override
    public void startNextCategoryReport(DoBookArgument argument) {
        if (scoreReport == null) {
            return;
        }

        DoBookArgument doBookArgument = new DoBookArgument();
        doBookArgument.setPractice_id(scoreReport.getPractice_id());
        doBookArgument.setBookCateId(scoreReport.getNext_cate_id());
        doBookArgument.setBookCateLevel(scoreReport.getType());
        doBookArgument.setBookCate1Name(scoreReport.getSubject_1());
        doBookArgument.setBookCate2Name(scoreReport.getSubject_2());
        doBookArgument.setBookCate3Name(scoreReport.getSubject_3());
        doBookArgument.setFromWhere(argument.getFromWhere());

        BookScoreReportArgument scoreReportArgument = new BookScoreReportArgument();
        scoreReportArgument.setDoBookArgument(doBookArgument);
        scoreReportArgument.setRecordId(scoreReport.getRecord_id());
        scoreReportArgument.setQuestionIds(null);
        scoreReportArgument.setStage(1);
        PracticeNavigator.openExerciseScoreReportAt(this, scoreReportArgument, correctStatus);
        finish();
    }

    @Override
    public EBookReportAdapter createReportAdapter() {
        EBookReportAdapter adapter = new EBookReportAdapter(mActivity, scoreReport);
        adapter.setOnGridItemClickListener(this::openAnswerAnalysis);
        return adapter;
    }

    @Override
    public void openAnswerAnalysis(AnswerAnalysis item) {
        shouldRetryCorrect = true;
        // Starting from the tapped question instead of the first one.
        beginPosition = parseQuestionIndex(item);
        openErrorAnalysis();
    }

    /**
     * Turns a one-based question number into a zero-based index: "3" gives 2, while "0", "-5", an
     * empty value or text that is not a number all give 0.
     */
    private int parseQuestionIndex(AnswerAnalysis item) {
        String questionNo = item.getQuestionNumber();
        if (TextUtils.isEmpty(questionNo)) {
            return 0;
        }

        try {
            int value = Integer.parseInt(questionNo);
            return value >= 1 ? value - 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Static wrappers that call the instance's private members; the queued recheck calls two of
     * them.
     */
    public static void handleCorrectStatusFor(ZhuGuanEBookReportActivity instance, String json) {
        instance.handleCorrectStatus(json);
    }

    public static void resubmitCorrection(ZhuGuanEBookReportActivity instance) {
        instance.openErrorAnalysis();
    }

    public static boolean setRetryFlag(ZhuGuanEBookReportActivity instance, boolean value) {
        instance.shouldRetryCorrect = value;
        return value;
    }
}
