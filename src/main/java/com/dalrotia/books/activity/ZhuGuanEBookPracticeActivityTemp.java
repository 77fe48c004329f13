/*
 * Loads a book practice set of subjective questions from the server and shows them in a pager.
 * Each question becomes either a bare Exercise or a ShenlunResult that wraps one Exercise with its
 * matched materials. Answers are restored from, and saved to, a local store keyed by user, exam,
 * book, record and question. Time spent on the question shown is counted per question. On submit,
 * either a confirm dialog leads to the result page, or a chain runs: upload the record, submit the
 * answer sheet with one retry, submit the book record, then open the score report.
 */
package com.dalrotia.books.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.dalrotia.exercise.R;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.activity.shenlun.mock.MockShenLunPracticeActivityTemp;
import com.dalrotia.practice.adapter.shenlun.exercisebook.ZhuGuanBookPracticeAdapter;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.MaterialContentBean;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.bean.shenlun.exercisebook.ZhuGuanEBookPracticeRes;
import com.dalrotia.practice.bean.shenlun.exercisebook.ZhuGuanEbookPracticeUserInput;
import com.dalrotia.practice.bean.shenlun.exercisebook.ZhuGuanEbookPracticeUserInput_;
import com.dalrotia.practice.widget.dialog.ConfirmSubmitDialog;
import com.dalrotia.view.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.BoxStoreManager2;
import unnamed.JsonUtils;
import unnamed.ListUtils4;
import unnamed.PracticeRecordStore;
import unnamed.AnswerCardDialog;
import unnamed.JsonResponseHandler;
import unnamed.PreferenceStore;
import unnamed.ToastUtils3;
import unnamed.PageLauncher;
import unnamed.ActivityStack2;
import unnamed.PracticeNavigator;
import unnamed.ExerciseUtils;
import unnamed.AppConfig;
import unnamed.ConfirmSubmitDialog2;
import unnamed.MainListRefreshEvent2;
import unnamed.DebounceHandler;

/**
 * 主观题电子书
 */

public class ZhuGuanEBookPracticeActivityTemp extends MockShenLunPracticeActivityTemp {
    /**
     * Read from the intent extra "book_practice_arguments" in initPreData. It supplies the
     * practice id, category and work ids for every request, and the book id in the local answer
     * key; cancelFlag and saveExercise do nothing when it is null.
     */
    public DoBookArgument bookArgument;
    /**
     * Gives answer-sheet submission a single retry. submitRecord sets it to true on every attempt,
     * and SubmitRetryCallback clears it on the first failure, so a second failure shows a toast
     * instead of retrying.
     */
    public boolean retryOnFailure = true;
    /**
     * Set to true once uploadBookPracticeRecord returns code 0, so later submitRecord calls skip
     * the upload and go straight to submitAnswers.
     */
    public boolean recordSaved = false;

    @Override
    public void initPreData() {
        bookArgument = (DoBookArgument) getIntent().getSerializableExtra("book_practice_arguments");
    }

