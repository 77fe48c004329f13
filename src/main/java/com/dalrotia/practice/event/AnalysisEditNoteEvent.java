/*
 * Bundles an edited note for one question, with its text, attached image paths and question id,
 * all held in public fields that the accessors also expose.
 */
package com.dalrotia.practice.event;

import java.util.ArrayList;

/**
 * 编辑笔记bus
 */
public class AnalysisEditNoteEvent {
    public ArrayList<String> imagePaths;
    public String noteContent;
    public String questionId;

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public String getQuestionId() {
        return questionId;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to that list show up
     * through getImagePaths.
     */
    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
