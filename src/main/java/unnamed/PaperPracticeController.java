/*
 * Shared logic for paper-style practice screens built on BasePracticePresenter. It parses a
 * paper's question JSON into Exercise objects, titling objective questions and labelling their
 * options. It later turns the same Exercise list into answer-sheet rows and an answered count,
 * both judged by ExerciseUtils.isAnswered. It also runs a count-up timer and holds per-question
 * maps of records, score ranges and word limits, while subclasses supply postQuestionCount.
 */
package unnamed;

import android.content.Context;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.ExerciseRecord;
import com.dalrotia.practice.bean.Option;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.bean.shenlun.mock.LimitWord;
import com.dalrotia.practice.bean.shenlun.mock.QuestionScore;
import com.ui.libui.timerview.EDynamicConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 试卷类做题页的 Controller：试卷参数、用户的答题记录、分数区间和限制字数，答题卡数据。
 */
public abstract class PaperPracticeController extends BasePracticePresenter {

    public HashMap<String, ExerciseRecord> exerciseRecords = new HashMap<>();
    public HashMap<String, QuestionScore> scoreSections = new HashMap<>();
    public HashMap<String, LimitWord> limitWords = new HashMap<>();
    public long scoreSectionDuration;
    public int isForce;

    public PaperPracticeController(PracticeActivity activity) {
        super(activity);
    }

    public DoPaperArgument getPaperArgument() {
        return paperArgument;
    }

    /**
     * 各分块已做题数
     */
    public abstract void postQuestionCount();

    /**
     * 试卷默认正计时
     */
    @Override
    public void refreshQuestionView() {
        // The timer counts up from zero with seconds shown; the timer view is configured and
        // started before setupCountUpTimer runs.
        EDynamicConfig.Builder builder = new EDynamicConfig.Builder();
        builder.setCountDown(false)
                .setShowSecond(true)
                .setTotalStartTime(0);
        activity.timerControlView.setConfig(builder.build());
        activity.timerControlView.start();
        setupCountUpTimer();
    }

    @Override
    public void exitPractice() {
    }

    @Override
    public int countExercises(ArrayList<Exercise> list) {
        // Counts only answered questions; an empty list gives 0.
        int count = 0;
        for (Exercise exercise : list) {
            if (ExerciseUtils.isAnswered(exercise)) {
                count++;
            }
        }
        return count;
    }

    /**
     * 答题卡的数据：每道题的作答、标记状态
     */
    @Override
    public ArrayList<AnswerAnalysis> buildAnswerAnalyses(ArrayList<Exercise> list) {
        ArrayList<AnswerAnalysis> analyses = new ArrayList<>();
        for (Exercise exercise : list) {
            AnswerAnalysis answerAnalysis = new AnswerAnalysis();
            answerAnalysis.setQuestionId(exercise.question_id);
            answerAnalysis.setQuestionNumber(String.valueOf(exercise.question_number));
            answerAnalysis.setBlockName(exercise.block_name);
            answerAnalysis.setDuration(exercise.duration);
            answerAnalysis.setIsSigned(exercise.is_signed);
            answerAnalysis.setType(exercise.type);
            answerAnalysis.setMaterialAnalysis(exercise.materialAnalysis);
            boolean answered = ExerciseUtils.isAnswered(exercise);
            if (answered) {
                // Subjective questions keep their typed text, while objective ones store the
                // selected choice ids joined by ExerciseUtils. Unanswered questions leave the user
                // answer unset.
                answerAnalysis.setUserAnswer(exercise.isZhuGuan() ? exercise.myInput : ExerciseUtils.joinSelectedChoiceIds(exercise));
            }
            // Only is_signed equal to 1 counts as flagged; any other value is unflagged.
            boolean isSign = exercise.is_signed == 1;
            // Four states come from answered and flagged. For example, an unanswered question with
            // is_signed 1 becomes STATUS_UNDO_AND_FLAG, and an answered unflagged one becomes
            // STATUS_DO.
            answerAnalysis.setStatus(answered ? (isSign ? AnswerAnalysis.STATUS_DO_AND_FLAG : AnswerAnalysis.STATUS_DO) : (isSign ? AnswerAnalysis.STATUS_UNDO_AND_FLAG : AnswerAnalysis.STATUS_UNDO));
            answerAnalysis.setAnswered(answered ? 1 : 0);
            // isCorrect is copied as 1 or 0 whether or not the question was answered.
            answerAnalysis.setIs_correct(exercise.isCorrect ? 1 : 0);
            answerAnalysis.setPositionInViewPager(exercise.positionInViewPager);
            analyses.add(answerAnalysis);
        }
        return analyses;
    }

    /**
     * 解析试卷题目 json：{"question":[...]}
     */
    public List<Exercise> parseExercises(Context context, String s) {
        List<Exercise> list = new ArrayList<>();
        ShenlunResult result = JsonUtils.fromJson(s, ShenlunResult.class);
        // A null result or missing question array gives a new empty list and leaves the stored
        // question count untouched.
        if (result == null || result.getQuestion() == null) {
            return list;
        }
        // The parsed list itself is returned, and its exercises are changed in place below.
        list = result.getQuestion();
        // The count includes subjective questions, since it is stored before the loop skips them.
        PracticeRecordStore.getInstance().setQuestionCount(list.size());
        for (Exercise exercise : list) {
            if (exercise.isZhuGuan()) {
                continue;
            }
            // Form 1 gets the single-choice title; every other form gets the multi-choice title.
            exercise.title = context.getString(exercise.form == 1 ? R.string.exercise_single_option_exercise : R.string.exercise_multi_option_exercise);
            ArrayList<Option> choices = exercise.choices;
            if (choices != null) {
                for (int j = 0; j < choices.size(); j++) {
                    // Labels follow position, so choice j gets OPTION_LABELS[j]. A question must
                    // not have more choices than there are labels, or the index runs past the
                    // array.
                    choices.get(j).index = AnswerLetters.OPTION_LABELS[j];
                }
            }
        }
        return list;
    }
}
