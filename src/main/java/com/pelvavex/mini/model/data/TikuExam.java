/*
 * Pairs an exam id with its type code; both are final and set once in the constructor, so an
 * instance never changes.
 */
package com.pelvavex.mini.model.data;

/**
 * 题库考试：首页组件当前选中的考试（id、类型）。
 */
public class TikuExam {
    private final String examId;
    private final int examType;

    public TikuExam(String examId, int examType) {
        this.examId = examId;
        this.examType = examType;
    }

    public String getExamId() {
        return examId;
    }

    public int getExamType() {
        return examType;
    }
}
