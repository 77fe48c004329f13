/*
 * Holds one quiz question as plain fields. These are its id and type code, title and name text,
 * the choice list, the right answer as one string, the user's answer as both a list and a string,
 * a correctness code, the analysis text with its URL, and a screenshot string. Each field is set
 * only through its setter, so anything left unset stays null or 0.
 */
package com.pelvavex.mini.model.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A quiz question of a video: choices, the right answer, the user's answer and its analysis.
 */
public class SubjectEntity implements Serializable {
    private int questionId;
    private int questionType;
    private String title;
    private String name;
    private List<String> choices;
    private String rightAnswer;
    /**
     * The user's answer is kept twice, as this list and as userAnswerStr, and nothing here keeps
     * the two in step.
     */
    private ArrayList<String> userAnswer;
    private String userAnswerStr;
    /**
     * An int rather than a boolean, read through isTrue() and written through setTrue(); its
     * values are not checked here.
     */
    private int isTrue;
    private String analysis;
    private String analysisUrl;
    private String screenshot;

    public SubjectEntity() {
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getChoices() {
        return choices;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public ArrayList<String> getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(ArrayList<String> userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getUserAnswerStr() {
        return userAnswerStr;
    }

    public void setUserAnswerStr(String userAnswerStr) {
        this.userAnswerStr = userAnswerStr;
    }

    public int isTrue() {
        return isTrue;
    }

    public void setTrue(int isTrue) {
        this.isTrue = isTrue;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getAnalysisUrl() {
        return analysisUrl;
    }

    public void setAnalysisUrl(String analysisUrl) {
        this.analysisUrl = analysisUrl;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }
}
