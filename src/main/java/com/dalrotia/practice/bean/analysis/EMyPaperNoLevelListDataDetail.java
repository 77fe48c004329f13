/*
 * Holds the data for one question in a paper: the stem, the choices, the user's answer and the
 * correct answer, explanations, scores, correction results, notes and material attachments. Nearly
 * all of it sits in public fields with plain getters and setters. A few methods turn list fields
 * into display strings: tips joined by newlines, choice texts as a reference answer, subject
 * entries as " > " paths, question sources joined by "、", and the easy_wrong choice id mapped to a
 * letter by its position in choices. getTitle does not read the title field. The class and its
 * nested AnswerExplainBean types implement Serializable, while the path lists paths and undoPaths
 * are transient and live only in memory.
 */
package com.dalrotia.practice.bean.analysis;

import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.Pair;

import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.MaterialContentBean;
import com.dalrotia.practice.bean.shenlun.ManualCorrectResult;
import com.dalrotia.practice.bean.shenlun.mock.knowledgeListBean;
import com.dalrotia.practice.bean.task.TaskIdeaReferenceBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils4;
import unnamed.SpanTextBuilder;
import unnamed.AnswerLetters;

/**
 * Fields are public and also exposed through accessors, so code may write either way and both see
 * the same state; no setter validates or copies its argument, and lists are stored by reference.
 */
public class EMyPaperNoLevelListDataDetail implements Serializable {
    public String id;
    public String question_id;
    public String title;
    public String name;
    public String stem;
    /**
     * form and type are the two inputs of getTitle, which passes them to
     * SpanTextBuilder.getQuestionTypeName; changing either changes the title without touching the
     * title field.
     */
    public int form;
    public int type;
    public int status;
    /**
     * Kept apart from answer_show and analysis_show declared further down; each field has its own
     * accessors and nothing in the class copies one into the other, so callers must read the one
     * that was filled.
     */
    public int iip_answer_show;
    public int iip_analysis_show;
    //是否显示人工批改
    public int iip_show_manual_correct;
    /**
     * Separate from show_ai_correct; the same split exists between iip_show_manual_correct and
     * show_manual_correct.
     */
    public int iip_show_ai_correct;
    //提交日期
    public Long create_time;
    //学生答案
    public String user_answer;
    public String correct_answer;
    //是否正确
    public String is_correct;
    //选项集合
    public List<EMyPaperDataChoices> choices;
    //解析
    public String explanation;
    public List<AccessoriesFileBean> explanation_file;

    public String manualBuyStatus;
    //易错
    public String easy_wrong;
    //步骤提示
    public List<String> tip;
    public List<AccessoriesFileBean> tip_file;
    //用时
    public String duration;
    public String stem_source;
    /**
     * Joined into one line by getQuestionSourceStr.
     */
    public List<String> question_source;//题目来源

    public int sold_num;

    public String notebook_id;

    public boolean done;  //表示是否已经应答
    public int question_number;
    public List<MsgListBean> msg_list;
    public AiCorrectListBean ai_correct_list;
    public ManualCorrectResult manual_correct;
    public int is_essay;

