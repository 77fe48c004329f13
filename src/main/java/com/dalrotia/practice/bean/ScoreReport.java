/*
 * Holds one report block's titles, rate and time strings, comment flag and block id, plus an
 * analyses list that starts empty.
 */
package com.dalrotia.practice.bean;

import java.util.ArrayList;

/**
 * 成绩报告中的一个模块
 */
public class ScoreReport {

    public String title;

    public String subTitle;

    public String correctRate;

    public String costTime;

    public boolean showComment;

    public int paperBlockId;

    public ArrayList<AnswerAnalysis> answerAnalyses = new ArrayList<>();
}
