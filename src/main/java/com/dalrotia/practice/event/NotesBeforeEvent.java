/*
 * Gathers note-related data for a record: the answer analyses, record id, origin id, paper id, and
 * two ints, type and origin. Every field is public and has a getter and setter; the lists and
 * strings start null and both ints start at 0.
 */
package com.dalrotia.practice.event;

import com.dalrotia.practice.bean.AnswerAnalysis;

import java.util.List;

public class NotesBeforeEvent {
    public List<AnswerAnalysis> answerAnalyses;
    public String recordId;
    public String originId;
    public String paper_id;//套卷ID

    public List<AnswerAnalysis> getAnswerAnalyses() {
        return answerAnalyses;
    }

    public int getOrigin() {
        return origin;
    }

    public String getOriginId() {
        return originId;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public String getRecordId() {
        return recordId;
    }

    public int getType() {
        return type;
    }

    /**
     * Declared after the getter that reads it, which Java allows because a method body may use any
     * field of its class wherever that field is declared.
     */
    public int type;

    public void setAnswerAnalyses(List<AnswerAnalysis> answerAnalyses) {
        this.answerAnalyses = answerAnalyses;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int origin;
}
