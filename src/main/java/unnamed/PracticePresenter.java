/*
 * Runs a practice session started from a book. It reads a DoBookArgument from the starting intent,
 * parses a paper response into exercises and fills the activity's header for each loaded exercise.
 * Exercises are turned into AnswerAnalysis records by buildAnswerAnalyses, which both
 * countExercises and goToNextQuestion use. parseExercises stores the record id and total question
 * count in the shared PracticeRecordStore, and onExerciseLoaded reads that count as the total in
 * its position labels.
 */
package unnamed;

import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.activity.LearnPracticeGuideActivity;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.activity.PracticeGuideActivity;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.Option;
import com.dalrotia.practice.bean.PracticePaperResponseBean;
import com.dalrotia.practice.bean.SubmitAnwerRquestBean;
import com.ui.libui.timerview.EDynamicConfig;

import java.util.ArrayList;
import java.util.List;

public abstract class PracticePresenter extends BasePracticePresenter {
    /**
     * Read from the intent in the constructor; a missing extra leaves it null, and getWorkId then
     * throws NullPointerException. It supplies the work id and the three subject names copied into
     * every analysis.
     */
    public final DoBookArgument bookArgument;
    /**
     * Kept so that goToNextQuestion can tell whether a dialog is already showing.
     */
    public SubmitConfirmDialog reminderDialog;
    /**
     * Set by goToNextQuestion; the confirm dialog's right button passes this stored list on, not a
     * freshly built one.
     */
    public ArrayList<AnswerAnalysis> analysisList;

    public PracticePresenter(PracticeActivity view) {
        super(view);
        this.bookArgument = (DoBookArgument) view.getIntent()
                .getSerializableExtra("book_practice_arguments");
        this.workId = bookArgument.getWorkId();
    }

