/*
 * Shows a mock exam's answer card: the launching intent supplies the questions and submission
 * payloads, the questions are grouped by block name for the list, and either the submit button or
 * an expiring countdown sends the paper to the server. Submission branches on the question type:
 * objective papers go through saveRecord and then a retried upload, subjective papers through
 * postSubjectiveRecord, and mixed papers post the subjective part first and save the objective
 * part only after that returns code 0. On success, each of the three type branches ends in
 * fetchSubmitResult, which posts the score and then shows the result. The scorePublished flag is
 * set true by the timer and false by a manual confirm, and it decides whether errors and results
 * appear as dialogs or as toasts. When need_hfjg is set, a separate path submits the mock paper,
 * saves the record and opens the result page before closing the card.
 */
package com.dalrotia.practice.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.constant.PaperQuestionsType;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.MockPaperAnswerCardAdapter;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.GroupItemDevideByPaperBlocks;
import com.dalrotia.practice.widget.dialog.SubmitPaperDialog;
import com.dalrotia.practice.widget.dialog.SubmitPaperFailedDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;

import unnamed.ConfirmSubmitDialog2;
import unnamed.DebounceHandler;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import unnamed.JsonResponseHandler;
import unnamed.ActivityRegistry;
import unnamed.LogUtils2;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

/**
 * Mock exam answer card.
 * Groups questions by block and submits the paper according to its question type.
 */
public class MockPaperAnswerCard extends EBaseActivity {

    @BindView(R.id.rv_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.right_img)
    public ImageView rightImg;
    @BindView(R.id.ll_right)
    public LinearLayout llRight;
    @BindView(R.id.title_answer_card)
    public TextView titleAnswerCard;
    @BindView(R.id.submit_pager)
    public TextView submitPager;

    /**
     * Answers read from the intent; the list shows them grouped by block, and their count becomes
     * the total question count passed to the result page.
     */
    public ArrayList<AnswerAnalysis> questions;
    /**
     * Seconds left in a mock exam, counted down once per tick by timerHandler; reaching 0 submits
     * the paper automatically.
     */
    public long remainTime;
    /**
     * Read from the intent; when true, the submit button takes the unfinished-questions dialog
     * path instead of the plain confirm dialog.
     */
    public boolean needHfjg;
    public ArrayList<Exercise> shenlunExercises;
    public String recordSubId;
    public int origin;
    public SubmitPaperDialog submitPaperDialog;
    public SubmitPaperFailedDialog submitPaperFailedDialog;
    /**
     * True only for a timer-driven submission. It chooses the failure dialog over a toast in
     * handleSubmitError, and the result dialog over the score-later toast in showSubmitResult.
     */
    public boolean scorePublished;
    public ConfirmSubmitDialog2 confirmDialog;
    public PaperQuestionsType questionsType;
    public String saveRecordReq;
    public String subjectiveRecordStr;
    /**
     * -1 means no pause has been recorded yet, so onResume skips the time correction until onPause
     * has run once during a mock exam.
     */
    public long pauseTimeMillis = -1;
    public long resumeTimeMillis = -1;
    public long remainTimeAtPause = -1;
    public long remainTimeOnResume = -1;
    public long duration;
    public int retryCount = 0;
    public ArrayList<GroupItemDevideByPaperBlocks> groupItems;
    public boolean canGroupByBlocks;
    public String userScore;
    /**
     * One inner list per block, in order of each block's first appearance; filled once by
     * groupAnswersByBlock and handed to the adapter.
     */
    public List<List<AnswerAnalysis>> groupedAnswers = new ArrayList<>();
    public String paperId = "";

    public final int MSG_TIMER = 100;

