/*
 * Runs evaluation-mode practice: it loads a paper, restores earlier answers onto its exercises,
 * uploads answers and opens the answer card. Loading is a chain: onDataChanged fetches the paper
 * response, applyPaperResponse stores records and choose-question ids, and loadExerciseList
 * fetches the exercise JSON and reads both. The exercises list, exerciseRecords, recordId and
 * paperArgument are used from the base class, and PracticeRecordStore is a shared singleton. That
 * store holds cachedIds (subjective question ids waiting to upload), uploadRecords and
 * pendingUploads, which saveRecord and goToNextQuestion both read.
 */
package unnamed;

import com.dalrotia.tikulib.http.callback.SimpleCallBackB;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalrotia.exercise.R;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.activity.MixedEvaluatePaperCard;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.activity.PracticeGuideActivity;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.ExerciseRecord;
import com.dalrotia.practice.bean.Option;
import com.dalrotia.practice.bean.PaperQuestionResponse;
import com.dalrotia.practice.bean.RefreshExerciseDoneCount;
import com.dalrotia.practice.bean.SaveRecordBean;
import com.dalrotia.practice.bean.evaluate.ZhuGuanTiRecordBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class EvaluatePracticePresenter extends PaperPracticeController {

    /**
     * One character long, so buildChooseTip can drop a trailing separator by cutting exactly one
     * character.
     */
    public static final String SEPARATOR = "、";

    /**
     * Filled from the paper response's choose_question list and replaced on each response that
     * carries one; loadExerciseList uses it to flag is_choose_question.
     */
    public ArrayList<String> chooseQuestionIds = new ArrayList<>();

    public EvaluatePracticePresenter(PracticeActivity practiceActivity) {
        super(practiceActivity);
        // paperArgument can be null here, so the store is only seeded when a paper is present;
        // getPageTitle gives the paper id as a string.
        if (paperArgument != null) {
            PracticeRecordStore.getInstance().setExamIdValue(getPageTitle());
            PracticeRecordStore.getInstance().setExamId(paperArgument.getExamine_paper_id());
            // 测评不显示时间
            practiceActivity.timerControlView.setVisibility(View.GONE);
        }
    }

    @Override
    public void goToNextQuestion() {
        // Opens the answer card with everything it needs to submit: objective records, subjective
        // records, the first answered choose question and the paper ids.
        Intent intent = new Intent(activity, MixedEvaluatePaperCard.class);
        intent.putExtra("paper_id", String.valueOf(paperArgument.getPaperId()));
        intent.putExtra("pager_title", paperArgument.getPaperTitle());
        intent.putExtra("origin", PaperOrigin.EVALUATE.getValue());
        intent.putExtra("origin_id", String.valueOf(paperArgument.getPaperId()));
        intent.putExtra("record_id", recordId);
        intent.putExtra("questions", buildAnswerAnalyses(ExerciseUtils.flattenToExercises(exercises)));
        intent.putExtra("duration", activity.timerControlView.getTotalCount());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Merges the store's pending objective records with the current answers; the last entry is
        // then flagged as the final one.
        ArrayList<SaveRecordBean> list = ExerciseUtils.appendSaveRecord(PracticeRecordStore.getInstance().uploadRecords,
                PaperOrigin.EVALUATE.getValue(), String.valueOf(paperArgument.getPaperId()), recordId,
                ExerciseUtils.flattenToExercises(exercises));
        // Relies on appendSaveRecord returning at least one record, since get(size - 1) needs a
        // last element.
        list.get(list.size() - 1).setIs_final(1);
        String saveRecordJson = new Gson().toJson(list);
        if (!TextUtils.isEmpty(saveRecordJson)) {
            intent.putExtra("save_record_req_str", saveRecordJson);
        }

        // Empty string when no choose question has been answered.
        intent.putExtra("choose_question_id", findFirstAnsweredChooseQuestionId());
        intent.putExtra("examine_id", paperArgument.getExamine_id());

        // Covers every question id still in cachedIds, i.e. subjective answers not yet confirmed
        // by the server.
        String zhuGuanTiJson = buildZhuGuanTiRecordJson(PracticeRecordStore.getInstance().cachedIds,
                ExerciseUtils.flattenToExercises(exercises));
        intent.putExtra("subject_save_record_req_str", zhuGuanTiJson);

        intent.putExtra("record_id", recordId);
        intent.putExtra("examine_paper_id", paperArgument.getExamine_paper_id());

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
    }

    /**
     * Walks the flattened exercises in order and returns the id of the first choose question that
     * has a selected option (is_selected == 1) or a non-empty userScore. Null exercises and
     * options are skipped. For example, with A (choose, nothing selected) and then B (choose, one
     * option selected), it returns B's id; with none answered it returns "".
     */
    private String findFirstAnsweredChooseQuestionId() {
        String chooseQuestionId = "";
        ArrayList<Exercise> list = ExerciseUtils.flattenToExercises(exercises);
        if (!ListUtils4.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                Exercise exercise = list.get(i);
                if (exercise == null) {
                    continue;
                }
                if (exercise.is_choose_question) {
                    if (!ListUtils4.isEmpty(exercise.choices)) {
                        for (int j = 0; j < exercise.choices.size(); j++) {
                            Option option = exercise.choices.get(j);
                            if (option == null) {
                                continue;
                            }
                            if (option.is_selected == 1) {
                                return exercise.question_id;
                            }
                        }
                    }
                    // 主观题输入了内容
                    if (!TextUtils.isEmpty(exercise.userScore)) {
                        return exercise.question_id;
                    }
                }
            }
        }
        return chooseQuestionId;
    }

    @Override
    public void saveRecord() {
        // Both uploads are asynchronous and independent; a failure in one does not stop the other.
        uploadSubjectRecords();
        uploadAnswerRecords();
    }

    // 上传主观题
    private void uploadSubjectRecords() {
        // Nothing to send when no subjective question is waiting.
        if (PracticeRecordStore.getInstance().cachedIds.size() == 0) return;

        // A copy, so the payload is fixed at the ids present when the request is built.
        ArrayList<String> idWrapped = new ArrayList<>(PracticeRecordStore.getInstance().cachedIds);
        Call<String> call = activity.getPelvavexApi().saveSubjectiveRecord(
                buildZhuGuanTiRecordJson(idWrapped, ExerciseUtils.flattenToExercises(exercises)));
        ApiCaller.enqueue(call, new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                // Only a zero code clears the pending ids; on any other code or on failure they
                // stay and are sent again on the next save.
                if (code == 0) {
                    PracticeRecordStore.getInstance().cachedIds.clear();
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }
        });
    }

    // 上传客观题
    private void uploadAnswerRecords() {
        // Builds records from the store's upload list plus current answers, keyed by origin, the
        // paper id string and recordId.
        final ArrayList<SaveRecordBean> records = ExerciseUtils.appendSaveRecord(PracticeRecordStore.getInstance().uploadRecords,
                getOrigin(), getPageTitle(), getRecordId(), ExerciseUtils.flattenToExercises(exercises));
        // 最后的结束标志不算，如果题目是空的就不用传了
        if (records != null && records.size() == 1
                && records.get(0).getIs_final() == 0 && records.get(0).getQuestions() != null
                && records.get(0).getQuestions().size() == 0) {
            return;
        }
        String json = new Gson().toJson(records);

        // A zero code removes the sent records from the store; a non-zero code or a network
        // failure puts them back so a later save retries them.
        ApiCaller.enqueue(ServiceLocator2.getPrimaryService().saveRecord(json), new JsonResponseHandler() {

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                if (code == 0) {
                    PracticeRecordStore.getInstance().removeRecords(records);
                } else {
                    PracticeRecordStore.getInstance().addRecords(records);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                PracticeRecordStore.getInstance().addRecords(records);
            }
        });
        // Cleared as soon as the request is queued, before any response arrives.
        PracticeRecordStore.getInstance().pendingUploads.clear();
    }

    /**
     * Builds one record with user, examine, paper and record ids, plus one entry per exercise
     * whose question_id is in idWrapped, in exercise order. Ids with no matching exercise produce
     * no entry. The record id comes from paperArgument, not from the recordId field.
     */
    private String buildZhuGuanTiRecordJson(ArrayList<String> idWrapped, ArrayList<Exercise> exercises) {
        ZhuGuanTiRecordBean recordBean = new ZhuGuanTiRecordBean();
        recordBean.setUser_id(AppConfig.getUserId());
        recordBean.setExamine_id(paperArgument.getExamine_id());
        recordBean.setExamine_paper_id(paperArgument.getExamine_paper_id());
        recordBean.setRecord_id(paperArgument.getRecord_id());
        ArrayList<ZhuGuanTiRecordBean.QuestionsBean> zhuGuanTiRecords = new ArrayList<>();
        for (Exercise exercise : exercises) {
            if (idWrapped.contains(exercise.question_id)) {
                ZhuGuanTiRecordBean.QuestionsBean questionsBean = new ZhuGuanTiRecordBean.QuestionsBean();
                questionsBean.setQuestion_id(exercise.question_id);
                questionsBean.setQuestion_number(exercise.question_number);
                questionsBean.setUser_score(exercise.userScore);
                questionsBean.setIs_signed(exercise.is_signed);
                questionsBean.setQuestion_score(exercise.score);
                zhuGuanTiRecords.add(questionsBean);
            }
        }
        recordBean.setQuestions(zhuGuanTiRecords);
        Gson gson = new Gson();
        return gson.toJson(recordBean);
    }

    @Override
    public void refreshPage() {
        // Clears the answer on every exercise and then rebuilds the wrapped list from the flat
        // one. This resets the page to an unanswered state and returns to the first page without
        // animation.
        ArrayList<Exercise> flatExercises = ExerciseUtils.flattenToExercises(exercises);
        for (Exercise exercise : flatExercises) {
            exercise.clearAnswer();
        }
        exercises.clear();
        exercises.addAll(ExerciseUtils.wrapMaterialExercises(flatExercises));
        activity.doExerciseAdapter.notifyDataSetChanged();
        activity.viewPager.setCurrentItem(0, false);
    }

    @Override
    public void exitPractice() {
        // do nothing
    }

    @Override
    public void onDataChanged() {
        // The dialog is dismissed on request failure, on a bad response in applyPaperResponse, or
        // when the exercise list call finishes.
        activity.showLoadingDialog();
        activity.callEnqueue(activity.getPelvavexApi().getEvaluatePaper(
                AppConfig.getUserId(), String.valueOf(paperArgument.getPaperId()), recordId, paperArgument.getExamine_paper_id()),
                new JsonResponseHandler() {

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        super.onFailed(errorCode, msg);
                        activity.dismissLoadingDialog();
                        activity.showError(errorCode);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String data) {
                        // Successful return, hide the reload (network error)
                        activity.errorView.setVisibility(View.GONE);

                        // Needs both a zero code and a non-empty body; anything else shows error
                        // code 1.
                        if (code == 0 && !TextUtils.isEmpty(data)) {
                            applyPaperResponse(data);
                        } else {
                            activity.dismissLoadingDialog();
                            activity.showError(1);
                        }
                    }
                });
    }

    /**
     * Records and choose ids are stored before the exercise list is fetched, because parsing reads
     * both. A response without json_url fetches no exercises and shows the error view.
     */
    private void applyPaperResponse(String data) {
        PaperQuestionResponse response = JsonUtils.fromJson(data, PaperQuestionResponse.class);
        // The records map is replaced only when the response carries exer_recode; otherwise the
        // earlier map is kept. Duplicate question ids keep the later record.
        if (response != null && response.getExer_recode() != null) {
            exerciseRecords.clear();
            for (ExerciseRecord exerciseRecord : response.getExer_recode()) {
                exerciseRecords.put(exerciseRecord.getQuestion_id(), exerciseRecord);
            }
        }

        if (response != null && response.getChoose_question() != null) {
            chooseQuestionIds.clear();
            chooseQuestionIds.addAll(response.getChoose_question());
        }

        if (response != null && !TextUtils.isEmpty(response.getJson_url())) {
            loadExerciseList(response.getJson_url());
        } else {
            activity.dismissLoadingDialog();
            activity.showError(1);
        }
    }

    private void loadExerciseList(String url) {
        activity.callEnqueue(activity.getPelvavexApi().getExerciseJson(url), new SimpleCallBackB() {
            @Override
            public void onSuccess(String data) {
                // Dismissed before parsing, so the dialog also closes on the empty-data path.
                activity.dismissLoadingDialog();
                // Successful return, hide the reload (network error)
                activity.errorView.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(data)) {
                    List<Exercise> list = parseExercises(activity.getApplicationContext(), data);
                    // Built once for the whole list, so every choose question gets the same tip
                    // text.
                    String tip = buildChooseTip(chooseQuestionIds, list);
                    for (Exercise exercise : list) {
                        exercise.is_choose_question = chooseQuestionIds.contains(exercise.question_id);
                        if (exercise.is_choose_question) {
                            exercise.choose_question_tip = tip;
                        }
                        // Records are keyed by question id, so each exercise finds at most one
                        // record.
                        ExerciseRecord exerciseRecord = exerciseRecords.get(String.valueOf(exercise.question_id));
                        //If the history matches, restore the history selected state
                        if (exerciseRecord != null) {
                            // Sign and note flags are restored for both subjective and objective
                            // questions.
                            exercise.is_signed = exerciseRecord.getIs_signed();
                            exercise.is_note = exerciseRecord.getIs_note();
                            if (exercise.isZhuGuan()) {
                                // An empty stored score leaves any score already on the exercise
                                // untouched.
                                if (!TextUtils.isEmpty(exerciseRecord.getUser_score())) {
                                    exercise.userScore = exerciseRecord.getUser_score();
                                }
                            } else {
                                if (!ListUtils4.isEmpty(exercise.choices)) {
                                    for (Option option : exercise.choices) {
                                        // An option counts as chosen when its choice_id appears
                                        // in user_answer, not as part of a longer number. For
                                        // example, user_answer "12" selects only choice 12.
                                        if (!TextUtils.isEmpty(exerciseRecord.getUser_answer())
                                                && Pattern.compile("(?<!\\d)" + Pattern.quote(String.valueOf(option.choice_id)) + "(?!\\d)").matcher(exerciseRecord.getUser_answer()).find()) {
                                            option.is_selected = 1;
                                        } else {
                                            // Options not found in user_answer are set to 0, so
                                            // the restored state matches the record exactly.
                                            option.is_selected = 0;
                                        }
                                    }
                                }
                            }

                        }
                    }
                    // Appended to the existing list, which is not cleared on this path.
                    exercises.addAll(ExerciseUtils.wrapByMaterialNumType(list));

                    activity.doExerciseAdapter.notifyDataSetChanged();
                    // Scrolling comes after the adapter refresh so the target page exists.
                    scrollToBlock(paperArgument.getBlockId());
                } else {
                    activity.showError(1);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                activity.dismissLoadingDialog();
                activity.showError(errorCode);
            }
        });
    }

    /**
     * With no block id it returns before selecting any exercise.
     */
    private void scrollToBlock(String blockId) {
        if (TextUtils.isEmpty(blockId)) {
            return;
        }
        ArrayList<Exercise> exercises = ExerciseUtils.flattenToExercises(this.exercises);
        for (Exercise e : exercises) {
            // The first exercise in flattened order whose block matches decides the page;
            // positionInViewPager is its index among the wrapped pages.
            if (blockId.equals(e.block_id)) {
                int position = e.positionInViewPager;
                activity.viewPager.setCurrentItem(position, false);
                break;
            }
        }
        // Read again whether or not a match moved the pager. If nothing matched, the current page
        // (for example 0) is selected, provided that index is within exercises.
        int realPos = activity.viewPager.getCurrentItem();
        if (this.exercises.size() > realPos) {
            activity.selectExercise(this.exercises.get(realPos));
        }
    }

    /**
     * Joins the question numbers of choose questions in list order and formats them into the
     * string resource. For example, numbers 3 and 5 give "3、5"; with no match an empty string is
     * formatted.
     */
    private String buildChooseTip(ArrayList<String> chooseQuestionIds, List<Exercise> list) {
        StringBuilder builder = new StringBuilder();
        for (Exercise exercise : list) {
            if (chooseQuestionIds.contains(exercise.question_id)) {
                builder.append(exercise.question_number).append(SEPARATOR);
            }
        }
        String res = builder.toString();
        if (!TextUtils.isEmpty(res) && res.endsWith(SEPARATOR)) {
            res = res.substring(0, res.length() - 1);
        }
        return activity.getString(R.string.exercise_choose_able_flag, res);
    }

    @Override
    public void showAnswerAnalyses(ArrayList<AnswerAnalysis> answerAnalyses) {
        // evaluate not need
    }

    @Override
    public void refreshTitle() {
        // Defaults to true, so the guide opens whenever the preference has never been written;
        // nothing here sets it to false.
        boolean hasExerciseHintShown = PreferenceStore.getBoolean(PracticeConstants.KEY_SHOW_GUIDE, true);
        if (hasExerciseHintShown) {
            Intent intent = new Intent(activity, PracticeGuideActivity.class);
            intent.putExtra("is_evaluate", true);
            activity.startActivity(intent);
        }
    }

    @Override
    public int getOrigin() {
        return PaperOrigin.EVALUATE.getValue();
    }

    @Override
    public String getPageTitle() {
        // Used as the exam id value and as the id in objective records, so it is "" only when no
        // paper argument was given.
        if (paperArgument == null) {
            return "";
        }
        return String.valueOf(paperArgument.getPaperId());
    }

    @Override
    public String getRecordId() {
        return recordId;
    }

    @Override
    public void postQuestionCount() {
        // Posts the full flattened exercise list so subscribers can count answered questions
        // themselves.
        RefreshExerciseDoneCount refreshExerciseDoneCount = new RefreshExerciseDoneCount();
        refreshExerciseDoneCount.setExercises(ExerciseUtils.flattenToExercises(exercises));
        EventBus.getDefault().post(refreshExerciseDoneCount);
    }

    @Override
    public void onAnswerChanged() {
        // Switches the practice screen to the evaluation layout: the save button, position label
        // and exercise bottom bar are hidden, and the block name, answer card and more menu are
        // shown.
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
        //For evaluating questions
        if (baseExercise instanceof Exercise) {
            Exercise exercise = (Exercise) baseExercise;
            activity.blockName.setText(exercise.rubric);
            // Shows the question_number against the total count held by the store, on both
            // position labels.
            activity.currentPosition.setText(activity.getString(R.string.exercise_practice_current_position, exercise.question_number, PracticeRecordStore.getInstance().getQuestionCount()));
            activity.learnCurrentPosition.setText(activity.getString(R.string.exercise_practice_current_position, exercise.question_number, PracticeRecordStore.getInstance().getQuestionCount()));
            activity.updateBottomView();
        }
    }
}
