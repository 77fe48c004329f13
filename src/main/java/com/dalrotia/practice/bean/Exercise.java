/*
 * Holds one practice question as received from the server, together with the state of answering it
 * locally, and derives display strings and completion status from those fields. Answers to option
 * questions live in the choices list as each option's is_selected flag; finishAnswer compares them
 * with each option's is_correct to set queStatus and isCorrect, and clearAnswer puts them back to
 * unanswered. Text, video and handwriting answers sit in myInput, user_answer_video and
 * doodleDataToServer, which isDone and isShenlunDone inspect. The value of form picks which of
 * these two answer models a method follows.
 */
package com.dalrotia.practice.bean;

import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.dalrotia.picture.entity.data.TempSaveData;
import com.dalrotia.practice.bean.shenlun.ManualCorrectResult;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.bean.shenlun.mock.MockAnalysisSubjectBean;
import com.dalrotia.practice.bean.shenlun.mock.MockShenLunAnalysisResponseBean;
import com.dalrotia.practice.bean.shenlun.mock.ScoreSection;
import com.dalrotia.practice.bean.shenlun.mock.knowledgeListBean;
import com.dalrotia.practice.bean.task.TaskAnswerBean;
import com.dalrotia.practice.bean.task.TaskIdeaReferenceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.blankj.utilcode.util.CollectionUtils;
import unnamed.SpanTextBuilder;

public class Exercise extends BaseExercise {
    public static final int TYPE_MULTI_OPTION = 2;
    public static final int TYPE_SINGLE_OPTION = 1;

    /**
     * Read together with form by getTitle and isTaskQuestion; type 9 with form 4 counts as a task
     * question.
     */
    public int type;

    /**
     * Selects the answer model: values 1, 2, 3 and 5 make isKeGuan true, 4 makes isZhuGuan true,
     * and any other value makes both false, which sends clearAnswer and finishAnswer down their
     * text branch.
     */
    public int form;

    public int question_number;

    public int is_note;

    public int is_signed;

    public int is_correct;

    public int is_hf;

    public int step_level;

    public List<String> step_explanation;

    public List<AccessoriesFileBean> step_explain_file;

    /**
     * 标准答案
     **/
    public ArrayList<String> answer = new ArrayList<>();

    /**
     * 选择题的选项
     **/
    public ArrayList<Option> choices;

    /**
     * 题目分数
     **/
    public String userScore;

    /**
     * 题目总分
     **/
    public String score;

    /**
     * 题目正确率
     **/
    public String accuracy;

    public int material_id;

    public List<AccessoriesFileBean> material_file;

    public String multi_material_id;

    public List<MaterialContentBean> multi_material_content;

    public int is_correct_done;

    /**
     * 题目标题
     **/
    public String title;

    /**
     * 阅卷结果
     **/
    public String rubric;

    /**
     * 题目说明
     **/
    public String stem;

    public List<AccessoriesFileBean> stem_file;

    /**
     * 题目来源
     **/
    public String stem_source;

    /**
     * Raw source entries; getQuestionSourceStr skips null or empty entries here when joining them.
     */
    public String[] question_source;

    public String questionSourceStr;

    /**
     * 是否允许被批改
     **/
    public int allow_correct;

    public String material_content;

    /**
     * Starts as an empty list, like material_video and answer_way, so reads see an empty list
     * unless null is assigned.
     */
    public List<String> stem_video = new ArrayList<>();

    public List<String> material_video = new ArrayList<>();

    public String teacher_comment;

    public String block_id;

    public String block_name;

    public String user_answer_video;

    public String analysis;

    public String explain_a;

    public List<AccessoriesFileBean> explain_a_file;

    public String video_explain_url;
    /**
     * 我的答案
     **/
    public String myInput;

    public int maxAllowInputCharCount;
    /**
     * 作答状态：0 未作答，1 已作答，2 正确，3 错误
     **/
    public int queStatus;

    /**
     * 是否完成答题
     **/
    public boolean finishAnswer;

    /**
     * 是否批改正确
     **/
    public boolean isCorrect;
    /**
     * Written by setFlagged and read by isFlagged; neither clearAnswer nor finishAnswer changes
     * it.
     */
    public boolean flagged;

    /**
     * Reset to false by clearAnswer; finishAnswer leaves it unchanged.
     */
    public boolean isShowAnalysis;

    public boolean analysisVisible;

    /**
     * 是否展开查看解析/答案[步骤答案]
     **/
    public boolean step_explanation_expand;

    /**
     * Written by setDone only; isDone does not read this field but recomputes completion from
     * choices, userScore and myInput, so the two can disagree.
     */
    public boolean done;