    /**
     * Joins tip with "\n" between entries and no trailing newline, e.g. ["a", "b", "c"] gives
     * "a\nb\nc", and a single entry comes back unchanged. Returns "" when ListUtils4.isEmpty
     * reports tip empty. StringBuilder appends a null entry as the text "null".
     */
    public String getTipStr() {
        if (ListUtils4.isEmpty(tip)) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < tip.size(); i++) {
            // Only entries before the last get a separator, which keeps the result free of a
            // trailing newline.
            if (i != tip.size() - 1) {
                stringBuilder.append(tip.get(i));
                stringBuilder.append("\n");
            } else {
                stringBuilder.append(tip.get(i));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Builds the reference answer from the choice texts: each non-null choice with non-empty
     * getChoice() text is appended and followed by "\n", the last one included, so a non-empty
     * result ends with a newline. Null or empty choices are skipped without leaving a blank line,
     * e.g. texts "x", "", "y" give "x\ny\n". Returns "" when ListUtils4.isEmpty reports choices
     * empty.
     */
    public String getSubjectiveCanKaoAnswerStr() {
        if (ListUtils4.isEmpty(choices)) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < choices.size(); i++) {
            EMyPaperDataChoices detailBean = choices.get(i);
            if (i != choices.size() - 1) {
                if (detailBean != null && !TextUtils.isEmpty(detailBean.getChoice())) {
                    stringBuilder.append(detailBean.getChoice());
                    stringBuilder.append("\n");
                }
            } else {
                if (detailBean != null && !TextUtils.isEmpty(detailBean.getChoice())) {
                    stringBuilder.append(detailBean.getChoice());
                    stringBuilder.append("\n");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Produces the same string as getTipStr for the same tip list, entries joined with "\n" and no
     * trailing newline, so callers get identical output from either.
     */
    public String getStep_explanation_str() {
        if (ListUtils4.isEmpty(tip)) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < tip.size(); i++) {
            if (i != tip.size() - 1) {
                stringBuilder.append(tip.get(i));
                stringBuilder.append("\n");
            } else {
                stringBuilder.append(tip.get(i));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Renders each subject entry as a path of its non-empty names (first, second, third) joined by
     * " > ", one line per entry with "\n" after each. For example, entries (A, B, C) and (A, "",
     * C) give "A > B > C\nA > C\n". A null entry, or one with all three names empty, still
     * contributes a bare "\n". If the result holds nothing but newlines, the method returns "" so
     * callers can test emptiness directly.
     */
    public String getSubjectKnowledgePointStr() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!ListUtils4.isEmpty(subject)) {
            for (int j = 0; j < subject.size(); j++) {
                EMyPaperErrorAnalysisData eMyPaperErrorAnalysisData = subject.get(j);
                if (eMyPaperErrorAnalysisData != null) {
                    if (!TextUtils.isEmpty(eMyPaperErrorAnalysisData.getFirst_name())) {
                        stringBuilder.append(eMyPaperErrorAnalysisData.getFirst_name());
                    }
                    // A separator goes before the second name only when a first name was written,
                    // so an entry with just a second name starts with that name.
                    if (!TextUtils.isEmpty(eMyPaperErrorAnalysisData.getSecond_name())) {
                        if (!TextUtils.isEmpty(eMyPaperErrorAnalysisData.getFirst_name())) {
                            stringBuilder.append(" > ");
                        }
                        stringBuilder.append(eMyPaperErrorAnalysisData.getSecond_name());
                    }
                    if (!TextUtils.isEmpty(eMyPaperErrorAnalysisData.getThird_name())) {
                        // The third name needs a separator if either earlier name was written,
                        // e.g. ("", B, C) gives "B > C" and ("", "", C) gives "C".
                        if (!TextUtils.isEmpty(eMyPaperErrorAnalysisData.getFirst_name()) || !TextUtils.isEmpty(eMyPaperErrorAnalysisData.getSecond_name())) {
                            stringBuilder.append(" > ");
                        }
                        stringBuilder.append(eMyPaperErrorAnalysisData.getThird_name());
                    }
                }
                // Appended outside the null check, so every element, null ones included, adds
                // exactly one line break; a non-empty subject of size n yields n line breaks.
                stringBuilder.append("\n");
            }
        }

        // Collapses a result made only of line breaks: two null entries give "\n\n", which strips
        // to "", and "" is returned. Any real text keeps the original string, trailing newline
        // included.
        String s = stringBuilder.toString();
        if (!TextUtils.isEmpty(s)) {
            String s1 = s.replaceAll("\n", "");
            if (TextUtils.isEmpty(s1)) {
                s = "";
            }
        }

        return s;
    }

    /**
     * Converts the stored easy_wrong choice id into a letter. It scans choices in order and
     * returns the entry of AnswerLetters.LETTERS at the index of the first choice whose id equals
     * easy_wrong. With ids "11", "12", "13" and easy_wrong "12", the match is at index 1 and
     * LETTERS[1] is returned. "0" comes back when choices is null or empty, or when no id matches.
     */
    public String getEasy_wrong() {
        if (choices == null || choices.isEmpty()) {
            return "0";
        }
        for (int i = 0; i < choices.size(); i++) {
            // equals is called on the choice id with easy_wrong as the argument, so a null
            // easy_wrong compares false for each choice and the method yields "0".
            if (choices.get(i).getChoice_id().equals(easy_wrong)) {
                return AnswerLetters.LETTERS[i];
            }
        }
        return "0";
    }

    /**
     * Stores the raw choice id; reading it back through getEasy_wrong gives a letter or "0", not
     * the value passed in.
     */
    public void setEasy_wrong(String easy_wrong) {
        this.easy_wrong = easy_wrong;
    }

    /**
     * Joins the non-empty entries of question_source with "、", skipping null and empty ones, e.g.
     * ["", "X", null, "Y"] gives "X、Y". Returns "" when the list is null, empty or holds no text.
     */
    public String getQuestionSourceStr() {
        StringBuilder stringBuilder = new StringBuilder();
        if (question_source != null && question_source.size() > 0) {
            for (int i = 0; i < question_source.size(); i++) {
                if (!TextUtils.isEmpty(question_source.get(i))) {
                    // The separator choice looks at what has been written so far rather than at
                    // the index, which is why skipped leading entries produce no leading "、" and
                    // gaps produce no doubled one.
                    if (!TextUtils.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append("、");
                        stringBuilder.append(question_source.get(i));
                    } else {
                        stringBuilder.append(question_source.get(i));
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * answer_video and stem_video are string lists handled only by plain accessors; no method here
     * derives anything from them.
     */
    public List<String> answer_video;
    //题干视频
    public List<String> stem_video;
    public String accuracy;//正确率
    /**
     * A float, unlike the String accuracy field above; the two have separate accessors and neither
     * is computed from the other.
     */
    public float correct_radio;
    /**
     * score and user_score are both Strings; user_score is reached through getUserScore and
     * setUserScore, not get/setUser_score.
     */
    public String score;//题目得分
    public String user_score;
    public int allow_correct;
    public int has_score_point;
    //评论
    public String teacher_comment;//评论内容
    /**
     * Input of getSubjectKnowledgePointStr; each element's first, second and third names form one
     * output line.
     */
    public List<EMyPaperErrorAnalysisData> subject;
    public HomeworkCorrectBean homework_correct;
    /**
     * note_exist is an int kept beside note and note_images; nothing here checks it against
     * whether note holds text.
     */
    public int note_exist;
    public String note;
    public ArrayList<String> note_images;
    /**
     * Separate from iip_show_ai_correct and iip_show_manual_correct; getShow_ai_correct and
     * getShow_manual_correct read only these two.
     */
    public int show_ai_correct;
    public int show_manual_correct;

    public int getExplain_level() {
        return explain_level;
    }

    public void setExplain_level(int explain_level) {
        this.explain_level = explain_level;
    }

    public int explain_level;
    /**
     * A List field distinct from material_multi_content, an ArrayList declared lower down; the
     * near-identical names have separate accessor pairs, getMaterial_multi_contents versus
     * getMaterial_multi_content.
     */
    public List<MaterialContentBean> material_multi_contents;

    public List<MaterialContentBean> getMaterial_multi_contents() {
        return material_multi_contents;
    }

    public void setMaterial_multi_contents(List<MaterialContentBean> material_multi_contents) {
        this.material_multi_contents = material_multi_contents;
    }

    public String getCorrect_answer() {
        return correct_answer;
    }

    public void setCorrect_answer(String correct_answer) {
        this.correct_answer = correct_answer;
    }

    public List<String> getAnswer_video() {
        return answer_video;
    }

    public void setAnswer_video(List<String> answer_video) {
        this.answer_video = answer_video;
    }

    public List<String> getStem_video() {
        return stem_video;
    }

    public void setStem_video(List<String> stem_video) {
        this.stem_video = stem_video;
    }

    public List<EMyPaperErrorAnalysisData> getSubject() {
        return subject;
    }

    public void setSubject(List<EMyPaperErrorAnalysisData> subject) {
        this.subject = subject;
    }

    public List<knowledgeListBean> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(List<knowledgeListBean> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public String getTeacher_comment() {
        return teacher_comment;
    }

    public void setTeacher_comment(String teacher_comment) {
        this.teacher_comment = teacher_comment;
    }

    public List<knowledgeListBean> knowledgeList;

    public int getIs_essay() {
        return is_essay;
    }

    public void setIs_essay(int is_essay) {
        this.is_essay = is_essay;
    }

    public ManualCorrectListBean getManual_correct_list() {
        return manual_correct_list;
    }

    public void setManual_correct_list(ManualCorrectListBean manual_correct_list) {
        this.manual_correct_list = manual_correct_list;
    }

    public ManualCorrectResult getManual_correct() {
        return manual_correct;
    }

    public void setManual_correct(ManualCorrectResult manual_correct) {
        this.manual_correct = manual_correct;
    }

    public AiCorrectListBean getAi_correct_list() {
        return ai_correct_list;
    }

    public void setAi_correct_list(AiCorrectListBean ai_correct_list) {
        this.ai_correct_list = ai_correct_list;
    }

    /**
     * Distinct from manual_correct, which is a ManualCorrectResult; each has its own accessor
     * pair, and setting one leaves the other as it was.
     */
    public ManualCorrectListBean manual_correct_list;

    public int getAllow_correct() {
        return allow_correct;
    }

    public void setAllow_correct(int allow_correct) {
        this.allow_correct = allow_correct;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public HomeworkCorrectBean getHomework_correct() {
        return homework_correct;
    }

    public void setHomework_correct(HomeworkCorrectBean homework_correct) {
        this.homework_correct = homework_correct;
    }

    public int getSold_num() {
        return sold_num;
    }

    public void setSold_num(int sold_num) {
        this.sold_num = sold_num;
    }

    public String getNotebook_id() {
        return notebook_id;
    }

    public void setNotebook_id(String notebook_id) {
        this.notebook_id = notebook_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getForm() {
        return form;
    }

    // 标题由题目形式和类型生成
    public String getTitle() {
        return SpanTextBuilder.getQuestionTypeName(form, type);
    }

    public void setForm(int form) {
        this.form = form;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns answer_show, not iip_answer_show; getAnalysis_show and getThinking_show likewise
     * read the fields without the iip_ prefix.
     */
    public int getAnswer_show() {
        return answer_show;
    }

    public void setAnswer_show(int answer_show) {
        this.answer_show = answer_show;
    }

    public int getThinking_show() {
        return thinking_show;
    }

    public void setThinking_show(int thinking_show) {
        this.thinking_show = thinking_show;
    }

    public int getAnalysis_show() {
        return analysis_show;
    }

    public void setAnalysis_show(int analysis_show) {
        this.analysis_show = analysis_show;
    }


    public String getIs_correct() {
        return is_correct;
    }

    public void setIs_correct(String is_correct) {
        this.is_correct = is_correct;
    }

    public float getCorrect_radio() {
        return correct_radio;
    }

    public void setCorrect_radio(float correct_radio) {
        this.correct_radio = correct_radio;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public int getQuestion_number() {
        return question_number;
    }

    public void setQuestion_number(int question_number) {
        this.question_number = question_number;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public List<MsgListBean> getMsg_list() {
        return msg_list;
    }

    public void setMsg_list(List<MsgListBean> msg_list) {
        this.msg_list = msg_list;
    }


    public List<EMyPaperDataChoices> getChoices() {
        return choices;
    }

    public void setChoices(List<EMyPaperDataChoices> choices) {
        this.choices = choices;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public List<AccessoriesFileBean> getExplanation_file() {
        return explanation_file;
    }

    public void setExplanation_file(List<AccessoriesFileBean> explanation_file) {
        this.explanation_file = explanation_file;
    }

    public List<String> getTip() {
        return tip;
    }

    public void setTip(List<String> tip) {
        this.tip = tip;
    }

    public List<AccessoriesFileBean> getTip_file() {
        return tip_file;
    }

    public void setTip_file(List<AccessoriesFileBean> tip_file) {
        this.tip_file = tip_file;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStem_source() {
        return stem_source;
    }

    public void setStem_source(String stem_source) {
        this.stem_source = stem_source;
    }

    public List<String> getQuestion_source() {
        return question_source;
    }

    public void setQuestion_source(List<String> question_source) {
        this.question_source = question_source;
    }

    public String getChoose_tip() {
        return choose_tip;
    }

    public void setChoose_tip(String choose_tip) {
        this.choose_tip = choose_tip;
    }

    public String choose_tip;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Named without the underscore style of the other accessors, so any code that looks up
     * user_score by getter name must use getUserScore.
     */
    public String getUserScore() {
        return user_score;
    }

    public void setUserScore(String user_score) {
        this.user_score = user_score;
    }


    public int getHas_score_point() {
        return has_score_point;
    }

    public void setHas_score_point(int has_score_point) {
        this.has_score_point = has_score_point;
    }

    public String material_id;
    public String material_content;
    /**
     * Typed ArrayList, unlike the List-typed material_multi_contents; setMaterial_multi_content
     * accepts only an ArrayList.
     */
    public ArrayList<MaterialContentBean> material_multi_content;
    public List<AccessoriesFileBean> stem_file;
    public List<AccessoriesFileBean> material_file;

    public String getMaterial_multi_id() {
        return material_multi_id;
    }

    public void setMaterial_multi_id(String material_multi_id) {
        this.material_multi_id = material_multi_id;
    }

    public String material_multi_id;
    public int material_num_type;

    public int getMaterial_num_type() {
        return material_num_type;
    }

    public void setMaterial_num_type(int material_num_type) {
        this.material_num_type = material_num_type;
    }

    public ArrayList<MaterialContentBean> getMaterial_multi_content() {
        return material_multi_content;
    }

    public void setMaterial_multi_content(ArrayList<MaterialContentBean> material_multi_content) {
        this.material_multi_content = material_multi_content;
    }

    public List<String> getMaterial_video() {
        return material_video;
    }

    public void setMaterial_video(List<String> material_video) {
        this.material_video = material_video;
    }

    public List<String> material_video;

    public List<AccessoriesFileBean> getStem_file() {
        return stem_file;
    }

    public void setStem_file(List<AccessoriesFileBean> stem_file) {
        this.stem_file = stem_file;
    }

    public List<AccessoriesFileBean> getMaterial_file() {
        return material_file;
    }

    public void setMaterial_file(List<AccessoriesFileBean> material_file) {
        this.material_file = material_file;
    }


    public String getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public String getMaterial_content() {
        return material_content;
    }

    public void setMaterial_content(String material_content) {
        this.material_content = material_content;
    }


    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public List<String> getMedia_video() {
        return media_video;
    }

    public void setMedia_video(List<String> media_video) {
        this.media_video = media_video;
    }

    public String media_url;

    public List<String> media_video;


    /**
     * new_step_explain and new_explain are separate TaskIdeaReferenceBean lists, unrelated to tip
     * and explanation, and no method here builds one from another.
     */
    public List<TaskIdeaReferenceBean> new_step_explain;

    public List<TaskIdeaReferenceBean> getNew_step_explain() {
        return new_step_explain;
    }

    public void setNew_step_explain(List<TaskIdeaReferenceBean> new_step_explain) {
        this.new_step_explain = new_step_explain;
    }

    public List<TaskIdeaReferenceBean> new_explain;

    public List<TaskIdeaReferenceBean> getNew_explain() {
        return new_explain;
    }

    public void setNew_explain(List<TaskIdeaReferenceBean> new_explain) {
        this.new_explain = new_explain;
    }

    public int getNote_exist() {
        return note_exist;
    }

    public void setNote_exist(int note_exist) {
        this.note_exist = note_exist;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public ArrayList<String> getNote_images() {
        return note_images;
    }

    public void setNote_images(ArrayList<String> note_images) {
        this.note_images = note_images;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    /**
     * Plain flag written through setLoaded or directly; no method in the class derives it.
     */
    public boolean loaded;             //表示是否加载成功
    /**
     * transient, so Java serialization skips it. After deserialization through ObjectInputStream
     * the field is null rather than an empty list, because field initializers of a Serializable
     * class do not run then. Each element pairs a Path with a Paint.
     */
    public transient ArrayList<Pair<Path, Paint>> paths = new ArrayList<>();
    /**
     * Same transient rule as paths: in memory only, and null after Java deserialization. It holds
     * its own Path and Paint pairs, apart from paths.
     */
    public transient ArrayList<Pair<Path, Paint>> undoPaths = new ArrayList<>();
    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    /**
     * Starts as an empty list on construction; setImages replaces the reference, and passing null
     * leaves the field null.
     */
    public ArrayList<String> images = new ArrayList<>();
    public int iip_thinking_show;
    public int answer_show;
    public int analysis_show;
    /**
     * recordId, recordSubId, nativeExamId, nativPaperId and mockId are plain String identifiers
     * with accessors; the class never combines or checks them.
     */
    public String recordId;    //这条数据的记录 ID
    public int step_level;
    public int thinking_show;
    public int native_question_number;
    public int iip_show_explain;
    public String user_answer_video;
    public String mockId;
    public String recordSubId;      //记录子 id
    public String nativeExamId;//原始试卷的examid
    public String nativPaperId;//原始试卷
    /**
     * Each element describes one part of an answer evaluation, modeled by AnswerExplainBean below;
     * no method in this class reads the list.
     */
    public List<AnswerExplainBean> answer_explain;
    public String explain_a;


    public int getShow_manual_correct() {
        return show_manual_correct;
    }

    public void setShow_manual_correct(int show_manual_correct) {
        this.show_manual_correct = show_manual_correct;
    }

    public int getShow_ai_correct() {
        return show_ai_correct;
    }

    public void setShow_ai_correct(int show_ai_correct) {
        this.show_ai_correct = show_ai_correct;
    }

    public String getUser_answer_video() {
        return user_answer_video;
    }

    public void setUser_answer_video(String user_answer_video) {
        this.user_answer_video = user_answer_video;
    }

    public int getIip_answer_show() {
        return iip_answer_show;
    }

    public void setIip_answer_show(int iip_answer_show) {
        this.iip_answer_show = iip_answer_show;
    }

    public int getIip_analysis_show() {
        return iip_analysis_show;
    }

    public void setIip_analysis_show(int iip_analysis_show) {
        this.iip_analysis_show = iip_analysis_show;
    }

    public int getIip_show_explain() {
        return iip_show_explain;
    }

    public void setIip_show_explain(int iip_show_explain) {
        this.iip_show_explain = iip_show_explain;
    }

    public void setIip_thinking_show(int iip_thinking_show) {
        this.iip_thinking_show = iip_thinking_show;
    }

    public int getIip_thinking_show() {
        return iip_thinking_show;
    }

    public int getIip_show_manual_correct() {
        return iip_show_manual_correct;
    }

    public void setIip_show_manual_correct(int iip_show_manual_correct) {
        this.iip_show_manual_correct = iip_show_manual_correct;
    }

    public int getIip_show_ai_correct() {
        return iip_show_ai_correct;
    }

    public void setIip_show_ai_correct(int iip_show_ai_correct) {
        this.iip_show_ai_correct = iip_show_ai_correct;
    }


    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordSubId() {
        return recordSubId;
    }

    public void setRecordSubId(String recordSubId) {
        this.recordSubId = recordSubId;
    }

    public String getNativeExamId() {
        return nativeExamId;
    }

    public void setNativeExamId(String nativeExamId) {
        this.nativeExamId = nativeExamId;
    }

    public String getNativPaperId() {
        return nativPaperId;
    }

    public void setNativPaperId(String nativPaperId) {
        this.nativPaperId = nativPaperId;
    }

    public int getNative_question_number() {
        return native_question_number;
    }

    public void setNative_question_number(int native_question_number) {
        this.native_question_number = native_question_number;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public int getStep_level() {
        return step_level;
    }

    public void setStep_level(int step_level) {
        this.step_level = step_level;
    }

    public String getManualBuyStatus() {
        return manualBuyStatus;
    }

    public void setManualBuyStatus(String manualBuyStatus) {
        this.manualBuyStatus = manualBuyStatus;
    }

    public String getMockId() {
        return mockId;
    }

    public void setMockId(String mockId) {
        this.mockId = mockId;
    }

    /**
     * Groups the pieces of one part of an answer evaluation: overall and advice text, lists of
     * defect and merit entries, a diagnosis with missed and inaccurate points, and the user's
     * answer split by paragraph. Like the outer class, it and each of its nested types implement
     * Serializable, so this branch of the object graph can go through Java serialization. All of
     * them are plain field holders with matching accessors.
     */
    public static class AnswerExplainBean implements Serializable {
        public AllEvaluateContentBean allEvaluate_content;
        public CquestionAdviceOntentBean cquestionAdvice_ontent;
        public List<DefectContentBean> defect_content;
        public DiagnoseContentBean diagnose_content;
        /**
         * is_show and part_id are ints passed through untouched; nothing here tests their values.
         */
        public int is_show;
        public List<MeritContentBean> merit_content;
        public int part_id;
        public String part_name;
        public List<UserAnswerContentBean> user_answer_content;

        public AllEvaluateContentBean getAllEvaluate_content() {
            return allEvaluate_content;
        }

        public void setAllEvaluate_content(AllEvaluateContentBean allEvaluate_content) {
            this.allEvaluate_content = allEvaluate_content;
        }

        public CquestionAdviceOntentBean getCquestionAdvice_ontent() {
            return cquestionAdvice_ontent;
        }

        public void setCquestionAdvice_ontent(CquestionAdviceOntentBean cquestionAdvice_ontent) {
            this.cquestionAdvice_ontent = cquestionAdvice_ontent;
        }

        public List<DefectContentBean> getDefect_content() {
            return defect_content;
        }

        public void setDefect_content(List<DefectContentBean> defect_content) {
            this.defect_content = defect_content;
        }

        public DiagnoseContentBean getDiagnose_content() {
            return diagnose_content;
        }

        public void setDiagnose_content(DiagnoseContentBean diagnose_content) {
            this.diagnose_content = diagnose_content;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public List<MeritContentBean> getMerit_content() {
            return merit_content;
        }

        public void setMerit_content(List<MeritContentBean> merit_content) {
            this.merit_content = merit_content;
        }

        public int getPart_id() {
            return part_id;
        }

        public void setPart_id(int part_id) {
            this.part_id = part_id;
        }

        public String getPart_name() {
            return part_name;
        }

        public void setPart_name(String part_name) {
            this.part_name = part_name;
        }

        public List<UserAnswerContentBean> getUser_answer_content() {
            return user_answer_content;
        }

        public void setUser_answer_content(List<UserAnswerContentBean> user_answer_content) {
            this.user_answer_content = user_answer_content;
        }

        /**
         * inaccurate_point and miss_point share the MissPointBean type, so the same seven fields
         * describe both lists.
         */
        public static class DiagnoseContentBean implements Serializable {
            public String header_text;
            public List<MissPointBean> inaccurate_point;
            public List<MissPointBean> miss_point;

            public String getHeader_text() {
                return header_text;
            }

            public void setHeader_text(String header_text) {
                this.header_text = header_text;
            }

            public List<MissPointBean> getInaccurate_point() {
                return inaccurate_point;
            }

            public void setInaccurate_point(List<MissPointBean> inaccurate_point) {
                this.inaccurate_point = inaccurate_point;
            }

            public List<MissPointBean> getMiss_point() {
                return miss_point;
            }

            public void setMiss_point(List<MissPointBean> miss_point) {
                this.miss_point = miss_point;
            }

            /**
             * standard_score and user_score are Strings, so any arithmetic on them needs parsing
             * by the caller; this class does none.
             */
            public static class MissPointBean implements Serializable {
                public String material_analysis;
                public String material_content;
                public int part_id;
                public String standard_answer;
                public String standard_score;
                public String user_answer;
                public String user_score;

                public String getMaterial_analysis() {
                    return material_analysis;
                }

                public void setMaterial_analysis(String material_analysis) {
                    this.material_analysis = material_analysis;
                }

                public String getMaterial_content() {
                    return material_content;
                }

                public void setMaterial_content(String material_content) {
                    this.material_content = material_content;
                }

                public int getPart_id() {
                    return part_id;
                }

                public void setPart_id(int part_id) {
                    this.part_id = part_id;
                }

                public String getStandard_answer() {
                    return standard_answer;
                }

                public void setStandard_answer(String standard_answer) {
                    this.standard_answer = standard_answer;
                }

                public String getStandard_score() {
                    return standard_score;
                }

                public void setStandard_score(String standard_score) {
                    this.standard_score = standard_score;
                }

                public String getUser_answer() {
                    return user_answer;
                }

                public void setUser_answer(String user_answer) {
                    this.user_answer = user_answer;
                }

                public String getUser_score() {
                    return user_score;
                }

                public void setUser_score(String user_score) {
                    this.user_score = user_score;
                }
            }
        }

        /**
         * list is typed String, not a collection; part_name is the only other field and neither is
         * checked.
         */
        public static class DefectContentBean implements Serializable {
            public String list;
            public String part_name;

            public String getList() {
                return list;
            }

            public void setList(String list) {
                this.list = list;
            }

            public String getPart_name() {
                return part_name;
            }

            public void setPart_name(String part_name) {
                this.part_name = part_name;
            }
        }

        /**
         * Same shape as DefectContentBean plus an int part_id.
         */
        public static class MeritContentBean implements Serializable {
            public String list;
            public int part_id;
            public String part_name;

            public String getList() {
                return list;
            }

            public void setList(String list) {
                this.list = list;
            }

            public int getPart_id() {
                return part_id;
            }

            public void setPart_id(int part_id) {
                this.part_id = part_id;
            }

            public String getPart_name() {
                return part_name;
            }

            public void setPart_name(String part_name) {
                this.part_name = part_name;
            }
        }

        /**
         * One paragraph of the user's answer, holding its int number, its text and a list of Bean
         * entries in correct; is_show_correct is an int read back as stored.
         */
        public static class UserAnswerContentBean implements Serializable {
            public List<Bean> correct;
            public int is_show_correct;
            public int paragraph;
            public String paragraph_content;

            public List<Bean> getCorrect() {
                return correct;
            }

            public void setCorrect(List<Bean> correct) {
                this.correct = correct;
            }

            public int getIs_show_correct() {
                return is_show_correct;
            }

            public void setIs_show_correct(int is_show_correct) {
                this.is_show_correct = is_show_correct;
            }

            public int getParagraph() {
                return paragraph;
            }

            public void setParagraph(int paragraph) {
                this.paragraph = paragraph;
            }

            public String getParagraph_content() {
                return paragraph_content;
            }

            public void setParagraph_content(String paragraph_content) {
                this.paragraph_content = paragraph_content;
            }

            /**
             * Each field except show_score is a String, including paragraph, while the enclosing
             * UserAnswerContentBean holds paragraph as an int, so comparing the two needs a
             * conversion.
             */
            public static class Bean implements Serializable {
                public String paragraph;
                public String position;
                public String postil;
                public String score;
                public int show_score;
                public String text;

                public String getParagraph() {
                    return paragraph;
                }

                public void setParagraph(String paragraph) {
                    this.paragraph = paragraph;
                }

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public String getPostil() {
                    return postil;
                }

                public void setPostil(String postil) {
                    this.postil = postil;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public int getShow_score() {
                    return show_score;
                }

                public void setShow_score(int show_score) {
                    this.show_score = show_score;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }

        /**
         * CquestionAdviceOntentBean and AllEvaluateContentBean have the same shape, each wrapping
         * a single text String.
         */
        public static class CquestionAdviceOntentBean implements Serializable {
            public String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        public static class AllEvaluateContentBean implements Serializable {
            public String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }

}