    @Override
    public ArrayList<Exercise> getExerciseList() {
        // Returns the adapter's own list once setupPager has installed one, and a fresh empty list
        // before that, so callers can iterate before data arrives without a null check.
        ArrayList<Exercise> data = new ArrayList<>();
        if (null != bottomViewPager && null != bottomViewPager.getAdapter()) {
            ZhuGuanBookPracticeAdapter adapter = (ZhuGuanBookPracticeAdapter) bottomViewPager.getAdapter();
            return adapter.getExercises();
        } else {
            return data;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // A back press first closes an open edit area; only a press with the area hidden reaches
        // the exit dialog.
        if (editArea.getVisibility() == View.VISIBLE) {
            hideEditArea();
            return;
        }
        showExitDialog();
    }

    @Override
    public void scrollToBlock(String block) {
        // The block argument is not used; the exercise is chosen from the pager's current index.
        // The size check covers an empty list, for example index 0 with no exercises shows
        // nothing.
        ArrayList<Exercise> data = getExerciseList();
        int index = bottomViewPager.getCurrentItem();
        if (data.size() > index) {
            showExercisePosition(data.get(index), data.size());
        }
    }

    @Override
    public void fetchData() {
        showLoadingDialog();
        // The loading dialog is shown before the request and dismissed in every callback branch. A
        // success with a non-zero code or an empty body is reported as error 1, the same as a
        // failed parse.
        callEnqueue(
                getPelvavexApi().fetchBookPractice(
                        AppConfig.getUserId(),
                        bookArgument.getPractice_id(),
                        bookArgument.getBookCateId(),
                        bookArgument.getBookCateLevel(),
                        AppConfig.getExamId(),
                        1,
                        AppConfig.getChannel(),
                        bookArgument.getWorkId()),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int code, String ret) {
                        super.onFailed(code, ret);
                        dismissLoadingDialog();
                        showError(code);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String data) {
                        // The error view is hidden before the result is checked, so a successful
                        // refetch clears an earlier error.
                        errorView.setVisibility(View.GONE);
                        if (code == 0 && !TextUtils.isEmpty(data)) {
                            dismissLoadingDialog();
                            parseData(data);
                        } else {
                            dismissLoadingDialog();
                            showError(1);
                        }
                    }
                }
        );
    }

    /**
     * Requires a non-empty question list and an existing paperArgument. It stamps the response's
     * record id, the BOOK origin and the practice id onto paperArgument before buildExercises
     * runs, because fillUserInputs looks up local answers by that record id.
     */
    private void parseData(String data) {
        ZhuGuanEBookPracticeRes zhuGuanEBookPracticeRes = JsonUtils.fromJson(data, ZhuGuanEBookPracticeRes.class);
        if (zhuGuanEBookPracticeRes != null && zhuGuanEBookPracticeRes.getList() != null && zhuGuanEBookPracticeRes.getList().size() > 0) {
            if (paperArgument != null) {
                paperArgument.setRecord_id(zhuGuanEBookPracticeRes.getRecord_id());
                paperArgument.setOrgin(PaperOrigin.BOOK.getValue());
                paperArgument.setPaperId(bookArgument.getPractice_id());
                buildExercises(zhuGuanEBookPracticeRes);
            } else {
                dismissLoadingDialog();
                showError(1);
            }
        } else {
            dismissLoadingDialog();
            showError(1);
        }
    }

    /**
     * Left empty, so base-class calls do nothing here; answers reach the server only in the record
     * JSON that submitRecord uploads.
     */
    @Override
    public void uploadExercises(ArrayList<Exercise> data) {

    }

    @Override
    public void trySubmitPaper() {
        // Once the unanswered dialog stores this preference, the empty-answer scan is skipped for
        // good.
        boolean judgePromt = PreferenceStore.getBoolean("multiple_subjective_questions_unanswered_prompt",
                false);

        if (!judgePromt) {
            ArrayList<Exercise> data = getExerciseList();
            if (data != null && data.size() > 0) {
                // Stops at the first exercise with an empty myInput. For example, with three
                // questions where the second is blank, the dialog opens and submission waits for
                // the user's choice.
                for (int i = 0; i < data.size(); i++) {
                    Exercise exercise = data.get(i);
                    if (TextUtils.isEmpty(exercise.myInput)) {
                        showUnansweredDialog();
                        return;
                    }
                }
            }
        }
        checkAndSubmit();
    }

    /**
     * Both buttons store the suppress flag when press is true, but only confirm goes on to
     * checkAndSubmit; cancel just closes the dialog.
     */
    private void showUnansweredDialog() {
        final ConfirmSubmitDialog dialog = new ConfirmSubmitDialog(mActivity);
        dialog.setOnConfirmSubmitListener(new ConfirmSubmitDialog.OnConfirmSubmitListener() {
            @Override
            public void onCancel(boolean press) {
                dialog.dismiss();
                if (press) {
                    PreferenceStore.putBoolean("multiple_subjective_questions_unanswered_prompt", true);
                }
            }

            @Override
            public void onConfirm(boolean press) {
                dialog.dismiss();
                if (press) {
                    PreferenceStore.putBoolean("multiple_subjective_questions_unanswered_prompt", true);
                }
                checkAndSubmit();
            }
        });
        dialog.show();
    }

    /**
     * If ExerciseUtils.hasHfjgEligible is true, the confirm dialog is shown and it leads to the
     * submit page. Otherwise the record is saved and submitted directly with flag false.
     */
    private void checkAndSubmit() {
        if (ExerciseUtils.hasHfjgEligible(getExerciseList())) {
            showSubmitConfirm();
        } else {
            submitRecord(false);
        }
    }

    @Override
    public void goToResultPage() {
        paperArgument.setPaperQuestionsTotalCount(getExerciseList().size());
        PageLauncher.openZhuGuanEBookHfjg(this, bookArgument, paperArgument, getExerciseList(),  false, null);
    }

    /**
     * Only the title is shown, because the message view is hidden. Confirming runs the same submit
     * decision as the submit button, so leaving by back goes through submission; cancel only
     * closes the dialog.
     */
    private void showExitDialog() {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.msgView.setVisibility(View.GONE);
        dialog.setTitleText(getString(R.string.exercise_back_tip));
        dialog.msgView.setGravity(Gravity.CENTER);
        dialog.setMessage("");
        dialog.setCancelButtonAndDismiss(getString(R.string.exercise_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOkButtonText("确认", v -> {
            dialog.dismiss();
            checkAndSubmit();
        });
        dialog.show();
    }


    /**
     * 根据返回数据，组装Exercises
     */
    private void buildExercises(ZhuGuanEBookPracticeRes zhuGuanEBookPracticeRes) {
        // Builds one entry per response item, in response order. question_number is the 1-based
        // position in the response list, so the third item gets 3 whether or not it has materials.
        ArrayList<BaseExercise> data = new ArrayList<>();
        for (int i = 0; i < zhuGuanEBookPracticeRes.getList().size(); i++) {
            ZhuGuanEBookPracticeRes.ListBean listBean = zhuGuanEBookPracticeRes.getList().get(i);
            List<ZhuGuanEBookPracticeRes.ListBean.MaterialReferredBean> shenlunMaterial =
                    listBean.getMaterial_referred();
            // shenlun
            if (shenlunMaterial != null && shenlunMaterial.size() > 0) {
                ShenlunResult shenlunResult = new ShenlunResult();
                // material
                ArrayList<MaterialContentBean> ExemMaterials = new ArrayList<>();
                // Materials are matched by id: for each referenced material, each shared material
                // with an equal id adds a bean that takes the reference's index and the shared
                // content and file. Output follows the order of material_referred, and a reference
                // with no match adds nothing.
                List<ZhuGuanEBookPracticeRes.MaterialsBean> materials = zhuGuanEBookPracticeRes.getMaterials();
                List<ZhuGuanEBookPracticeRes.ListBean.MaterialReferredBean> material_referred = listBean.getMaterial_referred();
                if (!ListUtils4.isEmpty(materials) && !ListUtils4.isEmpty(material_referred)) {
                    for (ZhuGuanEBookPracticeRes.ListBean.MaterialReferredBean materialReferred : material_referred) {
                        for (ZhuGuanEBookPracticeRes.MaterialsBean material : materials) {
                            if (materialReferred.getId().equals(material.getId())) {
                                MaterialContentBean materialData = new MaterialContentBean();
                                materialData.setId(materialReferred.getId());
                                materialData.setIndex(materialReferred.getIndex());
                                materialData.setContent(material.getContent());
                                materialData.setMaterial_file(material.getMaterial_file());
                                ExemMaterials.add(materialData);
                            }
                        }
                    }
                }
                shenlunResult.setMaterial(ExemMaterials);

                // question
                ArrayList<Exercise> shenlunQuestions = new ArrayList<>();
                // The grouped branch fills the same fields as the bare branch below; the two
                // differ only in whether the Exercise is wrapped in a ShenlunResult.
                Exercise exercise = new Exercise();
                exercise.question_id = listBean.getQuestion_id();
                exercise.type = listBean.getType();
                exercise.form = listBean.getForm();
                exercise.stem = listBean.getStem();
                exercise.setStem_source(listBean.getStem_source());
                exercise.score = listBean.getScore();
                exercise.material_num_type = listBean.getMaterial_num_type();
                exercise.rubric = listBean.getRubric();
                exercise.score_section = (ArrayList) listBean.getScore_standard();
                exercise.maxAllowInputCharCount = listBean.getWord_limit();
                exercise.setStem_file(listBean.getStem_file());
                exercise.setExplain_a_file(listBean.getStep_explain_file());
                exercise.analysis = listBean.getAnalysis();
                exercise.setStep_explanation(listBean.getStep_explanation());
                exercise.question_number = i+1;
                exercise.setExplain_append(listBean.getExplain_append());
                exercise.canKaoDaAn = listBean.getQuestion_correct_answer();
                exercise.setExplanation(listBean.getExplanation());
                exercise.setNote(listBean.getNote());
                exercise.setSubject(listBean.getSubject());
                exercise.setAccuracy(listBean.getAccuracy());
                exercise.setQuestion_source(listBean.getQuestion_source());
                shenlunQuestions.add(exercise);
                shenlunResult.setQuestion(shenlunQuestions);

                data.add(shenlunResult);
            } else {
                // common
                Exercise exercise = new Exercise();
                exercise.question_id = listBean.getQuestion_id();
                exercise.type = listBean.getType();
                exercise.form = listBean.getForm();
                exercise.stem = listBean.getStem();
                exercise.setStem_source(listBean.getStem_source());
                exercise.score = listBean.getScore();
                exercise.material_num_type = listBean.getMaterial_num_type();
                exercise.rubric = listBean.getRubric();
                exercise.score_section = (ArrayList) listBean.getScore_standard();
                exercise.maxAllowInputCharCount = listBean.getWord_limit();
                exercise.setStem_file(listBean.getStem_file());
                exercise.setExplain_a_file(listBean.getStep_explain_file());
                exercise.analysis = listBean.getAnalysis();
                exercise.setStep_explanation(listBean.getStep_explanation());
                exercise.question_number = i+1;
                exercise.setExplain_append(listBean.getExplain_append());
                exercise.canKaoDaAn = listBean.getQuestion_correct_answer();
                exercise.setExplanation(listBean.getExplanation());
                exercise.setNote(listBean.getNote());
                exercise.setSubject(listBean.getSubject());
                exercise.setAccuracy(listBean.getAccuracy());
                exercise.setQuestion_source(listBean.getQuestion_source());
                data.add(exercise);
            }
        }

        if (data.size() > 0) {
            // The order matters: stored answers are restored before the adapter is built, and
            // scrollToBlock runs last because it reads the adapter's list.
            fillUserInputs(data);
            //设置应答题数
            PracticeRecordStore.getInstance().setQuestionCount(data.size());
            setupPager(data);
            scrollToBlock(paperArgument.getBlockId());
        } else {
            showError(1);
        }
    }

    /**
     * 用本地保存的作答内容填充习题
     */
    private void fillUserInputs(ArrayList<BaseExercise> data) {
        // Groups delegate to applyExerciseStates for their inner questions. For any exercise, a
        // non-empty stored input replaces myInput; an empty or missing one leaves the value from
        // the response.
        for (BaseExercise item : data) {
            if (item instanceof ShenlunResult) {
                applyExerciseStates((ShenlunResult) item);
                continue;
            }
            if (item instanceof Exercise) {
                Exercise exercise = (Exercise) item;
                String userInput = cancelFlag(exercise);
                if (!TextUtils.isEmpty(userInput)) {
                    exercise.myInput = userInput;
                }
            }
        }
    }

    private String cancelFlag(Exercise exercise) {
        // Returns null when any argument is missing. Otherwise it queries on the same five keys
        // that saveExercise writes (user, exam, practice id as book, record, question) and returns
        // the first row's input, or null when no row matches.
        if (bookArgument == null || paperArgument == null || exercise == null) {
            return null;
        }
        List<ZhuGuanEbookPracticeUserInput> userInputs = BoxStoreManager2.getInstance().
                queryByMultiple(ZhuGuanEbookPracticeUserInput.class,
                        ZhuGuanEbookPracticeUserInput_.userId, AppConfig.getUserId(),
                        ZhuGuanEbookPracticeUserInput_.examId, AppConfig.getExamId(),
                        ZhuGuanEbookPracticeUserInput_.bookId, bookArgument.getPractice_id(),
                        ZhuGuanEbookPracticeUserInput_.recordId, paperArgument.getRecord_id(),
                        ZhuGuanEbookPracticeUserInput_.questionId, exercise.question_id);
        if (userInputs != null && userInputs.size() > 0) {
            ZhuGuanEbookPracticeUserInput curUserInput = userInputs.get(0);
            return curUserInput.getUserInput();
        }
        return null;
    }

    @Override
    public void applyExerciseStates(ShenlunResult item) {
        // Applies the same restore rule as fillUserInputs to every question in the group.
        ArrayList<Exercise> data = item.getQuestion();
        for (int i = 0; i < data.size(); i++) {
            Exercise exercise = data.get(i);
            String userInput = cancelFlag(exercise);
            if (!TextUtils.isEmpty(userInput)) {
                exercise.myInput = userInput;
            }
        }
    }

    @Override
    public void initCountUp() {
        countUpTextView.setOnTickListener(v -> {
            // Each tick adds one to the duration of the exercise currently shown, so time goes to
            // the visible question; a tick with no current exercise is ignored.
            Exercise exercise = getCurrentExercise();
            if (exercise == null) return;

            exercise.duration += 1;
            // Above 999 the cap text is shown while the duration keeps counting; for example, a
            // duration of 1000 displays the max-value string instead of the number.
            if (exercise.duration > 999) {
                countUpTextView.setText(getString(R.string.exercise_per_question_consume_time_max_value));
            } else {
                countUpTextView.setText(getString(R.string.exercise_per_question_consume_time_value, exercise.duration));
            }
            countUpTextView.setTextColor(getResources().getColor(R.color.exercise_c7d829b));
        });
        countUpTextView.start();
    }

    @Override
    public void releaseExtras() {
        // Stops the counter so no tick runs after release.
        if (countUpTextView != null) {
            countUpTextView.stop();
        }
    }

    @Override
    public void saveExercise(Exercise exercise) {
        // Does nothing if any argument is null. Otherwise it writes the current myInput under the
        // five-key tuple that cancelFlag reads, replacing rows that match those keys.
        if (bookArgument == null || paperArgument == null || exercise == null) {
            return;
        }
        ZhuGuanEbookPracticeUserInput userInput = new ZhuGuanEbookPracticeUserInput(
                AppConfig.getUserId(),
                AppConfig.getExamId(),
                bookArgument.getPractice_id(),
                paperArgument.getRecord_id(),
                exercise.question_id,
                exercise.myInput);
        BoxStoreManager2.getInstance().replaceRelatedMulti(userInput,
                ZhuGuanEbookPracticeUserInput.class,
                ZhuGuanEbookPracticeUserInput_.userId, AppConfig.getUserId(),
                ZhuGuanEbookPracticeUserInput_.examId, AppConfig.getExamId(),
                ZhuGuanEbookPracticeUserInput_.bookId, bookArgument.getPractice_id(),
                ZhuGuanEbookPracticeUserInput_.recordId, paperArgument.getRecord_id(),
                ZhuGuanEbookPracticeUserInput_.questionId, exercise.question_id);
    }

    public void submitRecord(final Boolean flag) {
        // Two phases. Before the record is saved, the JSON built from all exercises is uploaded
        // and DelayedSaveCallback continues; after that, submitAnswers runs directly.
        // retryOnFailure is reset in both branches, and flag is passed unchanged through the
        // callbacks.
        if (!recordSaved) {
            //save paper
            if (paperArgument.getPaperId() == null) {
                finish();
            }
            retryOnFailure = true;
            showLoadingDialog();
            callEnqueue(
                    getPelvavexApi().uploadBookPracticeRecord(ExerciseUtils.buildEbookRecordJson(true, getExerciseList(), bookArgument, paperArgument), AppConfig.getChannel()),
                    new DelayedSaveCallback(this, flag)
            );
        } else {
            retryOnFailure = true;
            submitAnswers(flag);
        }
    }

    /**
     * A static class that holds the activity explicitly. On failure, recordSaved stays false, so
     * the next submitRecord uploads again.
     */
    private static class DelayedSaveCallback extends JsonResponseHandler {
        private final ZhuGuanEBookPracticeActivityTemp activity;
        private final Boolean flag;
        DelayedSaveCallback(ZhuGuanEBookPracticeActivityTemp a, Boolean f) { activity = a; flag = f; }

        @Override
        public void onFailed(int code, String ret) {
            super.onFailed(code, ret);
            activity.dismissLoadingDialog();
            ToastUtils3.showToast(ret);
        }

        @Override
        public void onSuccess(Call<String> call, int code, String msg, String data) {
            if (code == 0) {
                activity.recordSaved = true;
                // The loading dialog stays up during the 1000 ms debounce; submitAnswers shows it
                // again before sending.
                DebounceHandler.getInstance().postDebounced(() -> activity.submitAnswers(flag), 1000L);
            } else {
                activity.dismissLoadingDialog();
                ToastUtils3.showToast(msg);
            }
        }
    }

    private void submitAnswers(final Boolean flag) {
        showLoadingDialog();
        // Created from the paper name and exercise list if none exists yet. Its question ids,
        // joined with commas, are sent with the record id and origin, and submitPracticeRecord
        // later uses the same ids for the score report.
        if (answerCardDialog == null) {
            answerCardDialog = new AnswerCardDialog(mActivity, paperArgument.getPaperName(), getExerciseList());
        }
        String faileQuestionId = ExerciseUtils.joinWithComma(answerCardDialog.getQuestionIds());
        callEnqueue(
                getPelvavexApi().submitAnswerSheet(paperArgument.getRecord_id(), paperArgument.getOrgin(), faileQuestionId, 1),
                new SubmitRetryCallback(this, flag)
        );
    }

    /**
     * On the first failure it clears retryOnFailure and reposts submitAnswers after 1000 ms; on a
     * second failure it dismisses the loading dialog and shows the server text.
     */
    private static class SubmitRetryCallback extends JsonResponseHandler {
        private final ZhuGuanEBookPracticeActivityTemp activity;
        private final Boolean flag;
        SubmitRetryCallback(ZhuGuanEBookPracticeActivityTemp a, Boolean f) { activity = a; flag = f; }

        @Override
        public void onFailed(int code, String ret) {
            super.onFailed(code, ret);
            if (activity.retryOnFailure) {
                activity.retryOnFailure = false;
                DebounceHandler.getInstance().postDebounced(() -> activity.submitAnswers(flag), 1000L);
            } else {
                activity.dismissLoadingDialog();
                ToastUtils3.showToast(ret);
            }
        }

        @Override
        public void onSuccess(Call<String> call, int code, String msg, String data) {
            if (code == 0) {
                activity.submitPracticeRecord();
            } else if (code == 10003) {
                onFailed(code, msg);
            } else {
                activity.dismissLoadingDialog();
                ToastUtils3.showToast(msg);
            }
        }
    }

    public void submitPracticeRecord() {
        // The last step of the submit chain sends the record id, channel, category, a task flag of
        // 1 or 0 and the homework ids; the loading dialog is dismissed on every outcome.
        callEnqueue(
                getPelvavexApi().submitBookRecord(paperArgument.getRecord_id(), AppConfig.getChannel(), bookArgument.getExerCate(), bookArgument.isTask() ? 1 : 0, bookArgument.getWorkId(),bookArgument.getHomework_pkg_id(),bookArgument.getBc_id()),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int code, String ret) {
                        super.onFailed(code, ret);
                        dismissLoadingDialog();
                        ToastUtils3.showToast(ret);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String data) {
                        dismissLoadingDialog();
                        if (code == 0) {
                            // On success it posts the refresh event, resets state, opens the score
                            // report, closes the answer card and finishes every instance of this
                            // activity.
                            EventBus.getDefault().post(new MainListRefreshEvent2(3));

                            PageLauncher.resetShenLunState();
                            // The score report argument reads answerCardDialog's question ids
                            // before the dialog is set to null below; reversing these steps would
                            // lose those ids.
                            PracticeNavigator.open(ZhuGuanEBookPracticeActivityTemp.this, ExerciseUtils.buildBookScoreReportArgument(bookArgument, paperArgument, answerCardDialog.getQuestionIds()), 0, true);

                            if (null != answerCardDialog && answerCardDialog.isShowing()) {
                                answerCardDialog.dismiss();
                                answerCardDialog = null;
                            }
                            ActivityStack2.finishActivity(ZhuGuanEBookPracticeActivityTemp.class);
                        } else {
                            ToastUtils3.showToast(msg);
                        }
                    }
                });
    }

    @Override
    public void showSubmitConfirm() {
        // Confirming opens the result page first, then closes both dialogs and finishes; this path
        // never calls submitRecord.
        submitConfirmDialog = new ConfirmSubmitDialog2(this, getExerciseList());
        submitConfirmDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToResultPage();
                if (null != submitConfirmDialog && submitConfirmDialog.isShowing()) {
                    submitConfirmDialog.dismiss();
                }
                if (null != answerCardDialog && answerCardDialog.isShowing()) {
                    answerCardDialog.dismiss();
                }
                finish();
            }
        });
        submitConfirmDialog.show();
    }

    @Override
    public void initTimer() {
        // The overall timer is hidden; the per-question count-up in initCountUp is shown instead.
        timerView.setVisibility(View.GONE);
    }

    @Override
    public boolean isLastPage() {
        // Returns false no matter which page is shown.
        return false;
    }

    /**
     * 根据获取到的习题集合，设置到 ViewPager，展示习题内容
     */
    private void setupPager(ArrayList<BaseExercise> exercises) {
        // Installs a new adapter on each call, with the built list and null as the third argument;
        // getExerciseList reads back from this adapter.
        ZhuGuanBookPracticeAdapter adapter = new ZhuGuanBookPracticeAdapter(getSupportFragmentManager(), exercises, null);
        bottomViewPager.setAdapter(adapter);
    }
}
