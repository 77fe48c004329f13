/*
 * Carries a note's text, its image list, the question id and an add-image flag as one Serializable
 * object.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AnalysisEditNoteArgument implements Serializable {

    public String noteContent;
    /**
     * Starts as an empty list, so getImages returns non-null until setImages runs; setImages
     * stores the reference it is given, so passing null makes this field null.
     */
    public ArrayList<String> images = new ArrayList<>();
    public String questionId;
    public boolean showAddImage;

    public ArrayList<String> getImages() {
        return images;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public String getQuestionId() {
        return questionId;
    }

    public boolean isShowAddImage() {
        return showAddImage;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setShowAddImage(boolean showAddImage) {
        this.showAddImage = showAddImage;
    }
}
