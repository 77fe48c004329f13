/*
 * Holds the subjective-question result of a comprehensive analysis as two lists: the reading
 * materials and the questions built on them. The nested ShenLunExercise carries one question's
 * data, the user's input and its scoring fields. It also has read-only helpers that turn its lists
 * and arrays into display text: the reference answer and the step explanation joined by newlines,
 * the question sources joined by '、', and each subject's knowledge-point path joined by ' > '.
 * These helpers read only the object's own fields, so they can be called in any order once the
 * fields are filled.
 */
package com.dalrotia.practice.bean.analysis;

import android.text.TextUtils;

import com.dalrotia.practice.bean.shenlun.ShenLunHFJGItem;
import com.dalrotia.practice.bean.shenlun.mock.MockAnalysisSubjectBean;
import com.dalrotia.practice.bean.shenlun.mock.MockShenLunAnalysisResponseBean;
import com.dalrotia.practice.bean.shenlun.mock.ScoreSection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils4;
import unnamed.SpanTextBuilder;

/**
 * 名称：综合分析-主观题对错
 */

public class EAanlysisSubjectiveResult {

    /**
     * Starts as an empty list, so reading it before any data is set gives no entries instead of
     * null; setMaterial can still replace it with any list, including null.
     */
    public ArrayList<Material> material = new ArrayList<>();

    /**
     * Also starts empty rather than null; each entry is one question that may refer to the
     * materials above.
     */
    public ArrayList<ShenLunExercise> question = new ArrayList<>();

    public ArrayList<Material> getMaterial() {
        return material;
    }

    public ArrayList<ShenLunExercise> getQuestion() {
        return question;
    }

    public void setMaterial(ArrayList<Material> material) {
        this.material = material;
    }

    public void setQuestion(ArrayList<ShenLunExercise> question) {
        this.question = question;
    }

    public static class Material {
        public String content;
        public String index; // 材料标号
        public String note;

        public String getContent() {
            return content;
        }

        public String getIndex() {
            return index;
        }

        public String getNote() {
            return note;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }

    /**
     * One question with its answers, the user's input and scoring state. It implements
     * Serializable, so every object reachable from its fields must also be serializable for a Java
     * serialization write to succeed.
     */
    public static class ShenLunExercise implements Serializable{
        public int allow_correct;
        /**
         * Starts empty so getAnswerStr returns "" when no answer lines are set; setAnswer may
         * replace it.
         */
        public ArrayList<String> answer = new ArrayList<>();
        public String explain_a;
        public int form;
        public String out_question_answer;
        public String question_id;
        public int question_number;
        public String stem;
        public List<MockAnalysisSubjectBean> subject;
        public String teacher_comment;
        public int type;
        public String video_explain_url; // 视频讲解
        public String userScore; // 用户得分
        public ArrayList<ScoreSection> score_section; // 分数区间

        public long duration; // 时长
        public String score;
        public String myInput; // 我的答案
        public int maxAllowInputCharCount; // 最大允许输入字数
        public String[] question_source; // 题目来源
        public String questionSourceStr;
        public String answerStyleB;
        public int is_show_explain;
        public boolean step_explanation_expand;
        public ArrayList<String> step_explanation = new ArrayList<>();
        public int is_correct_done;
        public String stem_source;
        public boolean flagged;  // 题目是否收藏
        public boolean done;     // 题目是否作答
        public ArrayList<ShenLunHFJGItem> hfjgItems; //答题卡回复机构图片和文字讲解
        public List<MockShenLunAnalysisResponseBean.ExplainListBean.AnswerExplainBean> answer_explain;

        public int getAllow_correct() {
            return allow_correct;
        }

        public ArrayList<String> getAnswer() {
            return answer;
        }

        /**
         * Joins the answer lines with "\n" between them and none after the last, e.g. ["a", "b"]
         * gives "a\nb" and an empty list gives "".
         */
        public String getAnswerStr() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < answer.size(); i++) {
                if (i != answer.size() - 1) {
                    sb.append(answer.get(i)).append("\n");
                } else {
                    sb.append(answer.get(i));
                }
            }
            return sb.toString();
        }

        public String getAnswerStyleB() {
            return answerStyleB;
        }

        public String getExplain_a() {
            return explain_a;
        }

        public int getForm() {
            return form;
        }

        public ArrayList<ShenLunHFJGItem> getHfjgItems() {
            return hfjgItems;
        }

        public int getIs_correct_done() {
            return is_correct_done;
        }

        public int getIs_show_explain() {
            return is_show_explain;
        }

        public int getMaxAllowInputCharCount() {
            return maxAllowInputCharCount;
        }

        public String getMyInput() {
            return myInput;
        }

        public String getOut_question_answer() {
            return out_question_answer;
        }

        /**
         * Builds the source text from question_source rather than returning the stored
         * questionSourceStr field. Null or empty entries are skipped, and "、" goes only between
         * kept entries, e.g. {"", "A", null, "B"} gives "A、B"; a null or empty array gives "".
         */
        public String getQuestionSourceStr() {
            StringBuilder sb = new StringBuilder();
            if (question_source != null && question_source.length > 0) {
                for (int i = 0; i < question_source.length; i++) {
                    if (!TextUtils.isEmpty(question_source[i])) {
                        // Checks whether anything has been written yet, so the first kept entry
                        // gets no leading separator.
                        if (!TextUtils.isEmpty(sb.toString())) {
                            sb.append("、").append(question_source[i]);
                        } else {
                            sb.append(question_source[i]);
                        }
                    }
                }
            }
            return sb.toString();
        }

        public String getQuestion_id() {
            return question_id;
        }