    /**
     * Ticks once per second on the looper of the thread that builds the activity. Starting from
     * remainTime 0: it submits and drops to -1, and since -1 >= -1 it schedules one more tick.
     * That tick drops it to -2 and stops rescheduling, so the automatic submission happens only
     * once.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TIMER) {
                if (remainTime == 0) {
                    scorePublished = true;
                    submitByType();
                }
                remainTime--;
            }
            // A message with any other what value also reschedules the tick while remainTime is at
            // least -1.
            if (remainTime >= -1) {
                timerHandler.sendEmptyMessageDelayed(MSG_TIMER, 1000);
            }
        }
    };

    @Override
    public void finish() {
        super.finish();
        // Applied on every finish, including the one after a successful save in
        // saveRecordAndFinish, so the card always leaves with the action-sheet exit animation.
        overridePendingTransition(0, R.anim.actionsheet_dialog_out);
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_answer_card_for_official;
    }

    /**
     * Update submit button text based on paper questions type.
     */
    public void updateSubmitButtonText() {
        // Pure objective papers get the check-answers label, and every other type gets the submit
        // label; this needs questionsType, so initData calls it last.
        if (questionsType == PaperQuestionsType.PURE_OBJECTIVE) {
            submitPager.setText(getString(R.string.exercise_check_question_2));
        } else {
            submitPager.setText(getString(R.string.exercise_submit_paper));
        }
    }

    @Override
    public void initData() {
        origin = getIntent().getIntExtra("origin", -1);
        recordSubId = getIntent().getStringExtra("record_sub_id");
        paperId = getIntent().getStringExtra("paper_id");
        // remain_time defaults to 0, so a mock exam launched without it submits on the first tick,
        // which is sent with no delay.
        remainTime = getIntent().getLongExtra("remain_time", 0);
        duration = getIntent().getLongExtra("duration", 0);
        questions = (ArrayList<AnswerAnalysis>) getIntent().getSerializableExtra("questions");
        needHfjg = getIntent().getBooleanExtra("need_hfjg", false);
        shenlunExercises = (ArrayList<Exercise>) getIntent().getSerializableExtra("shenlun_exercise");
        questionsType = (PaperQuestionsType) getIntent().getSerializableExtra("paper_questions_type");
        saveRecordReq = getIntent().getStringExtra("save_record_req_str");
        subjectiveRecordStr = getIntent().getStringExtra("subjective_questions_record_str");
        canGroupByBlocks = getIntent().getBooleanExtra("paper_can_group_by_blocks", false);
        groupItems = (ArrayList<GroupItemDevideByPaperBlocks>) getIntent().getSerializableExtra("group_items_devide_by_paper_blocks");
        userScore = getIntent().getStringExtra("user_score_app_calculated");

        titleAnswerCard.setText(getIntent().getStringExtra("pager_title"));
        // Grouping must finish before setItems, because the adapter receives the groupedAnswers
        // list itself.
        groupAnswersByBlock(questions);
        MockPaperAnswerCardAdapter adapter = new MockPaperAnswerCardAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        adapter.setItems(groupedAnswers);

        // Only mock exams run the countdown; other origins never auto-submit, and onPause and
        // onResume skip their timing.
        if (origin == PaperOrigin.MOCK_EXAM.getValue()) {
            timerHandler.sendEmptyMessage(MSG_TIMER);
        }

        updateSubmitButtonText();
    }

