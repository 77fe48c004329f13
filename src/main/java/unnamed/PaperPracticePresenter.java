/*
 * Runs a timed exam paper inside the practice screen. It flattens the loaded exercises, serializes
 * objective answers and subjective answers into two JSON strings, and opens an answer card, or
 * asks for submission when the paper has a single exercise. Submission is a chain of asynchronous
 * calls chosen by the paper pattern: subjective save, then objective save, then status polling
 * with retries, then the final paper upload, whose success opens the correcting or report page.
 * The record strings, the flattened list and the retry counter are shared fields, so
 * goToNextQuestion or the timer's timeOver handler must build them before submitPaper runs. It
 * also drives the countdown timer, resets answers and updates per-question views.
 */
package unnamed;

import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalrotia.constant.PaperQuestionsType;
import com.dalrotia.exercise.R;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.LearnPracticeGuideActivity;
import com.dalrotia.practice.activity.PaperAnswerCard;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.activity.PracticeGuideActivity;
import com.dalrotia.practice.activity.shenlun.paper.canwrite.PaperShenLunHFJGActivity;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.SaveRecordBean;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.event.BlockQuestionsDoneCountEvent;
import com.dalrotia.practice.widget.dialog.SubmitPaperDialog;
import com.google.gson.Gson;
import com.ui.libui.timerview.EDynamicConfig;
import com.ui.libui.timerview.ETimerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class PaperPracticePresenter extends PracticeExercisePresenter {

    /**
     * Filled by goToNextQuestion; the HFJG confirm dialog and openResultPage read it, so it stays
     * null until that method has run.
     */
    public ArrayList<Exercise> exercises;
    /**
     * Sent by submitSaveRecord for objective and mixed papers; rebuilt by goToNextQuestion and
     * again on timeout.
     */
    public String saveRecordStr;//客观题保存结果
    /**
     * Sent by submitSubjective for subjective and mixed papers.
     */
    public String subjectiveRecordStr;//主观题mix-------申论
    public boolean canGroupByBlocks;
    /**
     * Number of record status checks in the current submission; fetchRecordAndSubmit raises it and
     * a successful objective save resets it to 0.
     */
    public int retryCount = 0;
    /**
     * Created on first use by showSubmitPaperDialog and reused after that.
     */
    public SubmitPaperDialog submitDialog;

    public PaperPracticePresenter(PracticeActivity activity) {
        super(activity);
    }

    /**
     * After a successful submission, deletes only the plain files directly inside a fixed capture
     * directory; subfolders and their contents stay in place.
     */
    private void clearCaptureDir() {
        File dir = new File("/sdcard/DCIM/pelvavex/");
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            // listFiles returns null when the path cannot be listed, so that case is skipped just
            // like an empty folder.
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isFile()) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Background save used by saveRecord: it merges the stored pending records with the current
     * answers and posts them, and the response decides whether they stay queued. Unlike
     * buildSaveRecordJson it never marks a record as final.
     */
    private void uploadRecords() {
        ArrayList<SaveRecordBean> records = ExerciseUtils.appendSaveRecord(PracticeRecordStore.getInstance().uploadRecords, getOrigin(),
                getPageTitle(), getRecordId(), ExerciseUtils.flattenToExercises(super.exercises));
        // A single non-final record with an empty question list has nothing to send, so the method
        // returns before any request; for example, one bean with is_final 0 and zero questions
        // makes no network call.
        if (records != null && records.size() == 1) {
            SaveRecordBean bean = records.get(0);
            if (bean.getIs_final() == 0 && bean.getQuestions() != null && bean.getQuestions().size() == 0) {
                return;
            }
        }

        Gson gson = new Gson();
        String recordStr = gson.toJson(records);

        LogUtils2.debug("-----save record: " + recordStr);

        Call<String> call = ServiceLocator2.getPrimaryService().saveRecord(recordStr);
        // The pending upload queue is cleared right after this enqueue, before any response
        // arrives; addRecords puts the records back when the server answers with a non-zero code
        // or the request fails.
        ApiCaller.enqueue(call, new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String desc, String jsonString) {
                if (code == 0) {
                    // Code 0 means the server stored them, so they are dropped from the store.
                    PracticeRecordStore.getInstance().removeRecords(records);
                } else {
                    PracticeRecordStore.getInstance().addRecords(records);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                PracticeRecordStore.getInstance().addRecords(records);
            }
        });

        //清除上传队列
        PracticeRecordStore.getInstance().pendingUploads.clear();

    }

    @Override
    public void goToNextQuestion() {
        // Replaces the field with a fresh flattened copy of the inherited exercise tree each time
        // the user moves past the last question.
        exercises = ExerciseUtils.flattenToExercises(super.exercises);

        // Build save record and subjective record string
        saveRecordStr = buildSaveRecordJson();
        subjectiveRecordStr = buildSubjectiveRecordJson();

        // Sets both the boolean extra and whether the block grouping is computed below.
        canGroupByBlocks = ExerciseUtils.canGroupByBlocks(exercises);

        // Exactly one exercise skips the answer card and goes straight to the submit confirmation;
        // zero, or two or more, open the answer card.
        if (exercises.size() != 1) {
            Intent intent = new Intent(activity, PaperAnswerCard.class);
            // Paper id and origin id carry the same value, the paper id as a string.
            intent.putExtra("paper_id", String.valueOf(paperArgument.getPaperId()));
            intent.putExtra("pager_title", activity.pagerTitle);
            intent.putExtra("origin", PaperOrigin.PAPER.getValue());
            intent.putExtra("origin_id", String.valueOf(paperArgument.getPaperId()));
            intent.putExtra("record_id", recordId);
            intent.putExtra("questions", buildAnswerAnalyses(exercises));
            // Elapsed time is read from the timer so the answer card can show and submit it.
            intent.putExtra("duration", activity.timerControlView.getTotalCount());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("need_hfjg", ExerciseUtils.hasHfjgEligible(getSubjectiveExercises()));
            intent.putExtra("shenlun_exercise", getSubjectiveExercises());
            intent.putExtra("paper_questions_type", getPaperQuestionsType());
            intent.putExtra("is_force", isForce);
            // Each record string is attached only when non-empty, so the answer card finds the
            // extra missing rather than empty.
            if (!TextUtils.isEmpty(saveRecordStr)) {
                intent.putExtra("save_record_req_str", saveRecordStr);
            }
            if (!TextUtils.isEmpty(subjectiveRecordStr)) {
                intent.putExtra("subjective_questions_record_str", subjectiveRecordStr);
            }
            intent.putExtra("paper_can_group_by_blocks", canGroupByBlocks);

            // 如果 canGroupByBlocks 为false，不添加该extra
            if (canGroupByBlocks) {
                // The block grouping is computed only here, when grouping is possible.
                intent.putExtra("group_items_devide_by_paper_blocks",
                        ExerciseUtils.groupByBlocks(exercises));
            }
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
        } else {
            handleSubmitCheck();
        }
    }

    private void handleSubmitCheck() {
        // A paper with a subjective exercise that is eligible for HFJG gets the dialog that saves
        // the subjective answers and opens the HFJG page; every other paper gets the plain confirm
        // dialog, which calls submitPaper.
        if (ExerciseUtils.hasHfjgEligible(getSubjectiveExercises())) {
            showHfjgConfirmDialog();
        } else {
            showSubmitConfirmDialog();
        }
    }

    /**
     * Shows the loading dialog and posts the subjective record; with no handler it falls back to
     * submitCallback, which goes straight to uploadAnswers without status polling.
     */
    private void submitSubjective(String recordString, JsonResponseHandler handler) {
        activity.showLoadingDialog();
        Call<String> call = activity.getPelvavexApi().saveSubjectiveRecord(recordString);
        activity.callEnqueue(call, handler == null ? submitCallback : handler);
    }

    /**
     * Shown after a successful forced submission; it returns when there is no activity and calls
     * show only when the dialog is not already on screen.
     */
    private void showSubmitPaperDialog() {
        if (activity == null) {
            return;
        }
        if (submitDialog == null) {
            submitDialog = new SubmitPaperDialog(activity);
        }
        submitDialog.setCanSubmit(true);
        if (!submitDialog.isShowing())
            submitDialog.show();
    }

    /**
     * Mixed papers save the subjective answers first and save the objective record only on code 0;
     * the objective save's default callback then starts the status polling. The loading dialog
     * stays up across the chain and is hidden here only on an error.
     */
    private void submitSubjectiveRecord() {
        submitSubjective(subjectiveRecordStr, new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String desc, String jsonString) {
                if (code == 0) {
                    submitSaveRecord(saveRecordStr, null);
                } else {
                    activity.dismissLoadingDialog();
                    ToastUtils3.showToast(desc);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                activity.dismissLoadingDialog();
                ToastUtils3.showToast(message);
            }
        });
    }

    /**
     * Posts the objective record; with no handler, saveRecordCallback continues to status polling.
     * The pending upload queue is cleared right after enqueueing.
     */
    private void submitSaveRecord(String recordString, JsonResponseHandler handler) {
        LogUtils2.debug("-----save record :" + recordString);
        activity.showLoadingDialog();
        Call<String> call = activity.getPelvavexApi().saveRecord(recordString);
        activity.callEnqueue(call, handler == null ? saveRecordCallback : handler);
        //清除上传队列
        PracticeRecordStore.getInstance().pendingUploads.clear();
    }

    /**
     * Marks the last merged record as final (is_final 1) so this JSON is the closing submission;
     * the list must not be empty, since get(size - 1) on an empty list throws.
     */
    private String buildSaveRecordJson() {
        ArrayList<SaveRecordBean> saveRecords = ExerciseUtils.appendSaveRecord(PracticeRecordStore.getInstance().uploadRecords, PaperOrigin.PAPER.getValue(),
                String.valueOf(paperArgument.getPaperId()), recordId, ExerciseUtils.flattenToExercises(super.exercises));
        saveRecords.get(saveRecords.size() - 1).setIs_final(1);
        return new Gson().toJson(saveRecords);
    }

    private String buildSubjectiveRecordJson() {
        // Delegates to the inherited buildSubmitJson over the subjective exercises only.
        return buildSubmitJson(getSubjectiveExercises(), true, false);
    }

    /**
     * Default response handler for the objective save: on code 0 it resets the retry count and
     * checks the record status after 1000 ms; otherwise it hides loading and shows the server
     * message.
     */
    public JsonResponseHandler saveRecordCallback = new JsonResponseHandler() {
        @Override
        public void onSuccess(Call<String> call, int code, String desc, String jsonString) {
            if (code == 0) {
                LogUtils2.debug("-----save record success");
                retryCount = 0;
                DebounceHandler.getInstance().postDebounced(new Runnable() {
                    @Override
                    public void run() {
                        fetchRecordAndSubmit();
                    }
                }, 1000L);
            } else {
                LogUtils2.debug("-----save record failed");
                activity.dismissLoadingDialog();
                ToastUtils3.showToast(desc);
            }
        }

        @Override
        public void onFailed(int code, String message) {
            // A network failure only hides the loading dialog, with no toast and no retry.
            activity.dismissLoadingDialog();
        }
    };

    /**
     * Polls the record status before uploading the answers. Code 10003 is handled like a failed
     * request and retried; any other non-zero code stops with a toast. The count rises on every
     * call and a successful record save resets it to 0, so each submission makes at most 11
     * checks: the first at count 1 and the last at count 11.
     */
    public void fetchRecordAndSubmit() {
        // The count is raised before the request, so the retry test in onFailed already includes
        // this call; after the eleventh failed check the count is 11, which exceeds 10, so loading
        // is hidden instead.
        retryCount += 1;
        activity.callEnqueue(activity.getPelvavexApi().checkRecordStatus(recordId, PaperOrigin.PAPER.getValue(), null, 1), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String desc, String jsonString) {
                if (code == 0) {
                    uploadAnswers();
                } else if (code == 10003) {
                    // 10003 is passed to this handler's own onFailed, so it takes the same retry
                    // path as a network failure.
                    onFailed(code, desc);
                } else {
                    activity.dismissLoadingDialog();
                    ToastUtils3.showToast(desc);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                // 最多重试10次，每次间隔1秒
                if (retryCount <= 10) {
                    DebounceHandler.getInstance().postDebounced(new Runnable() {
                        @Override
                        public void run() {
                            fetchRecordAndSubmit();
                        }
                    }, 1000L);
                } else {
                    activity.dismissLoadingDialog();
                }
            }
        });
    }

    @Override
    public void saveRecord() {
        uploadRecords();
    }

    public void submitPaper() {
        // Each branch ends in uploadAnswers on success. Mixed goes subjective save, objective
        // save, status polling, upload; pure objective skips the subjective save; pure subjective
        // goes subjective save, then upload, with no polling. Both record strings must already be
        // built.
        switch (getPaperQuestionsType()) {
            case MIXED:
                submitSubjectiveRecord();
                break;
            case PURE_OBJECTIVE:
                submitSaveRecord(saveRecordStr, null);
                break;
            case PURE_SUBJECTIVE:
                submitSubjective(subjectiveRecordStr, null);
                break;
            default:
                // An UNKNOWN pattern only shows a toast and sends nothing.
                ToastUtils3.showToast(activity.getResources().getString(R.string.unknown_paper_questions_type));
                break;
        }
    }

    private void resetPracticeState() {
        PageLauncher.resetShenLunState();
    }

    /**
     * 交卷提示
     */
    public String getCannotContinueText() {
        return activity.getString(R.string.exercise_canot_continue_after_submit);
    }

    /**
     * Runs after the final upload succeeds. Subjective and mixed papers show the submit dialog
     * when isForce is 1, or else open the correcting page and close the paper screens; pure
     * objective papers open the report page. UNKNOWN only clears the capture folder.
     */
    public void onSubmitSuccess() {
        clearCaptureDir();
        if (getPaperQuestionsType() == PaperQuestionsType.PURE_SUBJECTIVE
                || getPaperQuestionsType() == PaperQuestionsType.MIXED) {
            if (isForce == 1) {
                showSubmitPaperDialog();
            } else {
                // The correcting page is opened before the four paper screens are finished.
                PageLauncher.openPaperCorrecting(activity, false);
                ActivityStack2.finishActivity(PaperShenLunHFJGActivity.class);
                ActivityStack2.finishActivity(PaperAnswerCard.class);
                ActivityStack2.finishActivity(PracticeActivity.class);
                ActivityStack2.finishActivity(CoverActivity.class);
            }
            resetPracticeState();

        } else if (getPaperQuestionsType() == PaperQuestionsType.PURE_OBJECTIVE) {
            resetPracticeState();
            PageLauncher.openPaperReport(activity, PracticeRecordStore.getInstance().getExamId(), "试卷", AppConfig.getExamId());
            ActivityRegistry.registerPaperActivities();
        }
    }

    public void uploadAnswers() {
        // Final upload: sends the paper and record ids, user id, elapsed count as a string,
        // channel, session title, a constant 1, a coding flag (1 when the stored coding is
        // non-empty, else 0), extra info, practice id and subject name.
        activity.callEnqueue(activity.getPelvavexApi().uploadPaperRecord(PaperOrigin.PAPER.getValue(),
                paperArgument.getPaperId(), recordId, AppConfig.getUserId(),
                String.valueOf(activity.timerControlView.getTotalCount()),
                AppConfig.getChannel(), PracticeRecordStore.getInstance().getSessionTitle(),
                1, TextUtils.isEmpty(PracticeRecordStore.getInstance().getCoding()) ? 0 : 1,
                PracticeRecordStore.getInstance().getExtraInfo(),
                PracticeRecordStore.getInstance().getPracticeId(), PracticeRecordStore.getInstance().getSubjectName()), new JsonResponseHandler() {

            @Override
            public void onSuccess(Call<String> call, int code, String desc, String jsonString) {
                // Loading is hidden on any response; a non-zero code shows a toast only when the
                // server gave a message.
                activity.dismissLoadingDialog();
                if (code == 0) {
                    onSubmitSuccess();
                } else if (!TextUtils.isEmpty(desc)) {
                    ToastUtils3.showToast(desc);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                activity.dismissLoadingDialog();
            }
        });
    }

    private PaperQuestionsType getPaperQuestionsType() {
        // Pattern 1 is pure objective, 2 pure subjective and 3 mixed; any other value, for example
        // 4, gives UNKNOWN, and submitPaper then only shows a toast.
        int paperPattern = paperArgument.getPaper_pattern();
        if (paperPattern == 1) {
            return PaperQuestionsType.PURE_OBJECTIVE;
        } else if (paperPattern == 3) {
            return PaperQuestionsType.MIXED;
        } else if (paperPattern == 2) {
            return PaperQuestionsType.PURE_SUBJECTIVE;
        } else {
            return PaperQuestionsType.UNKNOWN;
        }
    }

    /**
     * Opens the HFJG page; the record id fills both the record and the sub-record id, and the
     * question total is the number of answer analyses built from the flattened list.
     */
    public void openResultPage() {
        DoPaperArgument doPaperArgument = new DoPaperArgument();
        doPaperArgument.setPaperQuestionsType(getPaperQuestionsType());
        doPaperArgument.setOrgin(PaperOrigin.PAPER.getValue());
        doPaperArgument.setPaperId(paperArgument.getPaperId());
        doPaperArgument.setRecord_id(recordId);
        doPaperArgument.setRecord_sub_id(recordId);
        doPaperArgument.setStartTime(activity.timerControlView.getTotalCount());
        doPaperArgument.setPaperQuestionsTotalCount(buildAnswerAnalyses(exercises).size());
        PageLauncher.openPaperShenLunHfjg(activity, doPaperArgument, exercises, canGroupByBlocks,
                ExerciseUtils.groupByBlocks(exercises));
    }

    private void showSubmitConfirmDialog() {
        // The left button action is empty; only the right button submits.
        activity.showCustomDialog(getCannotContinueText(), "", "取消", activity.getString(R.string.exercise_submit_paper), new CustomDialogInterface() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                submitPaper();
            }
        });
    }

    private void submitSubjectiveAndOpenResult() {
        // Used by the HFJG confirm dialog: on code 0 it opens the result page and then closes the
        // confirm dialog if it is still showing.
        submitSubjective(subjectiveRecordStr, new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String desc, String jsonString) {
                if (code == 0) {
                    openResultPage();
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                } else {
                    LogUtils2.debug("-----save record failed");
                    activity.dismissLoadingDialog();
                    ToastUtils3.showToast(desc);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                activity.dismissLoadingDialog();
                ToastUtils3.showToast(message);
            }
        });
    }

    /**
     * Default handler for submitSubjective, used by pure subjective papers: code 0 goes directly
     * to uploadAnswers.
     */
    public JsonResponseHandler submitCallback = new JsonResponseHandler() {
        @Override
        public void onSuccess(Call<String> call, int code, String desc, String jsonString) {
            if (code == 0) {
                uploadAnswers();
            } else {
                activity.dismissLoadingDialog();
                ToastUtils3.showToast(desc);
            }
        }

        @Override
        public void onFailed(int code, String message) {
            super.onFailed(code, message);
            activity.dismissLoadingDialog();
            ToastUtils3.showToast(message);
        }
    };

    public ConfirmSubmitDialog2 confirmDialog;

    /**
     * 答题结束时，点击确定交卷按钮提交申论记录
     */
    private void showHfjgConfirmDialog() {
        // A new dialog is built on every call, replacing the one that
        // submitSubjectiveAndOpenResult later dismisses.
        confirmDialog = new ConfirmSubmitDialog2(activity, exercises);
        confirmDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSubjectiveAndOpenResult();
            }
        });
        confirmDialog.show();
    }

    public void startTimer() {
        int startTime = paperArgument.getStartTime();
        paperArgument.getEndTime();
        // Counts down from the paper's start time to 0, with seconds shown.
        EDynamicConfig.Builder builder = new EDynamicConfig.Builder();
        builder.setShowSecond(true);
        builder.setCountDown(true);
        builder.setTotalStartTime(startTime);
        builder.setStopTime(0);
        activity.timerControlView.setConfig(builder.build());
        activity.timerControlView.setImgGone(View.GONE);
        activity.timerControlView.setTimerColorAndSize(R.color.exercise_c2a2e3d, 16);
        activity.timerControlView.setOnTimeCountDownListener(new ETimerView.OnTimeCountDownListener() {
            @Override
            public void timeOver() {
                activity.timerControlView.destoryTime();//倒计时停止
                // Practice state is reset only when this screen is the top activity.
                if (ActivityStack2.isTopActivity(activity)) {
                    resetPracticeState();
                }
                int practiceType = activity.practiceType;
                // Only practice types 1 and 3 submit on timeout. They rebuild both record strings
                // because goToNextQuestion may never have run, and they submit without any confirm
                // dialog.
                if (practiceType == 3 || practiceType == 1) {
                    saveRecordStr = buildSaveRecordJson();
                    subjectiveRecordStr = buildSubjectiveRecordJson();
                    submitPaper();
                }
            }
        });
        activity.timerControlView.start();         //开始执行
    }

    @Override
    public void refreshQuestionView() {
        // An isForce of 2 keeps the parent's view refresh and starts no timer; any other value
        // starts the countdown instead.
        isForce = paperArgument.getIsForce();
        if (isForce == 2) {
            super.refreshQuestionView();
        } else {
            startTimer();
        }
    }

    @Override
    public void refreshPage() {
        // Clears the answer of every flattened exercise, then rebuilds the list from those same
        // cleared objects, refreshes the adapter and jumps to the first page without animation.
        ArrayList<Exercise> exercises = ExerciseUtils.flattenToExercises(activity.iPractice.exercises);
        Iterator<Exercise> it = exercises.iterator();
        while (it.hasNext()) {
            Exercise exercise = it.next();
            exercise.clearAnswer();
        }
        activity.iPractice.exercises.clear();
        activity.iPractice.exercises.addAll(ExerciseUtils.wrapMaterialExercises(exercises));

        activity.doExerciseAdapter.notifyDataSetChanged();
        activity.viewPager.setCurrentItem(0, false);
    }

    @Override
    public List<BaseExercise> toBaseExercises(List<Exercise> exercises) {
        return ExerciseUtils.buildBaseExercises(exercises);
    }

    @Override
    public void onDataChanged() {
        // A data change reloads the paper through the parent's requestPaper.
        super.requestPaper();
    }

    @Override
    public void refreshTitle() {
        // Guide pages open only for an objective current exercise, and only while the matching
        // preference flag is true, which is the default. Origin 1 uses the practice guide; any
        // other origin uses the learn guide.
        Exercise exercise = getCurrentExercise();
        if (exercise != null && exercise.isKeGuan()) {
            if (AppConfig.getOrigin() == 1) {
                if (PreferenceStore.getBoolean(PracticeConstants.KEY_PRACTICE_GUIDE, true)) {
                    activity.toNextActivity(activity, PracticeGuideActivity.class);
                }

            } else {
                if (PreferenceStore.getBoolean(PracticeConstants.KEY_LEARN_PRACTICE_GUIDE, true)) {
                    activity.toNextActivity(activity, LearnPracticeGuideActivity.class);
                }
            }
        }
    }

    @Override
    public int getOrigin() {
        return PaperOrigin.PAPER.getValue();
    }

    @Override
    public String getPageTitle() {
        // Empty string while the paper argument is not set.
        return paperArgument == null ? "" : String.valueOf(paperArgument.getPaperId());
    }

    @Override
    public String getRecordId() {
        return recordId;
    }

    @Override
    public void onAnswerChanged() {
        // Puts the screen into paper mode: the save button, position text and exercise bottom bar
        // are hidden; fillers, block name, answer card and the more menu are shown, and the timer
        // gets the clock icon.
        activity.saveAnswer.setVisibility(View.GONE);
        activity.currentPosition.setVisibility(View.GONE);
        activity.viewFillers.setVisibility(View.VISIBLE);
        activity.blockName.setVisibility(View.VISIBLE);
        activity.answerCardRl.setVisibility(View.VISIBLE);
        activity.ll_more.setVisibility(View.VISIBLE);
        activity.timerControlView.setImgRes(R.mipmap.ic_shijian);
        activity.bottomBarForExercise.setVisibility(View.GONE);
    }

    @Override
    public void onExerciseLoaded(BaseExercise baseExercise) {
        // A plain exercise updates the block name, both position texts (question number over total
        // count) and the collect icon. The icon is INVISIBLE, keeping its space, for origin 0 or
        // 2, subjective exercises and type 3.
        if (baseExercise instanceof Exercise) {
            Exercise exercise = (Exercise) baseExercise;
            activity.blockName.setText(exercise.rubric);
            activity.currentPosition.setText(activity.getString(R.string.exercise_practice_current_position,
                    exercise.question_number, PracticeRecordStore.getInstance().getQuestionCount()));
            activity.learnCurrentPosition.setText(activity.getString(R.string.exercise_practice_current_position,
                    exercise.question_number, PracticeRecordStore.getInstance().getQuestionCount()));

            activity.updateBottomView();
            if (exercise.is_note == 0) {
                activity.ivCollect.setImageResource(R.mipmap.btn_collect_de);
            } else {
                activity.ivCollect.setImageResource(R.mipmap.btn_collect_se);
            }
            if (AppConfig.getOrigin() == 0 || AppConfig.getOrigin() == 2 || exercise.isZhuGuan() || exercise.type == 3) {
                activity.ivCollect.setVisibility(View.INVISIBLE);
            } else {
                activity.ivCollect.setVisibility(View.VISIBLE);
            }
        } else if (baseExercise instanceof ShenlunResult) {
            //进行申论判断。
            ShenlunResult result = ((ShenlunResult) baseExercise);
            // Only the first question of a subjective result decides the collect icon; a null or
            // empty list leaves the icon as it was.
            ArrayList<Exercise> questions = result.getQuestion();
            if (questions != null && questions.size() > 0) {
                Exercise exercise = questions.get(0);
                activity.ivCollect.setVisibility(exercise.isZhuGuan() ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @Override
    public void postQuestionCount() {
        // Flattens the exercises, turns them into per-choice done results, counts them per block
        // and posts the counts on the default EventBus.
        BlockQuestionsDoneCountEvent event = new BlockQuestionsDoneCountEvent();
        event.setList(ExerciseUtils.countDoneByBlock(ExerciseUtils.toQuestionDoneResultsByChoices(ExerciseUtils.flattenToExercises(super.exercises))));
        EventBus.getDefault().post(event);
    }

    @Override
    public void showAnswerAnalyses(ArrayList<AnswerAnalysis> results) {

    }
}
