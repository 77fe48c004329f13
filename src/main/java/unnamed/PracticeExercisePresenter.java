/*
 * Loads a practice paper in two network steps and merges the user's past work into its questions.
 * requestPaper shows a loading dialog and fetches the paper data; parsePaperResponse refills the
 * exerciseRecords, scoreSections and limitWords lookups and the score duration, then
 * loadExercisesJson fetches the question JSON from the returned URL. The parsed questions are
 * merged with those lookups by question_id, converted by the subclass's toBaseExercises, appended
 * to exercises and shown, and then the pager jumps to the paper argument's block. Every failure
 * path dismisses the dialog and shows an error, using code 1 for empty or unusable data.
 */
package unnamed;

import com.dalrotia.tikulib.http.callback.SimpleCallBackB;
import android.text.TextUtils;
import android.view.View;

import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.ExerciseRecord;
import com.dalrotia.practice.bean.Option;
import com.dalrotia.practice.bean.PaperQuestionResponse;
import com.dalrotia.practice.bean.PictureAnswerDetailBean;
import com.dalrotia.practice.bean.shenlun.mock.LimitWord;
import com.dalrotia.practice.bean.shenlun.mock.QuestionScore;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;

/**
 * 试卷题目加载与用户答题记录合并
 */
public abstract class PracticeExercisePresenter extends PaperPracticeController {

    public PracticeExercisePresenter(PracticeActivity activity) {
        super(activity);
    }


    /**
     * 获取问题的详情，比如用户的答案，分数等
     *
     * @param json
     */
    private void loadExercisesJson(String json) {
        //拿到了数据，开始加载
        activity.callEnqueue(activity
                        .getPelvavexApi().getJson(json)
                , new SimpleCallBackB() {
                    @Override
                    public void onSuccess(String body) {
                        // The dialog is dismissed and the error view hidden before the body is
                        // checked, so an empty body still ends loading and then shows error 1.
                        activity.dismissLoadingDialog();
                        activity.errorView.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(body)) {
                            activity.showError(1);
                        } else {
                            // Parsed with the application context rather than the activity.
                            List<Exercise> list = parseExercises(activity.getApplicationContext(), body);
                            //合并问题实体相关数据(做标记)
                            mergeExerciseRecords(list);
                            // Appends to exercises rather than replacing its contents.
                            exercises.addAll(toBaseExercises(list));
                            // The adapter is notified before scrollToBlock so the pager already
                            // has the new pages when it jumps.
                            activity.doExerciseAdapter.notifyDataSetChanged();
                            //定位到指定题目
                            scrollToBlock(paperArgument.getBlockId());
                            // 刷新View
                            updateCollectIcon();
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        super.onFailed(code, error);
                        activity.dismissLoadingDialog();
                        activity.showError(code);
                    }
                });
    }

    /**
     * 设置用户的答题情况到Exercise中,合并数据
     */
    private void mergeExerciseRecords(List<Exercise> list) {
        for (Exercise exercise : list) {
            // Looked up by question_id in the map parsePaperResponse filled; a question with no
            // record skips straight to the score and word-limit step.
            ExerciseRecord exerciseRecord = exerciseRecords.get(exercise.question_id);
            if (exerciseRecord != null) {
                //主观题
                if (exercise.isZhuGuan()) {
                    exercise.is_signed = exerciseRecord.getIs_signed();
                    exercise.myInput = exerciseRecord.getUser_answer();

                    exercise.user_answer_video = exerciseRecord.getUser_answer_video();
                    //【主观题】-- 判断是否是图片批注题 -- 设置批注数据源
                    if (exercise.isTaskQuestion()) {
                        // For image-annotation questions the stored answer is a JSON list of
                        // PictureAnswerDetailBean, which becomes the question's doodle data.
                        String user_answer = exerciseRecord.getUser_answer();
                        List doodleData = new ArrayList<>();
                        //获取到用户主观题答案
                        List<PictureAnswerDetailBean> myanswer = JsonUtils.parseList(user_answer, PictureAnswerDetailBean.class);
                        //设置到图片批注数据源
                        if (!ListUtils4.isEmpty(doodleData)) {
                            doodleData.clear();
                        }
                        doodleData.addAll(myanswer);
                        exercise.setDoodleDataToServer(doodleData);
                    }

                }
                //客观题
                else {
                    // Objective questions keep the signed flag, get each option's selection
                    // rebuilt from the stored answer, and keep the note flag.
                    exercise.is_signed = exerciseRecord.getIs_signed();
                    //【客观题】-- 填入他的选项数据
                    if (!ListUtils4.isEmpty(exercise.choices)) {
                        for (Option option : exercise.choices) {
                            // An option counts as selected when its choice_id appears inside the
                            // user answer, not as part of a longer number; an empty answer clears every option.
                            if (!TextUtils.isEmpty(exerciseRecord.getUser_answer())
                                    && Pattern.compile("(?<!\\d)" + Pattern.quote(String.valueOf(option.choice_id)) + "(?!\\d)").matcher(exerciseRecord.getUser_answer()).find()) {
                                // For example, with the answer "12,3" choice 3 is selected, while
                                // choices 1 and 2 are not, because each touches another digit
                                // inside 12.
                                option.is_selected = 1;
                            } else {
                                option.is_selected = 0;
                            }
                        }
                    }
                    //记录【客观题】是否笔记
                    exercise.is_note = exerciseRecord.getIs_note();
                }
            }

            //有分数区间和限制字数时设置到题目上
            QuestionScore questionScore = scoreSections.get(exercise.question_id);
            // Score sections and word limits are applied to every question, whether or not it has
            // a record.
            if (questionScore != null)
                exercise.score_section = questionScore.getScore_section();
            LimitWord limitWord = limitWords.get(exercise.question_id);
            if (limitWord != null)
                exercise.maxAllowInputCharCount = limitWord.getLimit_word();
        }
    }