    /**
     * 作答用时
     **/
    public long useTime;

    /**
     * Copied into useTime by finishAnswer only while useTime is still 0, so a later finish does
     * not overwrite the first recorded time; clearAnswer zeros both for option questions.
     */
    public long duration;

    /**
     * 题目解析详情信息
     **/
    public String explanation;
    public String note;

    public String canKaoDaAn;

    /**
     * 容易错的点
     **/
    public String easy_wrong;

    public int group_id;

    public ArrayList<ScoreSection> score_section = new ArrayList<>();

    /**
     * 模考ID 只有模考试题才有
     **/
    public int mockId;

    /**
     * 知识点
     **/
    public List<knowledgeListBean> knowledgeList;

    /**
     * Never returns null: a fresh empty list stands in for a null field, but it is not stored, so
     * items added to it are lost.
     */
    public List<knowledgeListBean> getKnowledgeList() {
        return knowledgeList != null ? knowledgeList : new ArrayList<>();
    }

    public void setKnowledgeList(List<knowledgeListBean> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public List<MockAnalysisSubjectBean> subject;

    public List<MockAnalysisSubjectBean> getSubject() {
        return subject;
    }

    public void setSubject(List<MockAnalysisSubjectBean> subject) {
        this.subject = subject;
    }

    /**
     * Builds one line per subject entry as first > second > third, placing a separator only after
     * a non-empty earlier level; for example first "A", empty second and third "C" gives "A > C"
     * followed by a newline.
     */
    public String getSubjectKnowledgePointStr() {
        StringBuilder knowledgePointStr = new StringBuilder();
        if (!CollectionUtils.isEmpty(subject)) {
            for (int i = 0; i < subject.size(); i++) {
                MockAnalysisSubjectBean subjectBean = subject.get(i);
                if (subjectBean != null) {
                    if (!TextUtils.isEmpty(subjectBean.getFirst_name())) {
                        knowledgePointStr.append(subjectBean.getFirst_name());
                    }
                    if (!TextUtils.isEmpty(subjectBean.getSecond_name())) {
                        if (!TextUtils.isEmpty(subjectBean.getFirst_name())) {
                            knowledgePointStr.append(" > ");
                        }
                        knowledgePointStr.append(subjectBean.getSecond_name());
                    }
                    if (!TextUtils.isEmpty(subjectBean.getThird_name())) {
                        if (!TextUtils.isEmpty(subjectBean.getFirst_name()) || !TextUtils.isEmpty(subjectBean.getSecond_name())) {
                            knowledgePointStr.append(" > ");
                        }
                        knowledgePointStr.append(subjectBean.getThird_name());
                    }
                }
                // Appended even for a null entry, so the line count equals the entry count and a
                // non-empty result always ends with a newline.
                knowledgePointStr.append("\n");
            }
        }
        String result = knowledgePointStr.toString();
        // 只有换行符时视为空
        if (!TextUtils.isEmpty(result) && TextUtils.isEmpty(result.replaceAll("\n", ""))) {
            return "";
        }
        return result;
    }

    /**
     * 发布页面发的参考思路：单答案
     **/
    public String answerStyleB;

    public List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answer_explain;
    /**
     * 参考解析 => 题目相关解析
     **/
    public List<TaskIdeaReferenceBean> new_explain;
    /**
     * 参考思路 => 步骤相关解析
     **/
    public List<TaskIdeaReferenceBean> new_step_explain;

    public String choose_question_tip;

    public String material_num_type;

    /**
     * 是否是选择题
     */
    public boolean is_choose_question;
    public List<Integer> answer_way = new ArrayList<>();

    public List<AccessoriesFileBean> explain_append;

    public int explain_level;

    public TaskAnswerBean taskAnswerBean;

    public String question_id;
    public boolean isShenLun;

    public int homework_type;

    /**
     * 题目在HFJG界面的下标
     */
    public int positionInHfjgAty;
    public ArrayList<BaseBean> hfjgItems; // 批改结果界面，该有批注及绘制的数据都放这儿

    public List<AccessoriesFileBean> getExplain_append() {
        return explain_append;
    }

    public void setExplain_append(List<AccessoriesFileBean> explain_append) {
        this.explain_append = explain_append;
    }

    public List<TaskIdeaReferenceBean> getNew_step_explain() {
        return new_step_explain;
    }

    public void setNew_step_explain(List<TaskIdeaReferenceBean> new_step_explain) {
        this.new_step_explain = new_step_explain;
    }

    public List<TaskIdeaReferenceBean> getNew_explain() {
        return new_explain;
    }

    public void setNew_explain(List<TaskIdeaReferenceBean> new_explain) {
        this.new_explain = new_explain;
    }

    public String getAnswerStyleB() {
        return answerStyleB;
    }

    public void setAnswerStyleB(String answerStyleB) {
        this.answerStyleB = answerStyleB;
    }

    public ArrayList<String> getAnswer() {
        return answer;
    }

    /**
     * Joins the standard answers with newlines and no trailing newline, so ["A", "B"] gives A, a
     * newline, then B, and an empty list gives an empty string. It expects answer to be non-null;
     * the field starts as an empty list but setAnswer can replace it.
     */
    public String getAnswerStr() {
        StringBuilder answerStr = new StringBuilder();
        for (int i = 0; i < answer.size(); i++) {
            if (i != answer.size() - 1) {
                answerStr.append(answer.get(i)).append("\n");
            } else {
                answerStr.append(answer.get(i));
            }
        }
        return answerStr.toString();
    }

    public void setAnswer(ArrayList<String> answer) {
        this.answer = answer;
    }

    public String getManualBuyStatus() {
        return manualBuyStatus;
    }

    public void setManualBuyStatus(String manualBuyStatus) {
        this.manualBuyStatus = manualBuyStatus;
    }

    public String manualBuyStatus;

    public int getExplain_level() {
        return explain_level;
    }

    public void setExplain_level(int explain_level) {
        this.explain_level = explain_level;
    }

    public List<AccessoriesFileBean> getExplain_a_file() {
        return explain_a_file;
    }

    public void setExplain_a_file(List<AccessoriesFileBean> explain_a_file) {
        this.explain_a_file = explain_a_file;
    }

    public ManualCorrectResult manual_correct;

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getVideo_explain_url() {
        return video_explain_url;
    }

    public void setVideo_explain_url(String video_explain_url) {
        this.video_explain_url = video_explain_url;
    }

    public int getAllow_correct() {
        return allow_correct;
    }

    public void setAllow_correct(int allow_correct) {
        this.allow_correct = allow_correct;
    }


    public ManualCorrectResult getManual_correct() {
        return manual_correct;
    }

    public void setManual_correct(ManualCorrectResult manual_correct) {
        this.manual_correct = manual_correct;
    }

    public ShenlunResult shenlunResult = null;

    /**
     * Marked transient, so the drawn strokes and the undo stack are skipped by Java serialization
     * and exist only in memory; each stroke keeps its own Paint next to its Path.
     */
    public transient ArrayList<Pair<Path, Paint>> paths = new ArrayList<>();
    public transient ArrayList<Pair<Path, Paint>> undoPaths = new ArrayList<>();

    /**
     * 申论作答过程中缓存的笔迹数据
     */
    public List<BaseBean> doodleDataToServer;

    /**
     * Also transient, unlike doodleDataToServer, which is an ordinary field and is what
     * isShenlunDone checks.
     */
    public transient ArrayList<TempSaveData> pictureData;


    public List<BaseBean> getDoodleDataToServer() {
        return doodleDataToServer;
    }

    public void setDoodleDataToServer(List<BaseBean> doodleDataToServer) {
        this.doodleDataToServer = doodleDataToServer;
    }

    public ArrayList<TempSaveData> getPictureData() {
        return pictureData;
    }

    public void setPictureData(ArrayList<TempSaveData> pictureData) {
        this.pictureData = pictureData;
    }

    public int getPositionInHfjgAty() {
        return positionInHfjgAty;
    }

    public void setPositionInHfjgAty(int positionInHfjgAty) {
        this.positionInHfjgAty = positionInHfjgAty;
    }

    public ArrayList<BaseBean> getHfjgItems() {
        return hfjgItems;
    }

    public void setHfjgItems(ArrayList<BaseBean> hfjgItems) {
        this.hfjgItems = hfjgItems;
    }

    /**
     * Maps null and empty to an empty string so callers always get a non-null value.
     */
    public String getOut_question_answer() {
        return TextUtils.isEmpty(out_question_answer) ? "" : out_question_answer;
    }

    public void setOut_question_answer(String out_question_answer) {
        this.out_question_answer = out_question_answer;
    }

    public String out_question_answer;

    /**
     * 本地图片路径
     */
    public String localPhotoPath;
    public String localVideoPath;

    /**
     * 可以控制界面的显示与隐藏
     **/
    public int is_show_explain;

    public int sold_num;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String recordSubId;
    public String getRecordSubId() {
        return recordSubId;
    }

    public void setRecordSubId(String recordSubId) {
        this.recordSubId = recordSubId;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    /**
     * Computed on each call from question_source, joining non-empty entries with 、 and skipping
     * null or empty ones: ["X", null, "Y"] gives X、Y, and a null or empty array gives an empty
     * string.
     */
    public String getQuestionSourceStr() {
        StringBuilder questionSource = new StringBuilder();
        if (question_source != null && question_source.length > 0) {
            for (int i = 0; i < question_source.length; i++) {
                if (!TextUtils.isEmpty(question_source[i])) {
                    if (!TextUtils.isEmpty(questionSource.toString())) {
                        questionSource.append("、").append(question_source[i]);
                    } else {
                        questionSource.append(question_source[i]);
                    }
                }
            }
        }
        return questionSource.toString();
    }

    public String getStem_source() {
        return stem_source;
    }

    public void setStem_source(String stem_source) {
        this.stem_source = stem_source;
    }

    public List<AccessoriesFileBean> getStem_file() {
        return stem_file;
    }

    public void setStem_file(List<AccessoriesFileBean> stem_file) {
        this.stem_file = stem_file;
    }

    public String[] getQuestion_source() {
        return question_source;
    }

    public void setQuestion_source(String[] question_source) {
        this.question_source = question_source;
    }

    public int getSold_num() {
        return sold_num;
    }

    public void setSold_num(int sold_num) {
        this.sold_num = sold_num;
    }

    /**
     * easy_wrong is compared with each option's choice_id as text, and the matching option's index
     * label is returned: easy_wrong "12" with an option of choice_id 12 and index "B" gives "B". A
     * null easy_wrong, null choices or no match yields "-", so the getter returns a label rather
     * than the value setEasy_wrong stored.
     */
    public String getEasy_wrong() {
        if (this.choices != null) {
            for (Option option : choices) {
                if (Objects.equals(easy_wrong, String.valueOf(option.choice_id))) {
                    return option.index;
                }
            }
        }
        return "-";
    }

    public void setEasy_wrong(String easy_wrong) {
        this.easy_wrong = easy_wrong;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setImages(ArrayList images) {
        this.images = images;
    }

    public String getTeacher_comment() {
        return teacher_comment;
    }

    public void setTeacher_comment(String teacher_comment) {
        this.teacher_comment = teacher_comment;
    }

    /**
     * Derived from form and type through SpanTextBuilder on every call; the title field is not
     * read here.
     */
    public String getTitle() {
        return SpanTextBuilder.getTitle(form, type);
    }

    public TaskAnswerBean getTaskAnswerBean() {
        return taskAnswerBean;
    }

    public void setTaskAnswerBean(TaskAnswerBean taskAnswerBean) {
        this.taskAnswerBean = taskAnswerBean;
    }

    /**
     * Also gates the option-based branches of clearAnswer and finishAnswer.
     */
    public boolean isKeGuan() {
        return form == 1
                || form == 5
                || form == 2
                || form == 3;
    }

    public boolean isZhuGuan() {
        return form == 4;
    }

    public List<AccessoriesFileBean> getStep_explain_file() {
        return step_explain_file;
    }

    public void setStep_explain_file(List<AccessoriesFileBean> step_explain_file) {
        this.step_explain_file = step_explain_file;
    }

    public List<String> getStep_explanation() {
        return step_explanation;
    }

    public void setStep_explanation(List<String> step_explanation) {
        this.step_explanation = step_explanation;
    }

    /**
     * Skips empty steps and adds a newline after every non-empty step except the one at the last
     * index, so an empty last step leaves a trailing newline: ["a", "b", ""] gives a, b and a
     * final newline. A null or empty list gives an empty string.
     */
    public String getStep_explanation_str() {
        if (CollectionUtils.isEmpty(getStep_explanation())) {
            return "";
        }
        StringBuilder stepExExStr = new StringBuilder();
        for (int i = 0; i < getStep_explanation().size(); i++) {
            String step = getStep_explanation().get(i);
            if (!TextUtils.isEmpty(step)) {
                if (i != getStep_explanation().size() - 1) {
                    stepExExStr.append(step).append("\n");
                } else {
                    stepExExStr.append(step);
                }
            }
        }
        return stepExExStr.toString();
    }

    public int getStep_level() {
        return step_level;
    }

    public void setStep_level(int step_level) {
        this.step_level = step_level;
    }

    public boolean isStep_explanation_expand() {
        return step_explanation_expand;
    }

    public void setStep_explanation_expand(boolean step_explanation_expand) {
        this.step_explanation_expand = step_explanation_expand;
    }

    public List<AccessoriesFileBean> getMaterial_file() {
        return material_file;
    }

    public void setMaterial_file(List<AccessoriesFileBean> material_file) {
        this.material_file = material_file;
    }

    public int getIs_essay() {
        return is_essay;
    }

    public void setIs_essay(int is_essay) {
        this.is_essay = is_essay;
    }

    public int is_essay;

    public int getIs_correct_done() {
        return is_correct_done;
    }

    public void setIs_correct_done(int is_correct_done) {
        this.is_correct_done = is_correct_done;
    }


    public int getIs_show_explain() {
        return is_show_explain;
    }

    public void setIs_show_explain(int is_show_explain) {
        this.is_show_explain = is_show_explain;
    }

    public int getMockId() {
        return mockId;
    }

    public void setMockId(int mockId) {
        this.mockId = mockId;
    }

    /**
     * True when any option has is_selected 1, when userScore is non-empty, or when form is 4 and
     * myInput is non-empty; a video or handwriting answer alone does not count here, unlike in
     * isShenlunDone.
     */
    public boolean isDone() {
        boolean answer;
        if (choices != null) {
            boolean hasSelect = false;
            for (Option choiceEntity : choices) {
                if (choiceEntity.is_selected == 1) {
                    hasSelect = true;
                }
            }
            answer = hasSelect;
        } else {
            answer = false;
        }

        boolean score = !TextUtils.isEmpty(userScore);

        boolean shenlun = isZhuGuan() && !TextUtils.isEmpty(myInput);

        return answer || score || shenlun;
    }

    /**
     * Counts text, a recorded video path or cached handwriting as an answer, without looking at
     * form or choices.
     */
    public boolean isShenlunDone() {
        return !TextUtils.isEmpty(myInput)
                || !TextUtils.isEmpty(user_answer_video)
                || !CollectionUtils.isEmpty(doodleDataToServer);
    }

    /**
     * Form 4 with type 9, so every task question also satisfies isZhuGuan.
     */
    public boolean isTaskQuestion() {
        return form == 4 && type == 9;
    }

    /**
     * Option questions of an objective form get every option unselected and unexcluded and their
     * timers zeroed; any other question, including an objective one whose choices are null,
     * instead has myInput emptied. Both paths set queStatus to 0, while flagged, userScore and the
     * drawn paths are left as they are.
     */
    public void clearAnswer() { // 变回未做状态
        isCorrect = false;
        finishAnswer = false;
        isShowAnalysis = false;
        if (this.choices != null && isKeGuan()) {
            for (Option option : choices) {
                option.is_excluded = false;
                option.is_selected = 0;
            }
            this.queStatus = 0;
            this.useTime = 0L;
            this.duration = 0L;
            this.isCorrect = false;
        } else {
            this.queStatus = 0;
            this.myInput = "";
        }
    }


    /**
     * For objective forms it concatenates the index labels of selected options and of correct
     * options in list order and compares the strings: correct A and C with A and C selected gives
     * AC against AC, queStatus 2 and isCorrect true; only A selected gives A against AC, queStatus
     * 3; nothing selected gives 0. Other forms get 1 or 0 from myInput and never 2 or 3. The
     * objective branch expects choices to be non-null, unlike clearAnswer.
     */
    public void finishAnswer() {
        isCorrect = false;
        //最终答案存起来
        if (isKeGuan()) {
            StringBuilder myAnswer = new StringBuilder("");
            StringBuilder rightAnswer = new StringBuilder("");
            boolean isAnswered = false;

            for (Option option : this.choices) {
                // Exclusion marks are cleared on finish whatever the selection was.
                option.is_excluded = false;
                if (option.is_selected == 1) {
                    myAnswer.append(option.index);
                    isAnswered = true;
                }
                if (option.is_correct == 1) {
                    rightAnswer.append(option.index);
                }
            }

            //判断正确与否
            if (!isAnswered) {
                this.queStatus = 0;
            } else if (rightAnswer.toString().equals(myAnswer.toString())) {
                this.queStatus = 2;
                isCorrect = true;
            } else {
                this.queStatus = 3;
            }

            if (this.useTime == 0L) {
                this.useTime = this.duration;
            }

        } else {
            this.queStatus = !TextUtils.isEmpty(myInput) ? 1 : 0;
        }
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    /**
     * Returns a new empty list when images is null, without storing it.
     */
    public ArrayList getImages() {
        if (images == null) {
            return new ArrayList<>();
        }

        return images;
    }

    public ArrayList<String> images = new ArrayList<>();

    public int getHomework_type() {
        return homework_type;
    }

    public void setHomework_type(int homework_type) {
        this.homework_type = homework_type;
    }

    /**
     * Returns the superclass text unchanged, declared NonNull.
     */
    @Override
    @NonNull
    public String toString() {
        return super.toString();
    }
}