        public int getQuestion_number() {
            return question_number;
        }

        public String[] getQuestion_source() {
            return question_source;
        }

        public ArrayList<ScoreSection> getScore_section() {
            // A null field yields a fresh empty list that is not stored, so items added to that
            // returned list are lost; call setScore_section to keep them.
            return score_section == null ? new ArrayList<>() : score_section;
        }

        public String getStem() {
            return stem;
        }

        public String getStem_source() {
            return stem_source;
        }

        public ArrayList<String> getStep_explanation() {
            return step_explanation;
        }

        /**
         * Same joining rule as getAnswerStr, but returns "" first whenever ListUtils4.isEmpty
         * reports the list empty.
         */
        public String getStep_explanation_str() {
            if (ListUtils4.isEmpty(step_explanation)) {
                return "";
            }

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < step_explanation.size(); i++) {
                if (i != step_explanation.size() - 1) {
                    sb.append(step_explanation.get(i)).append("\n");
                } else {
                    sb.append(step_explanation.get(i));
                }
            }
            return sb.toString();
        }

        public List<MockAnalysisSubjectBean> getSubject() {
            return subject;
        }

        /**
         * Writes one line per subject entry: its non-empty first, second and third names joined by
         * " > ". Example: first "A", second empty, third "C" gives "A > C\n". A null entry still
         * adds a "\n", so line positions follow list positions, and the result keeps its trailing
         * newline.
         */
        public String getSubjectKnowledgePointStr() {
            StringBuilder sb = new StringBuilder();
            if (!ListUtils4.isEmpty(subject)) {
                for (int i = 0; i < subject.size(); i++) {
                    MockAnalysisSubjectBean bean = subject.get(i);
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.getFirst_name())) {
                            sb.append(bean.getFirst_name());
                        }
                        if (!TextUtils.isEmpty(bean.getSecond_name())) {
                            if (!TextUtils.isEmpty(bean.getFirst_name())) {
                                sb.append(" > ");
                            }
                            sb.append(bean.getSecond_name());
                        }
                        if (!TextUtils.isEmpty(bean.getThird_name())) {
                            // The third name needs a separator if either earlier level was
                            // written, which covers the case where only the first name was
                            // present.
                            if (!TextUtils.isEmpty(bean.getFirst_name())
                                    || !TextUtils.isEmpty(bean.getSecond_name())) {
                                sb.append(" > ");
                            }
                            sb.append(bean.getThird_name());
                        }
                    }
                    sb.append("\n");
                }
            }
            String content = sb.toString();
            // 只有换行符时视为空
            if (!TextUtils.isEmpty(content)) {
                String temp = content.replaceAll("\n", "");
                if (TextUtils.isEmpty(temp)) {
                    return "";
                }
            }
            return content;
        }

        public String getTeacher_comment() {
            return teacher_comment;
        }

        /**
         * The title depends only on form and type; SpanTextBuilder turns that pair into the text.
         */
        public String getTitle() {
            return SpanTextBuilder.getQuestionTitle(form, type);
        }

        public int getType() {
            return type;
        }

        public String getVideo_explain_url() {
            return video_explain_url;
        }

        /**
         * The answered state comes from myInput alone: null or "" means not done, and any other
         * text, even spaces, means done.
         */
        public boolean isDone() {
            return !TextUtils.isEmpty(myInput);
        }

        public boolean isFlagged() {
            return flagged;
        }

        public boolean isStep_explanation_expand() {
            return step_explanation_expand;
        }

        public void setAllow_correct(int allow_correct) {
            this.allow_correct = allow_correct;
        }

        public void setAnswer(ArrayList<String> answer) {
            this.answer = answer;
        }

        public void setAnswerStyleB(String answerStyleB) {
            this.answerStyleB = answerStyleB;
        }

        public void setDone(boolean done) {
            this.done = done;
        }

        public void setExplain_a(String explain_a) {
            this.explain_a = explain_a;
        }

        public void setFlagged(boolean flagged) {
            this.flagged = flagged;
        }

        public void setForm(int form) {
            this.form = form;
        }

        public void setHfjgItems(ArrayList<ShenLunHFJGItem> hfjgItems) {
            this.hfjgItems = hfjgItems;
        }

        public void setIs_correct_done(int is_correct_done) {
            this.is_correct_done = is_correct_done;
        }

        public void setIs_show_explain(int is_show_explain) {
            this.is_show_explain = is_show_explain;
        }

        public void setMaxAllowInputCharCount(int maxAllowInputCharCount) {
            this.maxAllowInputCharCount = maxAllowInputCharCount;
        }

        public void setMyInput(String myInput) {
            this.myInput = myInput;
        }

        public void setOut_question_answer(String out_question_answer) {
            this.out_question_answer = out_question_answer;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setQuestion_number(int question_number) {
            this.question_number = question_number;
        }

        public void setQuestion_source(String[] question_source) {
            this.question_source = question_source;
        }

        public void setScore_section(ArrayList<ScoreSection> score_section) {
            this.score_section = score_section;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

        public void setStem_source(String stem_source) {
            this.stem_source = stem_source;
        }

        public void setStep_explanation(ArrayList<String> step_explanation) {
            this.step_explanation = step_explanation;
        }

        public void setStep_explanation_expand(boolean step_explanation_expand) {
            this.step_explanation_expand = step_explanation_expand;
        }

        public void setSubject(List<MockAnalysisSubjectBean> subject) {
            this.subject = subject;
        }

        public void setTeacher_comment(String teacher_comment) {
            this.teacher_comment = teacher_comment;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideo_explain_url(String video_explain_url) {
            this.video_explain_url = video_explain_url;
        }
    }
}