    /**
     * Subclass hook that turns the parsed questions into the items shown in the pager; the result
     * is appended to exercises.
     */
    public abstract List<BaseExercise> toBaseExercises(List<Exercise> exercises);


    //定位到问题
    private void scrollToBlock(String block_id) {
        // An empty block id returns before selectExercise, so nothing is selected in that case.
        if (TextUtils.isEmpty(block_id)) {
            return;
        }
        // Searches the flattened questions and jumps to the first one whose block_id matches,
        // using its positionInViewPager, without a scroll animation.
        ArrayList<Exercise> exercises = ExerciseUtils.flattenToExercises(this.exercises);
        for (Exercise exercise : exercises) {
            if (block_id.equals(exercise.block_id)) {
                activity.viewPager.setCurrentItem(exercise.positionInViewPager, false);
                break;
            }
        }
        // Runs whether or not a match was found, selecting the item at the current page when
        // exercises has one at that index.
        int currentItem = activity.viewPager.getCurrentItem();
        if (this.exercises.size() > currentItem) {
            activity.selectExercise(this.exercises.get(currentItem));
        }

    }

    /**
     * 解析用户的答题记录、分数区间和限制字数，然后加载题目
     *
     * @param response
     */
    public void parsePaperResponse(String response) {
        // A null parse result, or one without a json url, ends in dismissing the dialog and
        // showing error 1.
        PaperQuestionResponse paperQuestionResponse = JsonUtils.parseObject(response, PaperQuestionResponse.class);
        if (paperQuestionResponse != null && paperQuestionResponse.getExer_recode() != null) {
            // Each lookup is cleared only when the response carries that list, so an absent list
            // leaves the earlier entries in place.
            exerciseRecords.clear();
            for (ExerciseRecord exerciseRecord : paperQuestionResponse.getExer_recode()) {
                exerciseRecords.put(exerciseRecord.getQuestion_id(), exerciseRecord);
            }
        }
        if (paperQuestionResponse != null && paperQuestionResponse.getScore_section() != null) {
            scoreSections.clear();
            for (QuestionScore questionScore : paperQuestionResponse.getScore_section()) {
                scoreSections.put(questionScore.getQuestion_id(), questionScore);
            }
        }
        if (paperQuestionResponse != null && paperQuestionResponse.getQuestion_limit_word() != null) {
            limitWords.clear();
            for (LimitWord limitWord : paperQuestionResponse.getQuestion_limit_word()) {
                limitWords.put(limitWord.getQuestion_id(), limitWord);
            }
        }

        // A zero duration leaves the previous scoreSectionDuration unchanged.
        if (paperQuestionResponse != null && paperQuestionResponse.getScore_section_duration() != 0) {
            scoreSectionDuration = paperQuestionResponse.getScore_section_duration();
        }

        if (paperQuestionResponse != null && !TextUtils.isEmpty(paperQuestionResponse.getJson_url())) {
            //开始加载，解析绑定到Exercise
            loadExercisesJson(paperQuestionResponse.getJson_url());
        } else {
            activity.dismissLoadingDialog();
            activity.showError(1);
        }
    }


    /**
     * 获取题目和用户记录
     */
    public void requestPaper() {
        // Every path that follows dismisses this dialog, either on failure or after the question
        // JSON arrives.
        activity.showLoadingDialog();
        //1.发送请求出去(参数)
        activity.callEnqueue(activity
                        .getPelvavexApi().
                        getPaperQuestions(
                                paperArgument.getPaperId(),
                                AppConfig.getUserId(),
                                paperArgument.getRecord_sub_id(),
                                getOrigin()),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int code, String error) {
                        super.onFailed(code, error);
                        activity.dismissLoadingDialog();
                        activity.showError(code);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int statusCode, String msg, String response) {
                        // A success callback hides the error view even when it goes on to show
                        // error 1.
                        activity.errorView.setVisibility(View.GONE);
                        // A nonzero statusCode or an empty response counts as failure with code 1.
                        if (statusCode != 0 || TextUtils.isEmpty(response)) {
                            activity.dismissLoadingDialog();
                            activity.showError(1);
                            return;
                        }
                        // parsePaperResponse fills the lookups and starts the second request.
                        parsePaperResponse(response);
                    }
                });
    }


}
