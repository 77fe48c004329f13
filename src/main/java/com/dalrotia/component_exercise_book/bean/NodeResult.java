/*
 * Pairs a list of ExerciseBookFoldBean entries with a difficulty description; both are returned as
 * stored, so a null list stays null for callers.
 */
package com.dalrotia.component_exercise_book.bean;

import java.util.List;

public class NodeResult {
    public List<ExerciseBookFoldBean> list;
    public String difficulty_desc;

    public String getDifficulty_desc() {
        return difficulty_desc;
    }

    public void setDifficulty_desc(String difficulty_desc) {
        this.difficulty_desc = difficulty_desc;
    }

    public List<ExerciseBookFoldBean> getList() {
        return list;
    }

    public void setList(List<ExerciseBookFoldBean> list) {
        this.list = list;
    }
}
