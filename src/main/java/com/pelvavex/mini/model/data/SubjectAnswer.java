/*
 * Collects one question's answer: its questionId, the chosen options in a list, and the seconds
 * spent.
 */
package com.pelvavex.mini.model.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One question of an answer card: the options chosen and the seconds used.
 */
public class SubjectAnswer implements Serializable {
    private int questionId;
    /**
     * Final and created empty, so it is never null and has no setter. Callers add choices through
     * the list that getAnswer returns, which is this same object.
     */
    private final ArrayList<String> answer = new ArrayList<>();
    private int useTime;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public ArrayList<String> getAnswer() {
        return answer;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }
}