    /**
     * 交卷确认弹窗
     */
    private void onReset() {
        // The left click does nothing, so the dialog only dismisses as far as showCustomDialog
        // does it.
        activity.showCustomDialog(startVoiceInput(), "", "取消", activity.getString(R.string.exercise_submit_paper), new CustomDialogInterface() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                showAnswerAnalyses(analysisList);
            }
        });
    }

    @Override
    public void exitPractice() {

    }

    @Override
    public void goToNextQuestion() {
        // Analyses are rebuilt on every call. Exactly one analysis leads to the confirm dialog
        // through showVoiceInputErrorIcon and onReset. Any other count, zero included, opens
        // SubmitConfirmDialog with the current position text.
        ArrayList<Exercise> list = ExerciseUtils.flattenToExercises(exercises);
        analysisList = buildAnswerAnalyses(list);
        if (analysisList.size() == 1) {
            showVoiceInputErrorIcon();
        } else {
            // Returns early so that a second dialog is not opened over one that is visible.
            if (reminderDialog != null && reminderDialog.isShowing()) {
                return;
            }
            reminderDialog = new SubmitConfirmDialog(activity, activity.currentPosition.getText().toString());
            reminderDialog.show();
        }
    }

    @Override
    public void refreshQuestionView() {
        toggleVoiceInput();
        setupLearnCountUpTimer();
    }

    /**
     * 交卷后不能继续作答的提示文案
     */
    public String startVoiceInput() {
        return activity.getString(R.string.exercise_canot_continue_after_submit);
    }

    public void showVoiceInputErrorIcon() {
        onReset();
    }

    public void toggleVoiceInput() {
        // 练习模式下都是正计时
        EDynamicConfig.Builder builder = new EDynamicConfig.Builder();
        // The timer counts up from zero with seconds shown; setConfig runs before start, so the
        // timer starts with this config.
        builder.setCountDown(false)
                .setShowSecond(true)
                .setTotalStartTime(0);
        activity.timerControlView.setConfig(builder.build());
        activity.timerControlView.start();
    }

    @Override
    public void onExerciseLoaded(BaseExercise v) {
        // Only Exercise instances update the header; other BaseExercise types are ignored.
        if (v instanceof Exercise) {
            Exercise exercise = (Exercise) v;
            activity.blockName.setText(exercise.rubric);
            // 设置当前的进度(题号/总数)
            activity.currentPosition.setText(activity.getString(R.string.exercise_practice_current_position,
                    exercise.question_number, PracticeRecordStore.getInstance().getQuestionCount()));
            // Both position labels get the same text: question 3 with a stored count of 20 formats
            // with 3 and 20.
            activity.learnCurrentPosition.setText(activity.getString(R.string.exercise_practice_current_position,
                    exercise.question_number, PracticeRecordStore.getInstance().getQuestionCount()));

            // An is_note value of 0 shows the uncollected icon; any other value shows the
            // collected one.
            if (exercise.is_note == 0) {//没收藏
                activity.ivCollect.setImageResource(R.mipmap.btn_collect_de);
            } else {
                activity.ivCollect.setImageResource(R.mipmap.btn_collect_se);
            }
            activity.updateBottomView();
            // The collect icon is made INVISIBLE, keeping its space, for origin 0 or 2, for
            // isZhuGuan exercises and for type 3; otherwise it is visible.
            if (AppConfig.getOrigin() == 0 || AppConfig.getOrigin() == 2
                    || exercise.isZhuGuan()
                    || exercise.type == 3) {
                activity.ivCollect.setVisibility(View.INVISIBLE);
            } else {
                activity.ivCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 统计用户已作答的题数
     */
    @Override
    public int countExercises(ArrayList<Exercise> list) {
        // Counts analyses with a non-empty user answer. A finished exercise with no selected
        // option gets an empty answer and is not counted, and unfinished exercises get no answer
        // from buildAnswerAnalyses.
        int tmpQuesCount = 0;
        ArrayList<AnswerAnalysis> analyses = buildAnswerAnalyses(list);
        for (int j = 0; j < analyses.size(); j++) {
            final AnswerAnalysis ee = analyses.get(j);
            if (!TextUtils.isEmpty(ee.getUserAnswer())) {
                tmpQuesCount += 1;
            }
        }
        return tmpQuesCount;
    }

    public String buildSubmitJson(ArrayList<AnswerAnalysis> list) {
        // The user, exam and channel come from AppConfig; origin, page title and record id come
        // from this presenter. The page title goes into the orgin_id field.
        SubmitAnwerRquestBean bean = new SubmitAnwerRquestBean();
        bean.setUser_id(AppConfig.getUserId());
        bean.setExam_id(AppConfig.getExamId());
        bean.setOrgin(getOrigin());
        bean.setOrgin_id(getPageTitle());
        bean.setRecord_id(getRecordId());
        bean.setChannel(AppConfig.getChannel());
        bean.setQuestions(list);
        return JsonUtils.toJson(bean);
    }

    @Override
    public void refreshTitle() {
        // Origin 1 checks the practice guide key and any other origin checks the learn guide key.
        // The default of true opens the guide when the key has never been stored.
        if (AppConfig.getOrigin() == 1) {
            //首次进入练习界面,展示引导页
            if (PreferenceStore.getBoolean(PracticeConstants.KEY_PRACTICE_GUIDE, true)) {
                activity.toNextActivity(activity, PracticeGuideActivity.class);
            }
        } else {
            //首次进入学习界面,展示引导页
            if (PreferenceStore.getBoolean(PracticeConstants.KEY_LEARN_PRACTICE_GUIDE, true)) {
                activity.toNextActivity(activity, LearnPracticeGuideActivity.class);
            }
        }
    }

    @Override
    public String getRecordId() {
        return recordId;
    }

    public List<Exercise> parseExercises(Context context, String s) {
        List<Exercise> list = new ArrayList<>();
        PracticePaperResponseBean bean = JsonUtils.fromJson(s, PracticePaperResponseBean.class);
        // When the parsed bean is null or its list is null or empty, the method returns an empty
        // list and leaves recordId and the store unchanged.
        if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
            return list;
        }
        list = bean.getList();
        recordId = bean.getRecord_id();
        // The record id is stored as the package name, and the total count set here is what
        // onExerciseLoaded shows.
        PracticeRecordStore.getInstance().setPackageName(recordId);
        PracticeRecordStore.getInstance().setQuestionCount(bean.getTotalCount());

        for (Exercise exercise : list) {
            // Form 1 stays single choice. Every other form, 0 included, is forced to 2 and titled
            // multiple choice.
            if (exercise.form == 1) {
                exercise.title = context.getString(R.string.exercise_single_option_exercise);
            } else {
                exercise.form = 2;
                exercise.title = context.getString(R.string.exercise_multi_option_exercise);
            }
            // Practice type 3 clears each exercise's analysis text.
            if (activity.practiceType == 3) {
                exercise.analysis = "";
            }
            ArrayList<Option> choicesList = exercise.choices;
            if (choicesList != null && choicesList.size() > 0) {
                for (int j = 0; j < choicesList.size(); j++) {
                    Option o = choicesList.get(j);
                    // Options are labelled by position, so the j-th option gets OPTION_LABELS[j].
                    // A list longer than the label array throws ArrayIndexOutOfBoundsException.
                    o.index = AnswerLetters.OPTION_LABELS[j];
                    // Only the literal <p> and </p> tags are removed; any other markup stays.
                    o.choice = o.choice.replace("<p>", "").replace("</p>", "");
                }
            }
        }
        return list;
    }

    @Override
    public ArrayList<AnswerAnalysis> buildAnswerAnalyses(ArrayList<Exercise> list) {
        // There is one analysis per exercise, in the same order, so index i matches list position
        // i; an empty list gives an empty result.
        ArrayList<AnswerAnalysis> analyses = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            final Exercise exercise = list.get(i);
            AnswerAnalysis answerAnalysis = new AnswerAnalysis();
            answerAnalysis.setQuestionId(exercise.question_id);
            answerAnalysis.setQuestionNumber(String.valueOf(exercise.question_number));
            answerAnalysis.setBlockName(exercise.block_name);
            answerAnalysis.setIsHf(exercise.is_hf);
            answerAnalysis.setDuration(exercise.duration);
            answerAnalysis.setSubject1(bookArgument.getBookCate1Name());
            answerAnalysis.setSubject2(bookArgument.getBookCate2Name());
            answerAnalysis.setSubject3(bookArgument.getBookCate3Name());
            answerAnalysis.setIsSigned(exercise.is_signed);
            answerAnalysis.setType(exercise.type);
            answerAnalysis.setMaterialAnalysis(exercise.materialAnalysis);
            StringBuilder userAnswer = new StringBuilder();
            // Only finished exercises get a user answer. Selected choice ids are joined with
            // commas: ids 12 and 15 give "12,15" once the trailing comma is cut. Null or empty
            // choices give an empty answer.
            if (exercise.finishAnswer) {
                ArrayList<Option> options = exercise.choices;
                if (options != null && options.size() > 0) {
                    for (Option option : exercise.choices) {
                        if (option.is_selected == 1) {
                            userAnswer.append(option.choice_id).append(",");
                        }
                    }
                }
                String resultIs = userAnswer.toString();
                if (!TextUtils.isEmpty(resultIs) && resultIs.endsWith(",")) {
                    resultIs = resultIs.substring(0, resultIs.length() - 1);
                }
                answerAnalysis.setUserAnswer(resultIs);
            }

            // 按作答与标记情况设置答案状态
            boolean isSign = (exercise.is_signed == 1);
            // Finished and signed gives 3, or 5/7 for queStatus 2/3. Finished and unsigned gives
            // 2, or 4/6. Unfinished gives 1 if signed, else 0.
            if (exercise.finishAnswer) {
                // Only an is_signed value of exactly 1 counts as signed. A queStatus other than 2
                // or 3 keeps the base status of 3 or 2.
                if (isSign) {
                    answerAnalysis.setStatus(3);
                    if (exercise.queStatus == 2) {
                        answerAnalysis.setStatus(5);
                    } else if (exercise.queStatus == 3) {
                        answerAnalysis.setStatus(7);
                    }
                } else {
                    answerAnalysis.setStatus(2);
                    if (exercise.queStatus == 2) {
                        answerAnalysis.setStatus(4);
                    } else if (exercise.queStatus == 3) {
                        answerAnalysis.setStatus(6);
                    }
                }
            } else {
                // Unfinished exercises ignore queStatus.
                if (isSign) {  //已标记
                    answerAnalysis.setStatus(1);
                } else { //没标记
                    answerAnalysis.setStatus(0);
                }
            }

            // The finishAnswer and isCorrect booleans are stored as 1/0 flags.
            answerAnalysis.setAnswered(exercise.finishAnswer ? 1 : 0);
            answerAnalysis.setIs_correct(exercise.isCorrect ? 1 : 0);
            answerAnalysis.setPositionInViewPager(exercise.positionInViewPager);
            analyses.add(answerAnalysis);
        }
        return analyses;
    }
}