    @Override
    public void initListener() {
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });
        submitPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needHfjg) { showUnfinishedSubmitDialog(); }
                else { showConfirmSubmitDialog(); }
            }
        });
    }

    @Override
    public void initView() {
        llRight.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.mipmap.icon_close);
        submitPager.setBackgroundColor(getResources().getColor(AppConfig.getSkinMainColor()));
    }

    // --- 3-path submission ---

    public void submitByType() {
        // Called by the timer at zero and by the confirm dialog. A type outside the three handled
        // values only shows a toast and sends nothing.
        switch (questionsType) {
            case PURE_OBJECTIVE:
                saveRecord(saveRecordReq, null);
                break;
            case PURE_SUBJECTIVE:
                postSubjectiveRecord(subjectiveRecordStr, null);
                break;
            case MIXED:
                submitMixedPaper();
                break;
            default:
                ToastUtils3.showToast(getResources().getString(R.string.unknown_paper_questions_type));
                break;
        }
    }

    private void submitMixedPaper() {
        // The objective save waits until the subjective post returns code 0; a failure or a
        // nonzero code ends the chain in handleSubmitError.
        postSubjectiveRecord(subjectiveRecordStr, new JsonResponseHandler() {
            @Override
            public void onFailed(int errorCode, String message) {
                super.onFailed(errorCode, message);
                handleSubmitError(message);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                if (code == 0) {
                    // Passing null selects saveRecordCallback, which leads into the retried
                    // upload.
                    saveRecord(saveRecordReq, null);
                } else {
                    handleSubmitError(message);
                }
            }
        });
    }

    private void postSubjectiveRecord(String json, JsonResponseHandler handler) {
        showLoadingDialog();
        // A null handler falls back to submitCallback, which goes straight to fetchSubmitResult on
        // code 0.
        if (handler == null) handler = submitCallback;
        callEnqueue(getPelvavexApi().saveSubjectiveRecord(json), handler);
    }

    private void saveRecord(String json, JsonResponseHandler handler) {
        LogUtils2.log("-----save record :" + json);
        showLoadingDialog();
        // A null handler falls back to saveRecordCallback.
        if (handler == null) handler = saveRecordCallback;
        callEnqueue(getPelvavexApi().saveRecord(json), handler);
        // The pending uploads are cleared as soon as the request is queued, not when the server
        // answers, so they are gone even if the save then fails.
        PracticeRecordStore.getInstance().pendingUploads.clear();
    }

    // --- Callbacks ---

    public JsonResponseHandler submitCallback = new JsonResponseHandler() {
        @Override
        public void onFailed(int errorCode, String message) {
            super.onFailed(errorCode, message);
            handleSubmitError(message);
        }

        @Override
        public void onSuccess(Call<String> call, int code, String message, String data) {
            if (code == 0) {
                fetchSubmitResult();
            } else {
                handleSubmitError(message);
            }
        }
    };

    public JsonResponseHandler saveRecordCallback = new JsonResponseHandler() {
        @Override
        public void onFailed(int errorCode, String message) {
            handleSubmitError(message);
        }

        @Override
        public void onSuccess(Call<String> call, int code, String message, String data) {
            if (code == 0) {
                LogUtils2.log("-----save record success");
                // Resetting here gives each successful save a fresh set of upload attempts; the
                // first upload runs one second later through DebounceHandler.
                retryCount = 0;
                DebounceHandler.getInstance().postDebounced(new Runnable() {
                    @Override
                    public void run() { uploadRecordWithRetry(); }
                }, 1000);
            } else {
                LogUtils2.log("-----save record failed");
                handleSubmitError(message);
            }
        }
    };

    /**
     * Shared error handler for every step. It always closes the loading dialog, then shows the
     * persistent failure dialog for a timer submission or a toast with the server message for a
     * manual one.
     */
    private void handleSubmitError(String message) {
        dismissLoadingDialog();
        if (scorePublished) {
            showSubmitFailedDialog();
        } else {
            ToastUtils3.showToast(message);
        }
    }

    public void uploadRecordWithRetry() {
        // retryCount increases before every attempt and is reset when the record is saved.
        // Retries continue while it is at most 10, so there are up to 11 attempts 1 s apart. The
        // 11th failure reports the error.
        retryCount++;
        callEnqueue(getPelvavexApi().submitRecord(recordSubId, origin, null, 1), new JsonResponseHandler() {
            @Override
            public void onFailed(int errorCode, String message) {
                super.onFailed(errorCode, message);
                if (retryCount <= 10) {
                    DebounceHandler.getInstance().postDebounced(new Runnable() {
                        @Override
                        public void run() { uploadRecordWithRetry(); }
                    }, 1000);
                } else {
                    handleSubmitError(message);
                }
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                if (code == 0) {
                    fetchSubmitResult();
                } else if (code == 10003) {
                    onFailed(code, message);
                } else {
                    handleSubmitError(message);
                }
            }
        });
    }

    public String getCannotContinueMessage() {
        return getString(R.string.exercise_canot_continue_after_submit);
    }

    public void fetchSubmitResult() {
        // Last step of all three type branches: posts the app-calculated userScore together with
        // the user, course, catalog, channel and menu ids taken from AppConfig and
        // PracticeRecordStore.
        callEnqueue(getPelvavexApi().submitMockScore(AppConfig.getUserId(), PracticeRecordStore.getInstance().getCourseName(), PracticeRecordStore.getInstance().getCatalogId(), AppConfig.getChannel(), userScore, PracticeRecordStore.getInstance().getMenuId()), new JsonResponseHandler() {
            @Override
            public void onFailed(int errorCode, String message) {
                handleSubmitError(message);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                dismissLoadingDialog();
                if (code == 0) {
                    showSubmitResult();
                } else if (!TextUtils.isEmpty(message)) {
                    handleSubmitError(message);
                }
            }
        });
    }

    public void showSubmitResult() {
        // Both branches reset PageLauncher's shen-lun state. A timer submission shows the result
        // dialog, while a manual one shows the score-later toast and registers the official
        // activities.
        if (scorePublished) {
            PageLauncher.resetShenLunState();
            showSubmitDialog();
        } else {
            PageLauncher.resetShenLunState();
            ToastUtils3.showToast(mActivity.getString(R.string.exercise_score_later_publish));
            ActivityRegistry.registerOfficialActivities();
        }
    }

    public void showUnfinishedSubmitDialog() {
        // A new dialog is built on each click; keeping it in confirmDialog lets
        // saveRecordAndFinish dismiss it before finishing.
        confirmDialog = new ConfirmSubmitDialog2(MockPaperAnswerCard.this, shenlunExercises);
        confirmDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPaper();
            }
        });
        confirmDialog.show();
    }

    private void showConfirmSubmitDialog() {
        String message = getCannotContinueMessage();
        // The left button's label is a literal and its click does nothing; only the right button
        // submits.
        String leftText = "\u53d6\u6d88";
        String rightText = getString(R.string.exercise_submit_paper);
        showCustomDialog(message, "", leftText, rightText, new CustomDialogInterface() {
            @Override
            public void leftClick() {}

            @Override
            public void rightClick() {
                // Marks this as a manual submission, so failures and the result appear as toasts
                // rather than dialogs.
                scorePublished = false;
                submitByType();
            }
        });
    }

    public void showSubmitFailedDialog() {
        // Created lazily and reused; the isShowing check keeps repeated failures from stacking
        // dialogs.
        if (submitPaperFailedDialog == null) {
            submitPaperFailedDialog = new SubmitPaperFailedDialog(this);
        }
        if (!submitPaperFailedDialog.isShowing()) {
            submitPaperFailedDialog.show();
        }
    }

    public void submitPaper() {
        showLoadingDialog();
        // Path used when need_hfjg is set. Any response that reaches onSuccess, whatever its code,
        // moves on to the record save; only onFailed stops here with a toast.
        callEnqueue(getPelvavexApi().submitMockPaper(PracticeRecordStore.getInstance().getPackageName(), AppConfig.getUserId(), PracticeRecordStore.getInstance().getCourseName()), new JsonResponseHandler() {
            @Override
            public void onFailed(int errorCode, String message) {
                super.onFailed(errorCode, message);
                dismissLoadingDialog();
                ToastUtils3.showToast(message);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                dismissLoadingDialog();
                saveRecordAndFinish();
            }
        });
    }

    private void saveRecordAndFinish() {
        // Uses its own handler, so this save never enters the retried upload. On code 0 it opens
        // the result page, closes the confirm dialog and finishes the card.
        saveRecord(saveRecordReq, new JsonResponseHandler() {
            @Override
            public void onFailed(int errorCode, String message) {
                super.onFailed(errorCode, message);
                dismissLoadingDialog();
                ToastUtils3.showToast(message);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                if (code == 0) {
                    navigateToAnswerResult();
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                    finish();
                } else {
                    LogUtils2.log("-----save record failed");
                    dismissLoadingDialog();
                    ToastUtils3.showToast(message);
                }
            }
        });
    }

    public void navigateToAnswerResult() {
        // record_id and record_sub_id both receive recordSubId; the total count comes from
        // questions, and the paper name is read again from the pager_title extra.
        DoPaperArgument argument = new DoPaperArgument();
        argument.setPaperQuestionsType(questionsType);
        argument.setOrgin(origin);
        argument.setPaperId(paperId);
        argument.setRecord_id(recordSubId);
        argument.setRecord_sub_id(recordSubId);
        argument.setPaperQuestionsTotalCount(questions.size());
        argument.setHfjgDuration(duration);
        argument.setPaperName(getIntent().getStringExtra("pager_title"));
        argument.setMock_id(PracticeRecordStore.getInstance().getCatalogId());
        argument.setMockUnitId(PracticeRecordStore.getInstance().getMenuId());
        argument.setMock_subject_id(PracticeRecordStore.getInstance().getCourseName());
        PageLauncher.openBaseShenLunHfjg(MockPaperAnswerCard.this, argument, shenlunExercises, canGroupByBlocks, groupItems);
    }

    public void showSubmitDialog() {
        // Returns early if mActivity is null. The dialog instance is reused, and
        // setCanSubmit(true) is applied on every call.
        if (mActivity == null) return;
        if (submitPaperDialog == null) {
            submitPaperDialog = new SubmitPaperDialog(mActivity);
        }
        submitPaperDialog.setCanSubmit(true);
        if (!submitPaperDialog.isShowing()) {
            submitPaperDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (submitPaperDialog != null && submitPaperDialog.isShowing()) {
            submitPaperDialog.dismiss();
        }
        // Removing all timer messages stops the countdown, so no automatic submission fires after
        // destruction. The DebounceHandler instance is cleared with the same null argument, which
        // drops a queued upload retry.
        timerHandler.removeCallbacksAndMessages(null);
        DebounceHandler.getInstance().removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (origin == PaperOrigin.MOCK_EXAM.getValue()) {
            // Records the wall-clock time and the remaining seconds so that onResume can subtract
            // the time spent away.
            pauseTimeMillis = System.currentTimeMillis();
            remainTimeAtPause = remainTime;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (origin == PaperOrigin.MOCK_EXAM.getValue() && pauseTimeMillis != -1) {
            resumeTimeMillis = System.currentTimeMillis();
            // The timer keeps posting while the activity is paused, so this replaces its count
            // with one taken from the wall clock. Integer division drops partial seconds: paused
            // at 300 s and away for 45 900 ms gives an elapsed time of 45 and a remainTime of 255.
            long elapsedSeconds = (resumeTimeMillis - pauseTimeMillis) / 1000;
            remainTimeOnResume = remainTimeAtPause - elapsedSeconds;
            remainTime = remainTimeOnResume;
            if (remainTime < 0) remainTime = 0;
        }
    }

    private void groupAnswersByBlock(ArrayList<AnswerAnalysis> answers) {
        if (answers == null) return;
        // The LinkedHashMap only collects distinct block names in first-seen order; putting a name
        // again keeps its first position, and the stored values are never read. Blocks A, B, A, C
        // give the groups [A, A], [B], [C], each keeping the questions' original order. Every
        // block rescans the whole list, and a null block name throws at the equals call.
        LinkedHashMap<String, AnswerAnalysis> blockMap = new LinkedHashMap<>();
        for (AnswerAnalysis item : answers) {
            blockMap.put(item.getBlockName(), item);
        }
        for (String blockName : blockMap.keySet()) {
            List<AnswerAnalysis> blockItems = new ArrayList<>();
            for (int i = 0; i < answers.size(); i++) {
                if (answers.get(i).getBlockName().equals(blockName)) {
                    blockItems.add(answers.get(i));
                }
            }
            groupedAnswers.add(blockItems);
        }
    }
}
