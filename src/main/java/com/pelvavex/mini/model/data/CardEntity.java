package com.pelvavex.mini.model.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer card of a video's quiz, sent when the user hands it in.
 */
public class CardEntity implements Serializable {
    private int videoId;
    private final ArrayList<SubjectAnswer> answerList = new ArrayList<>();

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public ArrayList<SubjectAnswer> getAnswerList() {
        return answerList;
    }
}
