package com.pelvavex.mini.view.exercise.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.pelvavex.mini.model.data.SubjectEntity;
import com.pelvavex.mini.viewmodel.BaseViewModel;

/**
 * One choice question of the quiz after a video: its position, the question, whether the answer and
 * analysis show, and mode (0 answering, 1 reviewing).
 */
public final class ChoiceQuestionViewModel extends BaseViewModel {
    public int position;
    public int mode;
    public SubjectEntity entity;
    public final ObservableBoolean answerVisible = new ObservableBoolean(false);
    /** The hand-in button's flag (what the layout reads) is the one ChoiceQuestionFragment sets for the last question. */
    public final ObservableBoolean needSubmit = answerVisible;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public SubjectEntity getEntity() {
        return entity;
    }

    public void setEntity(SubjectEntity entity) {
        this.entity = entity;
    }

    public ObservableBoolean getAnswerVisible() {
        return answerVisible;
    }

    public ObservableBoolean getNeedSubmit() {
        return needSubmit;
    }
}
